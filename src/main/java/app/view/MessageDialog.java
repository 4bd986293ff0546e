/*
 * Shows a centered, full-width message dialog with an optional message, an OK button and a cancel
 * button, built from the app's dialog layout. Builder gathers the message, positive button and
 * cancel setting. Its build method creates a MessageDialog and copies across only the parts whose
 * flag was set. The dialog only keeps those values in fields until onCreate, which runs when the
 * dialog is first created. onCreate inflates the layout and applies them to the views, so values
 * changed through the dialog's setters after that are not shown.
 */
package app.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import app.binding.DialogBinding;

import com.sydatia.economyterm.free.R;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDialog extends AppCompatDialog {

public static final class Builder {

private final Context context;
private MessageDialog dialog;
/**
 * All texts start empty rather than null, so build can copy them without checks; the has flags,
 * not the texts, decide what is copied.
 */
public Builder(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        this.message = "";
        this.positiveButtonText = "";
        this.negativeButtonText = "";
        this.title = "";
        }

private boolean hasTitle = false;
private String title;
private boolean hasMessage = false;
private String message;
private boolean hasPositiveButton = false;
private String positiveButtonText;
private View.OnClickListener positiveListener;
private boolean hasNegativeButton = false;
private String negativeButtonText;
private View.OnClickListener negativeListener;
private boolean cancelable;
private DialogInterface.OnCancelListener cancelListener;

public final Builder setMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.hasMessage = true;
        this.message = msg;
        return this;
        }

/**
 * The label is resolved from the string resource right away, so a bad resId fails here rather than
 * in build; a null listener is accepted here but makes build fail.
 */
public final Builder setPositiveButton(int resId, View.OnClickListener onClickListener) {
        this.hasPositiveButton = true;
        String text = this.context.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        this.positiveButtonText = text;
        this.positiveListener = onClickListener;
        return this;
        }

/**
 * cancelable defaults to false, so a dialog built without setCancelable(true) cannot be cancelled
 * by the user.
 */
public final Builder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
        }

/**
 * Each call makes a new dialog and replaces the one held by the builder, so dismiss afterwards
 * reaches only the latest dialog.
 */
public final MessageDialog build() {
        this.dialog = new MessageDialog(this.context);

        if (this.hasTitle) {
        MessageDialog dialog = this.dialog;
        if (dialog != null) {
        dialog.setTitle(this.title);
        }
        }

        if (this.hasMessage) {
        MessageDialog dialog = this.dialog;
        if (dialog != null) {
        dialog.setMessage(this.message);
        }
        }

        if (this.hasPositiveButton) {
        MessageDialog dialog = this.dialog;
        if (dialog != null) {
        // A positive button given a null listener makes build fail here, because the dialog's
        // setPositiveButton rejects null.
        Intrinsics.checkNotNull(this.positiveListener);
        dialog.setPositiveButton(this.positiveButtonText, this.positiveListener);
        }
        }

        if (this.hasNegativeButton) {
        MessageDialog dialog = this.dialog;
        if (dialog != null) {
        Intrinsics.checkNotNull(this.negativeListener);
        dialog.setNegativeButton(this.negativeButtonText, this.negativeListener);
        }
        }

        if (this.cancelable) {
        MessageDialog dialog = this.dialog;
        if (dialog != null) {
        // No builder setter fills cancelListener, so it may be null; onCreate accepts that.
        dialog.cancelListener = this.cancelListener;
        }
        } else {
        MessageDialog dialog = this.dialog;
        if (dialog != null) {
        dialog.setCancelable(false);
        }
        }

        MessageDialog result = this.dialog;
        Intrinsics.checkNotNull(result);
        return result;
        }

/**
 * Does nothing if build has not been called yet.
 */
public final void dismiss() {
        MessageDialog dialog = this.dialog;
        if (dialog != null) {
        dialog.dismiss();
        }
        }
        }

/**
 * With these defaults, a part never configured is left as the layout defines it when onCreate
 * runs.
 */
private boolean hasMessage = false;
private String message = "";
private boolean hasPositiveButton = false;
private String positiveButtonText = "";
private boolean hasNegativeButton = false;
private String negativeButtonText = "";
private View.OnClickListener positiveListener = null;
private View.OnClickListener negativeListener = null;
private DialogInterface.OnCancelListener cancelListener;

/**
 * Every instance uses the app's custom dialog theme passed to the superclass.
 */
public MessageDialog(Context context) {
        super(context, R.style.Theme_CustomDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        }

/**
 * Only stores the text; it reaches the view when onCreate runs.
 */
public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.hasMessage = true;
        this.message = message;

        }

/**
 * Both the label and the listener must be non-null; the button is made visible only when onCreate
 * applies these values.
 */
public final void setPositiveButton(String btnNm, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(btnNm, "btnNm");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.hasPositiveButton = true;
        this.positiveButtonText = btnNm;
        this.positiveListener = onClickListener;
        }

public final void setNegativeButton(String btnNm, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(btnNm, "btnNm");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.hasNegativeButton = true;
        this.negativeButtonText = btnNm;
        this.negativeListener = onClickListener;
        }

public final void setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        Intrinsics.checkNotNullParameter(onCancelListener, "onCancelListener");
        this.cancelListener = onCancelListener;
        }

@Override
protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is created here and not kept in a field, so the views can only be filled in
        // inside this method.
        DialogBinding binding = DialogBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
        // This comes after setContentView so it sizes the window that holds the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (window != null) {
        window.setGravity(Gravity.CENTER);
        }
        // Parts whose flag is false are skipped, so their text comes from the layout.
        if (this.hasMessage) {
        binding.messageText.setText(this.message);
        }
        if (this.hasPositiveButton) {
        // A button that was never requested keeps the visibility set in the layout.
        binding.okButton.setVisibility(View.VISIBLE);

        binding.okText.setText(this.positiveButtonText);
        binding.okButton.setOnClickListener(this.positiveListener);
        }
        if (this.hasNegativeButton) {
        binding.cancelButton.setVisibility(View.VISIBLE);

        binding.cancelText.setText(this.negativeButtonText);
        binding.cancelButton.setOnClickListener(this.negativeListener);
        }
        setOnCancelListener(this.cancelListener);
        }
        }
