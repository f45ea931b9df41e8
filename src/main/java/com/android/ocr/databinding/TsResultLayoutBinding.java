/*
 * Binds a result section that comes in two shapes, picked in bind by the class of the root it is
 * given. A LinearLayoutCompat root yields layoutType 0 with four text views. Any other root yields
 * layoutType 1 with text views, an image and a plain view, read from different ids but stored in
 * the same four fields. Fields whose type differs between shapes are declared Object, so callers
 * check layoutType and cast. ActivityOcrBinding and ActivityTranslateBinding build their nested
 * result bindings through bind.
 */
package com.android.ocr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.magictranslator.application.worldwide.R;

public final class TsResultLayoutBinding implements ViewBinding {
  // 0: rooted in a LinearLayoutCompat, 1: rooted in a ConstraintLayout (built by bind)
  public final int layoutType;

  /**
   * Object because it is a LinearLayoutCompat for layoutType 0 and a ConstraintLayout for 1; use
   * getRoot() to get it as a View.
   */
  @NonNull
  public final Object rootView;

  @NonNull
  public final AppCompatTextView tsOrigin;

  @NonNull
  public final AppCompatTextView tsOriginText;

  /**
   * In layoutType 1 this holds the ts_icon image rather than a text view.
   */
  @NonNull
  public final Object tsTarget;

  /**
   * In layoutType 1 this holds the ts_top plain view, not a text view.
   */
  @NonNull
  public final Object tsTargetText;

  public TsResultLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tsOrigin, @NonNull AppCompatTextView tsOriginText,
      @NonNull AppCompatTextView tsTarget, @NonNull AppCompatTextView tsTargetText) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.tsOrigin = tsOrigin;
    this.tsOriginText = tsOriginText;
    this.tsTarget = tsTarget;
    this.tsTargetText = tsTargetText;
  }

  /**
   * Parameter order differs from the other constructor, with tsTarget second. Overload resolution
   * goes by the root and tsTarget types, so swapping two AppCompatTextView arguments would still
   * compile and store them in the wrong fields.
   */
  public TsResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tsOrigin, @NonNull AppCompatImageView tsTarget,
      @NonNull AppCompatTextView tsOriginText, @NonNull View tsTargetText) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.tsOrigin = tsOrigin;
    this.tsTarget = tsTarget;
    this.tsOriginText = tsOriginText;
    this.tsTargetText = tsTargetText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Casts back to the class each constructor stored; layoutType and the root's class agree
    // because each constructor sets both together.
    switch (layoutType) {
      case 0:
        return (LinearLayoutCompat) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * The first lookup happens only after the branch is chosen, so the set of required ids depends
   * on rootView's class.
   */
  @NonNull
  public static TsResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The result layout (ts_result_layout) is rooted in a LinearLayoutCompat and gives layoutType 0.
    if (rootView instanceof LinearLayoutCompat) {
      resultMissingId: {
        id = R.id.ts_origin;
        AppCompatTextView tsOrigin = ViewBindings.findChildViewById(rootView, id);
        if (tsOrigin == null) {
          break resultMissingId;
        }

        id = R.id.ts_origin_text;
        AppCompatTextView tsOriginText = ViewBindings.findChildViewById(rootView, id);
        if (tsOriginText == null) {
          break resultMissingId;
        }

        id = R.id.ts_target;
        AppCompatTextView tsTarget = ViewBindings.findChildViewById(rootView, id);
        if (tsTarget == null) {
          break resultMissingId;
        }

        id = R.id.ts_target_text;
        AppCompatTextView tsTargetText = ViewBindings.findChildViewById(rootView, id);
        if (tsTargetText == null) {
          break resultMissingId;
        }

        // The four ids map one to one onto the fields of the same names in this shape.
        return new TsResultLayoutBinding((LinearLayoutCompat) rootView, tsOrigin, tsOriginText,
            tsTarget, tsTargetText);
      }
      // Thrown from inside the if, so the ConstraintLayout lookups below never run for a
      // LinearLayoutCompat root.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // Any root that is not a LinearLayoutCompat comes here. The lookups still run, and the cast on
    // return throws ClassCastException if the root is not a ConstraintLayout.
    missingId: {
      // ts_from is stored in tsOrigin, so callers read it through the same field in both shapes.
      id = R.id.ts_from;
      AppCompatTextView tsOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tsOrigin == null) {
        break missingId;
      }

      id = R.id.ts_icon;
      AppCompatImageView tsTarget = ViewBindings.findChildViewById(rootView, id);
      if (tsTarget == null) {
        break missingId;
      }

      // ts_to is stored in tsOriginText, the field that holds ts_origin_text in the other shape.
      id = R.id.ts_to;
      AppCompatTextView tsOriginText = ViewBindings.findChildViewById(rootView, id);
      if (tsOriginText == null) {
        break missingId;
      }

      id = R.id.ts_top;
      View tsTargetText = ViewBindings.findChildViewById(rootView, id);
      if (tsTargetText == null) {
        break missingId;
      }

      // Arguments follow the second constructor's order: origin, image, ts_to text, then the
      // ts_top view.
      return new TsResultLayoutBinding((ConstraintLayout) rootView, tsOrigin, tsTarget,
          tsOriginText, tsTargetText);
    }
    // Reached only after a break in the ConstraintLayout branch; id holds the first of ts_from,
    // ts_icon, ts_to and ts_top that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
