/*
 * Wraps the activity_lang layout's root and three required children: a back image, a FrameLayout
 * container and a RecyclerView list. There is no inflate here, so the caller must obtain the
 * inflated tree and pass its root to bind. bind looks up lang_back, lang_container and lang_list
 * in that order and throws a NullPointerException naming the first one absent.
 */
package com.android.ocr.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.magictranslator.application.worldwide.R;

public final class ActivityLangBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView langBack;

  @NonNull
  public final FrameLayout langContainer;

  @NonNull
  public final RecyclerView langList;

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

  /**
   * rootView must be a ConstraintLayout. If it is not, the cast on return throws
   * ClassCastException, and it does so only after all three lookups succeed.
   */
  @NonNull
  public static ActivityLangBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lang_back;
      AppCompatImageView langBack = ViewBindings.findChildViewById(rootView, id);
      if (langBack == null) {
        break missingId;
      }

      id = R.id.lang_container;
      FrameLayout langContainer = ViewBindings.findChildViewById(rootView, id);
      if (langContainer == null) {
        break missingId;
      }

      id = R.id.lang_list;
      RecyclerView langList = ViewBindings.findChildViewById(rootView, id);
      if (langList == null) {
        break missingId;
      }

      return new ActivityLangBinding((ConstraintLayout) rootView, langBack, langContainer, langList);
    }
    // Reached only after a break; id then holds the failing id, for example lang_list when the
    // first two views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
