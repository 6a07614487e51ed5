/*
 * The calc_layout keypad, whose ids cover digits 0 to 9, a dot, clear, backspace and convert, is
 * turned into typed view references here. inflate builds the view tree and hands its root to bind.
 * bind looks up 28 child views by id in a fixed order and passes them, with the root, to the
 * private constructor. Lookup stops at the first absent id and throws, so a binding either holds
 * every view or is never created. Once built, its fields are final and getRoot returns the root
 * that bind received.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;

public final class CalcLayoutBinding implements ViewBinding {
  /**
   * Kept apart from the public fields so getRoot can return the root with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backspace, btnConvert and clear are ConstraintLayout views, distinct from
   * lockscreenKeyBackspace, lockscreenKeyConvert and lockscreenKeyClear, which are resolved under
   * their own ids.
   */
  @NonNull
  public final ConstraintLayout backspace;

  @NonNull
  public final ConstraintLayout btnConvert;

  @NonNull
  public final ConstraintLayout clear;

  /**
   * lockscreenKey1 to lockscreenKey9 are TextViews; the zero key does not follow this pattern and
   * is held in lockscreenKeyNum0 instead.
   */
  @NonNull
  public final TextView lockscreenKey1;

  @NonNull
  public final TextView lockscreenKey2;

  @NonNull
  public final TextView lockscreenKey3;

  @NonNull
  public final TextView lockscreenKey4;

  @NonNull
  public final TextView lockscreenKey5;

  @NonNull
  public final TextView lockscreenKey6;

  @NonNull
  public final TextView lockscreenKey7;

  @NonNull
  public final TextView lockscreenKey8;

  @NonNull
  public final TextView lockscreenKey9;

  /**
   * The only ImageView in this binding; every other key reference is a TextView or a
   * ConstraintLayout.
   */
  @NonNull
  public final ImageView lockscreenKeyBackspace;

  @NonNull
  public final TextView lockscreenKeyClear;

  @NonNull
  public final TextView lockscreenKeyConvert;

  @NonNull
  public final TextView lockscreenKeyNum0;

  @NonNull
  public final TextView lockscreenKeyNumDot;

  /**
   * num0 to num9 and numDot are ConstraintLayout views whose ids match their field names, separate
   * from the lockscreen_key_* TextViews.
   */
  @NonNull
  public final ConstraintLayout num0;

  @NonNull
  public final ConstraintLayout num1;

  @NonNull
  public final ConstraintLayout num2;

  @NonNull
  public final ConstraintLayout num3;

  @NonNull
  public final ConstraintLayout num4;

  @NonNull
  public final ConstraintLayout num5;

  @NonNull
  public final ConstraintLayout num6;

  @NonNull
  public final ConstraintLayout num7;

  @NonNull
  public final ConstraintLayout num8;

  @NonNull
  public final ConstraintLayout num9;

  @NonNull
  public final ConstraintLayout numDot;

  /**
   * Private, so bind is the only way to build one. bind passes arguments in exactly this parameter
   * order, so adding, removing or reordering a field means changing both this constructor and the
   * call at the end of bind.
   */
  private CalcLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backspace, @NonNull ConstraintLayout btnConvert,
      @NonNull ConstraintLayout clear, @NonNull TextView lockscreenKey1,
      @NonNull TextView lockscreenKey2, @NonNull TextView lockscreenKey3,
      @NonNull TextView lockscreenKey4, @NonNull TextView lockscreenKey5,
      @NonNull TextView lockscreenKey6, @NonNull TextView lockscreenKey7,
      @NonNull TextView lockscreenKey8, @NonNull TextView lockscreenKey9,
      @NonNull ImageView lockscreenKeyBackspace, @NonNull TextView lockscreenKeyClear,
      @NonNull TextView lockscreenKeyConvert, @NonNull TextView lockscreenKeyNum0,
      @NonNull TextView lockscreenKeyNumDot, @NonNull ConstraintLayout num0,
      @NonNull ConstraintLayout num1, @NonNull ConstraintLayout num2, @NonNull ConstraintLayout num3,
      @NonNull ConstraintLayout num4, @NonNull ConstraintLayout num5, @NonNull ConstraintLayout num6,
      @NonNull ConstraintLayout num7, @NonNull ConstraintLayout num8, @NonNull ConstraintLayout num9,
      @NonNull ConstraintLayout numDot) {
    this.rootView = rootView;
    this.backspace = backspace;
    this.btnConvert = btnConvert;
    this.clear = clear;
    this.lockscreenKey1 = lockscreenKey1;
    this.lockscreenKey2 = lockscreenKey2;
    this.lockscreenKey3 = lockscreenKey3;
    this.lockscreenKey4 = lockscreenKey4;
    this.lockscreenKey5 = lockscreenKey5;
    this.lockscreenKey6 = lockscreenKey6;
    this.lockscreenKey7 = lockscreenKey7;
    this.lockscreenKey8 = lockscreenKey8;
    this.lockscreenKey9 = lockscreenKey9;
    this.lockscreenKeyBackspace = lockscreenKeyBackspace;
    this.lockscreenKeyClear = lockscreenKeyClear;
    this.lockscreenKeyConvert = lockscreenKeyConvert;
    this.lockscreenKeyNum0 = lockscreenKeyNum0;
    this.lockscreenKeyNumDot = lockscreenKeyNumDot;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.numDot = numDot;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, narrowing the View type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static CalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // instead of the inflated root, and bind would then search the wrong view. Passing parent
    // still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.calc_layout, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view, which is
    // what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as it contains every id below and its
   * root is a ConstraintLayout; otherwise the cast at the end throws ClassCastException.
   */
  @NonNull
  public static CalcLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out of it to the shared error code below, skipping
    // the constructor call.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if backspace is found
      // but btnConvert is not, id is R.id.btnConvert when the block is left, and no later id is
      // checked.
      id = R.id.backspace;
      ConstraintLayout backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      ConstraintLayout btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.clear;
      ConstraintLayout clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_1;
      TextView lockscreenKey1 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey1 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_2;
      TextView lockscreenKey2 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey2 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_3;
      TextView lockscreenKey3 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey3 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_4;
      TextView lockscreenKey4 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey4 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_5;
      TextView lockscreenKey5 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey5 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_6;
      TextView lockscreenKey6 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey6 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_7;
      TextView lockscreenKey7 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey7 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_8;
      TextView lockscreenKey8 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey8 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_9;
      TextView lockscreenKey9 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey9 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_backspace;
      ImageView lockscreenKeyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKeyBackspace == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_clear;
      TextView lockscreenKeyClear = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKeyClear == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_convert;
      TextView lockscreenKeyConvert = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKeyConvert == null) {
        break missingId;
      }

      // The zero and dot keys use the ids lockscreen_key_num0 and lockscreen_key_numDot, unlike
      // lockscreen_key_1 to lockscreen_key_9.
      id = R.id.lockscreen_key_num0;
      TextView lockscreenKeyNum0 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKeyNum0 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_numDot;
      TextView lockscreenKeyNumDot = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKeyNumDot == null) {
        break missingId;
      }

      // These ids are spelled exactly like their field names, unlike the snake_case
      // lockscreen_key_* ids above.
      id = R.id.num0;
      ConstraintLayout num0 = ViewBindings.findChildViewById(rootView, id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num1;
      ConstraintLayout num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      ConstraintLayout num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      ConstraintLayout num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      ConstraintLayout num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      ConstraintLayout num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      ConstraintLayout num6 = ViewBindings.findChildViewById(rootView, id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      ConstraintLayout num7 = ViewBindings.findChildViewById(rootView, id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      ConstraintLayout num8 = ViewBindings.findChildViewById(rootView, id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      ConstraintLayout num9 = ViewBindings.findChildViewById(rootView, id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.numDot;
      ConstraintLayout numDot = ViewBindings.findChildViewById(rootView, id);
      if (numDot == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast assumes the root itself is a
      // ConstraintLayout, a type that none of the child lookups checks.
      return new CalcLayoutBinding((ConstraintLayout) rootView, backspace, btnConvert, clear,
          lockscreenKey1, lockscreenKey2, lockscreenKey3, lockscreenKey4, lockscreenKey5,
          lockscreenKey6, lockscreenKey7, lockscreenKey8, lockscreenKey9, lockscreenKeyBackspace,
          lockscreenKeyClear, lockscreenKeyConvert, lockscreenKeyNum0, lockscreenKeyNumDot, num0,
          num1, num2, num3, num4, num5, num6, num7, num8, num9, numDot);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message shows which id in calc_layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not made to declare or
    // catch it; the message ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
