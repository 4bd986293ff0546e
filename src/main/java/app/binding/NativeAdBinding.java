/*
 * Binds a native ad layout whose root is a NativeAdView from Google Mobile Ads. It exposes the
 * headline, body, advertiser, price and store texts, the icon image, the media view, the
 * call-to-action button and the star rating bar. bind takes an inflated root, looks up nine
 * children by ID and then casts the root itself; a missing child ends in a NullPointerException
 * naming its ID. The root is held twice, as rootView behind getRoot and as the public nativeAdView
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button callToActionButton;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RatingBar starsBar;

  @NonNull
  public final TextView storeText;

  /**
   * rootView and nativeAdView receive the same object from bind, so code can use either one to
   * reach the ad view.
   */
  private NativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView advertiserText,
      @NonNull TextView bodyText, @NonNull Button callToActionButton,
      @NonNull TextView headlineText, @NonNull ImageView iconImage, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView priceText,
      @NonNull RatingBar starsBar, @NonNull TextView storeText) {
    this.rootView = rootView;
    this.advertiserText = advertiserText;
    this.bodyText = bodyText;
    this.callToActionButton = callToActionButton;
    this.headlineText = headlineText;
    this.iconImage = iconImage;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.priceText = priceText;
    this.starsBar = starsBar;
    this.storeText = storeText;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Nine IDs are checked in the order ad_advertiser, ad_body, ad_call_to_action, ad_headline,
    // ad_icon, ad_media, ad_price, ad_stars, ad_store. Every one is required, so a layout without
    // ad_price, for instance, cannot be bound at all.
    missingId: {
      id = R.id.ad_advertiser;
      TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button callToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (callToActionButton == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar starsBar = ViewBindings.findChildViewById(rootView, id);
      if (starsBar == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView storeText = ViewBindings.findChildViewById(rootView, id);
      if (storeText == null) {
        break missingId;
      }

      // The root is not looked up by ID; it is the view passed in, and the cast throws
      // ClassCastException unless that view is a NativeAdView.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      // The second cast of the same root repeats the one above, so both fields end up pointing at
      // one view.
      return new NativeAdBinding((NativeAdView) rootView, advertiserText, bodyText,
          callToActionButton, headlineText, iconImage, mediaView, nativeAdView, priceText, starsBar,
          storeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
