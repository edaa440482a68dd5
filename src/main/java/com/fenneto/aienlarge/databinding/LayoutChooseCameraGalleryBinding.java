/*
 * Wraps the layout_choose_camera_gallery layout, a ConstraintLayout root holding two
 * LinearLayouts, two ImageViews, a TextView, a nested ConstraintLayout and a Guideline. Both
 * inflate overloads go through bind, which resolves the seven children by id and returns an
 * instance only if every one is present. The private constructor is reached only from bind. The
 * fields are public and final, so callers reach each view directly but cannot replace it.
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

public final class LayoutChooseCameraGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvGallery;

  @NonNull
  public final LinearLayout conFromCamera;

  @NonNull
  public final LinearLayout conFromGallery;

  @NonNull
  public final ConstraintLayout conPopup;

  /**
   * The Guideline is fetched and null-checked like the visible views, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final TextView textView2;

  private LayoutChooseCameraGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvGallery, @NonNull LinearLayout conFromCamera,
      @NonNull LinearLayout conFromGallery, @NonNull ConstraintLayout conPopup,
      @NonNull Guideline guideline2, @NonNull ImageView ivCamera, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.IvGallery = IvGallery;
    this.conFromCamera = conFromCamera;
    this.conFromGallery = conFromGallery;
    this.conPopup = conPopup;
    this.guideline2 = guideline2;
    this.ivCamera = ivCamera;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent yet.
   */
  @NonNull
  public static LayoutChooseCameraGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseCameraGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent is, so inflate returns the layout root.
    // Adding it to parent is done below instead.
    View root = inflater.inflate(R.layout.layout_choose_camera_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseCameraGalleryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each of the seven lookups is followed by a break on null. Because the block's last statement
    // returns, the code only reaches the error path through such a break.
    missingId: {
      id = R.id.IvGallery;
      ImageView IvGallery = ViewBindings.findChildViewById(rootView, id);
      if (IvGallery == null) {
        break missingId;
      }

      id = R.id.conFromCamera;
      LinearLayout conFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (conFromCamera == null) {
        break missingId;
      }

      id = R.id.conFromGallery;
      LinearLayout conFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (conFromGallery == null) {
        break missingId;
      }

      id = R.id.conPopup;
      ConstraintLayout conPopup = ViewBindings.findChildViewById(rootView, id);
      if (conPopup == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout to declare a ConstraintLayout as its root, or
      // ClassCastException is thrown.
      return new LayoutChooseCameraGalleryBinding((ConstraintLayout) rootView, IvGallery,
          conFromCamera, conFromGallery, conPopup, guideline2, ivCamera, textView2);
    }
    // For example, without ivCamera the first five lookups succeed, the sixth breaks out, and the
    // message carries the resource name of ivCamera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
