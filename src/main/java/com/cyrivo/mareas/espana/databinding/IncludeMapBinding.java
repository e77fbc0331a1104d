/*
 * Binds the include_map layout, requiring a CarouselView with id cvPlayerPhoto under a
 * ConstraintLayout root. It is used directly through inflate, and also by IncludeMapTabBinding,
 * which calls bind on its map_layout child. A missing carousel makes bind throw
 * NullPointerException naming cvPlayerPhoto.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrivo.mareas.espana.R;
import com.synnapps.carouselview.CarouselView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludeMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselView cvPlayerPhoto) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.include_map, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapBinding bind(@NonNull View rootView) {
    // Only one lookup is made here, so a failure always reports cvPlayerPhoto.
    int id;
    missingId: {
      id = R.id.cvPlayerPhoto;
      CarouselView cvPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerPhoto == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new IncludeMapBinding((ConstraintLayout) rootView, cvPlayerPhoto);
    }
    // Converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
