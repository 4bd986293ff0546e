// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members the app
// calls. It fills no ad: every load ends in onAdFailedToLoad, so ad slots show the app's own placeholder.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Ends a load of this stand-in, which fills no ad. */
    public static void reportNoFill(AdLoadCallback<?> callback) {
        callback.onAdFailedToLoad(new LoadAdError());
    }
}
