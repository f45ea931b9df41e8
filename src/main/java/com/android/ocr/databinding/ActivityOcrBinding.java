package com.android.ocr.databinding;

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

/**
 * Camera OCR screen binding. guideFinger and guideTv are constructor parameters only and get no
 * field.
 */
public final class ActivityOcrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View guideBg;

  @NonNull
  public final AppCompatImageView guideBtn;

  /**
   * Visibility set on this Group applies to every view it references in the layout.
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
   * Nested binding. Its layoutType decides whether its tsTarget and tsTargetText are text views,
   * so check it before casting them.
   */
  @NonNull
  public final TsResultLayoutBinding ocrLang;

  /**
   * CameraX PreviewView; it shows frames only once a Preview use case is given its surface
   * provider.
   */
  @NonNull
  public final PreviewView ocrPreview;

  @NonNull
  public final AppCompatTextView ocrResult;

  @NonNull
  public final ScrollView ocrResultScroll;

  @NonNull
  public final View ocrTop;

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
}
