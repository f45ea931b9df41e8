/*
 * Gives typed access to the activity_ocr layout. The layout contains a CameraX PreviewView,
 * several image views, a scrollable result text and an included section bound as a
 * TsResultLayoutBinding. inflate creates the tree with no parent and passes it to bind. bind looks
 * up fourteen child ids in order and binds the included view through TsResultLayoutBinding.bind as
 * soon as it is found. It constructs the binding only when every lookup succeeds; otherwise a
 * NullPointerException names the failing id.
 */
package com.android.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.magictranslator.application.worldwide.R;

public final class ActivityOcrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View guideBg;

  @NonNull
  public final AppCompatImageView guideBtn;

  /**
   * Group only applies visibility to the views it references, so hiding it hides those guide views
   * together.
   */
  @NonNull
  public final Group guideGroup;

  @NonNull
  public final AppCompatImageView ocrBack;

  @NonNull
  public final AppCompatImageView ocrBitmap;

  @NonNull
  public final AppCompatImageView ocrCapture;

  @NonNull
  public final View ocrGray;

  /**
   * A nested binding, not a view. Its own root and children come from TsResultLayoutBinding, whose
   * layoutType tells which root class and which child views it holds.
   */
  @NonNull
  public final TsResultLayoutBinding ocrLang;

  /**
   * CameraX preview surface; frames appear only once a camera Preview use case has been given this
   * view's surface provider.
   */
  @NonNull
  public final PreviewView ocrPreview;

  @NonNull
  public final AppCompatTextView ocrResult;

  @NonNull
  public final ScrollView ocrResultScroll;

  @NonNull
  public final View ocrTop;

  /**
   * guideFinger and guideTv must exist for bind to succeed but are not kept as fields.
   */
  public ActivityOcrBinding(@NonNull ConstraintLayout rootView, @NonNull View guideBg,
      @NonNull AppCompatImageView guideBtn, @NonNull ImageView guideFinger,
      @NonNull Group guideGroup, @NonNull TextView guideTv, @NonNull AppCompatImageView ocrBack,
      @NonNull AppCompatImageView ocrBitmap, @NonNull AppCompatImageView ocrCapture,
      @NonNull View ocrGray, @NonNull TsResultLayoutBinding ocrLang,
      @NonNull PreviewView ocrPreview, @NonNull AppCompatTextView ocrResult,
      @NonNull ScrollView ocrResultScroll, @NonNull View ocrTop) {
    this.rootView = rootView;
    this.guideBg = guideBg;
    this.guideBtn = guideBtn;
    this.guideGroup = guideGroup;
    this.ocrBack = ocrBack;
    this.ocrBitmap = ocrBitmap;
    this.ocrCapture = ocrCapture;
    this.ocrGray = ocrGray;
    this.ocrLang = ocrLang;
    this.ocrPreview = ocrPreview;
    this.ocrResult = ocrResult;
    this.ocrResultScroll = ocrResultScroll;
    this.ocrTop = ocrTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and unattached; the caller places getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_ocr, null, false));
  }

  @NonNull
  public static ActivityOcrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: with both guide_tv and ocr_top missing, the message
      // names guide_tv.
      id = R.id.guide_bg;
      View guideBg = ViewBindings.findChildViewById(rootView, id);
      if (guideBg == null) {
        break missingId;
      }

      id = R.id.guide_btn;
      AppCompatImageView guideBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.guide_tv;
      TextView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

      id = R.id.ocr_back;
      AppCompatImageView ocrBack = ViewBindings.findChildViewById(rootView, id);
      if (ocrBack == null) {
        break missingId;
      }

      id = R.id.ocr_bitmap;
      AppCompatImageView ocrBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ocrBitmap == null) {
        break missingId;
      }

      id = R.id.ocr_capture;
      AppCompatImageView ocrCapture = ViewBindings.findChildViewById(rootView, id);
      if (ocrCapture == null) {
        break missingId;
      }

      id = R.id.ocr_gray;
      View ocrGray = ViewBindings.findChildViewById(rootView, id);
      if (ocrGray == null) {
        break missingId;
      }

      id = R.id.ocr_lang;
      // Only the included root is found here; a null result breaks out with id still set to
      // ocr_lang.
      View ocrLang_ = ViewBindings.findChildViewById(rootView, id);
      if (ocrLang_ == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A missing child inside the included
      // layout therefore throws from TsResultLayoutBinding.bind with that child's id, and
      // ocr_preview and later ids are never checked.
      TsResultLayoutBinding ocrLang = TsResultLayoutBinding.bind(ocrLang_);

      id = R.id.ocr_preview;
      PreviewView ocrPreview = ViewBindings.findChildViewById(rootView, id);
      if (ocrPreview == null) {
        break missingId;
      }

      id = R.id.ocr_result;
      AppCompatTextView ocrResult = ViewBindings.findChildViewById(rootView, id);
      if (ocrResult == null) {
        break missingId;
      }

      id = R.id.ocr_result_scroll;
      ScrollView ocrResultScroll = ViewBindings.findChildViewById(rootView, id);
      if (ocrResultScroll == null) {
        break missingId;
      }

      id = R.id.ocr_top;
      View ocrTop = ViewBindings.findChildViewById(rootView, id);
      if (ocrTop == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all lookups; a root of another
      // class throws ClassCastException.
      return new ActivityOcrBinding((ConstraintLayout) rootView, guideBg, guideBtn, guideFinger, guideGroup, guideTv, ocrBack, ocrBitmap, ocrCapture, ocrGray, ocrLang, ocrPreview, ocrResult, ocrResultScroll, ocrTop);
    }
    // Not reached when the failure is inside the included layout; that exception comes from the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
