/*
 * Holds typed references to the views of the dialog_common layout: a ConstraintLayout root, a
 * button area, cancel and OK buttons with their label texts, and a message text. inflate builds
 * the layout and hands its root to bind, which finds each required child by ID and throws a
 * NullPointerException naming the first one it cannot find. Every field is final, so a binding
 * keeps pointing at the tree that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final ConstraintLayout cancelButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout okButton;

  @NonNull
  public final TextView okText;

  private DialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttonArea,
      @NonNull ConstraintLayout cancelButton, @NonNull TextView cancelText,
      @NonNull TextView messageText, @NonNull ConstraintLayout okButton, @NonNull TextView okText) {
    this.rootView = rootView;
    this.buttonArea = buttonArea;
    this.cancelButton = cancelButton;
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.okButton = okButton;
    this.okText = okText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and without layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view, which only the next step does. When attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break from any lookup skips the return and lands on the error path with id still holding
    // the ID that failed. Lookups run in a fixed order, so if dg_msg and dg_ok_btn are both
    // absent, the message names dg_msg.
    missingId: {
      id = R.id.dg_btn_area;
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.dg_cancel_btn;
      ConstraintLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dg_cancel_btn_nm;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.dg_msg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.dg_ok_btn;
      ConstraintLayout okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.dg_ok_btn_nm;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when all six children were found.
      return new DialogBinding((ConstraintLayout) rootView, buttonArea, cancelButton, cancelText,
          messageText, okButton, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
