// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members the app
// calls. It fills no ad: every load ends in onAdFailedToLoad, so ad slots show the app's own placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot: it stays empty, as no ad fills it. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
