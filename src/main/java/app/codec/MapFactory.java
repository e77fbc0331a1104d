/*
 * Builds thread-safe hash maps presized to a caller-chosen initial capacity; negative capacities
 * throw IllegalArgumentException.
 */
package app.codec;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public final class MapFactory {
  public static final <K, V> Map<K, V> newConcurrentMap(int initialCap) {
    return new ConcurrentHashMap<K, V>(initialCap);
  }
}
