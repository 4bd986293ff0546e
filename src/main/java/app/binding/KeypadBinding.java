/*
 * Collects the views of a keypad layout with a LinearLayout root: ten Buttons, btnA1 to btnA5 and
 * btnB1 to btnB5, two ImageViews, a RelativeLayout answer area and the TextView that holds the
 * answer. bind is the only way to build an instance. It takes a root the caller has already
 * inflated, looks up fourteen children by ID and, if all of them exist, passes them to the private
 * constructor in the same order. Each field is final, so a binding always refers to the tree it
 * was built from.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class KeypadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnA1;

  @NonNull
  public final Button btnA2;

  @NonNull
  public final Button btnA3;

  @NonNull
  public final Button btnA4;

  @NonNull
  public final Button btnA5;

  @NonNull
  public final Button btnB1;

  @NonNull
  public final Button btnB2;

  @NonNull
  public final Button btnB3;

  @NonNull
  public final Button btnB4;

  @NonNull
  public final Button btnB5;

  @NonNull
  public final ImageView correctType3Image;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RelativeLayout answerLayout;

  @NonNull
  public final TextView answerText;

  /**
   * Arguments must arrive in the order bind gathers them. Ten of them share the Button type, so
   * swapping two would still compile and silently wire a field to the wrong key.
   */
  private KeypadBinding(@NonNull LinearLayout rootView, @NonNull Button btnA1, @NonNull Button btnA2,
      @NonNull Button btnA3, @NonNull Button btnA4, @NonNull Button btnA5, @NonNull Button btnB1,
      @NonNull Button btnB2, @NonNull Button btnB3, @NonNull Button btnB4, @NonNull Button btnB5,
      @NonNull ImageView correctType3Image, @NonNull ImageView deleteImage,
      @NonNull RelativeLayout answerLayout, @NonNull TextView answerText) {
    this.rootView = rootView;
    this.btnA1 = btnA1;
    this.btnA2 = btnA2;
    this.btnA3 = btnA3;
    this.btnA4 = btnA4;
    this.btnA5 = btnA5;
    this.btnB1 = btnB1;
    this.btnB2 = btnB2;
    this.btnB3 = btnB3;
    this.btnB4 = btnB4;
    this.btnB5 = btnB5;
    this.correctType3Image = correctType3Image;
    this.deleteImage = deleteImage;
    this.answerLayout = answerLayout;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeypadBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The lookup order is the ten buttons, then img_correct_type03, img_del, layout_type3_answer
    // and tv_type03_answer. id is overwritten before each lookup, so after a break it names
    // exactly the child that was null: a layout lacking btnB3 reports btnB3 even if later IDs are
    // also gone.
    missingId: {
      id = R.id.btnA1;
      Button btnA1 = ViewBindings.findChildViewById(rootView, id);
      if (btnA1 == null) {
        break missingId;
      }

      id = R.id.btnA2;
      Button btnA2 = ViewBindings.findChildViewById(rootView, id);
      if (btnA2 == null) {
        break missingId;
      }

      id = R.id.btnA3;
      Button btnA3 = ViewBindings.findChildViewById(rootView, id);
      if (btnA3 == null) {
        break missingId;
      }

      id = R.id.btnA4;
      Button btnA4 = ViewBindings.findChildViewById(rootView, id);
      if (btnA4 == null) {
        break missingId;
      }

      id = R.id.btnA5;
      Button btnA5 = ViewBindings.findChildViewById(rootView, id);
      if (btnA5 == null) {
        break missingId;
      }

      id = R.id.btnB1;
      Button btnB1 = ViewBindings.findChildViewById(rootView, id);
      if (btnB1 == null) {
        break missingId;
      }

      id = R.id.btnB2;
      Button btnB2 = ViewBindings.findChildViewById(rootView, id);
      if (btnB2 == null) {
        break missingId;
      }

      id = R.id.btnB3;
      Button btnB3 = ViewBindings.findChildViewById(rootView, id);
      if (btnB3 == null) {
        break missingId;
      }

      id = R.id.btnB4;
      Button btnB4 = ViewBindings.findChildViewById(rootView, id);
      if (btnB4 == null) {
        break missingId;
      }

      id = R.id.btnB5;
      Button btnB5 = ViewBindings.findChildViewById(rootView, id);
      if (btnB5 == null) {
        break missingId;
      }

      // The lookup is generic, so the typed assignment does the real cast. A view found under one
      // of these IDs but of a different class throws ClassCastException here rather than the
      // missing-view error.
      id = R.id.img_correct_type03;
      ImageView correctType3Image = ViewBindings.findChildViewById(rootView, id);
      if (correctType3Image == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.layout_type3_answer;
      RelativeLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.tv_type03_answer;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new KeypadBinding((LinearLayout) rootView, btnA1, btnA2, btnA3, btnA4, btnA5, btnB1,
          btnB2, btnB3, btnB4, btnB5, correctType3Image, deleteImage, answerLayout, answerText);
    }
    // Reached only through a break. getResourceName turns the int ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
