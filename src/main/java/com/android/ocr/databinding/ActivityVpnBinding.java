/*
 * Binds the activity_vpn layout: a ConstraintLayout root with guide overlay views, guidelines,
 * background and power images, a FrameLayout container and several text views. inflate creates the
 * tree without a parent and calls bind. bind looks up nineteen ids in a fixed order and throws a
 * NullPointerException naming the first one absent. Only twelve of those views, plus the root, are
 * exposed as fields; the others are checked for presence only.
 */
package com.android.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.magictranslator.application.worldwide.R;

public final class ActivityVpnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgGuide;

  /**
   * A ConstraintLayout Group holds no children; it applies its visibility to the views it
   * references, so one call shows or hides the whole guide overlay.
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

  /**
   * A FrameLayout with no binding-defined children, which callers can fill at run time.
   */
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
   * guideContent, guideFinger, guideIcon, guideStart and guideline1 to guideline3 must exist for
   * bind to succeed but are not kept as fields.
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

  @NonNull
  public static ActivityVpnBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left unattached; its layout params are applied only
    // when the caller adds it somewhere.
    return bind(inflater.inflate(R.layout.activity_vpn, null, false));
  }

  @NonNull
  public static ActivityVpnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order below decides the error message: if bg_guide is present and both guide_btn and
      // vpn_text2 are absent, the exception names guide_btn.
      id = R.id.bg_guide;
      View bgGuide = ViewBindings.findChildViewById(rootView, id);
      if (bgGuide == null) {
        break missingId;
      }

      id = R.id.group_guide;
      Group groupGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupGuide == null) {
        break missingId;
      }

      id = R.id.guide_btn;
      AppCompatImageView guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }

      id = R.id.guide_content;
      AppCompatTextView guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = R.id.guide_finger;
      AppCompatImageView guideFinger = ViewBindings.findChildViewById(rootView, id);
      if (guideFinger == null) {
        break missingId;
      }

      id = R.id.guide_icon;
      AppCompatImageView guideIcon = ViewBindings.findChildViewById(rootView, id);
      if (guideIcon == null) {
        break missingId;
      }

      id = R.id.guide_start;
      AppCompatTextView guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      // Guidelines are ConstraintLayout positioning helpers; bind only checks that they exist.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.v_back;
      AppCompatImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vpn_bg1;
      AppCompatImageView vpnBg1 = ViewBindings.findChildViewById(rootView, id);
      if (vpnBg1 == null) {
        break missingId;
      }

      id = R.id.vpn_bg2;
      AppCompatImageView vpnBg2 = ViewBindings.findChildViewById(rootView, id);
      if (vpnBg2 == null) {
        break missingId;
      }

      id = R.id.vpn_container;
      FrameLayout vpnContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpnContainer == null) {
        break missingId;
      }

      id = R.id.vpn_power;
      AppCompatImageView vpnPower = ViewBindings.findChildViewById(rootView, id);
      if (vpnPower == null) {
        break missingId;
      }

      id = R.id.vpn_power_text;
      AppCompatTextView vpnPowerText = ViewBindings.findChildViewById(rootView, id);
      if (vpnPowerText == null) {
        break missingId;
      }

      id = R.id.vpn_server_name;
      AppCompatTextView vpnServerName = ViewBindings.findChildViewById(rootView, id);
      if (vpnServerName == null) {
        break missingId;
      }

      id = R.id.vpn_text;
      AppCompatTextView vpnText = ViewBindings.findChildViewById(rootView, id);
      if (vpnText == null) {
        break missingId;
      }

      id = R.id.vpn_text2;
      AppCompatTextView vpnText2 = ViewBindings.findChildViewById(rootView, id);
      if (vpnText2 == null) {
        break missingId;
      }

      // All nineteen lookups have succeeded here; the cast to ConstraintLayout is the last way
      // bind can fail, with ClassCastException.
      return new ActivityVpnBinding((ConstraintLayout) rootView, bgGuide, groupGuide, guideBtn, guideContent, guideFinger, guideIcon, guideStart, guideline1, guideline2, guideline3, vBack, vpnBg1, vpnBg2, vpnContainer, vpnPower, vpnPowerText, vpnServerName, vpnText, vpnText2);
    }
    // Reached only after a break; id holds the first missing id and getResourceName gives it as
    // "<package>:id/<entry>".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
