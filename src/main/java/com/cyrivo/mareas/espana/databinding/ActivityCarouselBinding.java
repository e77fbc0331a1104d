/*
 * Wraps the activity_carousel layout, whose root view is itself the CarouselView, so bind needs no
 * child lookups, only a null check and a cast.
 */
package com.cyrivo.mareas.espana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrivo.mareas.espana.R;
import com.synnapps.carouselview.CarouselView;

import androidx.viewbinding.ViewBinding;

public final class ActivityCarouselBinding implements ViewBinding {
  private final CarouselView rootView;

  private ActivityCarouselBinding(CarouselView rootView, CarouselView carousel) {
    this.rootView = rootView;
  }

  @Override
  public CarouselView getRoot() {
    return rootView;
  }

  public static ActivityCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCarouselBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCarouselBinding bind(View rootView) {
    // The explicit check gives a clear message, since no child lookup runs that would fail first.
    // A root that is not a CarouselView still fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CarouselView carousel = (CarouselView) rootView;
    return new ActivityCarouselBinding((CarouselView) rootView, carousel);
  }
}
