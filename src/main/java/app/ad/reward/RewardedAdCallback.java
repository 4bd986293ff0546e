package app.ad.reward;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Receives the result of a rewarded interstitial ad load.
 */
public abstract class RewardedAdCallback extends AdLoadCallback<Object> {
}
