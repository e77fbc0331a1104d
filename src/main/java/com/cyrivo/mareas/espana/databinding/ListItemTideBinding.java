/*
 * Binds a list row whose root is a LinearLayout, the only root type here other than
 * ConstraintLayout among these list rows. bind requires four text views with consecutive ids and
 * throws with the resource name of the first missing one. The constructor stores only the root, so
 * the four text views are reached through getRoot().
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemTideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four text views are accepted but only rootView is assigned. Their lookup still rejects a
   * layout missing any of them.
   */
  private ListItemTideBinding(@NonNull LinearLayout rootView, @NonNull TextView view,
      @NonNull TextView view2, @NonNull TextView view3, @NonNull TextView view4) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the row's own LinearLayout. addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(2131492968, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTideBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The ids run 2131297199 to 2131297202 and are checked in that order. With the first two
      // present and the third absent, the exception names 2131297201.
      TextView view = ViewBindings.findChildViewById(rootView, 2131297199);
      if (view == null) {
        id = 2131297199;
        break missingId;
      }

      TextView view2 = ViewBindings.findChildViewById(rootView, 2131297200);
      if (view2 == null) {
        id = 2131297200;
        break missingId;
      }

      TextView view3 = ViewBindings.findChildViewById(rootView, 2131297201);
      if (view3 == null) {
        id = 2131297201;
        break missingId;
      }

      TextView view4 = ViewBindings.findChildViewById(rootView, 2131297202);
      if (view4 == null) {
        id = 2131297202;
        break missingId;
      }

      // Casting to LinearLayout means a layout whose root was changed to another type fails here,
      // even when all four children exist.
      return new ListItemTideBinding((LinearLayout) rootView, view, view2, view3, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
