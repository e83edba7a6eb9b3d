/*
 * Two int identifiers: one constant, one assigned at class initialization.
 */
package org.elbetra.resources;

public final class Xml {
    public static final int awallet_preferences;
    public static final int searchable = 0x7f050001;

    static {
        awallet_preferences = 0x7f050000;
    }
}
