/*
 * Adapter that mixes term rows and native ad rows in one list. getItemViewType picks the row kind
 * from each entry's number, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * fills term rows from termList, or hands ad rows the shared native ad list and interval. Tapping
 * a term row opens DictionaryDetailActivity with that entry.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatia.economyterm.DictionaryDetailActivity;
import com.sydatia.economyterm.free.R;

import java.util.List;

import app.binding.ItemTitleBinding;
import app.model.ContentList;

public final class MixedListAdapter extends RecyclerView.Adapter {
   private final List termList;
   private final List nativeAds;
   /**
    * Number of list positions served by each ad before the next ad in nativeAds is used;
    * NativeAdViewHolder divides the position by it.
    */
   private final int adInterval;
   private final Context context;
   public static final MixedListAdapter.MixedAdapterCompanion companion = new MixedListAdapter.MixedAdapterCompanion();

   @Override
   public int getItemCount() {
      // Ad slots are entries inside termList itself, so the count is just its size and positions
      // map straight to list indices.
      return this.termList.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Entries without a number are slots for native ads
      return ((ContentList.ContentEntry)this.termList.get(position)).getNo() == 0 ? 301 : 101;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Switching on the holder's own type keeps each cast matched to the class created for that
      // type in onCreateViewHolder.
      switch (holder.getItemViewType()) {
         case 101:
            ((MixedListAdapter.NewTermViewHolder)holder).bind(this.termList, position, holder);
            break;
         case 301:
            ((NativeAdViewHolder)holder).bindNativeAd(this.nativeAds, holder, position, this.adInterval, this.context);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView;
      switch (viewType) {
         case 101:
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_term_list, parent, false);
            return new MixedListAdapter.NewTermViewHolder(itemView);
         case 301:
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad_unified, parent, false);
            return new NativeAdViewHolder(itemView);
         // getItemViewType yields only 101 or 301; any other value falls back to a term row.
         default:
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_term_list, parent, false);
            return new MixedListAdapter.NewTermViewHolder(itemView);
      }
   }

   public MixedListAdapter(Context context, List list, List nativeAds, int adInterval) {
      super();
      this.context = context;
      this.termList = list;
      this.nativeAds = nativeAds;
      this.adInterval = adInterval;
   }

   public static final class MixedAdapterCompanion {
      private MixedAdapterCompanion() {
      }
   }

   public static final class NewTermViewHolder extends RecyclerView.ViewHolder {
      private final ItemTitleBinding binding;

      public final void bind(List conList, int position, RecyclerView.ViewHolder holder) {
         ContentList.ContentEntry item = (ContentList.ContentEntry)conList.get(position);
         View view = holder.itemView;
         TextView titleView = this.binding.titleText;
         StringBuilder title = (new StringBuilder()).append(item.getTitle());
         String subTitle;
         // An empty subtitle adds nothing; otherwise it is appended in parentheses, so title "GDP"
         // with subtitle "Gross Domestic Product" shows "GDP(Gross Domestic Product)".
         if (item.getSubTitle().length() > 0) {
            subTitle = "(" + item.getSubTitle() + ")";
         } else {
            subTitle = "";
         }

         titleView.setText(title.append(subTitle).toString());
         this.binding.contentText.setText(item.getContents());
         view.setOnClickListener(clicked -> openDetail(view, item, clicked));
      }

      private static final void openDetail(View view, ContentList.ContentEntry item, View it) {
         Intent intentDetail = new Intent(view.getContext(), DictionaryDetailActivity.class);
         // The whole entry travels as an extra under this key, so ContentEntry has to be
         // Parcelable or Serializable for putExtra to accept it.
         intentDetail.putExtra("KEY_INTENT_TERM", item);
         // Started from the row view's context rather than the adapter's stored one.
         view.getContext().startActivity(intentDetail);
      }

      public NewTermViewHolder(View itemView) {
         super(itemView);
         this.binding = ItemTitleBinding.bind(itemView);
      }
   }
}
