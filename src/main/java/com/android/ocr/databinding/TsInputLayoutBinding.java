package com.android.ocr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Input area binding: the edit field, the tsOcr and tsTranslate text views, and two plain Views,
 * tsGap and tsOpBg. Every constructor argument is kept.
 */
public final class TsInputLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
}
