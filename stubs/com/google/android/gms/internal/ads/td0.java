// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members the app
// calls. It fills no ad: every load ends in onAdFailedToLoad, so ad slots show the app's own placeholder.
// The loader of rewarded interstitial ads, under the SDK's internal name.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public class td0 {
    public td0(Context context, String adUnitId) {
    }

    /** Loads one ad for the request and reports to the callback. */
    public void d(AdRequest request, AdLoadCallback<?> callback) {
        AdLoadCallback.reportNoFill(callback);
    }
}
