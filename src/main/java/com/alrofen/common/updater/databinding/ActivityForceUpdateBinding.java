/*
 * Inflates the force-update activity layout or wraps an existing view, checking that five child
 * views exist before building a binding. Both inflate overloads funnel into bind, which finds each
 * required child in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The button, image, text and toolbar are exposed as public final fields, while the app bar
 * is checked but not kept.
 */
package com.alrofen.common.updater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrofen.common.updater.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built; created only through bind, so every public view field is non-null.
 */
public final class ActivityForceUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton updateBtn;

  @NonNull
  public final ImageView updateImageView;

  @NonNull
  public final TextView updateTextView;

  /**
   * Found through R.id.toolbar, although the field is named updateToolbar.
   */
  @NonNull
  public final Toolbar updateToolbar;

  /**
   * Private; appBarLayout is passed only because bind requires it, and it is not stored.
   */
  private ActivityForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton updateBtn,
      @NonNull ImageView updateImageView, @NonNull TextView updateTextView,
      @NonNull Toolbar updateToolbar) {
    this.rootView = rootView;
    this.updateBtn = updateBtn;
    this.updateImageView = updateImageView;
    this.updateTextView = updateTextView;
    this.updateToolbar = updateToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below; a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it names the missing view; for
    // example, a layout without updateBtn yields a message naming R.id.updateBtn.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      AppCompatButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.updateImageView;
      ImageView updateImageView = ViewBindings.findChildViewById(rootView, id);
      if (updateImageView == null) {
        break missingId;
      }

      id = R.id.updateTextView;
      TextView updateTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateTextView == null) {
        break missingId;
      }

      // The toolbar lookup uses R.id.toolbar, the same id the downloader binding uses.
      id = R.id.toolbar;
      Toolbar updateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (updateToolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new ActivityForceUpdateBinding((ConstraintLayout) rootView, appBarLayout, updateBtn,
          updateImageView, updateTextView, updateToolbar);
    }
    // Reached only through a break; the saved id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
