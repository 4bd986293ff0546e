/*
 * Binds the activity_terms layout, a RelativeLayout root with two required TextViews found under
 * termstext1 and termstext2. inflate creates the layout and hands its root to bind. bind checks
 * the two IDs in that order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class TermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView termsText1;

  @NonNull
  public final TextView termsText2;

  private TermsBinding(@NonNull RelativeLayout rootView, @NonNull TextView termsText1,
      @NonNull TextView termsText2) {
    this.rootView = rootView;
    this.termsText1 = termsText1;
    this.termsText2 = termsText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must add getRoot() to a
    // view hierarchy itself, for instance through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. addView below does that instead and throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.termstext1;
      TextView termsText1 = ViewBindings.findChildViewById(rootView, id);
      if (termsText1 == null) {
        break missingId;
      }

      id = R.id.termstext2;
      TextView termsText2 = ViewBindings.findChildViewById(rootView, id);
      if (termsText2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new TermsBinding((RelativeLayout) rootView, termsText1, termsText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
