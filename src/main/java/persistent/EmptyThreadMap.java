/*
 * Supplies one shared, empty ThreadMap built with a zero count and empty key and value arrays.
 */
package persistent;

import androidx.compose.runtime.internal.ThreadMap;

public final class EmptyThreadMap {
    private static final ThreadMap EMPTY = new ThreadMap(0, new long[0], new Object[0]);

    public static final ThreadMap getEmpty() {
        return EMPTY;
    }
}
