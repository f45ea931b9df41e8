package com.android.ocr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * Launch screen binding; getRoot returns the ConstraintLayout that holds the line, progress bar
 * and value text.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View launchLine;

  /**
   * When driven through show() and hide(), ContentLoadingProgressBar delays showing and stays
   * visible for a minimum time.
   */
  @NonNull
  public final ContentLoadingProgressBar launchProgress;

  @NonNull
  public final AppCompatTextView launchValue;

  public ActivityLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull View launchLine,
      @NonNull ContentLoadingProgressBar launchProgress, @NonNull AppCompatTextView launchValue) {
    this.rootView = rootView;
    this.launchLine = launchLine;
    this.launchProgress = launchProgress;
    this.launchValue = launchValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
