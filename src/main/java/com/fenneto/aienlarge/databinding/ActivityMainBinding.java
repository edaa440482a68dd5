/*
 * Provides typed references to the views of the activity_main layout: a settings image, a
 * FrameLayout container, a coin text and several ConstraintLayout sections. inflate builds the
 * layout and passes the root to bind. bind looks up eleven ids in a fixed order and either
 * constructs the immutable binding or throws for the first id that is absent. Unlike the other
 * bindings it holds no nested binding; every field is a direct view.
 */
package com.fenneto.aienlarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneto.aienlarge.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvSetting;

  /**
   * Field name adViewContainer maps to the snake-case id ad_view_container that bind looks up.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout conCoin;

  @NonNull
  public final ConstraintLayout conEnhancePhoto;

  @NonNull
  public final ConstraintLayout conEnlarge;

  @NonNull
  public final ConstraintLayout conExpand;

  @NonNull
  public final ConstraintLayout conRetouch;

  @NonNull
  public final ConstraintLayout conSharpen;

  @NonNull
  public final ConstraintLayout conTopBar;

  @NonNull
  public final ConstraintLayout conUpscale;

  @NonNull
  public final TextView txtCoin;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IvSetting,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout conCoin,
      @NonNull ConstraintLayout conEnhancePhoto, @NonNull ConstraintLayout conEnlarge,
      @NonNull ConstraintLayout conExpand, @NonNull ConstraintLayout conRetouch,
      @NonNull ConstraintLayout conSharpen, @NonNull ConstraintLayout conTopBar,
      @NonNull ConstraintLayout conUpscale, @NonNull TextView txtCoin) {
    this.rootView = rootView;
    this.IvSetting = IvSetting;
    this.adViewContainer = adViewContainer;
    this.conCoin = conCoin;
    this.conEnhancePhoto = conEnhancePhoto;
    this.conEnlarge = conEnlarge;
    this.conExpand = conExpand;
    this.conRetouch = conRetouch;
    this.conSharpen = conSharpen;
    this.conTopBar = conTopBar;
    this.conUpscale = conUpscale;
    this.txtCoin = txtCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself. A non-null parent only
    // contributes layout params, and adding the root to the parent happens just below when
    // requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step records its id and then checks the lookup, and any null breaks to
    // the throw. For example, if conEnlarge is absent, the steps for conExpand through txtCoin are
    // skipped and the message ends in :id/conEnlarge.
    missingId: {
      id = R.id.IvSetting;
      ImageView IvSetting = ViewBindings.findChildViewById(rootView, id);
      if (IvSetting == null) {
        break missingId;
      }

      // The looked-up id is ad_view_container, so renaming the id in the layout changes what this
      // step finds, whatever the field is called.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.conCoin;
      ConstraintLayout conCoin = ViewBindings.findChildViewById(rootView, id);
      if (conCoin == null) {
        break missingId;
      }

      id = R.id.conEnhancePhoto;
      ConstraintLayout conEnhancePhoto = ViewBindings.findChildViewById(rootView, id);
      if (conEnhancePhoto == null) {
        break missingId;
      }

      id = R.id.conEnlarge;
      ConstraintLayout conEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (conEnlarge == null) {
        break missingId;
      }

      id = R.id.conExpand;
      ConstraintLayout conExpand = ViewBindings.findChildViewById(rootView, id);
      if (conExpand == null) {
        break missingId;
      }

      id = R.id.conRetouch;
      ConstraintLayout conRetouch = ViewBindings.findChildViewById(rootView, id);
      if (conRetouch == null) {
        break missingId;
      }

      id = R.id.conSharpen;
      ConstraintLayout conSharpen = ViewBindings.findChildViewById(rootView, id);
      if (conSharpen == null) {
        break missingId;
      }

      id = R.id.conTopBar;
      ConstraintLayout conTopBar = ViewBindings.findChildViewById(rootView, id);
      if (conTopBar == null) {
        break missingId;
      }

      id = R.id.conUpscale;
      ConstraintLayout conUpscale = ViewBindings.findChildViewById(rootView, id);
      if (conUpscale == null) {
        break missingId;
      }

      id = R.id.txtCoin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast requires the layout root to be
      // a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, IvSetting, adViewContainer,
          conCoin, conEnhancePhoto, conEnlarge, conExpand, conRetouch, conSharpen, conTopBar,
          conUpscale, txtCoin);
    }
    // getResourceName turns the stored int id into readable package:type/name text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
