/*
 * Binds the activity_favorite layout to its ad container and the rv_favorite RecyclerView, with
 * the ConstraintLayout root available through getRoot. Creation always goes through bind, whether
 * a caller inflates a new tree or passes an already inflated root, so both paths share the same
 * missing-view checks.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class FavoriteBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout adViewContainer;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFavorite;

  private FavoriteBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout adViewContainer,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvFavorite) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.rvFavorite = rvFavorite;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: there is no parent and nothing is attached, so the caller must add
   * getRoot to a window or container itself.
   */
  @androidx.annotation.NonNull
  public static FavoriteBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FavoriteBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this step; attaching is done by the
    // addView below.
    android.view.View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FavoriteBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Holds the id of the lookup in progress, which the throw below turns into a resource name.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      android.widget.FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.rv_favorite;
      androidx.recyclerview.widget.RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even after
      // both children were found.
      return new FavoriteBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          adViewContainer, rvFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
