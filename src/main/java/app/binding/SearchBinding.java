/*
 * Binds the activity_search layout to six children under a ConstraintLayout root: two
 * FrameLayouts, an EditText, a RelativeLayout, a RecyclerView and an ImageView. inflate builds the
 * tree and passes the root to bind, which finds each child by id in a fixed order. bind throws
 * NullPointerException naming the first id that is absent. The returned binding holds every child
 * in a final field, so callers reach the text input and the list without their own id lookups.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class SearchBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Two fields share the FrameLayout type: this one comes from ad_view_container and
   * layoutIcSearch from layout_ic_search, so the names, not the types, tell them apart.
   */
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout adViewContainer;

  @androidx.annotation.NonNull
  public final android.widget.EditText etSearch;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout layoutIcSearch;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout relativeLayout;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearch;

  @androidx.annotation.NonNull
  public final android.widget.ImageView searchIcon;

  /**
   * Private, so an instance only exists once bind has found all six children.
   */
  private SearchBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout adViewContainer,
      @androidx.annotation.NonNull android.widget.EditText etSearch,
      @androidx.annotation.NonNull android.widget.FrameLayout layoutIcSearch,
      @androidx.annotation.NonNull android.widget.RelativeLayout relativeLayout,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvSearch,
      @androidx.annotation.NonNull android.widget.ImageView searchIcon) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.etSearch = etSearch;
    this.layoutIcSearch = layoutIcSearch;
    this.relativeLayout = relativeLayout;
    this.rvSearch = rvSearch;
    this.searchIcon = searchIcon;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Builds the tree with no parent; the root stays detached until the caller adds getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating; passing attachToParent true with a null parent fails
    // at addView.
    android.view.View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SearchBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id names the lookup in progress and is what the throw reports after a break.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      android.widget.FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      android.widget.EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_ic_search;
      android.widget.FrameLayout layoutIcSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcSearch == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      android.widget.RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_search;
      androidx.recyclerview.widget.RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      android.widget.ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root is cast last, after all six children were found, so a root of the wrong type
      // throws ClassCastException rather than the missing-view error.
      return new SearchBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          adViewContainer, etSearch, layoutIcSearch, relativeLayout, rvSearch, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
