/*
 * Connects the bottom_sheet_gdpr_notice2 layout to a binding object. inflate inflates the layout
 * and optionally attaches it, then calls bind. bind requires five ids to be present in a fixed
 * order before it calls the private constructor. The binding keeps only the root, which getRoot
 * returns.
 */
package com.alrofen.gdpr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrofen.gdpr.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The only field is the root, so callers reach the inner views through the root itself.
 */
public final class BottomSheetGdprNotice2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five located views are accepted only to complete construction and are not stored.
   */
  private BottomSheetGdprNotice2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptAllBtn, @NonNull TextView communicationDesc,
      @NonNull TextView communicationTitle, @NonNull MaterialCheckBox dataUsageCheckBox,
      @NonNull TextView essentialDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGdprNotice2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-based layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGdprNotice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_gdpr_notice2, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGdprNotice2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by its resource name.
    int id;
    // The first null lookup leaves the block with id set to that view's id; later lookups do not
    // run.
    missingId: {
      id = R.id.acceptAllBtn;
      Button acceptAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllBtn == null) {
        break missingId;
      }

      id = R.id.communicationDesc;
      TextView communicationDesc = ViewBindings.findChildViewById(rootView, id);
      if (communicationDesc == null) {
        break missingId;
      }

      id = R.id.communicationTitle;
      TextView communicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (communicationTitle == null) {
        break missingId;
      }

      // A MaterialCheckBox is required here, so a plain CheckBox under this id throws
      // ClassCastException.
      id = R.id.dataUsageCheckBox;
      MaterialCheckBox dataUsageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageCheckBox == null) {
        break missingId;
      }

      id = R.id.essentialDesc;
      TextView essentialDesc = ViewBindings.findChildViewById(rootView, id);
      if (essentialDesc == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomSheetGdprNotice2Binding((ConstraintLayout) rootView, acceptAllBtn,
          communicationDesc, communicationTitle, dataUsageCheckBox, essentialDesc);
    }
    // Builds the message from the resource name of the id left in id, for example the
    // dataUsageCheckBox id when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
