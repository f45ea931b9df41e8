/*
 * Binds the activity_launch layout: a line view, a ContentLoadingProgressBar and a text view under
 * a ConstraintLayout root. inflate creates the tree without a parent and delegates to bind. bind
 * finds launch_line, launch_progress and launch_value in that order and builds the binding only if
 * all three exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.android.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.magictranslator.application.worldwide.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View launchLine;

  /**
   * ContentLoadingProgressBar from androidx core delays its show() and hide() calls so that very
   * short loads do not make the bar flash.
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

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root carries no parent layout params until
    // the caller sets it as content.
    return bind(inflater.inflate(R.layout.activity_launch, null, false));
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.launch_line;
      View launchLine = ViewBindings.findChildViewById(rootView, id);
      if (launchLine == null) {
        break missingId;
      }

      id = R.id.launch_progress;
      ContentLoadingProgressBar launchProgress = ViewBindings.findChildViewById(rootView, id);
      if (launchProgress == null) {
        break missingId;
      }

      id = R.id.launch_value;
      AppCompatTextView launchValue = ViewBindings.findChildViewById(rootView, id);
      if (launchValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, launchLine, launchProgress, launchValue);
    }
    // Reached only after a break; id holds the first missing id, for example launch_progress when
    // launch_line exists but the bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
