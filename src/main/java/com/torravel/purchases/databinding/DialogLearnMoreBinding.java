/*
 * Binds the dialog_learn_more layout, whose root is a ConstraintLayout, and exposes only that
 * root; no child views are looked up, so bind fails only on a null root or a root of another type.
 */
package com.torravel.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torravel.purchases.R;

import androidx.viewbinding.ViewBinding;

public final class DialogLearnMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogLearnMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLearnMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the given view is not a ConstraintLayout, for
    // example when bind is called on a child rather than on the layout's root.
    return new DialogLearnMoreBinding((ConstraintLayout) rootView);
  }
}
