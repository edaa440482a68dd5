/*
 * Gives a screen typed references to the privacy layout's views: inflate() builds the layout and
 * hands its root to bind(), which looks up each required child by id and passes them to the
 * private constructor. Because only bind() calls that constructor, and only after every lookup
 * succeeded, a binding never holds a null view; a missing one ends in a NullPointerException
 * naming its id.
 */
package com.fenneto.aienlarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneto.aienlarge.R;

/**
 * Typed references for R.layout.activity_privacy_policy: the top bar and the WebView that
 * shows the bundled policy page.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.privacyTOpBarBack_Btn; the field name drops the underscore.
   */
  @NonNull
  public final ImageView privacyTOpBarBackBtn;

  @NonNull
  public final TextView privacyTOpBarText;

  @NonNull
  public final ConstraintLayout topBarOfPrivacyPolicy;

  @NonNull
  public final WebView webboost;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView privacyTOpBarBackBtn, @NonNull TextView privacyTOpBarText,
      @NonNull ConstraintLayout topBarOfPrivacyPolicy, @NonNull WebView webboost) {
    this.rootView = rootView;
    this.privacyTOpBarBackBtn = privacyTOpBarBackBtn;
    this.privacyTOpBarText = privacyTOpBarText;
    this.topBarOfPrivacyPolicy = topBarOfPrivacyPolicy;
    this.webboost = webboost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; the root is added below, and only when
    // asked (a null parent with attachToParent true throws).
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true the root is already in parent before bind() runs, so a throw from
    // bind() leaves it there.
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run top-down, so if both privacyTOpBarText and webboost are missing, only
    // privacyTOpBarText's id is reported.
    missingId: {
      id = R.id.privacyTOpBarBack_Btn;
      ImageView privacyTOpBarBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyTOpBarBackBtn == null) {
        break missingId;
      }

      id = R.id.privacyTOpBarText;
      TextView privacyTOpBarText = ViewBindings.findChildViewById(rootView, id);
      if (privacyTOpBarText == null) {
        break missingId;
      }

      id = R.id.topBarOfPrivacyPolicy;
      ConstraintLayout topBarOfPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (topBarOfPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.webboost;
      WebView webboost = ViewBindings.findChildViewById(rootView, id);
      if (webboost == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups succeeded.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, privacyTOpBarBackBtn,
          privacyTOpBarText, topBarOfPrivacyPolicy, webboost);
    }
    // id still holds the failed lookup's id; getResourceName gives its full package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
