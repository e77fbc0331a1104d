/*
 * Binds the fragment_purchases_with_sync layout. Unlike the plain purchases binding, it keeps
 * public handles to the offering section, the status-with-sync section, the shared retry view and
 * the progress indicator. bind looks up five required children in a fixed order, binds the three
 * included sections through their own classes, and throws with the resource name of the first
 * missing id. The scroll view is checked for presence but not stored.
 */
package com.torravel.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.torravel.purchases.R;
import com.alrofen.transit.shared.databinding.SharedRetryBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPurchasesWithSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the child with id offering; it is set once in the constructor and is non-null after
   * any successful bind.
   */
  @NonNull
  public final IncludePurchasesOfferingWithSyncBinding includedOffering;

  /**
   * Bound from status_with_sync, so that section's own bind has already checked its sync list,
   * sync button and the rest of its children.
   */
  @NonNull
  public final IncludePurchaseStatusWithSyncBinding includedPurchaseStatus;

  @NonNull
  public final SharedRetryBinding includedRetry;

  /**
   * Taken from the child with id progress_indicator, not from an id matching the field name.
   */
  @NonNull
  public final CircularProgressIndicator progressPi;

  private FragmentPurchasesWithSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludePurchasesOfferingWithSyncBinding includedOffering,
      @NonNull IncludePurchaseStatusWithSyncBinding includedPurchaseStatus,
      @NonNull SharedRetryBinding includedRetry, @NonNull NestedScrollView container,
      @NonNull CircularProgressIndicator progressPi) {
    this.rootView = rootView;
    this.includedOffering = includedOffering;
    this.includedPurchaseStatus = includedPurchaseStatus;
    this.includedRetry = includedRetry;
    this.progressPi = progressPi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasesWithSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasesWithSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchases_with_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasesWithSyncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so a break leaves it on the missing view; the order is
    // offering, status_with_sync, retry, scroll_view, progress_indicator.
    missingId: {
      id = R.id.offering;
      View includedOffering = ViewBindings.findChildViewById(rootView, id);
      if (includedOffering == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a child of the offering section is
      // missing, before any later id here is checked.
      IncludePurchasesOfferingWithSyncBinding binding_includedOffering = IncludePurchasesOfferingWithSyncBinding.bind(includedOffering);

      id = R.id.status_with_sync;
      View includedPurchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (includedPurchaseStatus == null) {
        break missingId;
      }
      IncludePurchaseStatusWithSyncBinding binding_includedPurchaseStatus = IncludePurchaseStatusWithSyncBinding.bind(includedPurchaseStatus);

      id = R.id.retry;
      View includedRetry = ViewBindings.findChildViewById(rootView, id);
      if (includedRetry == null) {
        break missingId;
      }
      SharedRetryBinding binding_includedRetry = SharedRetryBinding.bind(includedRetry);

      id = R.id.scroll_view;
      // Looked up only to confirm that the layout has it; the constructor takes it but stores it
      // in no field.
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressPi = ViewBindings.findChildViewById(rootView, id);
      if (progressPi == null) {
        break missingId;
      }

      return new FragmentPurchasesWithSyncBinding((ConstraintLayout) rootView, binding_includedOffering,
          binding_includedPurchaseStatus, binding_includedRetry, container, progressPi);
    }
    // Reached only through a break; the full resource name shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
