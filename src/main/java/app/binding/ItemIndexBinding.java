/*
 * Binds a view the caller has already inflated, with a RelativeLayout root, to three required
 * children: an ImageView from ic_right and two TextViews from tv_index and tv_num. This class has
 * no inflate method, so bind is the only entry point, and a missing child ends in a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class ItemIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView numText;

  private ItemIndexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView indexText, @NonNull TextView numText) {
    this.rootView = rootView;
    this.icon = icon;
    this.indexText = indexText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups go ic_right, tv_index, tv_num. A break leaves id on the first absent one, so with
    // tv_index and tv_num both missing the message names tv_index.
    missingId: {
      id = R.id.ic_right;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a RelativeLayout.
      return new ItemIndexBinding((RelativeLayout) rootView, icon, indexText, numText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
