/*
 * Binds the include_photos_tab layout. inflate creates the tree without attaching it, optionally
 * adds it to a parent, and then calls bind. bind requires a FloatingActionButton with id fab and a
 * RecyclerView with id recyclerview under the ConstraintLayout root. The first one missing makes
 * bind throw NullPointerException naming its resource; on success only the root is held and
 * returned by getRoot.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyrivo.mareas.espana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludePhotosTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludePhotosTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhotosTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhotosTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.include_photos_tab, parent, false);
    // When attachToParent is true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhotosTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // fab is checked before recyclerview, so if both are absent the message names fab.
    missingId: {
      id = R.id.fab;
      // The view with id fab must be a FloatingActionButton, otherwise the assignment throws
      // ClassCastException.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Both views were found; the root must still be a ConstraintLayout for the cast.
      return new IncludePhotosTabBinding((ConstraintLayout) rootView, fab, recyclerview);
    }
    // Converts the failed id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
