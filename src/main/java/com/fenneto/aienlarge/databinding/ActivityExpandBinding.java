/*
 * Holds typed references to the views of the activity_expand layout so callers avoid repeated id
 * lookups. An instance comes from inflate, which builds the layout and hands its root to bind, or
 * from bind on a tree that is already inflated. bind resolves each required id in a fixed order,
 * wraps the included banner in its own binding, and throws naming the first id it cannot find. All
 * fields are final and set once by the private constructor, which only bind calls.
 */
package com.fenneto.aienlarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenneto.aienlarge.R;

public final class ActivityExpandBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView BackBTN;

  @NonNull
  public final HorizontalScrollView HorizonScroll;

  @NonNull
  public final TextView TxtMOBILEVERTICAL;

  @NonNull
  public final TextView UploadBtn;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final ConstraintLayout conTopBar;

  @NonNull
  public final ShapeableImageView ivDisplay;

  /**
   * A nested binding for the included banner layout rather than a plain View, so the banner's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView txtLANDSCAPE;

  @NonNull
  public final TextView txtPORTRAIT;

  @NonNull
  public final TextView txtSQUARE;

  @NonNull
  public final TextView txtWIDESCREEN;

  private ActivityExpandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView BackBTN,
      @NonNull HorizontalScrollView HorizonScroll, @NonNull TextView TxtMOBILEVERTICAL,
      @NonNull TextView UploadBtn, @NonNull ConstraintLayout conLayout,
      @NonNull ConstraintLayout conTopBar, @NonNull ShapeableImageView ivDisplay,
      @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner, @NonNull TextView titleTV,
      @NonNull TextView txtLANDSCAPE, @NonNull TextView txtPORTRAIT, @NonNull TextView txtSQUARE,
      @NonNull TextView txtWIDESCREEN) {
    this.rootView = rootView;
    this.BackBTN = BackBTN;
    this.HorizonScroll = HorizonScroll;
    this.TxtMOBILEVERTICAL = TxtMOBILEVERTICAL;
    this.UploadBtn = UploadBtn;
    this.conLayout = conLayout;
    this.conTopBar = conTopBar;
    this.ivDisplay = ivDisplay;
    this.mainbanner = mainbanner;
    this.titleTV = titleTV;
    this.txtLANDSCAPE = txtLANDSCAPE;
    this.txtPORTRAIT = txtPORTRAIT;
    this.txtSQUARE = txtSQUARE;
    this.txtWIDESCREEN = txtWIDESCREEN;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root comes back
    // detached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which bind needs. A given parent still supplies layout params, and any attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_expand, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so when any check breaks out of this block, id
    // still names the view that was missing. For example, if BackBTN is found but HorizonScroll is
    // not, the message ends in :id/HorizonScroll and the later lookups never run.
    missingId: {
      id = R.id.BackBTN;
      ImageView BackBTN = ViewBindings.findChildViewById(rootView, id);
      if (BackBTN == null) {
        break missingId;
      }

      id = R.id.HorizonScroll;
      HorizontalScrollView HorizonScroll = ViewBindings.findChildViewById(rootView, id);
      if (HorizonScroll == null) {
        break missingId;
      }

      id = R.id.TxtMOBILEVERTICAL;
      TextView TxtMOBILEVERTICAL = ViewBindings.findChildViewById(rootView, id);
      if (TxtMOBILEVERTICAL == null) {
        break missingId;
      }

      id = R.id.UploadBtn;
      TextView UploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (UploadBtn == null) {
        break missingId;
      }

      id = R.id.conLayout;
      ConstraintLayout conLayout = ViewBindings.findChildViewById(rootView, id);
      if (conLayout == null) {
        break missingId;
      }

      id = R.id.conTopBar;
      ConstraintLayout conTopBar = ViewBindings.findChildViewById(rootView, id);
      if (conTopBar == null) {
        break missingId;
      }

      id = R.id.ivDisplay;
      ShapeableImageView ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives a null view.
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.txtLANDSCAPE;
      TextView txtLANDSCAPE = ViewBindings.findChildViewById(rootView, id);
      if (txtLANDSCAPE == null) {
        break missingId;
      }

      id = R.id.txtPORTRAIT;
      TextView txtPORTRAIT = ViewBindings.findChildViewById(rootView, id);
      if (txtPORTRAIT == null) {
        break missingId;
      }

      id = R.id.txtSQUARE;
      TextView txtSQUARE = ViewBindings.findChildViewById(rootView, id);
      if (txtSQUARE == null) {
        break missingId;
      }

      id = R.id.txtWIDESCREEN;
      TextView txtWIDESCREEN = ViewBindings.findChildViewById(rootView, id);
      if (txtWIDESCREEN == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast assumes the layout root is a
      // ConstraintLayout and fails with ClassCastException otherwise.
      return new ActivityExpandBinding((ConstraintLayout) rootView, BackBTN, HorizonScroll,
          TxtMOBILEVERTICAL, UploadBtn, conLayout, conTopBar, ivDisplay, binding_mainbanner, titleTV,
          txtLANDSCAPE, txtPORTRAIT, txtSQUARE, txtWIDESCREEN);
    }
    // getResourceName turns the int id into package:type/name form, so the exception names the
    // absent view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
