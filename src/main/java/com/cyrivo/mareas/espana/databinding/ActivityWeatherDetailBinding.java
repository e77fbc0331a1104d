/*
 * Binds the weather detail layout by checking twenty-two children in a fixed order, among them an
 * included ads layout, four Guidelines, a RecyclerView and a Toolbar, and throws with the name of
 * the first one missing. The inflate overloads build the tree and pass it to bind, which alone
 * decides success. Only the ConstraintLayout root is kept as a field, and callers get at every
 * child through the view returned by getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWeatherDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Receives every view bind found, in bind's order; only rootView is assigned.
   */
  private ActivityWeatherDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSimpleAdsViewBinding adsView, @NonNull ImageView errorSubtitle,
      @NonNull TextView forecastTextviewTitle, @NonNull TextView locationDate,
      @NonNull TextView locationDescription, @NonNull TextView textView,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView6, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline6,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull Toolbar toolbar, @NonNull ImageView weatherInfo,
      @NonNull RecyclerView weatherRecyclerview, @NonNull TextView weatherTextviewNextDays) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind cast and passed in; it is the only view this binding holds.
    return rootView;
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, since with true it would return parent rather than the
    // layout root and bind would then search the wrong tree.
    View root = inflater.inflate(2131492905, parent, false);
    // With attachToParent true, a null parent throws here from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    // Any null below breaks to the throw after this block with id set to the failing lookup, so
    // later views are never searched.
    missingId: {
      id = 2131296341;
      View adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }
      // Bound immediately, so the included layout is processed before errorSubtitle is looked up.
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

      id = 2131296386;
      TextView locationDate = ViewBindings.findChildViewById(rootView, id);
      if (locationDate == null) {
        break missingId;
      }

      id = 2131296479;
      TextView locationDescription = ViewBindings.findChildViewById(rootView, id);
      if (locationDescription == null) {
        break missingId;
      }

      id = 2131296481;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131296482;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131296483;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131296486;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = 2131296487;
      // Lookups here run in ascending id order rather than by name, so textView6 comes after
      // textView12.
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131296620;
      // Guidelines only position other views, yet each is required here like any other view; a
      // layout without guideline2 fails bind.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = 2131296621;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = 2131296629;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = 2131296630;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = 2131296662;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296673;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131296674;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131296675;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131297182;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297248;
      ImageView weatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfo == null) {
        break missingId;
      }

      id = 2131297249;
      // The RecyclerView is only checked for presence; no adapter or layout manager is set here.
      RecyclerView weatherRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (weatherRecyclerview == null) {
        break missingId;
      }

      id = 2131297251;
      TextView weatherTextviewNextDays = ViewBindings.findChildViewById(rootView, id);
      if (weatherTextviewNextDays == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, because many neighbours share
      // a type and a swap would still compile.
      return new ActivityWeatherDetailBinding((ConstraintLayout) rootView, binding_adsView,
          errorSubtitle, forecastTextviewTitle, locationDate, locationDescription, textView,
          textView10, textView11, textView12, textView6, guideline2, guideline3,
          guideline4, guideline6, imageView2, imageView3, imageView4, imageView5, toolbar,
          weatherInfo, weatherRecyclerview, weatherTextviewNextDays);
    }
    // For example, a missing imageView4 leaves id at its value, and getResourceName turns it into
    // the entry name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
