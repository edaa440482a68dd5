/*
 * Binds the crop-for-all layout's views to typed fields. It has the same children and checks as
 * the crop screen binding but inflates activity_crop_for_all. Callers get an instance from one of
 * the inflate overloads, or from bind on an existing tree. bind walks the required ids in a fixed
 * order and throws on the first absent one. Fields are final and set once in the private
 * constructor, which only bind calls after its checks, so an instance holds every required view.
 */
package com.fenneto.aienlarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneto.aienlarge.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityCropForAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView BackBTN;

  @NonNull
  public final ConstraintLayout conTopBar;

  @NonNull
  public final TextView continuBtn;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final TextView titleTV;

  private ActivityCropForAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView BackBTN, @NonNull ConstraintLayout conTopBar,
      @NonNull TextView continuBtn, @NonNull CropImageView cropImageView,
      @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.BackBTN = BackBTN;
    this.conTopBar = conTopBar;
    this.continuBtn = continuBtn;
    this.cropImageView = cropImageView;
    this.mainbanner = mainbanner;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on each call, because the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static ActivityCropForAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropForAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crop_for_all, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropForAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error path below, with id still naming
    // that view.
    missingId: {
      id = R.id.BackBTN;
      ImageView BackBTN = ViewBindings.findChildViewById(rootView, id);
      if (BackBTN == null) {
        break missingId;
      }

      id = R.id.conTopBar;
      ConstraintLayout conTopBar = ViewBindings.findChildViewById(rootView, id);
      if (conTopBar == null) {
        break missingId;
      }

      id = R.id.continuBtn;
      TextView continuBtn = ViewBindings.findChildViewById(rootView, id);
      if (continuBtn == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      // Looked up as a plain View because the include is then bound separately into
      // ShimmerSmallAllBannerLayoutBinding.
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed, so no field can hold null.
      return new ActivityCropForAllBinding((ConstraintLayout) rootView, BackBTN, conTopBar,
          continuBtn, cropImageView, binding_mainbanner, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.fenneto.aienlarge:id/titleTV".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
