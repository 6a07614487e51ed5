/*
 * fav_pair_list_item is turned into typed fields: a CardView root holding two more CardViews, two
 * currency TextViews and three ImageViews. inflate builds the tree and passes its root to bind.
 * bind resolves seven children by id in a fixed order and hands them to the private constructor. A
 * returned binding has every field non-null, because bind throws on the first absent id instead of
 * returning.
 */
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

public final class FavPairListItemBinding implements ViewBinding {
  /**
   * The CardView passed to bind; it is held apart from cardView and cardView2, which are found by
   * id with findChildViewById.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView currency1;

  @NonNull
  public final TextView currency2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgFlagCard;

  @NonNull
  public final ImageView imgFlagCard2;

  /**
   * Only bind calls this, in the exact parameter order, so a field change means editing both this
   * constructor and the call at the end of bind.
   */
  private FavPairListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull TextView currency1, @NonNull TextView currency2,
      @NonNull ImageView imageView4, @NonNull ImageView imgFlagCard,
      @NonNull ImageView imgFlagCard2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.currency1 = currency1;
    this.currency2 = currency2;
    this.imageView4 = imageView4;
    this.imgFlagCard = imgFlagCard;
    this.imgFlagCard2 = imgFlagCard2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavPairListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavPairListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated CardView root, not parent, is returned and passed to
    // bind; parent still supplies the context for the root's layout params.
    View root = inflater.inflate(R.layout.fav_pair_list_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavPairListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if currency2 is absent,
      // id is R.id.currency2 when the block is left, and imageView4, imgFlagCard and imgFlagCard2
      // are never looked up.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.currency1;
      TextView currency1 = ViewBindings.findChildViewById(rootView, id);
      if (currency1 == null) {
        break missingId;
      }

      id = R.id.currency2;
      TextView currency2 = ViewBindings.findChildViewById(rootView, id);
      if (currency2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgFlagCard;
      ImageView imgFlagCard = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagCard == null) {
        break missingId;
      }

      id = R.id.imgFlagCard2;
      ImageView imgFlagCard2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagCard2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root itself must be a CardView, or this
      // cast throws ClassCastException.
      return new FavPairListItemBinding((CardView) rootView, cardView, cardView2, currency1, currency2,
          imageView4, imgFlagCard, imgFlagCard2);
    }
    // Turns the id of the first missing view into its package:type/entry name, which ends the
    // exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
