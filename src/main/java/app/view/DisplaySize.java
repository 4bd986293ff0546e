/*
 * Reports the screen size in pixels as an android.util.Size and picks how to measure it once, by
 * platform level. A static initializer stores either a ModernMetrics or a LegacyMetrics in impl.
 * The INSTANCE singleton's getScreenSize then forwards every call to that one object.
 */
package app.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import kotlin.jvm.internal.Intrinsics;

public final class DisplaySize {

/**
 * Typed as LegacyMetrics so that either strategy fits, since ModernMetrics extends it; it is set
 * once in the static block and never reassigned.
 */
private static final DisplaySize.LegacyMetrics impl;

public final Size getScreenSize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return DisplaySize.impl.getSize(context);
        }

private static class LegacyMetrics {

/**
 * Uses the real metrics of the default display, which do not subtract system bars. If there is no
 * default display, it falls back to the system resources' display metrics.
 */
public Size getSize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics;
        if (defaultDisplay != null) {
        displayMetrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(displayMetrics);
        } else {
        displayMetrics = Resources.getSystem().getDisplayMetrics();
        }

        return new Size(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
        }

// API 30 and above: size taken from the current window metrics
private static final class ModernMetrics extends DisplaySize.LegacyMetrics {

@Override
public Size getSize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
        Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getCurrentWindowMetrics(...)");
        return new Size(currentWindowMetrics.getBounds().width(), currentWindowMetrics.getBounds().height());
        }
        }

static {
        DisplaySize.LegacyMetrics metrics;
        // The version test runs only once, when the class loads, so later calls do no version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        metrics = new ModernMetrics();
        } else {
        metrics = new LegacyMetrics();
        }

        impl = metrics;
        }

public static final DisplaySize INSTANCE = new DisplaySize();

private DisplaySize() {
        }
        }
