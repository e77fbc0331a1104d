// Stands in for com.synnapps:carouselview's ImageListener (the library is not served).
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
