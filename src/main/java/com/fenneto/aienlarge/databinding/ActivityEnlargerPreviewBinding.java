/*
 * Binds the enlarger preview screen's views to typed fields: a back control, an upload button, a
 * top bar, a shapeable image and a title. The inflate overloads build activity_enlarger_preview
 * and delegate to bind. bind checks five ids in order and throws for the first one it cannot find.
 * Unlike the other screens here, it has no included sub-binding.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenneto.aienlarge.R;

public final class ActivityEnlargerPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView BackBTN;

  @NonNull
  public final TextView UploadBtn;

  @NonNull
  public final ConstraintLayout conTopBar;

  /**
   * Found by the id ivDisplay, while the display screen's field of the same name uses iv_display.
   */
  @NonNull
  public final ShapeableImageView ivDisplay;

  @NonNull
  public final TextView titleTV;

  private ActivityEnlargerPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView BackBTN, @NonNull TextView UploadBtn,
      @NonNull ConstraintLayout conTopBar, @NonNull ShapeableImageView ivDisplay,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.BackBTN = BackBTN;
    this.UploadBtn = UploadBtn;
    this.conTopBar = conTopBar;
    this.ivDisplay = ivDisplay;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnlargerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnlargerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. The false flag keeps inflate from adding the
    // view, which the next lines do when asked.
    View root = inflater.inflate(R.layout.activity_enlarger_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnlargerPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its search, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.BackBTN;
      ImageView BackBTN = ViewBindings.findChildViewById(rootView, id);
      if (BackBTN == null) {
        break missingId;
      }

      id = R.id.UploadBtn;
      // UploadBtn is typed as TextView, so a layout using a Button would still pass, since Button
      // extends TextView.
      TextView UploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (UploadBtn == null) {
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

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Every lookup has passed here, so all five view fields and the root are non-null.
      return new ActivityEnlargerPreviewBinding((ConstraintLayout) rootView, BackBTN, UploadBtn,
          conTopBar, ivDisplay, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports one id only, as a full resource name such as
    // "com.fenneto.aienlarge:id/ivDisplay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
