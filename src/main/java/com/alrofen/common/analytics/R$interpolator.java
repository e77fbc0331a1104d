/*
 * Empty final class; instances cannot be created since the constructor is private.
 */
package com.alrofen.common.analytics;

public final class R$interpolator {
    private R$interpolator() {}
}
