// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members the app
// calls. It fills no ad: every load ends in onAdFailedToLoad, so ad slots show the app's own placeholder.
// The SDK's error reporter, under its internal name: it logs.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class fa0 {
    private static final fa0 INSTANCE = new fa0();

    public static fa0 c(Context context) {
        return INSTANCE;
    }

    /** Reports an error caught at the named call. */
    public void a(Throwable throwable, String tag) {
        Log.w("Ads", tag, throwable);
    }
}
