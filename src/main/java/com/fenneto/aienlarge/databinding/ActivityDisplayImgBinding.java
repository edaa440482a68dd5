/*
 * Binds the image display screen's views to typed fields. These include delete and share buttons,
 * a guideline, a shapeable image view and an included bottom block bound by
 * MainSmallNativeBottomButtonBinding. inflate creates the tree from activity_display_img and
 * passes it to bind. bind resolves nine ids under the root in a fixed order, assigns each to its
 * declared type, and throws a NullPointerException naming the first id not found. Several field
 * names differ from their ids, such as ivDisplay for iv_display, so Java code uses the field names
 * while layout edits use the ids.
 */
package com.fenneto.aienlarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenneto.aienlarge.R;

public final class ActivityDisplayImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ConstraintLayout conDisplayTopBar;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * A Guideline is an invisible positioning helper in ConstraintLayout, and changing its position
   * moves the views constrained to it.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ShapeableImageView ivDisplay;

  /**
   * A binding, not a view; the included views are reached through its own fields.
   */
  @NonNull
  public final MainSmallNativeBottomButtonBinding mainNative;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView viDisplayBackBtn;

  private ActivityDisplayImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnShare,
      @NonNull ConstraintLayout conDisplayTopBar, @NonNull ImageView deleteIcon,
      @NonNull Guideline guideline6, @NonNull ShapeableImageView ivDisplay,
      @NonNull MainSmallNativeBottomButtonBinding mainNative, @NonNull ImageView shareIcon,
      @NonNull ImageView viDisplayBackBtn) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.conDisplayTopBar = conDisplayTopBar;
    this.deleteIcon = deleteIcon;
    this.guideline6 = guideline6;
    this.ivDisplay = ivDisplay;
    this.mainNative = mainNative;
    this.shareIcon = shareIcon;
    this.viDisplayBackBtn = viDisplayBackBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_display_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first absent view is reported. If btnShare and shareIcon are both missing, the
    // message names btnShare because it is checked earlier.
    missingId: {
      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The field name is derived from the id, but errors report the id as written. For example, a
      // missing view here gives "com.fenneto.aienlarge:id/con_display_top_Bar".
      id = R.id.con_display_top_Bar;
      ConstraintLayout conDisplayTopBar = ViewBindings.findChildViewById(rootView, id);
      if (conDisplayTopBar == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.iv_display;
      // If the view with id iv_display has a different type in the layout, this fails with a
      // ClassCastException rather than the missing-view error.
      ShapeableImageView ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.mainNative;
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      // The nested binding is created only after the include view is confirmed present.
      MainSmallNativeBottomButtonBinding binding_mainNative = MainSmallNativeBottomButtonBinding.bind(mainNative);

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.vi_display_back_btn;
      ImageView viDisplayBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (viDisplayBackBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout, matching getRoot's return
      // type.
      return new ActivityDisplayImgBinding((ConstraintLayout) rootView, btnDelete, btnShare,
          conDisplayTopBar, deleteIcon, guideline6, ivDisplay, binding_mainNative, shareIcon,
          viDisplayBackBtn);
    }
    // Converts the int id of the failed lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
