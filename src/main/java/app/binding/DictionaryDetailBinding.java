/*
 * Binds the activity_dictionary_detail layout to typed view fields. inflate builds the view tree,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up each required
 * child by id and either returns a filled-in binding or throws, naming the first id it could not
 * find. Once built, the binding never changes, and getRoot returns the ConstraintLayout a caller
 * sets as its content view.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

/**
 * The constructor is private, so every instance comes from bind and has all seven child views
 * present.
 */
public final class DictionaryDetailBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout adViewContainer;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgContents;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutLinear;

  @androidx.annotation.NonNull
  public final android.widget.ScrollView scrollView;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvContents;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvImgEx;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  private DictionaryDetailBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout adViewContainer,
      @androidx.annotation.NonNull android.widget.ImageView imgContents,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutLinear,
      @androidx.annotation.NonNull android.widget.ScrollView scrollView,
      @androidx.annotation.NonNull android.widget.TextView tvContents,
      @androidx.annotation.NonNull android.widget.TextView tvImgEx,
      @androidx.annotation.NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.imgContents = imgContents;
    this.layoutLinear = layoutLinear;
    this.scrollView = scrollView;
    this.tvContents = tvContents;
    this.tvImgEx = tvImgEx;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params are not resolved against any container
   * and the view stays detached.
   */
  @androidx.annotation.NonNull
  public static DictionaryDetailBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DictionaryDetailBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: the parent is used only to resolve layout params, and
    // attaching is done separately by addView. A true attachToParent therefore needs a non-null
    // parent.
    android.view.View root = inflater.inflate(R.layout.activity_dictionary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DictionaryDetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id always holds the id being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; the return inside it is
    // reached only when all seven lookups succeed.
    missingId: {
      id = R.id.ad_view_container;
      android.widget.FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.img_contents;
      android.widget.ImageView imgContents = ViewBindings.findChildViewById(rootView, id);
      if (imgContents == null) {
        break missingId;
      }

      id = R.id.layout_linear;
      android.widget.LinearLayout layoutLinear = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinear == null) {
        break missingId;
      }

      id = R.id.scrollView;
      android.widget.ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_contents;
      android.widget.TextView tvContents = ViewBindings.findChildViewById(rootView, id);
      if (tvContents == null) {
        break missingId;
      }

      id = R.id.tv_img_ex;
      android.widget.TextView tvImgEx = ViewBindings.findChildViewById(rootView, id);
      if (tvImgEx == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new DictionaryDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          adViewContainer, imgContents, layoutLinear, scrollView, tvContents, tvImgEx, tvTitle);
    }
    // Turns the missing id into its full resource name for the message; the String may share the
    // label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
