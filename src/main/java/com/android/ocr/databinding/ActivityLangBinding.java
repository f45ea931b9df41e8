package com.android.ocr.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Language screen binding. langList is a RecyclerView, so its rows come from an adapter and are
 * not held here.
 */
public final class ActivityLangBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView langBack;

  @NonNull
  public final FrameLayout langContainer;

  @NonNull
  public final RecyclerView langList;

  /**
   * Every view passed in is kept. Nothing is null-checked; the NonNull annotations only state the
   * contract.
   */
  public ActivityLangBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView langBack, @NonNull FrameLayout langContainer,
      @NonNull RecyclerView langList) {
    this.rootView = rootView;
    this.langBack = langBack;
    this.langContainer = langContainer;
    this.langList = langList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
