/*
 * Binds the activity_dictionary_list layout, whose root is a ConstraintLayout, to two typed
 * children: the ad container and the rv_term RecyclerView. inflate creates the tree and hands its
 * root to bind, which checks both children in order and throws on the first one missing.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class DictionaryListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout adViewContainer;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTerm;

  /**
   * Private, so a binding exists only after bind has found both children.
   */
  private DictionaryListBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout adViewContainer,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvTerm) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.rvTerm = rvTerm;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DictionaryListBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DictionaryListBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root to the parent afterwards when asked, so
    // a null parent with attachToParent true fails at addView.
    android.view.View root = inflater.inflate(R.layout.activity_dictionary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DictionaryListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing: the ad container is
    // checked before rv_term.
    missingId: {
      id = R.id.ad_view_container;
      android.widget.FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.rv_term;
      androidx.recyclerview.widget.RecyclerView rvTerm = ViewBindings.findChildViewById(rootView, id);
      if (rvTerm == null) {
        break missingId;
      }

      return new DictionaryListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          adViewContainer, rvTerm);
    }
    // Reached only by a break; id then names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
