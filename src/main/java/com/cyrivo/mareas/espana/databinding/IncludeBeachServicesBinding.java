/*
 * Checks that R.layout.include_beach_services contains thirty-seven required views, and exposes
 * only its root. bind looks each id up in a fixed order, casting it to ImageView, TextView or
 * Guideline. The private constructor receives every view found but stores only rootView, so
 * callers reach the children through getRoot. inflate builds the tree and hands it to bind, so a
 * layout missing any of these ids fails at inflation, naming the first id that is missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivo.mareas.espana.R;

/**
 * Holds no child fields. What this binding provides is the presence check done in bind, plus the
 * root typed as ConstraintLayout.
 */
public final class IncludeBeachServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All thirty-seven views are passed in only after bind has found each of them; the constructor
   * keeps none of them.
   */
  private IncludeBeachServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView closeTime, @NonNull ImageView buildingImage,
      @NonNull TextView buildingLabel, @NonNull ImageView dateImage, @NonNull TextView dateLabel,
      @NonNull ImageView destinationImage, @NonNull TextView destinationLabel,
      @NonNull ImageView disabledRampsImage, @NonNull TextView disabledRampsLabel,
      @NonNull ImageView disposeDirectlyImage, @NonNull TextView disposeDirectlyLabel,
      @NonNull ImageView dogsImage, @NonNull TextView dogsIconColor,
      @NonNull Guideline endGuideline, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull ImageView lifeguardServiceImage,
      @NonNull TextView lifeguardServiceLabel, @NonNull ImageView morseSquareImage,
      @NonNull TextView morseSquareLabel, @NonNull ImageView noDogsImage,
      @NonNull TextView noDogsLabel, @NonNull ImageView noTransportImage,
      @NonNull TextView noTransportLabel, @NonNull ImageView noTrashCansImage,
      @NonNull TextView noTrashCansLabel, @NonNull ImageView oilContainersImage,
      @NonNull TextView oilContainersIconColor, @NonNull ImageView pamplaAacImage,
      @NonNull TextView pamplaAacLabel, @NonNull ImageView plugGuideImage,
      @NonNull TextView plugGuideIconColor) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static IncludeBeachServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBeachServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent supplies the root's layout params. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_beach_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBeachServicesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // A failed lookup breaks out with id holding that lookup. The constructor call at the end of
    // the block runs only when all thirty-seven lookups have succeeded.
    missingId: {
      // Lookups follow the constructor's parameter order: an image then a text for each item, with
      // the seven guidelines in the middle.
      id = R.id.closeImage;
      // The assignment casts the result to ImageView, so a view of a different class under this id
      // throws ClassCastException rather than the missing-view exception; the same holds for each
      // later lookup.
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.closeTime;
      TextView closeTime = ViewBindings.findChildViewById(rootView, id);
      if (closeTime == null) {
        break missingId;
      }

      id = R.id.buildingImage;
      ImageView buildingImage = ViewBindings.findChildViewById(rootView, id);
      if (buildingImage == null) {
        break missingId;
      }

      id = R.id.buildingLabel;
      TextView buildingLabel = ViewBindings.findChildViewById(rootView, id);
      if (buildingLabel == null) {
        break missingId;
      }

      id = R.id.dateImage;
      ImageView dateImage = ViewBindings.findChildViewById(rootView, id);
      if (dateImage == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.destinationImage;
      ImageView destinationImage = ViewBindings.findChildViewById(rootView, id);
      if (destinationImage == null) {
        break missingId;
      }

      id = R.id.destinationLabel;
      TextView destinationLabel = ViewBindings.findChildViewById(rootView, id);
      if (destinationLabel == null) {
        break missingId;
      }

      id = R.id.disabledRampsImage;
      ImageView disabledRampsImage = ViewBindings.findChildViewById(rootView, id);
      if (disabledRampsImage == null) {
        break missingId;
      }

      id = R.id.disabledRampsLabel;
      TextView disabledRampsLabel = ViewBindings.findChildViewById(rootView, id);
      if (disabledRampsLabel == null) {
        break missingId;
      }

      id = R.id.disposeDirectlyImage;
      ImageView disposeDirectlyImage = ViewBindings.findChildViewById(rootView, id);
      if (disposeDirectlyImage == null) {
        break missingId;
      }

      id = R.id.disposeDirectlyLabel;
      TextView disposeDirectlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (disposeDirectlyLabel == null) {
        break missingId;
      }

      id = R.id.dogsImage;
      ImageView dogsImage = ViewBindings.findChildViewById(rootView, id);
      if (dogsImage == null) {
        break missingId;
      }

      id = R.id.dogsIconColor;
      TextView dogsIconColor = ViewBindings.findChildViewById(rootView, id);
      if (dogsIconColor == null) {
        break missingId;
      }

      // The guidelines are required like the visible views, so a layout without endGuideline fails
      // here and names it.
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      // guideline6 closes the run of guidelines; the next lookups return to image-then-text pairs.
      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.lifeguardServiceImage;
      ImageView lifeguardServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (lifeguardServiceImage == null) {
        break missingId;
      }

      id = R.id.lifeguardServiceLabel;
      TextView lifeguardServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lifeguardServiceLabel == null) {
        break missingId;
      }

      id = R.id.morseSquareImage;
      ImageView morseSquareImage = ViewBindings.findChildViewById(rootView, id);
      if (morseSquareImage == null) {
        break missingId;
      }

      id = R.id.morseSquareLabel;
      TextView morseSquareLabel = ViewBindings.findChildViewById(rootView, id);
      if (morseSquareLabel == null) {
        break missingId;
      }

      id = R.id.noDogsImage;
      ImageView noDogsImage = ViewBindings.findChildViewById(rootView, id);
      if (noDogsImage == null) {
        break missingId;
      }

      id = R.id.noDogsLabel;
      TextView noDogsLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDogsLabel == null) {
        break missingId;
      }

      id = R.id.noTransportImage;
      ImageView noTransportImage = ViewBindings.findChildViewById(rootView, id);
      if (noTransportImage == null) {
        break missingId;
      }

      id = R.id.noTransportLabel;
      TextView noTransportLabel = ViewBindings.findChildViewById(rootView, id);
      if (noTransportLabel == null) {
        break missingId;
      }

      id = R.id.noTrashCansImage;
      ImageView noTrashCansImage = ViewBindings.findChildViewById(rootView, id);
      if (noTrashCansImage == null) {
        break missingId;
      }

      id = R.id.noTrashCansLabel;
      TextView noTrashCansLabel = ViewBindings.findChildViewById(rootView, id);
      if (noTrashCansLabel == null) {
        break missingId;
      }

      id = R.id.oilContainersImage;
      ImageView oilContainersImage = ViewBindings.findChildViewById(rootView, id);
      if (oilContainersImage == null) {
        break missingId;
      }

      id = R.id.oilContainersIconColor;
      TextView oilContainersIconColor = ViewBindings.findChildViewById(rootView, id);
      if (oilContainersIconColor == null) {
        break missingId;
      }

      id = R.id.pamplaAacImage;
      ImageView pamplaAacImage = ViewBindings.findChildViewById(rootView, id);
      if (pamplaAacImage == null) {
        break missingId;
      }

      id = R.id.pamplaAacLabel;
      TextView pamplaAacLabel = ViewBindings.findChildViewById(rootView, id);
      if (pamplaAacLabel == null) {
        break missingId;
      }

      id = R.id.plugGuideImage;
      ImageView plugGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (plugGuideImage == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every required view exists and the constructor
      // runs.
      id = R.id.plugGuideIconColor;
      TextView plugGuideIconColor = ViewBindings.findChildViewById(rootView, id);
      if (plugGuideIconColor == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a root of any other class throws
      // ClassCastException here.
      return new IncludeBeachServicesBinding((ConstraintLayout) rootView, closeImage, closeTime,
          buildingImage, buildingLabel, dateImage, dateLabel, destinationImage, destinationLabel,
          disabledRampsImage, disabledRampsLabel, disposeDirectlyImage, disposeDirectlyLabel,
          dogsImage, dogsIconColor, endGuideline, guideline, guideline2, guideline3, guideline4,
          guideline5, guideline6, lifeguardServiceImage, lifeguardServiceLabel, morseSquareImage,
          morseSquareLabel, noDogsImage, noDogsLabel, noTransportImage, noTransportLabel,
          noTrashCansImage, noTrashCansLabel, oilContainersImage, oilContainersIconColor,
          pamplaAacImage, pamplaAacLabel, plugGuideImage, plugGuideIconColor);
    }
    // Only the first missing id in lookup order is reported. For example, with closeImage found
    // and closeTime absent, the message ends in id/closeTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is built; an instance exists only when every lookup
    // succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
