// Stands in for com.synnapps:carouselview's ImageClickListener (the library is not served).
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
