package com.android.ocr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the index-screen views that stay reachable after construction; getRoot returns the
 * ConstraintLayout the other fields sit inside.
 */
public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgGuide;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final ImageView cpsense;

  /**
   * Visibility set on this Group applies to every view it references in the layout.
   */
  @NonNull
  public final Group groupGuide;

  @NonNull
  public final FrameLayout iAd;

  @NonNull
  public final View iOcr;

  @NonNull
  public final View iServer;

  @NonNull
  public final AppCompatTextView iServerName;

  @NonNull
  public final View iText;

  @NonNull
  public final ImageView iconAdWin;

  @NonNull
  public final TextView skip;

  /**
   * Only the views assigned below become fields. The guidelines, title, guide image and text, and
   * iO, iOIcon, iT and iTIcon are accepted but not kept here.
   */
  public ActivityIndexBinding(@NonNull ConstraintLayout rootView, @NonNull View bgGuide,
      @NonNull TextView btnGuide, @NonNull ImageView cpsense, @NonNull Group groupGuide,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull FrameLayout iAd,
      @NonNull AppCompatTextView iO, @NonNull AppCompatImageView iOIcon, @NonNull View iOcr,
      @NonNull View iServer, @NonNull AppCompatTextView iServerName,
      @NonNull AppCompatTextView iT, @NonNull AppCompatImageView iTIcon, @NonNull View iText,
      @NonNull ImageView iconAdWin, @NonNull ImageView imgGuide, @NonNull TextView skip,
      @NonNull AppCompatTextView title, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.bgGuide = bgGuide;
    this.btnGuide = btnGuide;
    this.cpsense = cpsense;
    this.groupGuide = groupGuide;
    this.iAd = iAd;
    this.iOcr = iOcr;
    this.iServer = iServer;
    this.iServerName = iServerName;
    this.iText = iText;
    this.iconAdWin = iconAdWin;
    this.skip = skip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
