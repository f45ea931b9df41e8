package com.android.ocr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Translate screen binding. guideFinger, guideOcr, guideTrans and guideline1 are accepted by the
 * constructor but kept in no field.
 */
public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View guideBg;

  @NonNull
  public final View guideBtn;

  /**
   * Visibility set on this Group applies to every view it references in the layout.
   */
  @NonNull
  public final Group guideGroup;

  @NonNull
  public final View guideLine;

  @NonNull
  public final FrameLayout tAd;

  @NonNull
  public final AppCompatImageView tBack;

  @NonNull
  public final TsInputLayoutBinding tsInput;

  /**
   * tsLang and tsResult are separate instances of one type. Each has its own layoutType, which
   * decides how its Object fields must be cast.
   */
  @NonNull
  public final TsResultLayoutBinding tsLang;

  @NonNull
  public final TsResultLayoutBinding tsResult;

  public ActivityTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull View guideBg,
      @NonNull View guideBtn, @NonNull ImageView guideFinger, @NonNull Group guideGroup,
      @NonNull View guideLine, @NonNull AppCompatTextView guideOcr,
      @NonNull AppCompatTextView guideTrans, @NonNull Guideline guideline1,
      @NonNull FrameLayout tAd, @NonNull AppCompatImageView tBack,
      @NonNull TsInputLayoutBinding tsInput, @NonNull TsResultLayoutBinding tsLang,
      @NonNull TsResultLayoutBinding tsResult) {
    this.rootView = rootView;
    this.guideBg = guideBg;
    this.guideBtn = guideBtn;
    this.guideGroup = guideGroup;
    this.guideLine = guideLine;
    this.tAd = tAd;
    this.tBack = tBack;
    this.tsInput = tsInput;
    this.tsLang = tsLang;
    this.tsResult = tsResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
