/*
 * Binds the sun and moon detail layout. bind checks ten children in a fixed order, three of which
 * are included layouts that get their own binding objects, and throws naming the first missing id.
 * Both inflate overloads end in bind, so the same checks run whether the tree is freshly inflated
 * or already exists. Only the ConstraintLayout root is stored; the checked children and included
 * bindings go to the constructor, but no field keeps them.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySunAndMoonDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySunAndMoonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSimpleAdsViewBinding adsView, @NonNull ImageView errorSubtitle,
      @NonNull TextView forecastTextviewTitle, @NonNull IncludeMoonBinding includeMoon,
      @NonNull IncludeSunBinding includeSun, @NonNull TextView locationDate,
      @NonNull ImageView locationImage, @NonNull TextView locationName,
      @NonNull TextView locationTime, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySunAndMoonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunAndMoonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation because passing true would make inflate return
    // parent, and bind needs the layout root itself.
    View root = inflater.inflate(2131492904, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunAndMoonDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    // Lookups run in this order and stop at the first null, so only the earliest missing view is
    // reported.
    missingId: {
      id = 2131296341;
      View adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }
      IncludeSimpleAdsViewBinding binding_adsView = IncludeSimpleAdsViewBinding.bind(adsView);

      id = 2131296375;
      ImageView errorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = 2131296384;
      TextView forecastTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (forecastTextviewTitle == null) {
        break missingId;
      }

      id = 2131296682;
      // Included layouts are found as plain Views and wrapped by their own bind right away;
      // include_moon and include_sun both follow this pattern.
      View include_moon = ViewBindings.findChildViewById(rootView, id);
      if (include_moon == null) {
        break missingId;
      }
      IncludeMoonBinding binding_includeMoon = IncludeMoonBinding.bind(include_moon);

      id = 2131296684;
      View include_sun = ViewBindings.findChildViewById(rootView, id);
      if (include_sun == null) {
        break missingId;
      }
      IncludeSunBinding binding_includeSun = IncludeSunBinding.bind(include_sun);

      id = 2131296738;
      TextView locationDate = ViewBindings.findChildViewById(rootView, id);
      if (locationDate == null) {
        break missingId;
      }

      id = 2131297109;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = 2131297110;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = 2131297155;
      TextView locationTime = ViewBindings.findChildViewById(rootView, id);
      if (locationTime == null) {
        break missingId;
      }

      id = 2131297182;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivitySunAndMoonDetailBinding((ConstraintLayout) rootView, binding_adsView,
          errorSubtitle, forecastTextviewTitle, binding_includeMoon, binding_includeSun,
          locationDate, locationImage, locationName, locationTime, toolbar);
    }
    // Example: if both the moon include and the toolbar are absent, the block exits at the
    // include_moon check, so id holds that id and only that entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
