package request;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the ad request for a load; RewardedAdLoader's caller hands one in.
 */
public interface AdRequestFactory {
    AdRequest create();
}
