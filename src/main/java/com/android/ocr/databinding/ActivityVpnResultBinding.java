package com.android.ocr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Result screen binding. iOcr and iText are kept as plain Views. iO, iT, their icons and vpnName
 * are constructor parameters only.
 */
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
}
