/*
 * Loads a rewarded ad when run, on whatever thread executes it. run builds a td0 from the stored
 * context and ad unit id, and hands its d method a request from the factory plus the stored
 * callback. An IllegalStateException from that step goes to fa0 instead of escaping.
 */
package app.ad.reward;

import android.content.Context;

import com.google.android.gms.internal.ads.fa0;
import com.google.android.gms.internal.ads.td0;

import request.AdRequestFactory;

public final class RewardedAdLoader implements Runnable {
   public final Context context;
   public final String adUnitId;
   public final AdRequestFactory requestFactory;
   public final RewardedAdCallback callback;

   public RewardedAdLoader(Context context, String adUnitId, AdRequestFactory requestFactory, RewardedAdCallback callback) {
      this.context = context;
      this.adUnitId = adUnitId;
      this.requestFactory = requestFactory;
      this.callback = callback;
   }

   @Override
   public final void run() {
      try {
         (new td0(context, adUnitId)).d(requestFactory.create(), callback);
      } catch (IllegalStateException e) {
         // Load failures are reported instead of being thrown
         fa0.c(context).a(e, "RewardedInterstitialAd.load");
      }

   }
}
