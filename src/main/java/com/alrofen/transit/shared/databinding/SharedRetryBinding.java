/*
 * View binding for the shared_retry layout. inflate builds the views and calls bind, which checks
 * that the button, group and message children exist before it wraps the ConstraintLayout root.
 * Callers reach the root through getRoot and the button through the public retryButton field.
 */
package com.alrofen.transit.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrofen.transit.shared.R;
import com.google.android.material.button.MaterialButton;

public final class SharedRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from the view that bind found, so it is never null on a built
   * binding.
   */
  @NonNull
  public final MaterialButton retryButton;

  private SharedRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton retryButton, @NonNull Group retryGroup,
      @NonNull TextView retryMessage) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root itself when asked; parent must be non-null in
   * that case.
   */
  @NonNull
  public static SharedRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shared_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks retry_button, retry_group and retry_message in order, and the first missing id is the
   * one reported. For example, a layout that lacks both the group and the message reports
   * retry_group.
   */
  @NonNull
  public static SharedRetryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry_group;
      Group retryGroup = ViewBindings.findChildViewById(rootView, id);
      if (retryGroup == null) {
        break missingId;
      }

      id = R.id.retry_message;
      TextView retryMessage = ViewBindings.findChildViewById(rootView, id);
      if (retryMessage == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new SharedRetryBinding((ConstraintLayout) rootView, retryButton, retryGroup,
          retryMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
