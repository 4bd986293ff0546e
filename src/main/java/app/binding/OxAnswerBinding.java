/*
 * Holds the views of a two-option answer layout under a LinearLayout root, one option keyed O and
 * one keyed X, each with a RelativeLayout, a TextView and an ImageView. A caller inflates the
 * layout and passes its root to bind. bind fetches the six children and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class OxAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView correctOImage;

  @NonNull
  public final ImageView correctXImage;

  @NonNull
  public final RelativeLayout layoutO;

  @NonNull
  public final RelativeLayout layoutX;

  @NonNull
  public final TextView textO;

  @NonNull
  public final TextView textX;

  /**
   * Arguments come in pairs by type, O before X, the order in which bind collects them.
   */
  private OxAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView correctOImage,
      @NonNull ImageView correctXImage, @NonNull RelativeLayout layoutO,
      @NonNull RelativeLayout layoutX, @NonNull TextView textO, @NonNull TextView textX) {
    this.rootView = rootView;
    this.correctOImage = correctOImage;
    this.correctXImage = correctXImage;
    this.layoutO = layoutO;
    this.layoutX = layoutX;
    this.textO = textO;
    this.textX = textX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OxAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // IDs are tried as img_correct_O, img_correct_X, layout_O, layout_X, tv_O, tv_X. With both
    // text views absent, the error names tv_O.
    missingId: {
      // These IDs use an uppercase O and X, and R.id fields are Java identifiers and therefore
      // case-sensitive, so the layout's IDs must match exactly.
      id = R.id.img_correct_O;
      ImageView correctOImage = ViewBindings.findChildViewById(rootView, id);
      if (correctOImage == null) {
        break missingId;
      }

      id = R.id.img_correct_X;
      ImageView correctXImage = ViewBindings.findChildViewById(rootView, id);
      if (correctXImage == null) {
        break missingId;
      }

      id = R.id.layout_O;
      RelativeLayout layoutO = ViewBindings.findChildViewById(rootView, id);
      if (layoutO == null) {
        break missingId;
      }

      id = R.id.layout_X;
      RelativeLayout layoutX = ViewBindings.findChildViewById(rootView, id);
      if (layoutX == null) {
        break missingId;
      }

      id = R.id.tv_O;
      TextView textO = ViewBindings.findChildViewById(rootView, id);
      if (textO == null) {
        break missingId;
      }

      id = R.id.tv_X;
      TextView textX = ViewBindings.findChildViewById(rootView, id);
      if (textX == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new OxAnswerBinding((LinearLayout) rootView, correctOImage, correctXImage, layoutO,
          layoutX, textO, textX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
