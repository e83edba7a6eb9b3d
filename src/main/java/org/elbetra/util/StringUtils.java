package org.elbetra.util;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Simple string utilities.
 *
 */
public final class StringUtils {

    /**
     * Matches runs of combining marks that remain after NFD decomposition.
     */
    private static final Pattern diacriticPattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    /**
     * Strip all diacritics from this string.
     *
     * If Gingerbread and better is detected, Java Normalizer is used to decompose diacritics.
     *
     * @param str input string to strip diacritics
     * @return string without diacritics
     */
    public static String stripDiacritics(String str) {
        // Below Gingerbread the string is returned unchanged, diacritics included, because
        // java.text.Normalizer is not available there.
        if (SdkLevels.hasGingerbread) {
            // NFD splits "é" into "e" plus a combining acute accent, which the pattern then
            // removes.
            str = Normalizer.normalize(str, Normalizer.Form.NFD);
            str = diacriticPattern.matcher(str).replaceAll("");
        }
        return str;
    }

    /**
     * Return string without leading ws.
     *
     * Returns the same string if leading whitespace is not detected.
     *
     * @param src source string
     * @return string without leading white space
     */
    public static String trimLeading(String src) {
        int i = 0;
        int len = src.length();

        // Every char up to and including space (0x20) counts as whitespace, so control characters
        // are trimmed too. A tab and a 0x01 char before "x" leave just "x".
        while ((i < len) && (src.charAt(i) <= ' ')) {
            i++;
        }

        if (i > 0) {
            return src.substring(i);
        }
        return src;
    }

    /**
     * Tests whether a string is <code>null</code> or empty ("").
     *
     * @param val string to test
     * @return <code>true</code> if <code>null</code> or empty
     */
    public static boolean isEmpty(String val) {
        return (val == null) || (val.length() == 0);
    }

    /**
     * Tests whether a string is empty (<code>null</code>, "", or all whitespace).
     *
     * @param val string to test
     * @return <code>true</code> if empty
     */
    public static boolean isBlank(String val) {
        if (val == null) {
            return true;
        }
        int strLen = val.length();
        if (strLen == 0) {
            return true;
        }
        // Unlike trimLeading, this uses Character.isWhitespace, so a control char such as 0x01
        // makes the string non-blank.
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(val.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Test whether two strings are equal.
     *
     * This test is null safe, so you can pass <code>null</code> even as both arguments.
     *
     * @param s1 string 1
     * @param s2 string 2
     * @return <code>true</code> if equal or both null
     */
    public static boolean equalsNullSafe(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    /**
     * Replaces all characters that are not valid in XML with a space.
     *
     * @param inputString String to replace invalid characters in
     * @return String with replaced invalid characters, or original string
     */
    public static String stripInvalidChars(String inputString) {
        char[] charSequence = null;
        int itemsToCopy = inputString.length();
        // The output keeps the input length, and each invalid char becomes exactly one space.
        for (int i = 0; i < itemsToCopy; i++) {
            char c = inputString.charAt(i);
            switch (c) {
                case 0x09: // white space
                case 0x0A:
                case 0x0D:
                    break;
                default:
                    // The allowed ranges follow XML 1.0. Surrogate halves (0xD800-0xDFFF) fall
                    // outside both, so each half of a supplementary character becomes a space.
                    boolean isValidChar = c >= 0x20 && c <= 0xD7FF || c >= 0xE000 && c <= 0xFFFD;
                    if (!isValidChar) {
                        if (charSequence == null) {
                            // The copy is made only at the first invalid char, so valid input is
                            // returned as the same instance.
                            charSequence = inputString.toCharArray();
                        }
                        charSequence[i] = 0x20;
                    }
                    break;
            }
        }
        return charSequence != null ? new String(charSequence) : inputString;
    }
}
