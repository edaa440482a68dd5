/*
 * Wraps the layout_delete_dialog layout: a ConstraintLayout root with an ImageView, a TextView,
 * three nested ConstraintLayouts and a Guideline. inflate creates the tree and passes it to bind.
 * bind looks each child up by id and stops at the first one missing, or otherwise hands all of
 * them to the private constructor. The resulting object holds only final references, so one
 * instance stays tied to the tree it was bound to.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneto.aienlarge.R;

public final class LayoutDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView DeleteIcon;

  @NonNull
  public final ConstraintLayout conCancel;

  @NonNull
  public final ConstraintLayout conPopup;

  @NonNull
  public final ConstraintLayout conPopupDeleteBtn;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView textView3;

  private LayoutDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView DeleteIcon, @NonNull ConstraintLayout conCancel,
      @NonNull ConstraintLayout conPopup, @NonNull ConstraintLayout conPopupDeleteBtn,
      @NonNull Guideline guideline7, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.DeleteIcon = DeleteIcon;
    this.conCancel = conCancel;
    this.conPopup = conPopup;
    this.conPopupDeleteBtn = conPopupDeleteBtn;
    this.guideline7 = guideline7;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is invoked on it.
   */
  @NonNull
  public static LayoutDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each id is written to id before its lookup, so when a break happens id names the view that
    // was not found.
    missingId: {
      id = R.id.DeleteIcon;
      ImageView DeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (DeleteIcon == null) {
        break missingId;
      }

      id = R.id.conCancel;
      ConstraintLayout conCancel = ViewBindings.findChildViewById(rootView, id);
      if (conCancel == null) {
        break missingId;
      }

      id = R.id.conPopup;
      ConstraintLayout conPopup = ViewBindings.findChildViewById(rootView, id);
      if (conPopup == null) {
        break missingId;
      }

      // The id is con_popup_delete_Btn while the field is conPopupDeleteBtn, so a search for one
      // name does not find the other.
      id = R.id.con_popup_delete_Btn;
      ConstraintLayout conPopupDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (conPopupDeleteBtn == null) {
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

      // Reached only after all six lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new LayoutDeleteDialogBinding((ConstraintLayout) rootView, DeleteIcon, conCancel,
          conPopup, conPopupDeleteBtn, guideline7, textView3);
    }
    // The message joins a fixed prefix with the full resource name from getResourceName. The
    // NullPointerException goes straight to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
