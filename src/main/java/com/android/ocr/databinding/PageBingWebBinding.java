/*
 * Binds a layout made of one WebView under a ConstraintLayout root. inflate inflates it,
 * optionally adds it to the given parent, then calls bind. bind throws a NullPointerException
 * naming the WebView id if that view is absent.
 */
package com.android.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.magictranslator.application.worldwide.R;

public final class PageBingWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView bingWebView;

  public PageBingWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView bingWebView) {
    this.rootView = rootView;
    this.bingWebView = bingWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBingWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params but returns the root
    // itself, not parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.page_bing_web, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // If bind throws, a root already added above stays in parent.
    return bind(root);
  }

  @NonNull
  public static PageBingWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bing_web_view;
      WebView bingWebView = ViewBindings.findChildViewById(rootView, id);
      if (bingWebView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other class throws ClassCastException.
      return new PageBingWebBinding((ConstraintLayout) rootView, bingWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
