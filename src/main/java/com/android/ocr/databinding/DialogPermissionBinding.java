/*
 * Holds the views of a permission dialog layout: a ConstraintLayout root and two text views,
 * preCancel and preSetting. It has no inflate or bind, so the caller must find the views itself
 * and pass them to the constructor.
 */
package com.android.ocr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView preCancel;

  @NonNull
  public final AppCompatTextView preSetting;

  /**
   * preTitle is required by the signature but not kept in a field.
   */
  public DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView preCancel, @NonNull AppCompatTextView preSetting,
      @NonNull AppCompatTextView preTitle) {
    this.rootView = rootView;
    this.preCancel = preCancel;
    this.preSetting = preSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
