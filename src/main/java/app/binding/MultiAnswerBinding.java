/*
 * Binds a choice-answer layout with a LinearLayout root that holds three parallel option sets,
 * each made of a RelativeLayout, a TextView and an ImageView, numbered 1 to 3. bind receives a
 * root the caller inflated and fetches all nine children. It builds the binding only when each one
 * is present; otherwise it throws a NullPointerException naming the first absent ID. The index in
 * each field name matches the suffix of its ID, for example layoutMulti2 comes from
 * layout_multi_02 and textEx2 from tv_ex2.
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

public final class MultiAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView correct01Image;

  @NonNull
  public final ImageView correct02Image;

  @NonNull
  public final ImageView correct03Image;

  @NonNull
  public final RelativeLayout layoutMulti1;

  @NonNull
  public final RelativeLayout layoutMulti2;

  @NonNull
  public final RelativeLayout layoutMulti3;

  @NonNull
  public final TextView textEx1;

  @NonNull
  public final TextView textEx2;

  @NonNull
  public final TextView textEx3;

  /**
   * Parameters are grouped by type, not by option: three images, three layouts, then three texts,
   * matching the order in which bind passes them. Same-type neighbours can be swapped without a
   * compile error.
   */
  private MultiAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView correct01Image,
      @NonNull ImageView correct02Image, @NonNull ImageView correct03Image,
      @NonNull RelativeLayout layoutMulti1, @NonNull RelativeLayout layoutMulti2,
      @NonNull RelativeLayout layoutMulti3, @NonNull TextView textEx1, @NonNull TextView textEx2,
      @NonNull TextView textEx3) {
    this.rootView = rootView;
    this.correct01Image = correct01Image;
    this.correct02Image = correct02Image;
    this.correct03Image = correct03Image;
    this.layoutMulti1 = layoutMulti1;
    this.layoutMulti2 = layoutMulti2;
    this.layoutMulti3 = layoutMulti3;
    this.textEx1 = textEx1;
    this.textEx2 = textEx2;
    this.textEx3 = textEx3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The search order follows the same grouping. When option 3 is missing entirely, the error
    // names img_correct_03, and layout_multi_03 and tv_ex3 are never tried.
    missingId: {
      id = R.id.img_correct_01;
      ImageView correct01Image = ViewBindings.findChildViewById(rootView, id);
      if (correct01Image == null) {
        break missingId;
      }

      id = R.id.img_correct_02;
      ImageView correct02Image = ViewBindings.findChildViewById(rootView, id);
      if (correct02Image == null) {
        break missingId;
      }

      id = R.id.img_correct_03;
      ImageView correct03Image = ViewBindings.findChildViewById(rootView, id);
      if (correct03Image == null) {
        break missingId;
      }

      id = R.id.layout_multi_01;
      RelativeLayout layoutMulti1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMulti1 == null) {
        break missingId;
      }

      id = R.id.layout_multi_02;
      RelativeLayout layoutMulti2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMulti2 == null) {
        break missingId;
      }

      id = R.id.layout_multi_03;
      RelativeLayout layoutMulti3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMulti3 == null) {
        break missingId;
      }

      id = R.id.tv_ex1;
      TextView textEx1 = ViewBindings.findChildViewById(rootView, id);
      if (textEx1 == null) {
        break missingId;
      }

      id = R.id.tv_ex2;
      TextView textEx2 = ViewBindings.findChildViewById(rootView, id);
      if (textEx2 == null) {
        break missingId;
      }

      id = R.id.tv_ex3;
      TextView textEx3 = ViewBindings.findChildViewById(rootView, id);
      if (textEx3 == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout. Otherwise the cast throws
      // ClassCastException, after the nine lookups have already succeeded.
      return new MultiAnswerBinding((LinearLayout) rootView, correct01Image, correct02Image,
          correct03Image, layoutMulti1, layoutMulti2, layoutMulti3, textEx1, textEx2, textEx3);
    }
    // id still holds the value set just before the failed lookup, so the name is that child's and
    // not the last ID in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
