package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;

/**
 * View binding for activity_starting, the splash shown while StartingActivity loads. The root
 * must be a LinearLayout; no child is looked up by id.
 */
public final class ActivityStartingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityStartingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_starting, null, false));
  }

  @NonNull
  public static ActivityStartingBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ActivityStartingBinding((LinearLayout) rootView);
  }
}
