/*
 * Binds the include_purchase_status_with_sync section, which adds a sync container, list, hint and
 * button to the status views. bind checks twelve required children in a fixed order, throws with
 * the resource name of the first one missing, and otherwise builds the binding. Six of those views
 * are kept as public fields, under names that differ from their ids; the rest are only checked for
 * presence. FragmentPurchasesWithSyncBinding reaches this section through its status_with_sync
 * child.
 */
package com.torravel.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torravel.purchases.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludePurchaseStatusWithSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not match ids; for example statusLearnMoreButton holds sync_button and expirationText
   * holds status_title.
   */
  @NonNull
  public final MaterialButton manageButton;

  /**
   * Holds the view with id description_text.
   */
  @NonNull
  public final TextView billingIssueTv;

  /**
   * Holds the view with id sync_container.
   */
  @NonNull
  public final ConstraintLayout statusBenefitsClRoot;

  /**
   * Holds the view with id sync_list; no adapter is set on it here.
   */
  @NonNull
  public final ListView statusBenefitsList;

  @NonNull
  public final TextView expirationText;

  @NonNull
  public final MaterialButton statusLearnMoreButton;

  /**
   * Receives all twelve looked-up views in the order bind found them, but stores only the root and
   * the six public ones; titleTextView, statusIcon, title, statusCard, statusMessage and guideline
   * are dropped after the presence check.
   */
  private IncludePurchaseStatusWithSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTextView, @NonNull MaterialButton manageButton,
      @NonNull TextView billingIssueTv, @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout statusBenefitsClRoot, @NonNull ListView statusBenefitsList,
      @NonNull TextView title, @NonNull MaterialCardView statusCard,
      @NonNull TextView expirationText, @NonNull MaterialButton statusLearnMoreButton,
      @NonNull TextView statusMessage, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.manageButton = manageButton;
    this.billingIssueTv = billingIssueTv;
    this.statusBenefitsClRoot = statusBenefitsClRoot;
    this.statusBenefitsList = statusBenefitsList;
    this.expirationText = expirationText;
    this.statusLearnMoreButton = statusLearnMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePurchaseStatusWithSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePurchaseStatusWithSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_purchase_status_with_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePurchaseStatusWithSyncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id first, so a break leaves the id of the first missing view; when several
    // are missing, the earliest in this order, from status_label to status_guideline, is the one
    // reported.
    missingId: {
      id = R.id.status_label;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView billingIssueTv = ViewBindings.findChildViewById(rootView, id);
      if (billingIssueTv == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.sync_container;
      ConstraintLayout statusBenefitsClRoot = ViewBindings.findChildViewById(rootView, id);
      if (statusBenefitsClRoot == null) {
        break missingId;
      }

      id = R.id.sync_list;
      ListView statusBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (statusBenefitsList == null) {
        break missingId;
      }

      // The sync_hint view is held in a local named title, and no field stores it.
      id = R.id.sync_hint;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.status_card;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.status_title;
      // status_title is the view stored as expirationText.
      TextView expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      id = R.id.sync_button;
      // sync_button is the view stored as statusLearnMoreButton.
      MaterialButton statusLearnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (statusLearnMoreButton == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.status_guideline;
      // A Guideline is also a View, so it is found the same way as the visible children, and
      // binding fails if it is absent too.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameters position by position; several neighbours
      // share the TextView or MaterialButton type, so a swap would still compile.
      return new IncludePurchaseStatusWithSyncBinding((ConstraintLayout) rootView, titleTextView,
          manageButton, billingIssueTv, statusIcon, statusBenefitsClRoot, statusBenefitsList, title,
          statusCard, expirationText, statusLearnMoreButton, statusMessage, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
