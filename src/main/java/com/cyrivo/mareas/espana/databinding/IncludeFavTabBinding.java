/*
 * Binds the include_fav_tab layout. It inflates the tree unattached, optionally adds it to a
 * parent, and then checks that the fav_tab_txt text and the m_swiped_drag_list_view RecyclerView
 * exist under the ConstraintLayout root. If either one is absent, bind throws NullPointerException
 * with the missing id's resource name. On success the holder keeps and exposes only the root.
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

import com.cyrivo.mareas.espana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeFavTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludeFavTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView favTabTxt,
      @NonNull RecyclerView mSwipedDragListView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFavTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFavTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false so bind receives the layout root; the parent,
    // if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.include_fav_tab, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFavTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // fav_tab_txt is checked first, so if both views are missing the error names fav_tab_txt.
    missingId: {
      id = R.id.fav_tab_txt;
      TextView favTabTxt = ViewBindings.findChildViewById(rootView, id);
      if (favTabTxt == null) {
        break missingId;
      }

      id = R.id.m_swiped_drag_list_view;
      RecyclerView mSwipedDragListView = ViewBindings.findChildViewById(rootView, id);
      if (mSwipedDragListView == null) {
        break missingId;
      }

      // Both lookups passed; the cast still requires the root to be a ConstraintLayout.
      return new IncludeFavTabBinding((ConstraintLayout) rootView, favTabTxt, mSwipedDragListView);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
