/*
 * A WebView that loads the URL from its required myurl XML attribute as soon as it is inflated.
 * The value is read through the theme's styled attributes.
 */
package com.cyrivo.mareas.espana.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.cyrivo.mareas.espana.R;

public final class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attributeSet) throws Throwable {
        super(context, attributeSet);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CustomWebView, 0, 0);
        try {
            // CustomWebView_myurl is the index of the url attribute; inflating without it
            // throws.
            if (!typedArray.hasValue(R.styleable.CustomWebView_myurl)) {
                throw new RuntimeException("attribute myurl is not defined");
            } else {
                this.loadUrl(typedArray.getString(R.styleable.CustomWebView_myurl));
            }
        } finally {
            // Recycling in finally releases the TypedArray even when the missing-attribute
            // exception is thrown.
            typedArray.recycle();
        }

    }
}
