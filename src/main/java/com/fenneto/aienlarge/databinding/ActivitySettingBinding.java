/*
 * Holds typed, non-null references to the activity_setting layout's root, top bar, back button and
 * five row containers. It is created by inflating the layout or by binding an existing root. bind
 * looks up the seven views by id in field order and throws on the first one missing, so a binding
 * exists only when all seven are present under a ConstraintLayout root.
 */
package com.fenneto.aienlarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneto.aienlarge.R;

/**
 * Typed references for R.layout.activity_setting: the top bar and the five settings rows.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id, con_collection_Top_bar, as the top bar in ActivityMyCreationBinding. Each
   * binding searches only under its own root, so the shared id does not clash.
   */
  @NonNull
  public final ConstraintLayout conCollectionTopBar;

  /**
   * The five rows are typed as ConstraintLayout, the same as the top bar.
   */
  @NonNull
  public final ConstraintLayout conLanguage;

  @NonNull
  public final ConstraintLayout conMyCreation;

  @NonNull
  public final ConstraintLayout conPrivacyPolicy;

  @NonNull
  public final ConstraintLayout conRateApp;

  @NonNull
  public final ConstraintLayout conShareApp;

  @NonNull
  public final ImageView ivBackBtn;

  /**
   * Private, and called only from bind after all seven lookups succeed, with the arguments in
   * field order.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conCollectionTopBar, @NonNull ConstraintLayout conLanguage,
      @NonNull ConstraintLayout conMyCreation, @NonNull ConstraintLayout conPrivacyPolicy,
      @NonNull ConstraintLayout conRateApp, @NonNull ConstraintLayout conShareApp,
      @NonNull ImageView ivBackBtn) {
    this.rootView = rootView;
    this.conCollectionTopBar = conCollectionTopBar;
    this.conLanguage = conLanguage;
    this.conMyCreation = conMyCreation;
    this.conPrivacyPolicy = conPrivacyPolicy;
    this.conRateApp = conRateApp;
    this.conShareApp = conShareApp;
    this.ivBackBtn = ivBackBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; the root is added below, and only when
    // asked (a null parent with attachToParent true throws).
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws even when the root is already
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the throw with id set to that view.
    missingId: {
      id = R.id.con_collection_Top_bar;
      ConstraintLayout conCollectionTopBar = ViewBindings.findChildViewById(rootView, id);
      if (conCollectionTopBar == null) {
        break missingId;
      }

      id = R.id.conLanguage;
      ConstraintLayout conLanguage = ViewBindings.findChildViewById(rootView, id);
      if (conLanguage == null) {
        break missingId;
      }

      id = R.id.conMyCreation;
      ConstraintLayout conMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (conMyCreation == null) {
        break missingId;
      }

      id = R.id.conPrivacyPolicy;
      ConstraintLayout conPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (conPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.conRateApp;
      ConstraintLayout conRateApp = ViewBindings.findChildViewById(rootView, id);
      if (conRateApp == null) {
        break missingId;
      }

      id = R.id.conShareApp;
      ConstraintLayout conShareApp = ViewBindings.findChildViewById(rootView, id);
      if (conShareApp == null) {
        break missingId;
      }

      // The last lookup; once it passes the block returns, and the throw below is skipped.
      id = R.id.ivBackBtn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, conCollectionTopBar,
          conLanguage, conMyCreation, conPrivacyPolicy, conRateApp, conShareApp, ivBackBtn);
    }
    // getResourceName turns the failing id into its full package:id/name form, such as
    // package:id/ivBackBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
