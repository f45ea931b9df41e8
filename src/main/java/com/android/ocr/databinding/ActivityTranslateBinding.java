/*
 * Binds activity_translate. Its content includes one section bound as TsInputLayoutBinding and two
 * sections, ts_lang and ts_result, each bound as TsResultLayoutBinding. bind finds the plain views
 * first, then each included root in turn, calling the matching nested bind right after finding it.
 * It passes thirteen found items plus the root to the constructor. A missing top-level id and a
 * missing id inside an included section both end in a NullPointerException naming that id.
 */
package com.android.ocr.databinding;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;

import com.magictranslator.application.worldwide.R;

public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View guideBg;

  @NonNull
  public final View guideBtn;

  /**
   * Group applies visibility to the views it references, so toggling it shows or hides the guide
   * overlay views as one unit.
   */
  @NonNull
  public final Group guideGroup;

  @NonNull
  public final View guideLine;

  @NonNull
  public final FrameLayout tAd;

  @NonNull
  public final AppCompatImageView tBack;

  /**
   * Nested binding for the included input section; its fields are found under that section's root
   * only.
   */
  @NonNull
  public final TsInputLayoutBinding tsInput;

  /**
   * tsLang and tsResult share a binding class, but each may carry a different layoutType depending
   * on the root class of its included layout. Check layoutType before casting their Object fields.
   */
  @NonNull
  public final TsResultLayoutBinding tsLang;

  @NonNull
  public final TsResultLayoutBinding tsResult;

  /**
   * guideFinger, guideOcr, guideTrans and guideline1 must exist for bind to succeed but are not
   * kept as fields.
   */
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

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller places getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_translate, null, false));
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom, so the exception always names the earliest missing id in this
      // order.
      id = R.id.guide_bg;
      View guideBg = ViewBindings.findChildViewById(rootView, id);
      if (guideBg == null) {
        break missingId;
      }

      id = R.id.guide_btn;
      View guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }

      id = R.id.guide_finger;
      ImageView guideFinger = ViewBindings.findChildViewById(rootView, id);
      if (guideFinger == null) {
        break missingId;
      }

      id = R.id.guide_group;
      Group guideGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideGroup == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_ocr;
      AppCompatTextView guideOcr = ViewBindings.findChildViewById(rootView, id);
      if (guideOcr == null) {
        break missingId;
      }

      id = R.id.guide_trans;
      AppCompatTextView guideTrans = ViewBindings.findChildViewById(rootView, id);
      if (guideTrans == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.t_ad;
      FrameLayout tAd = ViewBindings.findChildViewById(rootView, id);
      if (tAd == null) {
        break missingId;
      }

      id = R.id.t_back;
      AppCompatImageView tBack = ViewBindings.findChildViewById(rootView, id);
      if (tBack == null) {
        break missingId;
      }

      id = R.id.ts_input;
      View tsInput_ = ViewBindings.findChildViewById(rootView, id);
      if (tsInput_ == null) {
        break missingId;
      }
      // Built right after ts_input is found. A missing ts_edit, ts_gap, ts_ocr, ts_op_bg or
      // ts_translate inside it throws from TsInputLayoutBinding.bind before ts_lang is looked up.
      TsInputLayoutBinding tsInput = TsInputLayoutBinding.bind(tsInput_);

      id = R.id.ts_lang;
      View tsLang_ = ViewBindings.findChildViewById(rootView, id);
      if (tsLang_ == null) {
        break missingId;
      }
      // TsResultLayoutBinding.bind picks its branch from the included root's class. A
      // LinearLayoutCompat root expects ts_origin, ts_origin_text, ts_target and ts_target_text.
      // Any other root expects ts_from, ts_icon, ts_to and ts_top, and must be a ConstraintLayout.
      TsResultLayoutBinding tsLang = TsResultLayoutBinding.bind(tsLang_);

      id = R.id.ts_result;
      View tsResult_ = ViewBindings.findChildViewById(rootView, id);
      if (tsResult_ == null) {
        break missingId;
      }
      // ts_result is bound separately from ts_lang, so the two nested bindings hold different view
      // instances even if their layouts match.
      TsResultLayoutBinding tsResult = TsResultLayoutBinding.bind(tsResult_);

      // Reached only after all three nested binds returned; the activity root is cast to
      // ConstraintLayout here.
      return new ActivityTranslateBinding((ConstraintLayout) rootView, guideBg, guideBtn, guideFinger, guideGroup, guideLine, guideOcr, guideTrans, guideline1, tAd, tBack, tsInput, tsLang, tsResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
