/*
 * Declares no members, and its private constructor blocks all instantiation of it.
 */
package com.alrofen.ads;

public final class R$dimen {
    private R$dimen() {}
}
