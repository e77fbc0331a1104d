/*
 * Binds a list row rooted in a ConstraintLayout with two image views and three text views. Only
 * detail, subtitle and title become public fields. bind requires all five children in order and
 * throws with the resource name of the first missing one. The image views are checked but not
 * kept. The subtitle id here is the same one ListItemProvinceBinding uses for its title.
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

public final class ListItemTownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Receives both image views but stores only the three text views and the root.
   */
  private ListItemTownBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView view,
      @NonNull ImageView view2, @NonNull TextView detail, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the row root reaches bind. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(2131492969, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTownBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The two image views come first, so a layout missing an icon fails before any text view is
      // looked up.
      ImageView view = ViewBindings.findChildViewById(rootView, 2131296661);
      if (view == null) {
        id = 2131296661;
        break missingId;
      }

      ImageView view2 = ViewBindings.findChildViewById(rootView, 2131296666);
      if (view2 == null) {
        id = 2131296666;
        break missingId;
      }

      TextView detail = ViewBindings.findChildViewById(rootView, 2131296869);
      if (detail == null) {
        id = 2131296869;
        break missingId;
      }

      TextView subtitle = ViewBindings.findChildViewById(rootView, 2131296974);
      if (subtitle == null) {
        id = 2131296974;
        break missingId;
      }

      // Checked last. If it alone is missing, the four earlier lookups have already run and the
      // exception names 2131297187.
      TextView title = ViewBindings.findChildViewById(rootView, 2131297187);
      if (title == null) {
        id = 2131297187;
        break missingId;
      }

      // Every child is present here, so detail, subtitle and title are non-null. The cast requires
      // a ConstraintLayout root.
      return new ListItemTownBinding((ConstraintLayout) rootView, view, view2, detail, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
