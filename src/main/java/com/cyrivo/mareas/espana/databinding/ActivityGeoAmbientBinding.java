/*
 * Binds the activity_geo_ambient layout. bind requires 28 child views under the ConstraintLayout
 * root, including an included ad banner that is bound through its own IncludeSimpleAdsViewBinding,
 * a carousel, weather and timezone labels, six separators and a toolbar. A missing view ends the
 * lookup chain at once, and the thrown exception names it. Only the root and the six separators
 * are kept as fields. inflate creates the layout and delegates to bind.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrivo.mareas.espana.R;
import com.synnapps.carouselview.CarouselView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGeoAmbientBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The six separator fields are typed as plain View, so any widget at their ids passes the
   * lookup. Each one is required, so removing one from the layout makes bind throw.
   */
  public final View panelCieloSeparator;

  public final View panelFotosSeparator;

  public final View panelHeaderClimaSepartor;

  public final View panelHeaderFotosSeparator;

  public final View panelWeatherSeparator;

  public final View panelSeparator;

  /**
   * Receives the root and all 28 bound views, but keeps only the root and the six separators.
   */
  private ActivityGeoAmbientBinding(ConstraintLayout rootView,
      IncludeSimpleAdsViewBinding adViewBanner,
      ImageView greenClassificationIcon,
      TextView greenClassificationSubtitle,
      CarouselView greenClassificationsCarousel,
      TextView greenClassificationsSubtitle,
      TextView greenHeaderSubtitle,
      TextView greenHeaderSubtitleDetail,
      TextView greenHeaderTitle,
      TextView greenHeaderTitleDetail,
      ImageView greenWeatherIcon,
      TextView greenWeatherSubtitle,
      TextView greenWeatherSubtitleOne,
      TextView greenWeatherSubtitleThree,
      TextView greenWeatherSubtitleTwo,
      TextView greenWeatherSubtitleWater,
      TextView greenWeatherTitleOne,
      TextView greenWeatherTitleThree,
      View panelCieloSeparator,
      View panelFotosSeparator,
      View panelHeaderClimaSepartor,
      View panelHeaderFotosSeparator,
      View panelWeatherSeparator,
      View panelSeparator,
      Toolbar toolbar,
      TextView tvTimezone,
      TextView tvTimezoneSubtitle,
      TextView tvWeatherTitle,
      TextView tvWeatherTitleSubtitle) {
    this.rootView = rootView;
    this.panelCieloSeparator = panelCieloSeparator;
    this.panelFotosSeparator = panelFotosSeparator;
    this.panelHeaderClimaSepartor = panelHeaderClimaSepartor;
    this.panelHeaderFotosSeparator = panelHeaderFotosSeparator;
    this.panelWeatherSeparator = panelWeatherSeparator;
    this.panelSeparator = panelSeparator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGeoAmbientBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGeoAmbientBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_geo_ambient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGeoAmbientBinding bind(View rootView) {
    int id;
    // If, say, the toolbar lookup returns null, the break leaves id at 2131297182 and the throw
    // below reports that resource's name. Every view earlier in the list has already been found by
    // then.
    missingId: {
      id = 2131296341;
      // The banner is found as a plain View, because its children are looked up separately by the
      // nested binding below.
      View adViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (adViewBanner == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws escapes before the later ids
      // are checked, even if some of those views are missing too.
      IncludeSimpleAdsViewBinding binding_adViewBanner = IncludeSimpleAdsViewBinding.bind(adViewBanner);

      id = 2131296375;
      ImageView greenClassificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (greenClassificationIcon == null) {
        break missingId;
      }

      id = 2131296384;
      TextView greenClassificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (greenClassificationSubtitle == null) {
        break missingId;
      }

      id = 2131296424;
      // The view at this id must be a CarouselView, or the assignment throws a ClassCastException.
      CarouselView greenClassificationsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (greenClassificationsCarousel == null) {
        break missingId;
      }

      id = 2131296464;
      TextView greenClassificationsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (greenClassificationsSubtitle == null) {
        break missingId;
      }

      id = 2131296465;
      TextView greenHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (greenHeaderSubtitle == null) {
        break missingId;
      }

      id = 2131296564;
      TextView greenHeaderSubtitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (greenHeaderSubtitleDetail == null) {
        break missingId;
      }

      id = 2131296565;
      TextView greenHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (greenHeaderTitle == null) {
        break missingId;
      }

      id = 2131296605;
      TextView greenHeaderTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (greenHeaderTitleDetail == null) {
        break missingId;
      }

      id = 2131296606;
      ImageView greenWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (greenWeatherIcon == null) {
        break missingId;
      }

      id = 2131296607;
      TextView greenWeatherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (greenWeatherSubtitle == null) {
        break missingId;
      }

      id = 2131296738;
      TextView greenWeatherSubtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (greenWeatherSubtitleOne == null) {
        break missingId;
      }

      id = 2131296739;
      TextView greenWeatherSubtitleThree = ViewBindings.findChildViewById(rootView, id);
      if (greenWeatherSubtitleThree == null) {
        break missingId;
      }

      id = 2131296742;
      TextView greenWeatherSubtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (greenWeatherSubtitleTwo == null) {
        break missingId;
      }

      id = 2131296743;
      TextView greenWeatherSubtitleWater = ViewBindings.findChildViewById(rootView, id);
      if (greenWeatherSubtitleWater == null) {
        break missingId;
      }

      id = 2131296996;
      TextView greenWeatherTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (greenWeatherTitleOne == null) {
        break missingId;
      }

      id = 2131296997;
      TextView greenWeatherTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (greenWeatherTitleThree == null) {
        break missingId;
      }

      id = 2131297036;
      View panelCieloSeparator = ViewBindings.findChildViewById(rootView, id);
      if (panelCieloSeparator == null) {
        break missingId;
      }

      id = 2131297037;
      View panelFotosSeparator = ViewBindings.findChildViewById(rootView, id);
      if (panelFotosSeparator == null) {
        break missingId;
      }

      id = 2131297038;
      View panelHeaderClimaSepartor = ViewBindings.findChildViewById(rootView, id);
      if (panelHeaderClimaSepartor == null) {
        break missingId;
      }

      id = 2131297039;
      View panelHeaderFotosSeparator = ViewBindings.findChildViewById(rootView, id);
      if (panelHeaderFotosSeparator == null) {
        break missingId;
      }

      id = 2131297040;
      View panelWeatherSeparator = ViewBindings.findChildViewById(rootView, id);
      if (panelWeatherSeparator == null) {
        break missingId;
      }

      id = 2131297041;
      View panelSeparator = ViewBindings.findChildViewById(rootView, id);
      if (panelSeparator == null) {
        break missingId;
      }

      id = 2131297182;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297188;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      id = 2131297189;
      TextView tvTimezoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezoneSubtitle == null) {
        break missingId;
      }

      id = 2131297255;
      TextView tvWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTitle == null) {
        break missingId;
      }

      id = 2131297256;
      TextView tvWeatherTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTitleSubtitle == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a ConstraintLayout passes every
      // lookup and then fails here with a ClassCastException instead of the missing-view message.
      return new ActivityGeoAmbientBinding((ConstraintLayout) rootView, binding_adViewBanner,
          greenClassificationIcon, greenClassificationSubtitle, greenClassificationsCarousel,
          greenClassificationsSubtitle, greenHeaderSubtitle, greenHeaderSubtitleDetail,
          greenHeaderTitle, greenHeaderTitleDetail, greenWeatherIcon, greenWeatherSubtitle,
          greenWeatherSubtitleOne, greenWeatherSubtitleThree, greenWeatherSubtitleTwo,
          greenWeatherSubtitleWater, greenWeatherTitleOne, greenWeatherTitleThree,
          panelCieloSeparator, panelFotosSeparator, panelHeaderClimaSepartor,
          panelHeaderFotosSeparator, panelWeatherSeparator, panelSeparator, toolbar,
          tvTimezone, tvTimezoneSubtitle, tvWeatherTitle, tvWeatherTitleSubtitle);
    }
    // Reached only via a break; getResourceName converts the failing numeric id into a readable
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
