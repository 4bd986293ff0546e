// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members the app
// calls. It fills no ad: every load ends in onAdFailedToLoad, so ad slots show the app's own placeholder.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
