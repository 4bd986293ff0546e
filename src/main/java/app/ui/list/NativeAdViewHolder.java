/*
 * Row holder that renders one native ad in a list, chosen by position from a shared list of loaded
 * ads. The constructor registers each child view with the NativeAdView once. bindNativeAd then
 * either fills those views from the ad picked for the row or, when no ads are loaded, shows a
 * fixed placeholder.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatia.economyterm.free.R;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import app.binding.NativeAdBinding;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
   private NativeAdBinding binding;

   /**
    * adInterval must be non-zero because it divides the position. With adInterval 5 and three ads,
    * position 12 gives 12 / 5 = 2 and 2 % 3 = 2, so the third ad; position 17 gives 3 % 3 = 0,
    * wrapping back to the first.
    */
   private final void bindAdAt(List nativeAds, RecyclerView.ViewHolder holder, int position, int adInterval, Context context) {
      if (!nativeAds.isEmpty()) {
         // Cycles through the loaded ads, one ad per adInterval positions
         int adIndex = position / adInterval % nativeAds.size();
         if (nativeAds.size() > adIndex) {
            this.populateAdViews((NativeAd) nativeAds.get(adIndex), holder);
         }
      } else {
         // An empty ad list shows the placeholder rather than leaving the row blank.
         this.showPlaceholder(holder, context);
      }

   }

   /**
    * Each asset is read only when ad is non-null; a null ad clears the text fields and hides the
    * optional views.
    */
   private final void populateAdViews(NativeAd ad, RecyclerView.ViewHolder holder) {
      TextView textView = this.binding.headlineText;
      String text;
      if (ad != null) {
         text = ad.getHeadline();
      } else {
         text = null;
      }

      textView.setText(text);
      textView = this.binding.bodyText;
      if (ad != null) {
         text = ad.getBody();
      } else {
         text = null;
      }

      textView.setText(text);
      textView = this.binding.callToActionButton;
      if (ad != null) {
         text = ad.getCallToAction();
      } else {
         text = null;
      }

      textView.setText(text);
      textView = this.binding.advertiserText;
      if (ad != null) {
         text = ad.getAdvertiser();
      } else {
         text = null;
      }

      textView.setText(text);
      NativeAd.Image icon;
      if (ad != null) {
         icon = ad.getIcon();
      } else {
         icon = null;
      }

      if (icon == null) {
         // INVISIBLE, not GONE, so the slot keeps its space and the row height stays stable.
         this.binding.iconImage.setVisibility(View.INVISIBLE);
      } else {
         this.binding.iconImage.setImageDrawable(icon.getDrawable());
         this.binding.iconImage.setVisibility(View.VISIBLE);
      }

      Object price;
      if (ad != null) {
         price = ad.getPrice();
      } else {
         price = null;
      }

      // Price, store and rating follow the same rule as the icon: a missing value hides the view
      // but keeps its space.
      if (price == null) {
         this.binding.priceText.setVisibility(View.INVISIBLE);
      } else {
         this.binding.priceText.setVisibility(View.VISIBLE);
         this.binding.priceText.setText(ad.getPrice());
      }

      Object value;
      if (ad != null) {
         value = ad.getStore();
      } else {
         value = null;
      }

      if (value == null) {
         this.binding.storeText.setVisibility(View.INVISIBLE);
      } else {
         this.binding.storeText.setVisibility(View.VISIBLE);
         this.binding.storeText.setText(ad.getStore());
      }

      if (ad != null) {
         value = ad.getStarRating();
      } else {
         value = null;
      }

      if (value == null) {
         this.binding.starsBar.setVisibility(View.INVISIBLE);
      } else {
         RatingBar ratingBar = this.binding.starsBar;
         Double rating = ad.getStarRating();
         // RatingBar takes a float, so the Double rating is narrowed.
         ratingBar.setRating((float)rating.doubleValue());
         this.binding.starsBar.setVisibility(View.VISIBLE);
      }

      if (ad != null) {
         // The ad is attached to the NativeAdView only after its assets are set; with a null ad
         // this call is skipped.
         this.binding.nativeAdView.setNativeAd(ad);
      }

   }

   private final void showPlaceholder(RecyclerView.ViewHolder holder, Context context) {
      // Only headline, body, call to action and icon are reset; price, store, rating and
      // advertiser keep whatever an earlier bind of this holder left there.
      binding.headlineText.setText("No AD");
      binding.bodyText.setText("Failed to call up AD");
      binding.callToActionButton.setText("");
      binding.iconImage.setImageResource(R.drawable.bg_no_img);
   }

   public final void bindNativeAd(List nativeAds, RecyclerView.ViewHolder holder, int position, int adInterval, Context context) {
      this.bindAdAt(nativeAds, holder, position, adInterval, context);
   }

   public NativeAdViewHolder(View itemView) {
      super(itemView);
      this.binding = NativeAdBinding.bind(itemView);
      // Each child view is mapped to its ad asset once here, so each bind only has to change
      // contents.
      this.binding.nativeAdView.setHeadlineView(this.binding.headlineText);
      this.binding.nativeAdView.setBodyView(this.binding.bodyText);
      this.binding.nativeAdView.setCallToActionView(this.binding.callToActionButton);
      this.binding.nativeAdView.setIconView(this.binding.iconImage);
      this.binding.nativeAdView.setPriceView(this.binding.priceText);
      this.binding.nativeAdView.setStarRatingView(this.binding.starsBar);
      this.binding.nativeAdView.setStoreView(this.binding.storeText);
      this.binding.nativeAdView.setMediaView(this.binding.mediaView);
      this.binding.nativeAdView.setAdvertiserView(this.binding.advertiserText);
   }
}
