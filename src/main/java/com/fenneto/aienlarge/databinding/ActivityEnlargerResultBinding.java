/*
 * Binds the enlarger result screen's views to typed fields: a back icon, a preview image, the
 * LinShare and LinShaveBtn rows with their icons, a guideline, a title, a top bar and an included
 * banner bound by ShimmerSmallAllBannerLayoutBinding. The inflate overloads create
 * activity_enlarger_result and delegate to bind. bind resolves ten ids under the root in a fixed
 * order and throws a NullPointerException for the first missing one.
 */
package com.fenneto.aienlarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneto.aienlarge.R;

public final class ActivityEnlargerResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Spelled BackBtn here, while the crop and preview bindings use BackBTN. Ids are case sensitive,
   * so each layout needs the matching spelling.
   */
  @NonNull
  public final ImageView BackBtn;

  @NonNull
  public final ImageView ImgPreview;

  @NonNull
  public final LinearLayout LinShare;

  @NonNull
  public final LinearLayout LinShaveBtn;

  @NonNull
  public final Guideline guideline6;

  /**
   * Holds the included banner as a binding object, not as a View.
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ConstraintLayout topBar;

  private ActivityEnlargerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView BackBtn, @NonNull ImageView ImgPreview, @NonNull LinearLayout LinShare,
      @NonNull LinearLayout LinShaveBtn, @NonNull Guideline guideline6,
      @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner, @NonNull ImageView saveIcon,
      @NonNull ImageView shareIcon, @NonNull TextView titleTV,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.BackBtn = BackBtn;
    this.ImgPreview = ImgPreview;
    this.LinShare = LinShare;
    this.LinShaveBtn = LinShaveBtn;
    this.guideline6 = guideline6;
    this.mainbanner = mainbanner;
    this.saveIcon = saveIcon;
    this.shareIcon = shareIcon;
    this.titleTV = titleTV;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static ActivityEnlargerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnlargerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attachment happens in the
    // branch below.
    View root = inflater.inflate(R.layout.activity_enlarger_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with parent null throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnlargerResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the constructor and lands on the error path, with id still holding the
    // failed lookup.
    missingId: {
      id = R.id.BackBtn;
      ImageView BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (BackBtn == null) {
        break missingId;
      }

      id = R.id.ImgPreview;
      ImageView ImgPreview = ViewBindings.findChildViewById(rootView, id);
      if (ImgPreview == null) {
        break missingId;
      }

      id = R.id.LinShare;
      LinearLayout LinShare = ViewBindings.findChildViewById(rootView, id);
      if (LinShare == null) {
        break missingId;
      }

      id = R.id.LinShaveBtn;
      LinearLayout LinShaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (LinShaveBtn == null) {
        break missingId;
      }

      id = R.id.guideline6;
      // A Guideline lookup can fail like any other view, so removing it from the layout makes bind
      // throw.
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // Converted to its binding before the remaining lookups, so it is built even if a later id
      // turns out to be missing.
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.saveIcon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All ten lookups succeeded, so every field passed on here is non-null.
      return new ActivityEnlargerResultBinding((ConstraintLayout) rootView, BackBtn, ImgPreview,
          LinShare, LinShaveBtn, guideline6, binding_mainbanner, saveIcon, shareIcon, titleTV,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name, e.g. "com.fenneto.aienlarge:id/topBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
