/*
 * Holds layout IDs as 58 static int fields whose values run from 0x7f030000 to 0x7f030039 with no
 * gap and no repeat. Fifty-two are compile-time constants. The other six are blank finals set in
 * the static initializer, and they fill exactly the values the first list skips. Across both lists
 * the values rise with the names in ASCII order.
 */
package org.elbetra.resource;

/**
 * Helper class containing all layout IDs.
 */
public final class LayoutIds {

  /**
   * These are constant variables, so Java copies their values into the code that reads them;
   * changing one here only takes effect where that code is recompiled.
   */
  public static final int abs__action_bar_home = 0x7f030000;
  public static final int abs__action_bar_tab = 0x7f030001;
  public static final int abs__action_bar_tab_bar_view = 0x7f030002;
  public static final int abs__action_bar_title_item = 0x7f030003;
  public static final int abs__action_menu_item_layout = 0x7f030004;
  public static final int abs__action_menu_layout = 0x7f030005;
  public static final int abs__action_mode_bar = 0x7f030006;
  public static final int abs__action_mode_close_item = 0x7f030007;
  public static final int abs__activity_chooser_view = 0x7f030008;
  public static final int abs__activity_chooser_view_list_item = 0x7f030009;
  public static final int abs__list_menu_item_checkbox = 0x7f03000a;
  public static final int abs__list_menu_item_icon = 0x7f03000b;
  public static final int abs__list_menu_item_radio = 0x7f03000c;
  public static final int abs__popup_menu_item_layout = 0x7f03000d;
  public static final int abs__screen_action_bar = 0x7f03000e;
  public static final int abs__screen_action_bar_overlay = 0x7f03000f;
  public static final int abs__screen_simple = 0x7f030010;
  public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
  public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
  public static final int abs__search_view = 0x7f030013;
  public static final int abs__simple_dropdown_hint = 0x7f030014;
  /**
   * action_bar_custom_view is 0x7f030015 and activity_categories is 0x7f030017. The 0x7f030016
   * between them belongs to actionbar_indeterminate_progress, which sorts between these names and
   * is set in the static block.
   */
  public static final int action_bar_custom_view = 0x7f030015;
  public static final int activity_categories = 0x7f030017;
  public static final int activity_category_details_editor = 0x7f030018;
  public static final int activity_category_editor = 0x7f030019;
  public static final int activity_choose_custom_encryption_algorithm = 0x7f03001b;
  public static final int activity_choose_encryption_algorithm = 0x7f03001c;
  public static final int activity_choose_encryption_algorithm_info = 0x7f03001d;
  public static final int activity_choose_password = 0x7f03001e;
  public static final int activity_entries = 0x7f030020;
  public static final int activity_entry_editor = 0x7f030021;
  public static final int activity_entry_viewer = 0x7f030022;
  public static final int activity_home = 0x7f030023;
  public static final int activity_password_generator = 0x7f030026;
  public static final int activity_select_icon = 0x7f030027;
  public static final int activity_unlock = 0x7f030028;
  public static final int category_editor_row = 0x7f030029;
  public static final int dialog_about = 0x7f03002a;
  public static final int dialog_category_editor_warning = 0x7f03002b;
  public static final int dialog_generate_categories = 0x7f03002c;
  public static final int dialog_upgrade = 0x7f03002e;
  public static final int entry_editor_row = 0x7f03002f;
  public static final int entry_editor_row_hidden = 0x7f030030;
  public static final int entry_viewer_row = 0x7f030031;
  public static final int list_divider = 0x7f030032;
  public static final int list_empty_categories_message = 0x7f030033;
  public static final int list_empty_message = 0x7f030034;
  public static final int list_entry = 0x7f030035;
  public static final int list_entry_image = 0x7f030036;
  public static final int sherlock_spinner_dropdown_item = 0x7f030037;
  public static final int sherlock_spinner_item = 0x7f030038;
  public static final int spinner_item = 0x7f030039;

  /**
   * These are blank finals, not constant variables. They are read from this class at run time,
   * can't be switch case labels, and each must be assigned exactly once in the static block or the
   * class won't compile.
   */
  public static final int actionbar_indeterminate_progress;
  public static final int activity_choose_cloud;
  public static final int activity_cloud_authentication;
  public static final int activity_initialize_data;
  public static final int activity_initialize_welcome;
  public static final int dialog_resolve_cloud_conflict;

  static {
    // No assignment reads another field, so the order here is free. Each value fills the slot its
    // name takes in sorted order, such as 0x7f03002d for dialog_resolve_cloud_conflict, between
    // dialog_generate_categories at 0x7f03002c and dialog_upgrade at 0x7f03002e.
    activity_choose_cloud = 0x7f03001a;
    actionbar_indeterminate_progress = 0x7f030016;
    activity_cloud_authentication = 0x7f03001f;
    activity_initialize_data = 0x7f030024;
    activity_initialize_welcome = 0x7f030025;
    dialog_resolve_cloud_conflict = 0x7f03002d;
  }
}
