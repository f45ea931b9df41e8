/*
 * Holds typed references to the views of the activity_index layout so callers do not repeat id
 * lookups. inflate builds the view tree with no parent and hands it to bind. bind looks up each
 * required child id in a fixed order and, once all are found, passes them to the constructor. Only
 * the first missing id is reported: bind stops there and throws a NullPointerException carrying
 * that id's resource name. Every field is final and set once in the constructor, so a binding
 * keeps pointing at the tree it was built from.
 */
package com.android.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.magictranslator.application.worldwide.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(); each public field
 * is a view found under that root.
 */
public final class ActivityIndexBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it is given to ConstraintLayout only after every lookup
   * has succeeded, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgGuide;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final ImageView cpsense;

  /**
   * A ConstraintLayout Group holds no children of its own; it applies visibility to the views it
   * references, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group groupGuide;

  @NonNull
  public final FrameLayout iAd;

  @NonNull
  public final View iOcr;

  @NonNull
  public final View iServer;

  @NonNull
  public final AppCompatTextView iServerName;

  @NonNull
  public final View iText;

  @NonNull
  public final ImageView iconAdWin;

  @NonNull
  public final TextView skip;

  /**
   * The guidelines, iO, iOIcon, iT, iTIcon, imgGuide, title and tvGuide are accepted here but not
   * stored. bind still requires each of them to exist, so removing one from the layout makes bind
   * throw even though no field refers to it.
   */
  public ActivityIndexBinding(@NonNull ConstraintLayout rootView, @NonNull View bgGuide,
      @NonNull TextView btnGuide, @NonNull ImageView cpsense, @NonNull Group groupGuide,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull FrameLayout iAd,
      @NonNull AppCompatTextView iO, @NonNull AppCompatImageView iOIcon, @NonNull View iOcr,
      @NonNull View iServer, @NonNull AppCompatTextView iServerName,
      @NonNull AppCompatTextView iT, @NonNull AppCompatImageView iTIcon, @NonNull View iText,
      @NonNull ImageView iconAdWin, @NonNull ImageView imgGuide, @NonNull TextView skip,
      @NonNull AppCompatTextView title, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.bgGuide = bgGuide;
    this.btnGuide = btnGuide;
    this.cpsense = cpsense;
    this.groupGuide = groupGuide;
    this.iAd = iAd;
    this.iOcr = iOcr;
    this.iServer = iServer;
    this.iServerName = iServerName;
    this.iText = iText;
    this.iconAdWin = iconAdWin;
    this.skip = skip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and not attached, so the root has no parent-specific
    // layout params until the caller places getRoot() in a window or container.
    return bind(inflater.inflate(R.layout.activity_index, null, false));
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup fails it still names the missing view
    // for the message after the block.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the throw. A fully successful run returns from inside the block and never
    // reaches the throw.
    missingId: {
      // Lookups run in this order, so if both bg_guide and skip are absent the exception names
      // bg_guide.
      id = R.id.bg_guide;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      View bgGuide = ViewBindings.findChildViewById(rootView, id);
      if (bgGuide == null) {
        break missingId;
      }

      id = R.id.btn_guide;
      TextView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.cpsense;
      ImageView cpsense = ViewBindings.findChildViewById(rootView, id);
      if (cpsense == null) {
        break missingId;
      }

      id = R.id.group_guide;
      Group groupGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupGuide == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.i_ad;
      FrameLayout iAd = ViewBindings.findChildViewById(rootView, id);
      if (iAd == null) {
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

      id = R.id.i_server;
      View iServer = ViewBindings.findChildViewById(rootView, id);
      if (iServer == null) {
        break missingId;
      }

      id = R.id.i_server_name;
      AppCompatTextView iServerName = ViewBindings.findChildViewById(rootView, id);
      if (iServerName == null) {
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

      id = R.id.icon_ad_win;
      ImageView iconAdWin = ViewBindings.findChildViewById(rootView, id);
      if (iconAdWin == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view.
      return new ActivityIndexBinding((ConstraintLayout) rootView, bgGuide, btnGuide, cpsense, groupGuide, guideline2, guideline3, guideline4, guideline5, guideline6, iAd, iO, iOIcon, iOcr, iServer, iServerName, iT, iTIcon, iText, iconAdWin, imgGuide, skip, title, tvGuide);
    }
    // getResourceName turns the numeric id into a package:type/entry string; for example, a
    // missing guideline4 gives "<package>:id/guideline4".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
