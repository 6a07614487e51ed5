/*
 * Binds the activity_main layout. inflate builds the view tree and passes it to bind. bind looks
 * up the three required children by id and wraps them, together with the root, in one object whose
 * fields cannot be reassigned. The children are checked in a fixed order, and bind stops at the
 * first one that is missing.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;

/**
 * View binding for activity_main. The root must be a LinearLayout, and adParent (the native ad
 * slot), btnCalculator and btnMarketMain are all required.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adParent;

  @NonNull
  public final Button btnCalculator;

  @NonNull
  public final Button btnMarketMain;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adParent,
      @NonNull Button btnCalculator, @NonNull Button btnMarketMain) {
    this.rootView = rootView;
    this.adParent = adParent;
    this.btnCalculator = btnCalculator;
    this.btnMarketMain = btnMarketMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root with no parent, so the
    // caller decides where it goes.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id being checked when the labeled block is left, so the error after it
    // names exactly the view that was not found.
    int id;
    // Each break skips the return and lands on the error path, so reaching the return means all
    // three children were found.
    missingId: {
      id = R.id.ad_parent;
      FrameLayout adParent = ViewBindings.findChildViewById(rootView, id);
      if (adParent == null) {
        break missingId;
      }

      id = R.id.btnCalculator;
      Button btnCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculator == null) {
        break missingId;
      }

      id = R.id.btnMarketMain;
      Button btnMarketMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMarketMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, adParent, btnCalculator,
          btnMarketMain);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, it names
    // ad_parent if that first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
