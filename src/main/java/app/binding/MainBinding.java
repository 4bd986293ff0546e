/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to its typed children: an ad
 * container, a FloatingActionButton, a LinearLayout, a NavigationView, a RecyclerView and two
 * TextViews. inflate builds the tree and calls bind, which looks up seven children by id and
 * throws on the first missing one. The root does double duty: getRoot and the drawerLayout field
 * return the same object.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

/**
 * Every field is final and set once by the private constructor, so a binding never mixes views
 * from different inflations.
 */
public final class MainBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.drawerlayout.widget.DrawerLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout adViewContainer;

  @androidx.annotation.NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabSearch;

  /**
   * Not a child view: bind fills this with the root itself, cast to DrawerLayout.
   */
  @androidx.annotation.NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutQuiz;

  @androidx.annotation.NonNull
  public final com.google.android.material.navigation.NavigationView navigationView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvIndex;

  /**
   * Filled from id tv_txt1, and tvText2 below comes from tv_txt2, so the field and id names
   * differ.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvText1;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvText2;

  private MainBinding(@androidx.annotation.NonNull androidx.drawerlayout.widget.DrawerLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout adViewContainer,
      @androidx.annotation.NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fabSearch,
      @androidx.annotation.NonNull androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutQuiz,
      @androidx.annotation.NonNull com.google.android.material.navigation.NavigationView navigationView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvIndex,
      @androidx.annotation.NonNull android.widget.TextView tvText1,
      @androidx.annotation.NonNull android.widget.TextView tvText2) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.fabSearch = fabSearch;
    this.drawerLayout = drawerLayout;
    this.layoutQuiz = layoutQuiz;
    this.navigationView = navigationView;
    this.rvIndex = rvIndex;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.drawerlayout.widget.DrawerLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and is done by addView only when attachToParent
    // is true, which then requires a non-null parent.
    android.view.View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MainBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id tracks the lookup in progress; the cast for drawerLayout does not change it, so the
    // drawer can never be the id named in the error message.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      android.widget.FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.fab_search;
      com.google.android.material.floatingactionbutton.FloatingActionButton fabSearch =
          ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than looked up. A root of another type
      // throws ClassCastException here, after only the ad container and the button have been
      // found.
      androidx.drawerlayout.widget.DrawerLayout drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) rootView;

      id = R.id.layout_quiz;
      android.widget.LinearLayout layoutQuiz = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuiz == null) {
        break missingId;
      }

      id = R.id.navigationView;
      com.google.android.material.navigation.NavigationView navigationView =
          ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rv_index;
      androidx.recyclerview.widget.RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.tv_txt1;
      android.widget.TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_txt2;
      android.widget.TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // rootView and drawerLayout are the same DrawerLayout, passed twice: once as the private
      // root and once as the public field.
      return new MainBinding((androidx.drawerlayout.widget.DrawerLayout) rootView, adViewContainer,
          fabSearch, drawerLayout, layoutQuiz, navigationView, rvIndex, tvText1, tvText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
