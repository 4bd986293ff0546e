package app.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import app.binding.DialogBinding;

import com.sydatia.economyterm.free.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The dialog only stores its settings until onCreate copies them into the views. Setters called
 * after the dialog is first shown have no visible effect.
 */
public final class MessageDialog extends AppCompatDialog {

public static final class Builder {

private final Context context;
private MessageDialog dialog;
public Builder(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        // Texts start non-null. The has* flags, not the text values, decide what build passes to
        // the dialog.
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

public final Builder setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        this.hasMessage = true;
        this.message = str;
        return this;
        }

/**
 * The resource id is resolved at once against the builder's context, so an unknown id throws here
 * rather than in build.
 */
public final Builder setPositiveButton(int i, View.OnClickListener onClickListener) {
        this.hasPositiveButton = true;
        String obj = this.context.getResources().getString(i);
        Intrinsics.checkNotNullExpressionValue(obj, "getString(...)");
        this.positiveButtonText = obj;
        this.positiveListener = onClickListener;
        return this;
        }

public final Builder setCancelable(boolean z) {
        this.cancelable = z;
        return this;
        }

/**
 * Each call makes a new dialog and replaces the one that dismiss() acts on. Dialogs from earlier
 * calls are no longer reachable through this builder.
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
        MessageDialog dialog2 = this.dialog;
        if (dialog2 != null) {
        dialog2.setMessage(this.message);
        }
        }

        if (this.hasPositiveButton) {
        MessageDialog dialog3 = this.dialog;
        if (dialog3 != null) {
        String str = this.positiveButtonText;
        View.OnClickListener onClickListener = this.positiveListener;
        // Once a positive button is requested, its listener must be non-null. Passing null to
        // setPositiveButton makes build throw here.
        Intrinsics.checkNotNull(onClickListener);
        dialog3.setPositiveButton(str, onClickListener);
        }
        }

        if (this.hasNegativeButton) {
        MessageDialog dialog4 = this.dialog;
        if (dialog4 != null) {
        String str2 = this.negativeButtonText;
        View.OnClickListener onClickListener2 = this.negativeListener;
        Intrinsics.checkNotNull(onClickListener2);
        dialog4.setNegativeButton(str2, onClickListener2);
        }
        }

        if (this.cancelable) {
        MessageDialog dialog5 = this.dialog;
        if (dialog5 != null) {
        // No builder setter fills cancelListener, so it may be null; onCreate accepts that.
        dialog5.cancelListener = this.cancelListener;
        }
        } else {
        // With cancelable false, neither the back key nor a touch outside the dialog can close it.
        MessageDialog dialog6 = this.dialog;
        if (dialog6 != null) {
        dialog6.setCancelable(false);
        }
        }

        MessageDialog result = this.dialog;
        Intrinsics.checkNotNull(result);
        return result;
        }

/**
 * Does nothing if build has not run yet.
 */
public final void dismiss() {
        MessageDialog dialog = this.dialog;
        if (dialog != null) {
        dialog.dismiss();
        }
        }
        }

private boolean hasMessage = false;
private String message = "";
private boolean hasPositiveButton = false;
private String positiveButtonText = "";
private boolean hasNegativeButton = false;
private String negativeButtonText = "";
private View.OnClickListener positiveListener = null;
private View.OnClickListener negativeListener = null;
private DialogInterface.OnCancelListener cancelListener;

public MessageDialog(Context context) {
        // The superclass call must come first, so the context reaches it before the null check
        // runs.
        super(context, R.style.Theme_CustomDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        }

public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.hasMessage = true;
        this.message = str;

        }

public final void setPositiveButton(String str, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(str, "btnNm");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.hasPositiveButton = true;
        this.positiveButtonText = str;
        this.positiveListener = onClickListener;
        }

public final void setNegativeButton(String str, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(str, "btnNm");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.hasNegativeButton = true;
        this.negativeButtonText = str;
        this.negativeListener = onClickListener;
        }

public final void setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        Intrinsics.checkNotNullParameter(onCancelListener, "onCancelListener");
        this.cancelListener = onCancelListener;
        }

@Override
protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflating from the dialog's own context makes the custom dialog theme apply to the
        // layout.
        DialogBinding inflate = DialogBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setContentView(inflate.getRoot());
        Window window = getWindow();
        if (window != null) {
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height. This comes after
        // setContentView so it sizes the window that holds the content.
        window.setLayout(-1, -2);
        }
        if (window != null) {
        // 17 is Gravity.CENTER.
        window.setGravity(17);
        }
        if (this.hasMessage) {
        inflate.messageText.setText(this.message);
        }
        if (this.hasPositiveButton) {
        // 0 is View.VISIBLE. A button that was never requested keeps the visibility set in the
        // layout.
        inflate.okButton.setVisibility(0);

        inflate.okText.setText(this.positiveButtonText);
        inflate.okButton.setOnClickListener(this.positiveListener);
        }
        if (this.hasNegativeButton) {
        inflate.cancelButton.setVisibility(0);

        inflate.cancelText.setText(this.negativeButtonText);
        inflate.cancelButton.setOnClickListener(this.negativeListener);
        }
        // cancelListener may be null here, which leaves the dialog with no cancel listener.
        setOnCancelListener(this.cancelListener);
        }
        }
