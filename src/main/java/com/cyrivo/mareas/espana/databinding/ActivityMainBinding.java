/*
 * Binds the activity_main layout. bind requires an ad banner FrameLayout, a BottomNavigationView
 * and a FragmentContainerView under the ConstraintLayout root. It then exposes the banner, the
 * navigation bar as bottomBar and the root as rootCl.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyrivo.mareas.espana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the activity_main layout; the root itself serves as rootCl.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout adViewBanner;

  /**
   * Exposed as bottomBar, although bind and the constructor call it bottomNavigation; both names
   * refer to the view found at the same id.
   */
  public final BottomNavigationView bottomBar;

  public final ConstraintLayout rootCl;

  private ActivityMainBinding(ConstraintLayout rootView, FrameLayout adViewBanner,
      BottomNavigationView bottomNavigation, FragmentContainerView container,
      ConstraintLayout clMain) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.bottomBar = bottomNavigation;
    this.rootCl = clMain;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; calling with attachToParent true and a null parent throws at
    // addView.
    View root = inflater.inflate(com.cyrivo.mareas.espana.R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131296341;
      FrameLayout adViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = 2131296403;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Looked up through the R.id constant rather than a literal, but it follows the same lookup
      // and failure path as the other two views.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      ConstraintLayout clMain = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, adViewBanner, bottomNavigation,
          container, clMain);
    }
    // id holds whichever of the three lookups failed, for example R.id.container if only the
    // fragment container is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
