/*
 * View binding for the shared_retrieving_data_progress layout. inflate creates the views and
 * passes them to bind, which requires two LinearProgressIndicator children and a TextView before
 * it wraps the ConstraintLayout root returned by getRoot.
 */
package com.alrofen.transit.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrofen.transit.shared.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class SharedRetrievingDataProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SharedRetrievingDataProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator primaryProgress,
      @NonNull LinearProgressIndicator secondaryProgress,
      @NonNull TextView progressMessage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedRetrievingDataProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params; a true attachToParent with a null
   * parent fails at addView.
   */
  @NonNull
  public static SharedRetrievingDataProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shared_retrieving_data_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up primary_progress, secondary_progress and progress_message in that order. For example,
   * if primary_progress is found but secondary_progress is missing, the search stops there, the
   * exception names secondary_progress, and progress_message is never checked.
   */
  @NonNull
  public static SharedRetrievingDataProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.primary_progress;
      LinearProgressIndicator primaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (primaryProgress == null) {
        break missingId;
      }

      id = R.id.secondary_progress;
      LinearProgressIndicator secondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgress == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new SharedRetrievingDataProgressBinding((ConstraintLayout) rootView, primaryProgress,
          secondaryProgress, progressMessage);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
