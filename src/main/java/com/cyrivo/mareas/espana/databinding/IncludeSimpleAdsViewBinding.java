/*
 * Binds a layout whose root is a FrameLayout and exposes only that root. Both inflate overloads
 * end in bind, which rejects a null view and then casts it, so the layout's root must be a
 * FrameLayout or binding throws ClassCastException.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IncludeSimpleAdsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludeSimpleAdsViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSimpleAdsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSimpleAdsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind casts. Attaching is then done by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(2131492952, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSimpleAdsViewBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException naming the parameter before the cast can
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeSimpleAdsViewBinding((FrameLayout) rootView);
  }
}
