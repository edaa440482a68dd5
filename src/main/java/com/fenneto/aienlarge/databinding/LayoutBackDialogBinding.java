/*
 * Wraps the layout_back_dialog layout: a ConstraintLayout root with two text views, three nested
 * ConstraintLayouts and a Guideline, all required. inflate builds the tree, and bind fetches the
 * six children by id in declaration order, passing them to the private constructor only when every
 * lookup succeeds. Callers read the views through the public final fields and the root through
 * getRoot, and nothing is fetched again after binding.
 */
package com.fenneto.aienlarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneto.aienlarge.R;

public final class LayoutBackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView DeleteIcon;

  @NonNull
  public final ConstraintLayout conCancel;

  @NonNull
  public final ConstraintLayout conOk;

  @NonNull
  public final ConstraintLayout conPopup;

  /**
   * A Guideline is a View subclass, so it is resolved the same way as the visible children and is
   * just as required.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView textView3;

  private LayoutBackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView DeleteIcon, @NonNull ConstraintLayout conCancel,
      @NonNull ConstraintLayout conOk, @NonNull ConstraintLayout conPopup,
      @NonNull Guideline guideline7, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.DeleteIcon = DeleteIcon;
    this.conCancel = conCancel;
    this.conOk = conOk;
    this.conPopup = conPopup;
    this.guideline7 = guideline7;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because addView is called on it after
   * inflation. With false, parent may be null and only shapes the root's layout params.
   */
  @NonNull
  public static LayoutBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order DeleteIcon, conCancel, conOk, conPopup, guideline7, textView3. If
    // both conOk and textView3 were absent, the exception would name conOk, since the break at the
    // first failure skips the rest.
    missingId: {
      id = R.id.DeleteIcon;
      TextView DeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (DeleteIcon == null) {
        break missingId;
      }

      id = R.id.conCancel;
      ConstraintLayout conCancel = ViewBindings.findChildViewById(rootView, id);
      if (conCancel == null) {
        break missingId;
      }

      id = R.id.conOk;
      ConstraintLayout conOk = ViewBindings.findChildViewById(rootView, id);
      if (conOk == null) {
        break missingId;
      }

      id = R.id.conPopup;
      ConstraintLayout conPopup = ViewBindings.findChildViewById(rootView, id);
      if (conPopup == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new LayoutBackDialogBinding((ConstraintLayout) rootView, DeleteIcon, conCancel, conOk,
          conPopup, guideline7, textView3);
    }
    // id still holds the value set just before the failed lookup, and getResourceName resolves it
    // to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
