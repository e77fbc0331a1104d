/*
 * Binds R.layout.fragment_favorites through the same inflate-then-bind path. inflate builds the
 * tree, and bind looks up five ids in a fixed order, throwing with the name of the first one that
 * is missing. Every field is final and set once by the private constructor, so a binding never
 * changes after bind returns.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivo.mareas.espana.R;

/**
 * Binds the views of R.layout.fragment_favorites. Only emptyFavListTv, recycler and pbProgress
 * are exposed, but appBar and toolbar are still required.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyFavListTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CircularProgressIndicator pbProgress;

  /**
   * The parameter names differ from the fields: emptyText is stored as emptyFavListTv and
   * progressIndicator as pbProgress.
   */
  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView emptyText, @NonNull RecyclerView recycler,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyFavListTv = emptyText;
    this.recycler = recycler;
    this.pbProgress = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply the root's layout params. A null
    // parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // Any failed lookup breaks out here with id still holding that lookup. Reaching the return at
    // the end of the block means all five views were found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The recycler field is filled from favorites_recycler, not from an id named recycler.
      id = R.id.favorites_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The field is named pbProgress, but the view has the id favorites_progress.
      id = R.id.favorites_progress;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root is of
      // another class.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, appBar, emptyText, recycler,
          progressIndicator, toolbar);
    }
    // Only the first missing id in lookup order is named. For example, with app_bar present and
    // empty_text absent, the message ends in id/empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
