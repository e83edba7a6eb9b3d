/*
 * Holds menu resource ids as inlined int constants. The seven values cover 0x7f0f0000 through
 * 0x7f0f0006 once each, declared in neither name nor value order.
 */
package org.elbetra.resources;

/** Menu resource ids. */
public final class Menus {
    public static final int menu_entries=0x7f0f0003;
    public static final int menu_categories_editor=0x7f0f0001;
    public static final int menu_entry_details_editor=0x7f0f0004;
    public static final int menu_category_details_editor=0x7f0f0002;
    public static final int menu_home=0x7f0f0006;
    public static final int menu_categories=0x7f0f0000;
    public static final int menu_entry_details_viewer=0x7f0f0005;
}
