/*
 * Binds the crop screen's views to typed fields so callers avoid repeated lookups. The inflate
 * methods build the view tree and hand its root to bind. bind resolves each required child by id,
 * wraps the banner include in its own binding, and throws a NullPointerException naming the first
 * id it cannot find. An instance only holds references, and getRoot returns the top
 * ConstraintLayout.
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

public final class ActivityCropBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so a layout with another root
   * type would fail there with a ClassCastException.
   */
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

  private ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView BackBTN,
      @NonNull ConstraintLayout conTopBar, @NonNull TextView continuBtn,
      @NonNull CropImageView cropImageView, @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner,
      @NonNull TextView titleTV) {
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
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params.
    // Attaching is done by hand below, so attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the view that was missing.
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
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // The included banner view is handed to its own binding class and exposed as the mainbanner
      // field.
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds, so each constructor argument is non-null.
      return new ActivityCropBinding((ConstraintLayout) rootView, BackBTN, conTopBar, continuBtn,
          cropImageView, binding_mainbanner, titleTV);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
