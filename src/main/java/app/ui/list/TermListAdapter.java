/*
 * Adapter that lists dictionary terms, each row showing the title with an optional parenthesized
 * subtitle and the contents. Tapping a row opens DictionaryDetailActivity with the tapped entry.
 * getItemViewType marks entries numbered 0 as type 301, but only type 101 rows are bound.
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

import app.binding.PanelBinding;
import app.model.ContentList;

public final class TermListAdapter extends RecyclerView.Adapter {
   private final List termList;
   private final Context context;
   public static final TermListAdapter.TermAdapterCompanion companion = new TermListAdapter.TermAdapterCompanion();

   @Override
   public int getItemCount() {
      return this.termList.size();
   }

   @Override
   public int getItemViewType(int position) {
      // The type only decides whether onBindViewHolder fills the row; both types get the same
      // layout.
      return ((ContentList.ContentEntry)this.termList.get(position)).getNo() == 0 ? 301 : 101;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int viewType = holder.getItemViewType();
      // Type-301 rows are never bound; since holders are pooled by view type, they keep the
      // layout's default text and have no click handler.
      if (viewType == 101) {
         ((TermListAdapter.TermViewHolder)holder).bind(this.termList, position, holder);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Both branches inflate item_term_list, so every holder is a TermViewHolder whatever the
      // type.
      if (viewType == 101) {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_term_list, parent, false);
         return new TermListAdapter.TermViewHolder(itemView);
      } else {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_term_list, parent, false);
         return new TermListAdapter.TermViewHolder(itemView);
      }
   }

   public TermListAdapter(Context context, List list) {
      super();
      this.context = context;
      this.termList = list;
   }

   public static final class TermAdapterCompanion {
      private TermAdapterCompanion() {
      }
   }

   public static final class TermViewHolder extends RecyclerView.ViewHolder {
      private final PanelBinding binding;

      public final void bind(List conList, int position, RecyclerView.ViewHolder holder) {
         ContentList.ContentEntry item = (ContentList.ContentEntry)conList.get(position);
         View view = holder.itemView;
         TextView titleView = this.binding.titleText;
         StringBuilder title = (new StringBuilder()).append(item.getTitle());
         String subTitle;
         // An empty subtitle adds nothing; otherwise title "CPI" with subtitle "Consumer Price
         // Index" shows "CPI(Consumer Price Index)".
         if (item.getSubTitle().length() > 0) {
            subTitle = "(" + item.getSubTitle() + ")";
         } else {
            subTitle = "";
         }

         titleView.setText(title.append(subTitle).toString());
         this.binding.contentText.setText(item.getContents());
         // The click handler captures this bind's entry and replaces any handler from an earlier
         // bind.
         view.setOnClickListener(clicked -> openDetail(view, item, clicked));
      }

      private static final void openDetail(View view, ContentList.ContentEntry item, View it) {
         Intent intentDetail = new Intent(view.getContext(), DictionaryDetailActivity.class);
         // The detail screen receives the whole entry under "KEY_INTENT_TERM", and the view's own
         // context starts it.
         intentDetail.putExtra("KEY_INTENT_TERM", item);
         view.getContext().startActivity(intentDetail);
      }

      public TermViewHolder(View itemView) {
         super(itemView);
         this.binding = PanelBinding.bind(itemView);
      }
   }
}
