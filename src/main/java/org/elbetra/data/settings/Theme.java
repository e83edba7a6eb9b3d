/*
 * Themes chosen by getTheme; dark only when the stored setting matches exactly.
 */
package org.elbetra.data.settings;

public enum Theme {
    AWALLET_DARK,
    AWALLET_LIGHT_DARKACTIONBAR
}
