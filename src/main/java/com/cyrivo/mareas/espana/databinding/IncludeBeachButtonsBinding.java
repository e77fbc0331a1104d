/*
 * Binds R.layout.include_beach_buttons. bind looks up twenty-two ids in a fixed order, each under
 * a declared view class, and passes all of them to the private constructor, which keeps eighteen
 * in public fields. inflate only builds the view tree and defers to bind, so both entry points
 * share the same checks and the same failure message. A missing id stops the lookups and throws,
 * naming that id; otherwise the binding is immutable once built.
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

import com.cyrivo.mareas.espana.R;

/**
 * Binds R.layout.include_beach_buttons. The field names are those the beach tab reads, not the view ids;
 * for example sunMoonCircleIv holds R.id.cardsImage.
 */
public final class IncludeBeachButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sunMoonCircleIv;

  @NonNull
  public final ImageView sunMoonIv;

  @NonNull
  public final TextView sunMoonTv;

  @NonNull
  public final ImageView emergencyCircleIv;

  @NonNull
  public final ImageView emergencyIv;

  @NonNull
  public final TextView emergencyTv;

  @NonNull
  public final ImageView geoAmbientCircleIv;

  @NonNull
  public final ImageView geoAmbientIv;

  @NonNull
  public final TextView geoAmbientTv;

  @NonNull
  public final ImageView servicesCircleIv;

  @NonNull
  public final ImageView servicesIv;

  @NonNull
  public final TextView servicesTv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView weatherIconIv;

  @NonNull
  public final ImageView weatherSpacer;

  @NonNull
  public final TextView weatherTemp;

  @NonNull
  public final TextView weatherLabel;

  /**
   * Parameters arrive in bind's lookup order, which is alphabetical by id, while the fields are
   * grouped in trios of circle, icon and text. The mapping is therefore positional.
   * availabilityLabel, img, lowTideImage and lowLabel must be found by bind, but no field keeps
   * them.
   */
  private IncludeBeachButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabilityLabel, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TextView firstLabel,
      @NonNull ImageView img, @NonNull ImageView lowTideImage, @NonNull TextView lowLabel,
      @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon, @NonNull TextView secondLabel,
      @NonNull ImageView fifthIcon, @NonNull ImageView sixthIcon, @NonNull TextView thirdLabel,
      @NonNull ImageView seventhIcon, @NonNull ImageView eighthIcon,
      @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
      @NonNull ImageView ninthIcon, @NonNull ImageView tenthIcon,
      @NonNull TextView seventhLabel, @NonNull TextView eighthLabel) {
    this.rootView = rootView;
    this.sunMoonCircleIv = firstIcon;
    this.sunMoonIv = secondIcon;
    this.sunMoonTv = firstLabel;
    // Traced: emergencyNumbersImage and emergencyNumbersLabel arrive as thirdIcon and fourthIcon,
    // and highTideLabel arrives as secondLabel; together they form the emergency trio.
    this.emergencyCircleIv = thirdIcon;
    this.emergencyIv = fourthIcon;
    this.emergencyTv = secondLabel;
    // medicalServiceImage, medicalServiceLabel and parkingIconColor, in that order, fill the
    // geoAmbient trio.
    this.geoAmbientCircleIv = fifthIcon;
    this.geoAmbientIv = sixthIcon;
    this.geoAmbientTv = thirdLabel;
    // restaurantImage, restaurantsLabel and shopsLabel, in that order, fill the services trio.
    this.servicesCircleIv = seventhIcon;
    this.servicesIv = eighthIcon;
    this.servicesTv = fourthLabel;
    // sustainableTransportLabel becomes titleText and trashcansLabel becomes subtitleText.
    this.titleText = fifthLabel;
    this.subtitleText = sixthLabel;
    // waffleHouseImage, waffleHouseLabel, waypointsLabel and waypointsValue fill the four weather
    // fields, in that order.
    this.weatherIconIv = ninthIcon;
    this.weatherSpacer = tenthIcon;
    this.weatherTemp = seventhLabel;
    this.weatherLabel = eighthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment.
   */
  @NonNull
  public static IncludeBeachButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBeachButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_beach_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBeachButtonsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // A failed lookup breaks out with id holding that lookup. Reaching the constructor call at the
    // end of the block means all twenty-two views were found.
    missingId: {
      id = R.id.availabilityLabel;
      // Each result is cast to the declared local type when it is assigned. A view of a different
      // class under an id throws ClassCastException instead of reaching the missing-view message.
      TextView availabilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLabel == null) {
        break missingId;
      }

      id = R.id.cardsImage;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.cardsLabel;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.coastGuardLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.coffeeImage;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.coffeeLabel;
      ImageView lowTideImage = ViewBindings.findChildViewById(rootView, id);
      if (lowTideImage == null) {
        break missingId;
      }

      id = R.id.coordinatesLabel;
      TextView lowLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowLabel == null) {
        break missingId;
      }

      id = R.id.emergencyNumbersImage;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.emergencyNumbersLabel;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.highTideLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.medicalServiceImage;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.medicalServiceLabel;
      ImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.parkingIconColor;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.restaurantImage;
      ImageView seventhIcon = ViewBindings.findChildViewById(rootView, id);
      if (seventhIcon == null) {
        break missingId;
      }

      id = R.id.restaurantsLabel;
      ImageView eighthIcon = ViewBindings.findChildViewById(rootView, id);
      if (eighthIcon == null) {
        break missingId;
      }

      id = R.id.shopsLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.sustainableTransportLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.trashcansLabel;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.waffleHouseImage;
      ImageView ninthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ninthIcon == null) {
        break missingId;
      }

      id = R.id.waffleHouseLabel;
      ImageView tenthIcon = ViewBindings.findChildViewById(rootView, id);
      if (tenthIcon == null) {
        break missingId;
      }

      id = R.id.waypointsLabel;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.waypointsValue;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a root of any other class throws
      // ClassCastException.
      return new IncludeBeachButtonsBinding((ConstraintLayout) rootView, availabilityLabel,
          firstIcon, secondIcon, firstLabel, img, lowTideImage, lowLabel, thirdIcon, fourthIcon,
          secondLabel, fifthIcon, sixthIcon, thirdLabel, seventhIcon, eighthIcon, fourthLabel,
          fifthLabel, sixthLabel, ninthIcon, tenthIcon, seventhLabel, eighthLabel);
    }
    // Only the first absent id in the alphabetical lookup order is named. For example, with
    // availabilityLabel found and cardsImage absent, the message ends in id/cardsImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
