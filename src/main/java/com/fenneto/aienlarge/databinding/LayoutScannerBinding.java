/*
 * Wraps the layout_scanner layout, a ConstraintLayout root with an ImageView, a nested
 * ConstraintLayout and a Guideline. inflate builds the view tree and bind resolves the three
 * children by id. Only after all are found does the private constructor store them in final
 * fields, and a missing child makes bind throw a NullPointerException that names it.
 */
package com.fenneto.aienlarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneto.aienlarge.R;

public final class LayoutScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ScannerImg;

  @NonNull
  public final ConstraintLayout conPopup;

  @NonNull
  public final Guideline guideline8;

  private LayoutScannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ScannerImg,
      @NonNull ConstraintLayout conPopup, @NonNull Guideline guideline8) {
    this.rootView = rootView;
    this.ScannerImg = ScannerImg;
    this.conPopup = conPopup;
    this.guideline8 = guideline8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which is what bind needs. Passing
    // parent still gives the root matching layout params.
    View root = inflater.inflate(R.layout.layout_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters only for the message: ScannerImg is checked first, then conPopup, then
    // guideline8, and the first null decides which id is reported.
    missingId: {
      id = R.id.ScannerImg;
      ImageView ScannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ScannerImg == null) {
        break missingId;
      }

      id = R.id.conPopup;
      ConstraintLayout conPopup = ViewBindings.findChildViewById(rootView, id);
      if (conPopup == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      // rootView is cast, not looked up, because it is the root. It must be a ConstraintLayout or
      // ClassCastException is thrown.
      return new LayoutScannerBinding((ConstraintLayout) rootView, ScannerImg, conPopup,
          guideline8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
