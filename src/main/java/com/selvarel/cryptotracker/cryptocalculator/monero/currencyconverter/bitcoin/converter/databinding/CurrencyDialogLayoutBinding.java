/*
 * currency_dialog_layout is turned into typed fields: a close TextView, a nested ConstraintLayout,
 * a SearchView, a RecyclerView and one more TextView. inflate builds the view tree and passes its
 * root to bind, which finds the five children by id and hands them to the private constructor.
 * bind throws on the first absent id, so every field of a returned binding is non-null, and
 * getRoot returns the ConstraintLayout root.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;

public final class CurrencyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCloseDialog;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final SearchView dialogSearch;

  /**
   * Typed as RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView spinnerDialogListview;

  @NonNull
  public final TextView textView8;

  private CurrencyDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCloseDialog, @NonNull ConstraintLayout constraintLayout8,
      @NonNull SearchView dialogSearch, @NonNull RecyclerView spinnerDialogListview,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.constraintLayout8 = constraintLayout8;
    this.dialogSearch = dialogSearch;
    this.spinnerDialogListview = spinnerDialogListview;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and passed to bind;
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.currency_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order. If dialog_search is absent, id holds R.id.dialog_search when the
      // block is left, and spinner_dialog_listview and textView8 are never looked up.
      id = R.id.btnCloseDialog;
      TextView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.dialog_search;
      SearchView dialogSearch = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearch == null) {
        break missingId;
      }

      id = R.id.spinner_dialog_listview;
      RecyclerView spinnerDialogListview = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDialogListview == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must itself be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new CurrencyDialogLayoutBinding((ConstraintLayout) rootView, btnCloseDialog,
          constraintLayout8, dialogSearch, spinnerDialogListview, textView8);
    }
    // Converts the id of the first missing view into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
