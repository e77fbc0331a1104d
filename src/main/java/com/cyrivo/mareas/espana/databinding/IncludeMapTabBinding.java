/*
 * Binds the include_map_tab layout, which nests two included layouts and a SwipeControlViewPager.
 * bind finds list_layout and map_layout and binds each one with IncludeListBinding and
 * IncludeMapBinding, so their inner children are checked too; it then requires user_pager. A
 * failure inside a nested bind surfaces as that bind's own NullPointerException, naming the inner
 * missing id rather than one from this layout. Only the root is kept.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrivo.mareas.espana.R;
import com.cyrivo.mareas.espana.app.ui.custom.SwipeControlViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeMapTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludeMapTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeListBinding listLayout, @NonNull IncludeMapBinding mapLayout,
      @NonNull SwipeControlViewPager userPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so bind receives this layout's root.
    View root = inflater.inflate(R.layout.include_map_tab, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in the order list_layout, map_layout, user_pager, and the first failure leaves
    // this block with id set to it.
    missingId: {
      id = R.id.list_layout;
      View listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }
      // The nested bind runs before map_layout is looked up. So a missing spots_list is reported
      // even if map_layout is missing as well.
      IncludeListBinding binding_listLayout = IncludeListBinding.bind(listLayout);

      id = R.id.map_layout;
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      // IncludeMapBinding.bind throws for a missing cvPlayerPhoto before user_pager is checked.
      IncludeMapBinding binding_mapLayout = IncludeMapBinding.bind(mapLayout);

      id = R.id.user_pager;
      SwipeControlViewPager userPager = ViewBindings.findChildViewById(rootView, id);
      if (userPager == null) {
        break missingId;
      }

      // Reached only when both nested binds and the pager lookup succeeded.
      return new IncludeMapTabBinding((ConstraintLayout) rootView, binding_listLayout,
          binding_mapLayout, userPager);
    }
    // Names the missing id from this layout; nested failures never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
