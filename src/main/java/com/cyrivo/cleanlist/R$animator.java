/*
 * R$animator declares no members, and its private constructor blocks outside instantiation.
 */
package com.cyrivo.cleanlist;

public final class R$animator {
    private R$animator() {}
}
