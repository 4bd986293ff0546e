/*
 * Binds a panel layout rooted at a ConstraintLayout with two nested ConstraintLayouts,
 * centerLayout and leftLayout, a Guideline, and two TextViews held as titleText and contentText.
 * bind runs over a root the caller has already inflated, requires all five children and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class PanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final TextView titleText;

  private PanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerLayout, @NonNull TextView contentText,
      @NonNull Guideline guideline, @NonNull ConstraintLayout leftLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.contentText = contentText;
    this.guideline = guideline;
    this.leftLayout = leftLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order is centerLayout, con, guideline, leftLayout, title. A break leaves id on
      // whichever of these is absent first.
      id = R.id.centerLayout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      // The IDs con and title are shared with ItemTitleBinding. The view found under each must be
      // a TextView here as well, or the assignment throws ClassCastException.
      id = R.id.con;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The Guideline is bound like any other child, so removing it from the layout makes bind
      // fail even though it draws nothing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new PanelBinding((ConstraintLayout) rootView, centerLayout, contentText, guideline,
          leftLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
