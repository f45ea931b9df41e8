/*
 * Binds the activity_vpn_result layout, whose ConstraintLayout root holds images, a state icon and
 * text, a back image and several plain and text views. There is no inflate, so the caller must
 * supply an inflated root to bind. bind looks up eleven ids in order and constructs the binding
 * only when all exist; otherwise it throws a NullPointerException naming the first missing id. Six
 * of those views, plus the root, are kept in fields.
 */
package com.android.ocr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.magictranslator.application.worldwide.R;

public final class ActivityVpnResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cpsense;

  @NonNull
  public final View iOcr;

  @NonNull
  public final View iText;

  @NonNull
  public final ImageView icState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final AppCompatImageView vBack;

  /**
   * iO, iOIcon, iT, iTIcon and vpnName must exist for bind to succeed but are not stored in
   * fields.
   */
  public ActivityVpnResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cpsense,
      @NonNull AppCompatTextView iO, @NonNull AppCompatImageView iOIcon, @NonNull View iOcr,
      @NonNull AppCompatTextView iT, @NonNull AppCompatImageView iTIcon, @NonNull View iText,
      @NonNull ImageView icState, @NonNull TextView tvState, @NonNull AppCompatImageView vBack,
      @NonNull TextView vpnName) {
    this.rootView = rootView;
    this.cpsense = cpsense;
    this.iOcr = iOcr;
    this.iText = iText;
    this.icState = icState;
    this.tvState = tvState;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must already be inflated; the lookups are confined to its descendants, and it must be
   * a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityVpnResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow this fixed order, so with cpsense and vpn_name both absent the exception
      // names cpsense.
      id = R.id.cpsense;
      ImageView cpsense = ViewBindings.findChildViewById(rootView, id);
      if (cpsense == null) {
        break missingId;
      }

      id = R.id.i_o;
      AppCompatTextView iO = ViewBindings.findChildViewById(rootView, id);
      if (iO == null) {
        break missingId;
      }

      id = R.id.i_o_icon;
      AppCompatImageView iOIcon = ViewBindings.findChildViewById(rootView, id);
      if (iOIcon == null) {
        break missingId;
      }

      id = R.id.i_ocr;
      View iOcr = ViewBindings.findChildViewById(rootView, id);
      if (iOcr == null) {
        break missingId;
      }

      id = R.id.i_t;
      AppCompatTextView iT = ViewBindings.findChildViewById(rootView, id);
      if (iT == null) {
        break missingId;
      }

      id = R.id.i_t_icon;
      AppCompatImageView iTIcon = ViewBindings.findChildViewById(rootView, id);
      if (iTIcon == null) {
        break missingId;
      }

      id = R.id.i_text;
      View iText = ViewBindings.findChildViewById(rootView, id);
      if (iText == null) {
        break missingId;
      }

      id = R.id.ic_state;
      ImageView icState = ViewBindings.findChildViewById(rootView, id);
      if (icState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.v_back;
      AppCompatImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vpn_name;
      TextView vpnName = ViewBindings.findChildViewById(rootView, id);
      if (vpnName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityVpnResultBinding((ConstraintLayout) rootView, cpsense, iO, iOIcon, iOcr, iT, iTIcon, iText, icState, tvState, vBack, vpnName);
    }
    // id holds the lookup that failed, since each break happens right after its id was set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
