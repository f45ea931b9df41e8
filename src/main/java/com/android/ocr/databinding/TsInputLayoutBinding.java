/*
 * Binds an input section made of an AppCompatEditText, two text views and two plain views under a
 * ConstraintLayout root. It offers bind only; ActivityTranslateBinding calls it on the included
 * ts_input view right after finding that view. bind checks ts_edit, ts_gap, ts_ocr, ts_op_bg and
 * ts_translate in that order and throws a NullPointerException naming the first absent id.
 */
package com.android.ocr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.magictranslator.application.worldwide.R;

public final class TsInputLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An editable text field; read its text through getText(), which returns an Editable.
   */
  @NonNull
  public final AppCompatEditText tsEdit;

  @NonNull
  public final View tsGap;

  @NonNull
  public final AppCompatTextView tsOcr;

  @NonNull
  public final View tsOpBg;

  @NonNull
  public final AppCompatTextView tsTranslate;

  public TsInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText tsEdit, @NonNull View tsGap, @NonNull AppCompatTextView tsOcr,
      @NonNull View tsOpBg, @NonNull AppCompatTextView tsTranslate) {
    this.rootView = rootView;
    this.tsEdit = tsEdit;
    this.tsGap = tsGap;
    this.tsOcr = tsOcr;
    this.tsOpBg = tsOpBg;
    this.tsTranslate = tsTranslate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView is the included section's root, not the activity root, so lookups stay inside that
   * section. A view with the same id elsewhere in the activity is not matched.
   */
  @NonNull
  public static TsInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ts_edit;
      AppCompatEditText tsEdit = ViewBindings.findChildViewById(rootView, id);
      if (tsEdit == null) {
        break missingId;
      }

      id = R.id.ts_gap;
      View tsGap = ViewBindings.findChildViewById(rootView, id);
      if (tsGap == null) {
        break missingId;
      }

      id = R.id.ts_ocr;
      AppCompatTextView tsOcr = ViewBindings.findChildViewById(rootView, id);
      if (tsOcr == null) {
        break missingId;
      }

      id = R.id.ts_op_bg;
      View tsOpBg = ViewBindings.findChildViewById(rootView, id);
      if (tsOpBg == null) {
        break missingId;
      }

      id = R.id.ts_translate;
      AppCompatTextView tsTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tsTranslate == null) {
        break missingId;
      }

      // Casting the section root to ConstraintLayout fails with ClassCastException if the included
      // layout uses another root class.
      return new TsInputLayoutBinding((ConstraintLayout) rootView, tsEdit, tsGap, tsOcr, tsOpBg, tsTranslate);
    }
    // Reached only after a break; id names the first missing child of the section, not the
    // include's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
