/*
 * Gives typed access to the views of the activity_favorites layout. The inflate overloads build
 * the layout and hand its root to bind, which looks up each required child by ID and passes them
 * to the private constructor, or throws a NullPointerException naming the first ID it cannot find.
 * getRoot returns the outer ConstraintLayout, which is separate from the nested constraintLayout
 * field.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;

public final class ActivityFavoritesBinding implements ViewBinding {
  /**
   * Outer view of the layout; the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.banner_ad_view; a LinearLayout, the type LoadAdmobBanner takes for its
   * container.
   */
  @NonNull
  public final LinearLayout bannerAdView;

  @NonNull
  public final ImageView btnBackFav;

  @NonNull
  public final TextView btnExploreMore;

  /**
   * A child found by R.id.constraintLayout, not the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView favListRecycler;

  @NonNull
  public final ImageView imgNoFvrt;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvExploreMore;

  @NonNull
  public final TextView tvNoFvrt;

  /**
   * Private, so bind is the only way to build one, and only after every child has been found.
   */
  private ActivityFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerAdView, @NonNull ImageView btnBackFav,
      @NonNull TextView btnExploreMore, @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView favListRecycler, @NonNull ImageView imgNoFvrt,
      @NonNull TextView textView6, @NonNull TextView tvExploreMore, @NonNull TextView tvNoFvrt) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.btnBackFav = btnBackFav;
    this.btnExploreMore = btnExploreMore;
    this.constraintLayout = constraintLayout;
    this.favListRecycler = favListRecycler;
    this.imgNoFvrt = imgNoFvrt;
    this.textView6 = textView6;
    this.tvExploreMore = tvExploreMore;
    this.tvNoFvrt = tvNoFvrt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself, so the returned root is
    // the layout's own view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported.
    int id;
    // id keeps the last ID tried, so after a break it names the missing view; the lookups run in
    // field order and stop at the first null.
    missingId: {
      id = R.id.banner_ad_view;
      LinearLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.btnBackFav;
      ImageView btnBackFav = ViewBindings.findChildViewById(rootView, id);
      if (btnBackFav == null) {
        break missingId;
      }

      id = R.id.btnExploreMore;
      TextView btnExploreMore = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreMore == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fav_list_recycler;
      RecyclerView favListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favListRecycler == null) {
        break missingId;
      }

      id = R.id.imgNoFvrt;
      ImageView imgNoFvrt = ViewBindings.findChildViewById(rootView, id);
      if (imgNoFvrt == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvExploreMore;
      TextView tvExploreMore = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreMore == null) {
        break missingId;
      }

      id = R.id.tvNoFvrt;
      TextView tvNoFvrt = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFvrt == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ActivityFavoritesBinding((ConstraintLayout) rootView, bannerAdView, btnBackFav,
          btnExploreMore, constraintLayout, favListRecycler, imgNoFvrt, textView6, tvExploreMore,
          tvNoFvrt);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
