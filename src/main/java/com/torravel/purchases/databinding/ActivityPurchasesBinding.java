/*
 * Wraps the activity_purchases layout, whose root is itself a FragmentContainerView, so callers
 * can either inflate it or bind a tree that is already inflated. Both inflate overloads end in
 * bind, which casts the root and passes that same view to the constructor for both parameters;
 * only the root is kept.
 */
package com.torravel.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.torravel.purchases.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPurchasesBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ActivityPurchasesBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is attached at most once, by the explicit
    // addView when attachToParent is true; passing the parent still lets the inflater take layout
    // params from it.
    View root = inflater.inflate(R.layout.activity_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasesBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so bind checks and throws with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is also the fragment container itself.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;
    return new ActivityPurchasesBinding(fragmentContainer, fragmentContainer);
  }
}
