/*
 * Binds one language list row in either of two forms, told apart by layoutType. In one form
 * itemSelect is an AppCompatImageView; in the other it is a ContentLoadingProgressBar. The
 * overloaded constructors set layoutType from the parameter type. inflate only produces the first
 * form, so the second exists only through its constructor.
 */
package com.android.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.magictranslator.application.worldwide.R;

public final class ItemLanguageBinding implements ViewBinding {
  // 0: item with a selection icon, 1: item with a progress bar
  public final int layoutType;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemLang;

  /**
   * Typed Object because it holds either view. Cast it to AppCompatImageView when layoutType is 0
   * and to ContentLoadingProgressBar when it is 1.
   */
  @NonNull
  public final Object itemSelect;

  public ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemLang, @NonNull AppCompatImageView itemSelect) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.itemLang = itemLang;
    this.itemSelect = itemSelect;
  }

  public ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemLang, @NonNull ContentLoadingProgressBar itemSelect) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.itemLang = itemLang;
    this.itemSelect = itemSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Both cases return the same ConstraintLayout, so the result does not depend on layoutType.
    switch (layoutType) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Inflates item_language, the row with a selection icon, so the binding has layoutType 0.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets the parent's layout params. attachToParent is false here
    // so inflate returns the row's own root rather than parent, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.item_lang;
      AppCompatTextView itemLang = ViewBindings.findChildViewById(root, id);
      if (itemLang == null) {
        break missingId;
      }

      id = R.id.item_select;
      AppCompatImageView itemSelect = ViewBindings.findChildViewById(root, id);
      if (itemSelect == null) {
        break missingId;
      }

      // The row is attached before its children are checked, so if a lookup fails, the exception
      // is thrown while the root is already inside parent.
      return new ItemLanguageBinding((ConstraintLayout) root, itemLang, itemSelect);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
