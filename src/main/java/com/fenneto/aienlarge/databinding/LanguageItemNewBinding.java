/*
 * Wraps the language_item_new layout, whose ConstraintLayout root holds a flag image, a selection
 * image and a text view. inflate builds the tree and hands it to bind, which resolves each child
 * by id in a fixed order and only then builds the instance through the private constructor. The
 * root is exposed twice, through getRoot and through the parent field.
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

public final class LanguageItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView flagImg;

  @NonNull
  public final ImageView lanSelect;

  @NonNull
  public final TextView lanTxt;

  /**
   * Same object as rootView, because bind fills it with the root itself rather than a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  private LanguageItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView flagImg, @NonNull ImageView lanSelect,
      @NonNull TextView lanTxt, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.flagImg = flagImg;
    this.lanSelect = lanSelect;
    this.lanTxt = lanTxt;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_item_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flag_img;
      ShapeableImageView flagImg = ViewBindings.findChildViewById(rootView, id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.lan_select;
      ImageView lanSelect = ViewBindings.findChildViewById(rootView, id);
      if (lanSelect == null) {
        break missingId;
      }

      id = R.id.lan_txt;
      TextView lanTxt = ViewBindings.findChildViewById(rootView, id);
      if (lanTxt == null) {
        break missingId;
      }

      // No lookup or null check is made here because the root is reused. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new LanguageItemNewBinding((ConstraintLayout) rootView, flagImg, lanSelect, lanTxt,
          parent);
    }
    // getResourceName turns the failing id into its full resource name for the message. If
    // flag_img is absent, for example, the lookups stop at the first step and the later ones are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
