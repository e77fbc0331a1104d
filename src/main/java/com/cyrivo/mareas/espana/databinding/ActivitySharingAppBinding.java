/*
 * Binds the sharing screen layout, requiring a FrameLayout and a FragmentContainerView below a
 * ConstraintLayout root, and keeps the root and the FrameLayout as fields. Both inflate overloads
 * end in bind, which throws naming the first view it cannot find.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.cyrivo.mareas.espana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySharingAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivitySharingAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull FragmentContainerView mainFragmentView) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that root, not parent, reaches bind; with
    // attachToParent true, a null parent fails there.
    View root = inflater.inflate(2131492903, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharingAppBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    // A null lookup breaks past the return to the throw, leaving id on the lookup that failed.
    missingId: {
      id = 2131296341;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container;
      // The FragmentContainerView is looked up through the generated R.id constant rather than a
      // literal id, and gets the same null check.
      FragmentContainerView mainFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentView == null) {
        break missingId;
      }

      return new ActivitySharingAppBinding((ConstraintLayout) rootView, container,
          mainFragmentView);
    }
    // If only the FragmentContainerView is missing, id equals R.id.container here and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
