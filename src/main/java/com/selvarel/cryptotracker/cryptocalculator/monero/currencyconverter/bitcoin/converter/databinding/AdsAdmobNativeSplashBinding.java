package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

// View binding class for the `ads_admob_native_splash` layout (root is a NativeAdView
// used for AdMob native splash ads). Each public field below is a view resolved from
// XML by its id; `rootView` is kept so getRoot() can return the top-level view.
public final class AdsAdmobNativeSplashBinding implements ViewBinding {
  /**
   * Only getRoot() returns this field. It is the same object as adView, because bind() passes the
   * cast root for both.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  /**
   * This view is not looked up by id. It is the root itself, so it always matches getRoot().
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final CardView cardView;

  private AdsAdmobNativeSplashBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adBody, @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
      @NonNull MediaView adMedia, @NonNull NativeAdView adView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adView = adView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  // Convenience overloads: inflate the layout and, if requested, attach it to `parent`.
  @NonNull
  public static AdsAdmobNativeSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsAdmobNativeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent with attach set to false, so parent supplies the layout
    // params but does not adopt the view. Attaching here would make inflate() return parent
    // instead of the layout root that bind() expects.
    View root = inflater.inflate(R.layout.ads_admob_native_splash, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  // Resolves each expected view id; throws if any child view is missing.
  @NonNull
  public static AdsAdmobNativeSplashBinding bind(@NonNull View rootView) {
    // id always holds the lookup just attempted. After a break, it names the first missing view in
    // the order below.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind() is given a root that is not a NativeAdView.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      return new AdsAdmobNativeSplashBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adView, cardView);
    }
    // Thrown when a view id could not be resolved; surfaces the numeric id by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
