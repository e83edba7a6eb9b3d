/*
 * Computes three flags once, when the class is initialized, each true when the running SDK_INT is
 * at least the named platform version code.
 */
package org.elbetra.util;

/**
 * Feature tests based on SDK levels.
 *
 */
public final class SdkLevels {
    public final static boolean hasGingerbread =
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD;

    public final static boolean hasHoneycomb =
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;

    public final static boolean hasIceCreamSandwich =
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
}
