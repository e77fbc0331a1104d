/*
 * Binds the include_list layout by inflating it and requiring a RecyclerView with id spots_list
 * under its ConstraintLayout root. If that view is missing, bind throws NullPointerException with
 * the id's name. IncludeMapTabBinding calls this bind for its list_layout child.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.mareas.espana.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludeListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView spotsList) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; the parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.include_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the code after the labeled block can name it; with a
    // single lookup, it can only be spots_list.
    int id;
    missingId: {
      id = R.id.spots_list;
      RecyclerView spotsList = ViewBindings.findChildViewById(rootView, id);
      if (spotsList == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the root is of another type.
      return new IncludeListBinding((ConstraintLayout) rootView, spotsList);
    }
    // Produces the spots_list resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
