/*
 * Wraps the layout_all_image_item layout, whose ConstraintLayout root holds a single
 * ShapeableImageView. inflate creates the tree, and bind checks for that one child before the
 * private constructor stores both references in final fields.
 */
package com.fenneto.aienlarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenneto.aienlarge.R;

public final class LayoutAllImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView rowItemImg;

  private LayoutAllImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView rowItemImg) {
    this.rootView = rootView;
    this.rowItemImg = rowItemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching, so the caller must place the
   * returned root.
   */
  @NonNull
  public static LayoutAllImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_all_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllImageItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With one required child the block has one exit: a null rowItemImg breaks out with id still
    // row_item_img, and the code after the block reports that name.
    missingId: {
      id = R.id.row_item_img;
      ShapeableImageView rowItemImg = ViewBindings.findChildViewById(rootView, id);
      if (rowItemImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new LayoutAllImageItemBinding((ConstraintLayout) rootView, rowItemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
