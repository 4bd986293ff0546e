/*
 * Wraps an inflated view whose root is a ConstraintLayout, exposing the TextView with ID con as
 * contentText, the FrameLayout layoutIconFrame as iconFrame and the TextView title as titleText.
 * The caller supplies the root; bind checks the three children in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final TextView titleText;

  private ItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText,
      @NonNull FrameLayout iconFrame, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.iconFrame = iconFrame;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The IDs con and title are also looked up by PanelBinding. Each layout bound by either
      // class needs its own TextView under these IDs for that binding to succeed.
      id = R.id.con;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.layoutIconFrame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException, even after all
      // children are found.
      return new ItemTitleBinding((ConstraintLayout) rootView, contentText, iconFrame, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
