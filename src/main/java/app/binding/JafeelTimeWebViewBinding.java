/*
 * Binds the activity_jafeel_time_web_view layout to an ad container, a ProgressBar and a WebView
 * under a ConstraintLayout root. inflate produces the view tree, and bind resolves the three
 * children by id. bind returns an immutable binding or throws NullPointerException naming the
 * first id not found.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class JafeelTimeWebViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout adViewContainer;

  /**
   * Filled from the view with id pb, not an id matching the field name, so a search of the layout
   * for progressBar will not find it.
   */
  @androidx.annotation.NonNull
  public final android.widget.ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final android.webkit.WebView webView;

  private JafeelTimeWebViewBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout adViewContainer,
      @androidx.annotation.NonNull android.widget.ProgressBar progressBar,
      @androidx.annotation.NonNull android.webkit.WebView webView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static JafeelTimeWebViewBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is built without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JafeelTimeWebViewBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through to the inflater; when it is true, the root is added
    // below, and parent must then be non-null.
    android.view.View root = inflater.inflate(R.layout.activity_jafeel_time_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JafeelTimeWebViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view_container;
      android.widget.FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Lookups run in the order ad container, pb, webView, and the first null one ends the block.
      id = R.id.pb;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new JafeelTimeWebViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          adViewContainer, progressBar, webView);
    }
    // Converts the failing id to its resource name, so the message shows the layout's id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
