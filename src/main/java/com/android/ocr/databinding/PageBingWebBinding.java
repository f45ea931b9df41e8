package com.android.ocr.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PageBingWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView bingWebView;

  public PageBingWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView bingWebView) {
    this.rootView = rootView;
    this.bingWebView = bingWebView;
  }

  /**
   * Returns the ConstraintLayout that wraps bingWebView, not the WebView itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
