/*
 * Adapter that shows IndexedNumber items as rows of index and number text, and reports a tapped
 * row's item to an optional click listener. onBindViewHolder passes the list, the position and the
 * current listener to IndexViewHolder.bind, which fills the row and installs its click handler.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatia.economyterm.free.R;

import java.util.List;

import app.binding.ItemIndexBinding;
import app.model.IndexedNumber;

public final class DictionaryIndexAdapter extends RecyclerView.Adapter {
   private final Context context;
   public static final DictionaryIndexAdapter.IndexAdapterCompanion companion = new DictionaryIndexAdapter.IndexAdapterCompanion();
   /**
    * Raw list in which every element must be an IndexedNumber, since bind casts it without a
    * check.
    */
   private List indexList;
   private ItemClickListener listener;

   @Override
   public int getItemCount() {
      return this.indexList.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Every row uses the same layout, so one constant view type is enough.
      return 101;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((DictionaryIndexAdapter.IndexViewHolder)holder).bind(this.indexList, position, this.context, holder, this.listener);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
      // only for layout params.
      View indexView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dictionary_index, parent, false);
      return new DictionaryIndexAdapter.IndexViewHolder(indexView);
   }

   /**
    * The listener is read when a row is bound, so rows already on screen keep the old one until
    * they are rebound.
    */
   public final void setListener(ItemClickListener listener) {
      this.listener = listener;
   }

   public DictionaryIndexAdapter(Context context, List indexList) {
      super();
      this.context = context;
      this.indexList = indexList;
   }

   public interface ItemClickListener {
      void onItemClick(IndexedNumber item);
   }

   public static final class IndexAdapterCompanion {
      private IndexAdapterCompanion() {
      }
   }

   public static final class IndexViewHolder extends RecyclerView.ViewHolder {
      private final ItemIndexBinding binding;

      public final void bind(List list, int position, Context context, RecyclerView.ViewHolder holder, DictionaryIndexAdapter.ItemClickListener listener) {
         IndexedNumber item = (IndexedNumber)list.get(position);
         View view = holder.itemView;
         this.binding.indexText.setText(String.valueOf(item.getIndex()));
         this.binding.numText.setText(String.valueOf(item.getNum()));
         // The lambda captures this bind's item and listener and replaces the view's earlier
         // handler, so a recycled view reports the item it was last bound to.
         view.setOnClickListener(it -> notifyClick(listener, item, it));
      }

      private static final void notifyClick(DictionaryIndexAdapter.ItemClickListener listener, IndexedNumber item, View it) {
         // With no listener set, a tap does nothing.
         if (listener != null) {
            listener.onItemClick(item);
         }

      }

      public IndexViewHolder(View itemView) {
         super(itemView);
         this.binding = ItemIndexBinding.bind(itemView);
      }
   }
}
