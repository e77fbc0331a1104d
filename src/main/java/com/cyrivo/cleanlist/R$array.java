/*
 * R$array declares no members, and its private constructor blocks outside instantiation.
 */
package com.cyrivo.cleanlist;

public final class R$array {
    private R$array() {}
}
