/*
 * Gives typed access to the views of the activity_info layout, among them a ViewPager, a
 * DotsIndicator and an included layout bound as MainSmallNativeBottomButtonBinding. inflate builds
 * the tree and defers to bind. bind resolves each id in order and either constructs the immutable
 * binding or throws for the first id it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.fenneto.aienlarge.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Guideline guid2;

  @NonNull
  public final TextView infoSubTitle;

  @NonNull
  public final TextView infoTitle;

  /**
   * Nested binding over the included layout found under id mainNative, so its inner views are
   * reached through this object rather than by further lookups.
   */
  @NonNull
  public final MainSmallNativeBottomButtonBinding mainNative;

  @NonNull
  public final ImageView moveText;

  @NonNull
  public final ViewPager viewPager;

  private ActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull DotsIndicator dotsIndicator,
      @NonNull Guideline guid2, @NonNull TextView infoSubTitle, @NonNull TextView infoTitle,
      @NonNull MainSmallNativeBottomButtonBinding mainNative, @NonNull ImageView moveText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.dotsIndicator = dotsIndicator;
    this.guid2 = guid2;
    this.infoSubTitle = infoSubTitle;
    this.infoTitle = infoTitle;
    this.mainNative = mainNative;
    this.moveText = moveText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind. A non-null parent
    // is required only when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the missing view. For example, a
    // missing guid2 stops the search before infoSubTitle and is the id reported.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The lookup uses the snake-case id dots_indicator while the field is dotsIndicator, so the
      // id in the layout decides what is found, not the field name.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.guid2;
      Guideline guid2 = ViewBindings.findChildViewById(rootView, id);
      if (guid2 == null) {
        break missingId;
      }

      id = R.id.infoSubTitle;
      TextView infoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoSubTitle == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.mainNative;
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      // Wraps the included root in its own binding once it is known to be non-null.
      MainSmallNativeBottomButtonBinding binding_mainNative = MainSmallNativeBottomButtonBinding.bind(mainNative);

      id = R.id.moveText;
      ImageView moveText = ViewBindings.findChildViewById(rootView, id);
      if (moveText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The root is cast to ConstraintLayout, so
      // any other root type fails here.
      return new ActivityInfoBinding((ConstraintLayout) rootView, constraintLayout2, dotsIndicator,
          guid2, infoSubTitle, infoTitle, binding_mainNative, moveText, viewPager);
    }
    // Converts the failing int id to its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
