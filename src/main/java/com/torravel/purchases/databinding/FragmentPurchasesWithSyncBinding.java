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

/**
 * Binding for the purchases-with-sync fragment; offering, status, retry and progress views are
 * public, the scroll view is checked but not kept.
 */
public final class FragmentPurchasesWithSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludePurchasesOfferingWithSyncBinding offeringBinding;

  @NonNull
  public final IncludePurchaseStatusWithSyncBinding statusBinding;

  @NonNull
  public final SharedRetryBinding retryBinding;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * container is validated by bind but not stored in a field.
   */
  private FragmentPurchasesWithSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludePurchasesOfferingWithSyncBinding offeringBinding,
      @NonNull IncludePurchaseStatusWithSyncBinding statusBinding,
      @NonNull SharedRetryBinding retryBinding, @NonNull NestedScrollView container,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.offeringBinding = offeringBinding;
    this.statusBinding = statusBinding;
    this.retryBinding = retryBinding;
    this.progressIndicator = progressIndicator;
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
    // Inflates detached; parent only supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_purchases_with_sync, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasesWithSyncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first missing id in this order is the one reported; later ids are not checked.
    missingId: {
      id = R.id.offering;
      View offeringBinding = ViewBindings.findChildViewById(rootView, id);
      if (offeringBinding == null) {
        break missingId;
      }
      // Binding the included layout runs its own required-view checks and can throw before the
      // remaining ids here are looked up.
      IncludePurchasesOfferingWithSyncBinding binding_offeringBinding = IncludePurchasesOfferingWithSyncBinding.bind(offeringBinding);

      // This layout uses status_with_sync rather than status, so the two fragment layouts cannot
      // share one binding.
      id = R.id.status_with_sync;
      View statusBinding = ViewBindings.findChildViewById(rootView, id);
      if (statusBinding == null) {
        break missingId;
      }
      IncludePurchaseStatusWithSyncBinding binding_statusBinding = IncludePurchaseStatusWithSyncBinding.bind(statusBinding);

      id = R.id.retry;
      View retryBinding = ViewBindings.findChildViewById(rootView, id);
      if (retryBinding == null) {
        break missingId;
      }
      SharedRetryBinding binding_retryBinding = SharedRetryBinding.bind(retryBinding);

      id = R.id.scroll_view;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new FragmentPurchasesWithSyncBinding((ConstraintLayout) rootView, binding_offeringBinding,
          binding_statusBinding, binding_retryBinding, container, progressIndicator);
    }
    // getResourceName throws if id is not a known resource, hiding the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
