package com.android.ocr.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * VPN screen binding; getRoot returns the ConstraintLayout around the power control, server name,
 * status texts and guide views.
 */
public final class ActivityVpnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgGuide;

  /**
   * Visibility set on this Group applies to every view it references in the layout.
   */
  @NonNull
  public final Group groupGuide;

  @NonNull
  public final AppCompatImageView guideBtn;

  @NonNull
  public final AppCompatImageView vBack;

  @NonNull
  public final AppCompatImageView vpnBg1;

  @NonNull
  public final AppCompatImageView vpnBg2;

  @NonNull
  public final FrameLayout vpnContainer;

  @NonNull
  public final AppCompatImageView vpnPower;

  @NonNull
  public final AppCompatTextView vpnPowerText;

  @NonNull
  public final AppCompatTextView vpnServerName;

  @NonNull
  public final AppCompatTextView vpnText;

  @NonNull
  public final AppCompatTextView vpnText2;

  /**
   * guideContent, guideFinger, guideIcon, guideStart and the three guidelines are taken but not
   * stored. This binding reaches them only through groupGuide's visibility, and only if the Group
   * references them.
   */
  public ActivityVpnBinding(@NonNull ConstraintLayout rootView, @NonNull View bgGuide,
      @NonNull Group groupGuide, @NonNull AppCompatImageView guideBtn,
      @NonNull AppCompatTextView guideContent, @NonNull AppCompatImageView guideFinger,
      @NonNull AppCompatImageView guideIcon, @NonNull AppCompatTextView guideStart,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView vBack, @NonNull AppCompatImageView vpnBg1,
      @NonNull AppCompatImageView vpnBg2, @NonNull FrameLayout vpnContainer,
      @NonNull AppCompatImageView vpnPower, @NonNull AppCompatTextView vpnPowerText,
      @NonNull AppCompatTextView vpnServerName, @NonNull AppCompatTextView vpnText,
      @NonNull AppCompatTextView vpnText2) {
    this.rootView = rootView;
    this.bgGuide = bgGuide;
    this.groupGuide = groupGuide;
    this.guideBtn = guideBtn;
    this.vBack = vBack;
    this.vpnBg1 = vpnBg1;
    this.vpnBg2 = vpnBg2;
    this.vpnContainer = vpnContainer;
    this.vpnPower = vpnPower;
    this.vpnPowerText = vpnPowerText;
    this.vpnServerName = vpnServerName;
    this.vpnText = vpnText;
    this.vpnText2 = vpnText2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
