/*
 * Binds a row rooted in a ConstraintLayout by requiring four image views and one text view. It
 * exposes only the root. bind checks the five ids in order and throws with the first missing one's
 * resource name. Four of these ids are the same ones ListItemFavorite2Binding binds. This class
 * additionally requires 2131296567.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Receives the five children but assigns only rootView. Their lookup in bind still rejects a
   * layout that lacks any of them, and callers reach them through getRoot().
   */
  private ListItemFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView view,
      @NonNull ImageView view2, @NonNull ImageView view3, @NonNull ImageView view4,
      @NonNull TextView view5) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the row's own root. A true attachToParent then adds
    // it to a parent that must not be null.
    View root = inflater.inflate(2131492964, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoriteBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This is the one id not shared with ListItemFavorite2Binding, so a layout made for that
      // class fails here first.
      ImageView view = ViewBindings.findChildViewById(rootView, 2131296567);
      if (view == null) {
        id = 2131296567;
        break missingId;
      }

      ImageView view2 = ViewBindings.findChildViewById(rootView, 2131296568);
      if (view2 == null) {
        id = 2131296568;
        break missingId;
      }

      ImageView view3 = ViewBindings.findChildViewById(rootView, 2131296569);
      if (view3 == null) {
        id = 2131296569;
        break missingId;
      }

      ImageView view4 = ViewBindings.findChildViewById(rootView, 2131296570);
      if (view4 == null) {
        id = 2131296570;
        break missingId;
      }

      TextView view5 = ViewBindings.findChildViewById(rootView, 2131296572);
      if (view5 == null) {
        id = 2131296572;
        break missingId;
      }

      // All five children exist at this point, and the root must be a ConstraintLayout for the
      // cast to pass.
      return new ListItemFavoriteBinding((ConstraintLayout) rootView, view, view2, view3, view4, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
