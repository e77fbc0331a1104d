/*
 * Binds the views of R.layout.fragment_explore to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The view under R.id.selectedBeach is wrapped in its own
 * IncludeSelectedBeachBinding instead of being exposed as a plain view. Every field is final, so a
 * binding does not change after bind returns.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivo.mareas.espana.R;
import com.synnapps.carouselview.CarouselView;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final FloatingActionButton primaryButton;

  @NonNull
  public final FloatingActionButton secondaryButton;

  @NonNull
  public final IncludeSelectedBeachBinding selectedBeach;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only bind calls this, after every lookup has succeeded. toolbar and stateAnimation must be
   * found for bind to reach this call, but no field keeps them, so callers reach those views only
   * through getRoot.
   */
  private FragmentExploreBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CarouselView carousel, @NonNull ConstraintLayout content,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull FloatingActionButton primaryButton,
      @NonNull FloatingActionButton secondaryButton,
      @NonNull IncludeSelectedBeachBinding selectedBeach, @NonNull RecyclerView recycler,
      @NonNull MaterialToolbar toolbar, @NonNull ComposeView stateAnimation) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.carousel = carousel;
    this.content = content;
    this.progressIndicator = progressIndicator;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.selectedBeach = selectedBeach;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply the root's layout
    // params, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // break missingId leaves this block with id still holding the failed lookup. The block's only
    // normal exit is the return at its end, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.carousel;
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.primary_button;
      FloatingActionButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      FloatingActionButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.selectedBeach;
      View selectedBeach = ViewBindings.findChildViewById(rootView, id);
      if (selectedBeach == null) {
        break missingId;
      }
      // The nested bind runs before recycler, toolbar and stateAnimation are looked up, so
      // anything it throws comes before those checks.
      IncludeSelectedBeachBinding binding_selectedBeach = IncludeSelectedBeachBinding.bind(selectedBeach);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.stateAnimation;
      ComposeView stateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (stateAnimation == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other class throws
      // ClassCastException here.
      return new FragmentExploreBinding((ConstraintLayout) rootView, appBar, carousel, content,
          progressIndicator, primaryButton, secondaryButton, binding_selectedBeach, recycler,
          toolbar, stateAnimation);
    }
    // getResourceName returns the package:type/entry form. For example, if app_bar is found and
    // carousel is missing, the message ends in id/carousel. Lookups stop at the first missing id,
    // so only one id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
