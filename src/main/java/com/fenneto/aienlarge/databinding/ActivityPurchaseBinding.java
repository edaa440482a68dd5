/*
 * Holds typed, non-null references to the seventeen views of the activity_purchase layout, created
 * by inflating that layout or by binding an existing root. inflate hands off to bind, which looks
 * up each view by id in the order the fields are declared. It stops at the first missing view and
 * reports that view's resource name in a NullPointerException. A binding therefore exists only
 * when every view is found and the root is a ConstraintLayout.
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

import com.fenneto.aienlarge.R;

/**
 * Typed references for R.layout.activity_purchase: the two plan cards, the buy button, the
 * links and the close button that the screen reveals after a delay.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id FirstPrice. Every field in this class uses its id name as is, capital letters
   * included.
   */
  @NonNull
  public final TextView FirstPrice;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout conFirst;

  @NonNull
  public final ConstraintLayout conPremium;

  @NonNull
  public final ConstraintLayout conSecond;

  /**
   * dot1 to dot4 are four separate ImageViews, and each is looked up on its own.
   */
  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  @NonNull
  public final TextView firstCoin;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView secondCoin;

  @NonNull
  public final TextView secondPreice;

  @NonNull
  public final ImageView selectionFirst;

  @NonNull
  public final ImageView selectionSecond;

  @NonNull
  public final TextView textPlaySubs;

  @NonNull
  public final TextView textPrivacyPolicy;

  /**
   * Private, and called only from bind once all seventeen lookups have succeeded. The arguments
   * are passed in field order, so adding a view means changing the field, this signature and the
   * call in bind together.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView FirstPrice,
      @NonNull ImageView cancel, @NonNull ConstraintLayout conFirst,
      @NonNull ConstraintLayout conPremium, @NonNull ConstraintLayout conSecond,
      @NonNull ImageView dot1, @NonNull ImageView dot2, @NonNull ImageView dot3,
      @NonNull ImageView dot4, @NonNull TextView firstCoin, @NonNull ImageView imageView2,
      @NonNull TextView secondCoin, @NonNull TextView secondPreice,
      @NonNull ImageView selectionFirst, @NonNull ImageView selectionSecond,
      @NonNull TextView textPlaySubs, @NonNull TextView textPrivacyPolicy) {
    this.rootView = rootView;
    this.FirstPrice = FirstPrice;
    this.cancel = cancel;
    this.conFirst = conFirst;
    this.conPremium = conPremium;
    this.conSecond = conSecond;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.firstCoin = firstCoin;
    this.imageView2 = imageView2;
    this.secondCoin = secondCoin;
    this.secondPreice = secondPreice;
    this.selectionFirst = selectionFirst;
    this.selectionSecond = selectionSecond;
    this.textPlaySubs = textPlaySubs;
    this.textPrivacyPolicy = textPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag leave the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; the root is added below, and only when
    // asked (a null parent with attachToParent true throws).
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a view is missing the root is already added to the parent when the
      // exception is thrown.
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so every binding passes the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the throw, with id still holding the missing
    // view's id.
    missingId: {
      // Lookups run in field order, so the error names the first missing view in that order, not
      // every missing view.
      id = R.id.FirstPrice;
      TextView FirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (FirstPrice == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.conFirst;
      ConstraintLayout conFirst = ViewBindings.findChildViewById(rootView, id);
      if (conFirst == null) {
        break missingId;
      }

      id = R.id.conPremium;
      ConstraintLayout conPremium = ViewBindings.findChildViewById(rootView, id);
      if (conPremium == null) {
        break missingId;
      }

      id = R.id.conSecond;
      ConstraintLayout conSecond = ViewBindings.findChildViewById(rootView, id);
      if (conSecond == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      ImageView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.firstCoin;
      TextView firstCoin = ViewBindings.findChildViewById(rootView, id);
      if (firstCoin == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.secondCoin;
      TextView secondCoin = ViewBindings.findChildViewById(rootView, id);
      if (secondCoin == null) {
        break missingId;
      }

      id = R.id.secondPreice;
      TextView secondPreice = ViewBindings.findChildViewById(rootView, id);
      if (secondPreice == null) {
        break missingId;
      }

      id = R.id.selectionFirst;
      ImageView selectionFirst = ViewBindings.findChildViewById(rootView, id);
      if (selectionFirst == null) {
        break missingId;
      }

      id = R.id.selectionSecond;
      ImageView selectionSecond = ViewBindings.findChildViewById(rootView, id);
      if (selectionSecond == null) {
        break missingId;
      }

      id = R.id.textPlaySubs;
      TextView textPlaySubs = ViewBindings.findChildViewById(rootView, id);
      if (textPlaySubs == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds the block returns.
      id = R.id.textPrivacyPolicy;
      TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, FirstPrice, cancel, conFirst,
          conPremium, conSecond, dot1, dot2, dot3, dot4, firstCoin, imageView2, secondCoin,
          secondPreice, selectionFirst, selectionSecond, textPlaySubs, textPrivacyPolicy);
    }
    // getResourceName turns the int id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
