/*
 * Caches typed references to the views of the activity_expand_result layout, including a Guideline
 * and an included banner. inflate builds the layout and passes its root to bind. bind looks up
 * each required id in a fixed order, wraps the banner view in its nested binding and calls the
 * private constructor, or throws naming the first id it could not find. The returned object is
 * immutable and tied to the one tree it was bound from.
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

public final class ActivityExpandResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView BackBtn;

  @NonNull
  public final ImageView ImgPreview;

  @NonNull
  public final LinearLayout LinShare;

  @NonNull
  public final LinearLayout LinShaveBtn;

  /**
   * A Guideline only positions other views and shows nothing, yet bind still requires it, so a
   * layout without it makes bind throw.
   */
  @NonNull
  public final Guideline guideline6;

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

  private ActivityExpandResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView BackBtn, @NonNull ImageView ImgPreview, @NonNull LinearLayout LinShare,
      @NonNull LinearLayout LinShaveBtn, @NonNull Guideline guideline6,
      @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner, @NonNull ImageView saveIcon,
      @NonNull ImageView shareIcon, @NonNull TextView titleTV, @NonNull ConstraintLayout topBar) {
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
    return rootView;
  }

  @NonNull
  public static ActivityExpandResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root while still letting a non-null
    // parent supply layout params. The root is added afterwards only if attachToParent asks for
    // it, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_expand_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks straight to the throw below and skips the rest, so
    // only the first missing id is reported even when several are absent.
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
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // The banner binding is built before saveIcon, shareIcon, titleTV and topBar are checked, so
      // a later missing id still throws after this nested bind has already run.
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

      // Reached only when all ten lookups succeeded. The root must be a ConstraintLayout for the
      // cast to hold.
      return new ActivityExpandResultBinding((ConstraintLayout) rootView, BackBtn, ImgPreview,
          LinShare, LinShaveBtn, guideline6, binding_mainbanner, saveIcon, shareIcon, titleTV,
          topBar);
    }
    // id holds the last value assigned, which is the one whose lookup returned null. For example,
    // a missing topBar gives a message ending in :id/topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
