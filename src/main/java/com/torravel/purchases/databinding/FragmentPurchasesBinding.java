/*
 * Binds the fragment_purchases layout. bind checks that five required children exist under the
 * ConstraintLayout root, binds the three included sections through their own binding classes, and
 * fails with the resource name of the first missing id. The constructor receives every bound piece
 * but keeps only the root, so getRoot is the only way back into the tree. Inflating from a
 * LayoutInflater always ends in the same bind call.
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

public final class FragmentPurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPurchasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludePurchasesOfferingBinding offeringBinding,
      @NonNull SharedRetryBinding retryBinding,
      @NonNull IncludePurchaseStatusBinding statusBinding, @NonNull NestedScrollView container,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and addView is done separately, so the root is attached once and bind
    // sees the same view either way.
    View root = inflater.inflate(R.layout.fragment_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its resource id to id before searching, so a break carries that id out of
    // the block; the order offering, retry, status, scroll_view, progress_indicator decides which
    // view is reported when several are absent.
    missingId: {
      id = R.id.offering;
      View offeringBinding = ViewBindings.findChildViewById(rootView, id);
      if (offeringBinding == null) {
        break missingId;
      }
      // The offering section's own bind then checks its children, so a view missing inside it
      // throws from there with that child's id, before retry or the later ids here are looked up.
      IncludePurchasesOfferingBinding binding_offeringBinding = IncludePurchasesOfferingBinding.bind(offeringBinding);

      id = R.id.retry;
      View retryBinding = ViewBindings.findChildViewById(rootView, id);
      if (retryBinding == null) {
        break missingId;
      }
      SharedRetryBinding binding_retryBinding = SharedRetryBinding.bind(retryBinding);

      id = R.id.status;
      View statusBinding = ViewBindings.findChildViewById(rootView, id);
      if (statusBinding == null) {
        break missingId;
      }
      IncludePurchaseStatusBinding binding_statusBinding = IncludePurchaseStatusBinding.bind(statusBinding);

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

      return new FragmentPurchasesBinding((ConstraintLayout) rootView, binding_offeringBinding,
          binding_retryBinding, binding_statusBinding, container, progressIndicator);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
