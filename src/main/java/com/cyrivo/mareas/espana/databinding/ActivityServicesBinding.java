/*
 * Inflates or wraps the services screen layout and checks that eight required child views exist,
 * one of them an included ads layout, failing on the first one absent. Both inflate overloads end
 * in bind, which runs the lookups in a fixed order and stops at the first null. The constructor
 * receives every checked view but stores only the ConstraintLayout root, so callers reach the
 * children through getRoot.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSimpleAdsViewBinding adsView, @NonNull ImageView errorImage,
      @NonNull TextView errorTitle, @NonNull ImageView errorSubtitle,
      @NonNull ScrollView serviceScroll, @NonNull ImageView serviceParagraph,
      @NonNull TextView serviceTextview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with true it would return parent instead of the
    // layout root. A non-null parent still supplies layout params, and the addView below does the
    // attaching, which throws if parent is null.
    View root = inflater.inflate(2131492902, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    // A break from this labeled block skips the constructor call and falls to the throw below,
    // with id still set to the lookup that failed.
    missingId: {
      id = 2131296341;
      View adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }
      IncludeSimpleAdsViewBinding binding_adsView = IncludeSimpleAdsViewBinding.bind(adsView);

      id = 2131296375;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = 2131296384;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = 2131296636;
      ImageView errorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = 2131297011;
      ScrollView serviceScroll = ViewBindings.findChildViewById(rootView, id);
      if (serviceScroll == null) {
        break missingId;
      }

      id = 2131297044;
      ImageView serviceParagraph = ViewBindings.findChildViewById(rootView, id);
      if (serviceParagraph == null) {
        break missingId;
      }

      id = 2131297045;
      TextView serviceTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceTextview == null) {
        break missingId;
      }

      id = 2131297182;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityServicesBinding((ConstraintLayout) rootView, binding_adsView, errorImage,
          errorTitle, errorSubtitle, serviceScroll, serviceParagraph, serviceTextview, toolbar);
    }
    // If, say, serviceScroll is absent, id still holds its value, and getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
