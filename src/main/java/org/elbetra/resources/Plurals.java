package org.elbetra.resources;

/** Plural resource ids for the category and entry texts. */
public final class Plurals {
    /**
     * Type byte 0x0e; these are entries 0 and 1, in that order.
     */
    public static final int category=0x7f0e0000;
    public static final int entry=0x7f0e0001;
}
