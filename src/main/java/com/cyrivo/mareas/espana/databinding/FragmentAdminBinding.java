/*
 * Binds the admin fragment layout, checking nine children in order and turning the included
 * account header into its own binding before the remaining lookups run. Five of them, the
 * separator, header binding, nav button, NavigationView and title, are stored as public fields
 * alongside the root. The banner layout, banner text and the next analysis and validity texts are
 * required but not kept. inflate ends in bind, which throws naming the first missing id.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so a view of any type with this id satisfies the check.
   */
  @NonNull
  public final View headerSeparator;

  /**
   * Holds the binding built from the included header, not the header View itself;
   * AccountHeaderBinding.bind runs on that View inside bind.
   */
  @NonNull
  public final AccountHeaderBinding headerView;

  @NonNull
  public final ImageView navButton;

  @NonNull
  public final NavigationView navNavigationview;

  @NonNull
  public final TextView title;

  private FragmentAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull TextView bannerText,
      @NonNull View headerSeparator, @NonNull AccountHeaderBinding headerView,
      @NonNull ImageView navButton, @NonNull NavigationView navNavigationview,
      @NonNull TextView textNextAnalysis, @NonNull TextView textValidity, @NonNull TextView title) {
    this.rootView = rootView;
    this.headerSeparator = headerSeparator;
    this.headerView = headerView;
    this.navButton = navButton;
    this.navNavigationview = navNavigationview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attaching so that the returned view is the layout root; a non-null
    // parent still supplies its layout params before the addView below.
    View root = inflater.inflate(2131492930, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call, and the throw after
    // it reports the current id.
    missingId: {
      id = 2131296522;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = 2131296523;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = 2131296633;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = 2131296679;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header binding is created as soon as its root is found, and before navButton is looked
      // up.
      AccountHeaderBinding binding_headerView = AccountHeaderBinding.bind(headerView);

      id = 2131296741;
      ImageView navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = 2131296881;
      NavigationView navNavigationview = ViewBindings.findChildViewById(rootView, id);
      if (navNavigationview == null) {
        break missingId;
      }

      id = 2131297198;
      TextView textNextAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (textNextAnalysis == null) {
        break missingId;
      }

      id = 2131297203;
      TextView textValidity = ViewBindings.findChildViewById(rootView, id);
      if (textValidity == null) {
        break missingId;
      }

      id = 2131297224;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the fragment's root view is not a ConstraintLayout.
      return new FragmentAdminBinding((ConstraintLayout) rootView, bannerLayout, bannerText,
          headerSeparator, binding_headerView, navButton, navNavigationview, textNextAnalysis,
          textValidity, title);
    }
    // If title alone is missing, every earlier lookup succeeds, id ends at title's value, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
