/*
 * Binds the views of the activity_language layout, including a RecyclerView and an included layout
 * wrapped as MainSmallNativeBottomButtonBinding. inflate builds the tree and hands its root to
 * bind. bind checks six ids in order and returns the immutable binding, or throws naming the first
 * id it cannot find.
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

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtnAll;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView done;

  /**
   * Nested binding of the included layout, not a plain View.
   */
  @NonNull
  public final MainSmallNativeBottomButtonBinding mainNative;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView4;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtnAll, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView done, @NonNull MainSmallNativeBottomButtonBinding mainNative,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.backBtnAll = backBtnAll;
    this.constraintLayout3 = constraintLayout3;
    this.done = done;
    this.mainNative = mainNative;
    this.recyclerView = recyclerView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks to the throw after this block, and because id was set just before the
    // lookup, the message names that exact view.
    missingId: {
      // The id is back_btn_all while the field is backBtnAll, so the resource id is what the
      // lookup depends on.
      id = R.id.back_btn_all;
      ImageView backBtnAll = ViewBindings.findChildViewById(rootView, id);
      if (backBtnAll == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.mainNative;
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      // Converts the found view into its nested binding only after the null check has passed.
      MainSmallNativeBottomButtonBinding binding_mainNative = MainSmallNativeBottomButtonBinding.bind(mainNative);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root is assumed to be a
      // ConstraintLayout for the cast.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, backBtnAll, constraintLayout3,
          done, binding_mainNative, recyclerView, textView4);
    }
    // For example, a missing recyclerView leaves id at R.id.recyclerView, and the message ends in
    // :id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
