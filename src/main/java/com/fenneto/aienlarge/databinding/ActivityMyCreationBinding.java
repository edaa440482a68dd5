/*
 * Holds typed, non-null references to the views of the activity_my_creation layout, built either
 * by inflating that layout or by binding a root that is already inflated. Both inflate overloads
 * end in bind, which looks up each view by id in field order and stops at the first one not found.
 * A binding therefore exists only when all six views are present under a ConstraintLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneto.aienlarge.R;

/**
 * Typed references for R.layout.activity_my_creation: the saved-image grid and the empty-state
 * views shown when it has nothing to list.
 */
public final class ActivityMyCreationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id con_collection_Top_bar. The field name is the id in camel case, as with
   * iv_collection_back_btn and rv_all_image below.
   */
  @NonNull
  public final ConstraintLayout conCollectionTopBar;

  @NonNull
  public final ImageView ivCollectionBackBtn;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvAllImage;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityMyCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conCollectionTopBar, @NonNull ImageView ivCollectionBackBtn,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvAllImage, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.conCollectionTopBar = conCollectionTopBar;
    this.ivCollectionBackBtn = ivCollectionBackBtn;
    this.ivEmpty = ivEmpty;
    this.rvAllImage = rvAllImage;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; the root is added below, and only when
    // asked (a null parent with attachToParent true throws).
    View root = inflater.inflate(R.layout.activity_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after addView, so a missing view still throws once the root is attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: a missing view breaks out to the throw with id still naming that view. The
    // block ends in a return, so the throw is reached only through a break.
    missingId: {
      id = R.id.con_collection_Top_bar;
      ConstraintLayout conCollectionTopBar = ViewBindings.findChildViewById(rootView, id);
      if (conCollectionTopBar == null) {
        break missingId;
      }

      id = R.id.iv_collection_back_btn;
      ImageView ivCollectionBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionBackBtn == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_all_image;
      RecyclerView rvAllImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAllImage == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityMyCreationBinding((ConstraintLayout) rootView, conCollectionTopBar,
          ivCollectionBackBtn, ivEmpty, rvAllImage, textView3, textView4);
    }
    // getResourceName gives the full name for the message, such as package:id/rv_all_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
