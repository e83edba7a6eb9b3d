/*
 * Maps symbolic names to integer identifiers for user-facing strings, so other code can refer to a
 * text by name instead of by a raw number. Every member is a public static final int, and the
 * class holds no other state or behaviour. Fields given a value in their declaration are
 * compile-time constants, which javac copies into any class that reads them. Fields declared
 * without a value are blank finals, filled in by the static initializer at the bottom and read
 * from this class at run time. Both kinds draw from one shared numeric range, so values of one
 * kind sit between values of the other.
 */
package org.elbetra.resources;

/**
 * String resource identifiers.
 */
public final class ResourceIds {

    /**
     * Initialized in place with a constant expression, so this is a constant variable. A caller
     * gets 2131230746 copied into its own class file and can use the field as a switch case label.
     * A change to the value here only reaches that caller once the caller is recompiled too.
     */
    public static final int abs__action_bar_home_description = 2131230746;
    public static final int abs__action_bar_up_description = 2131230747;
    public static final int abs__action_menu_overflow_description = 2131230748;
    public static final int abs__action_mode_done = 2131230749;
    public static final int abs__activity_chooser_view_see_all = 2131230750;
    public static final int abs__activitychooserview_choose_application = 2131230751;
    /**
     * Declaration order is not numeric order. Search is 2131230754, query 2131230755 and clear
     * 2131230756, the reverse of how they are listed. No identifier in this class can be derived
     * from another by its position in the list.
     */
    public static final int abs__searchview_description_clear = 2131230756;
    public static final int abs__searchview_description_query = 2131230755;
    public static final int abs__searchview_description_search = 2131230754;
    public static final int abs__searchview_description_submit = 2131230757;
    public static final int abs__searchview_description_voice = 2131230758;
    /**
     * The two share entries, 2131230752 and 2131230753, sit numerically between the activity
     * chooser entry (2131230751) and the searchview group (2131230754 upward), although they are
     * declared after the searchview fields.
     */
    public static final int abs__shareactionprovider_share_with = 2131230752;
    public static final int abs__shareactionprovider_share_with_application = 2131230753;
    public static final int app_description = 2131230778;
    /**
     * Declared blank, so it is not a compile-time constant and cannot be a switch case label. Its
     * value, 2131231000, is assigned in the static block. A read from another class goes through
     * this field and first triggers initialization of this class.
     */
    public static final int app_name_short;
    public static final int app_name_short_pro;
    public static final int app_package_name = 2131231002;
    /**
     * btn_cancel (2131230779, set in the static block) and btn_category_editor (2131230780, set
     * here) are consecutive numbers of different kinds. Whether a field is blank or initialized in
     * place does not affect which number it holds.
     */
    public static final int btn_cancel;
    public static final int btn_category_editor = 2131230780;
    public static final int btn_copy;
    public static final int btn_delete;
    public static final int btn_delete_category;
    public static final int btn_delete_category_entry;
    public static final int btn_delete_field;
    public static final int btn_edit = 2131230786;
    /**
     * btn_eula holds 2131231003 here, while dialog_eula and dialog_eula_title take the next two
     * numbers, 2131231004 and 2131231005, from the static block.
     */
    public static final int btn_eula = 2131231003;
    public static final int btn_generate_categories = 2131230787;
    public static final int btn_import_csv;
    public static final int btn_new = 2131230790;
    public static final int btn_next = 2131230789;
    public static final int btn_no;
    public static final int btn_ok;
    public static final int btn_save = 2131230793;
    public static final int btn_select_phone_image = 2131230794;
    public static final int btn_unlock = 2131230795;
    public static final int btn_upgrade;
    public static final int btn_yes;
    public static final int dialog_eula;
    public static final int dialog_eula_title;
    /**
     * The contributor entries rise by one per field from 2131231006. Spanish, however, is
     * 2131231015: it falls between italian (2131231014) and macedonian (2131231016), although it
     * is declared after slovak.
     */
    public static final int dialog_msg_about_contributors_czech = 2131231006;
    public static final int dialog_msg_about_contributors_danish = 2131231007;
    public static final int dialog_msg_about_contributors_estonian = 2131231008;
    public static final int dialog_msg_about_contributors_french = 2131231009;
    public static final int dialog_msg_about_contributors_german = 2131231010;
    public static final int dialog_msg_about_contributors_greek = 2131231011;
    public static final int dialog_msg_about_contributors_hungarian = 2131231012;
    public static final int dialog_msg_about_contributors_indonesian = 2131231013;
    public static final int dialog_msg_about_contributors_italian = 2131231014;
    public static final int dialog_msg_about_contributors_macedonian = 2131231016;
    public static final int dialog_msg_about_contributors_polish = 2131231017;
    public static final int dialog_msg_about_contributors_portuguese_brasil = 2131231018;
    public static final int dialog_msg_about_contributors_portuguese_portugal = 2131231019;
    public static final int dialog_msg_about_contributors_russian = 2131231020;
    public static final int dialog_msg_about_contributors_slovak = 2131231021;
    public static final int dialog_msg_about_contributors_spanish = 2131231015;
    public static final int dialog_msg_about_contributors_turkish = 2131231022;
    public static final int dialog_msg_about_contributors_ukrainian = 2131231023;
    /**
     * The about fields span two separate ranges. Email, icons_web and web take 2131231024 to
     * 2131231026, while icons, localization and version sit far lower, at 2131230799, 2131230798
     * and 2131230800.
     */
    public static final int dialog_msg_about_email = 2131231024;
    public static final int dialog_msg_about_icons = 2131230799;
    public static final int dialog_msg_about_icons_web = 2131231025;
    public static final int dialog_msg_about_localization = 2131230798;
    public static final int dialog_msg_about_version = 2131230800;
    public static final int dialog_msg_about_web = 2131231026;
    /**
     * This run of blank dialog_msg fields is assigned 2131230801 through 2131230832 in the static
     * block. The constant fields between them, such as billing_disabled_features at 2131230803,
     * fill the gaps in that run.
     */
    public static final int dialog_msg_add_field;
    public static final int dialog_msg_billing_cannot_connect;
    public static final int dialog_msg_billing_disabled_features = 2131230803;
    public static final int dialog_msg_billing_not_supported;
    public static final int dialog_msg_buy_pro_features;
    public static final int dialog_msg_category_delete_confirm;
    public static final int dialog_msg_category_editor_warning = 2131230807;
    public static final int dialog_msg_category_entry_delete_confirm;
    public static final int dialog_msg_category_name_cannot_be_empty;
    public static final int dialog_msg_category_name_exists;
    public static final int dialog_msg_copy_hidden_to_clipboard;
    public static final int dialog_msg_crypt_file_delete_last_warning;
    public static final int dialog_msg_crypt_file_deleted;
    public static final int dialog_msg_crypt_file_invalid_format;
    public static final int dialog_msg_crypt_file_invalid_size;
    public static final int dialog_msg_crypt_file_io_exception;
    public static final int dialog_msg_csv_empty_first_column;
    public static final int dialog_msg_csv_empty_header;
    public static final int dialog_msg_csv_import_info;
    public static final int dialog_msg_csv_import_info_overwrite;
    public static final int dialog_msg_csv_imported;
    public static final int dialog_msg_csv_invalid_line;
    public static final int dialog_msg_csv_io_error;
    public static final int dialog_msg_csv_io_error_file;
    public static final int dialog_msg_csv_line_number;
    public static final int dialog_msg_csv_max_categories;
    public static final int dialog_msg_csv_max_entries;
    public static final int dialog_msg_csv_max_fields;
    public static final int dialog_msg_csv_max_header_length;
    public static final int dialog_msg_csv_max_value_length;
    public static final int dialog_msg_csv_missing_header;
    public static final int dialog_msg_csv_no_files;
    /**
     * At 2131230833, this value directly follows dialog_msg_csv_no_files (2131230832), which is
     * assigned in the static block.
     */
    public static final int dialog_msg_dont_show_again = 2131230833;
    public static final int dialog_msg_field_delete_confirm;
    public static final int dialog_msg_field_is_mandatory;
    public static final int dialog_msg_field_name_cannot_be_empty;
    public static final int dialog_msg_get_cloud_version;
    /**
     * The three cloud-version messages are consecutive: the plain one is 2131230834 (static
     * block), promo is 2131230835 and import is 2131230836. Import is declared first even though
     * its number is higher.
     */
    public static final int dialog_msg_get_cloud_version_import = 2131230836;
    public static final int dialog_msg_get_cloud_version_promo = 2131230835;
    public static final int dialog_msg_image_not_found;
    public static final int dialog_msg_image_too_big;
    public static final int dialog_msg_max_categories;
    public static final int dialog_msg_max_entries;
    public static final int dialog_msg_max_fields;
    /**
     * The dialog_title fields are all blank and take 2131230845 through 2131230860 in the static
     * block. The upgrade title (2131230857) is numbered just below save_entry (2131230858), the
     * opposite of their declaration order.
     */
    public static final int dialog_title_about;
    public static final int dialog_title_backup_not_found;
    public static final int dialog_title_billing_cannot_connect_title;
    public static final int dialog_title_billing_not_supported;
    public static final int dialog_title_category_entry_delete;
    public static final int dialog_title_copy_hidden_to_clipboard;
    public static final int dialog_title_create_categories;
    public static final int dialog_title_csv_format;
    public static final int dialog_title_csv_import;
    public static final int dialog_title_csv_io_error;
    public static final int dialog_title_csv_limits;
    public static final int dialog_title_error;
    public static final int dialog_title_save_entry;
    public static final int dialog_title_upgrade_awallet;
    public static final int dialog_title_validation;
    public static final int dialog_title_warning;
    public static final int home_btn_category_editor;
    /**
     * The two home buttons set here, 2131230862 and 2131230863, are bracketed by two blank ones
     * from the static block: favorite category at 2131230861 and category editor at 2131230864.
     */
    public static final int home_btn_categories = 2131230862;
    public static final int home_btn_favorite_category;
    public static final int home_btn_lock = 2131230863;
    public static final int lbl_algorithm;
    public static final int lbl_auto_locked;
    public static final int lbl_awallet_cloud;
    public static final int lbl_bits;
    public static final int lbl_category_field_account;
    public static final int lbl_category_field_bank;
    public static final int lbl_category_field_card_name;
    public static final int lbl_category_field_e_shop_web;
    public static final int lbl_category_field_email;
    public static final int lbl_category_field_expiration;
    public static final int lbl_category_field_holder;
    public static final int lbl_category_field_name;
    public static final int lbl_category_field_note;
    public static final int lbl_category_field_number;
    public static final int lbl_category_field_password;
    public static final int lbl_category_field_payment_limit_internet;
    public static final int lbl_category_field_payment_limit_shop;
    public static final int lbl_category_field_pin;
    public static final int lbl_category_field_security_code;
    public static final int lbl_category_field_web_site;
    public static final int lbl_category_icon = 2131230884;
    public static final int lbl_category_name = 2131230885;
    public static final int lbl_choose_custom_algorithm = 2131230886;
    public static final int lbl_choose_default_algorithm = 2131230887;
    public static final int lbl_choose_favorite_category;
    /**
     * Cipher names take 2131231028 to 2131231030, modes 2131231031 to 2131231034 and fixed key
     * sizes 2131231035 to 2131231039. The generic lbl_cipher_key_size label instead sits in the
     * lower range, at 2131230889. Mixed-case names such as AES are kept exactly as written,
     * because Java identifiers are case-sensitive.
     */
    public static final int lbl_cipher_AES = 2131231028;
    public static final int lbl_cipher_Blowfish = 2131231029;
    public static final int lbl_cipher_DESede = 2131231030;
    public static final int lbl_cipher_key_size;
    /**
     * Key-size labels rise with the bit count they name: 112 is 2131231035, 128 is 2131231036, and
     * so on up to 256 at 2131231039.
     */
    public static final int lbl_cipher_key_size_112 = 2131231035;
    public static final int lbl_cipher_key_size_128 = 2131231036;
    public static final int lbl_cipher_key_size_168 = 2131231037;
    public static final int lbl_cipher_key_size_192 = 2131231038;
    public static final int lbl_cipher_key_size_256 = 2131231039;
    /**
     * The modes are declared alphabetically, but OFB gets 2131231033 and ECB 2131231034 in the
     * static block, so the last mode declared is not the highest number.
     */
    public static final int lbl_cipher_mode_CBC;
    public static final int lbl_cipher_mode_CFB;
    public static final int lbl_cipher_mode_ECB;
    public static final int lbl_cipher_mode_OFB;
    public static final int lbl_confirm = 2131230890;
    public static final int lbl_confirm_backup_data_file;
    public static final int lbl_confirm_delete_data_file;
    public static final int lbl_confirm_export_data_file;
    public static final int lbl_confirm_restore_data_file;
    public static final int lbl_data_access_failed_message;
    public static final int lbl_data_backup_failed;
    public static final int lbl_data_export_failed;
    public static final int lbl_data_exported_to;
    public static final int lbl_data_restore_failed;
    public static final int lbl_data_restored_from;
    public static final int lbl_data_saved_to;
    public static final int lbl_delete = 2131230902;
    public static final int lbl_disabled = 2131230903;
    public static final int lbl_encryption_algorithm = 2131230904;
    public static final int lbl_encryption_algorithm_mode = 2131230905;
    public static final int lbl_enter_password = 2131230906;
    public static final int lbl_exclude = 2131230907;
    public static final int lbl_exclude_custom = 2131230908;
    public static final int lbl_exclude_similar = 2131230909;
    public static final int lbl_favorite_category;
    public static final int lbl_field = 2131230911;
    public static final int lbl_generate_sample_computer_logins_category;
    public static final int lbl_generate_sample_credit_cards_category;
    public static final int lbl_generate_sample_e_shops_category;
    public static final int lbl_generate_sample_ebanking_category;
    public static final int lbl_generate_sample_email_accounts_category;
    public static final int lbl_generate_sample_web_accounts_category;
    public static final int lbl_length = 2131230918;
    public static final int lbl_lock_data_and_clearclipboard;
    public static final int lbl_make_sure_to_save_to_pc;
    public static final int lbl_menu_about = 2131230921;
    public static final int lbl_menu_algorithm_info;
    public static final int lbl_menu_backup_file;
    public static final int lbl_menu_change_algorithm_and_password = 2131230924;
    public static final int lbl_menu_delete_file;
    public static final int lbl_menu_export_csv;
    public static final int lbl_menu_generate_categories = 2131230927;
    public static final int lbl_menu_import_csv = 2131230928;
    public static final int lbl_menu_more = 2131230929;
    public static final int lbl_menu_really_delete_file;
    public static final int lbl_menu_restore_file;
    public static final int lbl_menu_settings = 2131230932;
    public static final int lbl_menu_unlock = 2131230933;
    public static final int lbl_mode_of_operation = 2131230934;
    public static final int lbl_never = 2131230935;
    public static final int lbl_off = 2131230936;
    public static final int lbl_on = 2131230937;
    public static final int lbl_password = 2131230938;
    /**
     * The generator labels are numbered A_Z 2131231040, a_z 2131231041, 0_9 2131231042 and special
     * 2131231043, which is not their declaration order. A_Z and a_z differ only in case, and both
     * identifiers exist side by side, so a rename must keep that distinction.
     */
    public static final int lbl_password_generator_0_9 = 2131231042;
    public static final int lbl_password_generator_A_Z = 2131231040;
    public static final int lbl_password_generator_a_z = 2131231041;
    public static final int lbl_password_generator_special = 2131231043;
    public static final int lbl_refresh = 2131230939;
    public static final int lbl_remember_master_password = 2131230940;
    public static final int lbl_search = 2131230941;
    public static final int lbl_search_hint = 2131230942;
    public static final int lbl_search_settings_description = 2131230943;
    public static final int lbl_state_empty;
    public static final int lbl_state_locked;
    public static final int lbl_unlimited = 2131230946;
    public static final int lbl_use = 2131230947;
    public static final int msg_add_categories;
    public static final int msg_add_categories_in_editor = 2131230949;
    public static final int msg_add_entries;
    public static final int msg_choose_algorithm = 2131230951;
    public static final int msg_choose_algorithm_info = 2131230952;
    public static final int msg_password_not_match;
    public static final int msg_password_short;
    public static final int msg_pro_features;
    public static final int msg_rate_in_appstore;
    public static final int msg_rate_in_google_play = 2131230957;
    public static final int msg_unlocking;
    public static final int msg_value_copied_to_clipboard;
    /**
     * Each preferenceXxx key and its preferenceXxxDefault partner get consecutive numbers in the
     * static block. For example, AutoLockTimeout is 2131230759 and its default 2131230760, and
     * UnlockAttempts is 2131230767 and its default 2131230768.
     */
    public static final int preferenceAutoLockTimeout;
    public static final int preferenceAutoLockTimeoutDefault;
    public static final int preferenceClipboardCopyMode;
    public static final int preferenceClipboardCopyModeDefault;
    public static final int preferenceCloudIdleTimeout;
    public static final int preferenceCloudIdleTimeoutDefault;
    public static final int preferenceCloudShowNoConnectionWarning;
    public static final int preferenceCloudSynchronizeAuto;
    public static final int preferenceDeleteAlsoSDCard;
    public static final int preferenceFavoriteCategory;
    public static final int preferenceLockInBackground;
    public static final int preferenceLockOnExit;
    public static final int preferenceTheme;
    public static final int preferenceThemeDark;
    public static final int preferenceThemeDefault;
    /**
     * The only preferenceTheme field given its value in place. Its 2131230776 lies between
     * preferenceThemeDark (2131230775) and preferenceThemeDefault (2131230777), both of which are
     * set in the static block.
     */
    public static final int preferenceThemeLightDarkactionbar = 2131230776;
    public static final int preferenceUnlockAttempts;
    public static final int preferenceUnlockAttemptsDefault;
    public static final int preferenceWarnBeforeDeletingData;
    /**
     * Within the preferences_ group, preferences_auto_locking is the lowest number, 2131230960,
     * although it is declared after the timeout fields at 2131230961 to 2131230963.
     */
    public static final int preferences_auto_lock_timeout_summary = 2131230961;
    public static final int preferences_auto_lock_timeout_title = 2131230962;
    public static final int preferences_auto_lock_timeout_title_dialog = 2131230963;
    public static final int preferences_auto_locking = 2131230960;
    public static final int preferences_categories = 2131230968;
    public static final int preferences_categories_favorite_category_summary = 2131230969;
    public static final int preferences_categories_favorite_category_title = 2131230970;
    public static final int preferences_clipboard = 2131230971;
    /**
     * The only blank field among the preferences_ entries. Its 2131230973 falls between the
     * copy-mode title (2131230972) and summary (2131230974), which are both set in place.
     */
    public static final int preferences_clipboard_copy_mode_dialog_title;
    public static final int preferences_clipboard_copy_mode_summary = 2131230974;
    public static final int preferences_clipboard_copy_mode_tap_on_label = 2131230975;
    public static final int preferences_clipboard_copy_mode_tap_on_label_or_value = 2131230976;
    public static final int preferences_clipboard_copy_mode_title = 2131230972;
    public static final int preferences_delete_also_sd_card_summary = 2131230977;
    public static final int preferences_delete_also_sd_card_title = 2131230978;
    public static final int preferences_delete_data_warning_summary = 2131230979;
    public static final int preferences_delete_data_warning_title = 2131230980;
    public static final int preferences_encrypted_file_protection = 2131230981;
    public static final int preferences_lock_in_background_summary = 2131230965;
    public static final int preferences_lock_in_background_title = 2131230964;
    public static final int preferences_lock_on_exit_summary = 2131230967;
    public static final int preferences_lock_on_exit_title = 2131230966;
    public static final int preferences_max_attempts_dialog_title = 2131230982;
    public static final int preferences_max_attempts_summary = 2131230983;
    public static final int preferences_max_attempts_title = 2131230984;
    public static final int preferences_theme_dark = 2131230985;
    public static final int preferences_theme_light = 2131230986;
    public static final int preferences_theme_title = 2131230987;
    /**
     * Blank, and assigned 2131231044 from the upper range. That is next to the password generator
     * labels, not next to the other search strings around 2131230941.
     */
    public static final int search_provider;
    public static final int title_categories;
    public static final int title_category_editor;
    public static final int title_category_entries;
    public static final int title_category_entry_editor;
    public static final int title_choose_custom_encryption_algorithm;
    public static final int title_choose_encryption_algorithm_begin;
    public static final int title_choose_encryption_algorithm_info;
    public static final int title_edit_category;
    public static final int title_enter_password;
    public static final int title_home;
    public static final int title_password_generator;
    public static final int title_select_icon;
    public static final int title_unlock;
    /**
     * At 2131231046, this is the highest value in the class. title_home, set in the static block,
     * holds the next lower value, 2131231045.
     */
    public static final int version_number = 2131231046;

    static {
        // Runs once, when the class is initialized, which happens on the first outside read of a
        // blank field. Reads of the in-place constants do not trigger it, because their values
        // were already copied into the reader. Java requires each blank final above to be assigned
        // exactly once here. Omitting an assignment or repeating one fails compilation, so a new
        // blank field needs a matching line in this block.
        app_name_short = 2131231000;
        app_name_short_pro = 2131231001;
        btn_cancel = 2131230779;
        btn_copy = 2131230781;
        btn_delete = 2131230782;
        btn_delete_category = 2131230783;
        btn_delete_category_entry = 2131230784;
        btn_delete_field = 2131230785;
        btn_import_csv = 2131230788;
        btn_no = 2131230791;
        btn_ok = 2131230792;
        btn_upgrade = 2131230796;
        btn_yes = 2131230797;
        dialog_eula = 2131231004;
        dialog_eula_title = 2131231005;
        dialog_msg_add_field = 2131230801;
        dialog_msg_billing_cannot_connect = 2131230802;
        dialog_msg_billing_not_supported = 2131230804;
        dialog_msg_buy_pro_features = 2131230805;
        dialog_msg_category_delete_confirm = 2131230806;
        dialog_msg_category_entry_delete_confirm = 2131230808;
        dialog_msg_category_name_cannot_be_empty = 2131230810;
        dialog_msg_category_name_exists = 2131230809;
        dialog_msg_copy_hidden_to_clipboard = 2131230811;
        dialog_msg_crypt_file_delete_last_warning = 2131230812;
        dialog_msg_crypt_file_deleted = 2131230813;
        dialog_msg_crypt_file_invalid_format = 2131230814;
        dialog_msg_crypt_file_invalid_size = 2131230815;
        dialog_msg_crypt_file_io_exception = 2131230816;
        // Empty_first_column is 2131230818 and empty_header 2131230817, so statements here follow
        // field names rather than values. Their order has no effect, because each statement only
        // stores a literal.
        dialog_msg_csv_empty_first_column = 2131230818;
        dialog_msg_csv_empty_header = 2131230817;
        dialog_msg_csv_import_info = 2131230819;
        dialog_msg_csv_import_info_overwrite = 2131230820;
        dialog_msg_csv_imported = 2131230821;
        dialog_msg_csv_invalid_line = 2131230822;
        dialog_msg_csv_io_error = 2131230823;
        dialog_msg_csv_io_error_file = 2131230824;
        dialog_msg_csv_line_number = 2131230825;
        dialog_msg_csv_max_categories = 2131230826;
        dialog_msg_csv_max_entries = 2131230827;
        dialog_msg_csv_max_fields = 2131230828;
        dialog_msg_csv_max_header_length = 2131230829;
        dialog_msg_csv_max_value_length = 2131230830;
        dialog_msg_csv_missing_header = 2131230831;
        dialog_msg_csv_no_files = 2131230832;
        dialog_msg_field_delete_confirm = 2131230837;
        // Same pattern as the CSV pair: is_mandatory gets 2131230839 although it is written before
        // name_cannot_be_empty at 2131230838.
        dialog_msg_field_is_mandatory = 2131230839;
        dialog_msg_field_name_cannot_be_empty = 2131230838;
        dialog_msg_get_cloud_version = 2131230834;
        dialog_msg_image_not_found = 2131230840;
        dialog_msg_image_too_big = 2131230841;
        dialog_msg_max_categories = 2131230842;
        dialog_msg_max_entries = 2131230843;
        dialog_msg_max_fields = 2131230844;
        dialog_title_about = 2131230845;
        dialog_title_backup_not_found = 2131230846;
        dialog_title_billing_cannot_connect_title = 2131230847;
        dialog_title_billing_not_supported = 2131230848;
        dialog_title_category_entry_delete = 2131230849;
        dialog_title_copy_hidden_to_clipboard = 2131230850;
        dialog_title_create_categories = 2131230851;
        dialog_title_csv_format = 2131230852;
        dialog_title_csv_import = 2131230853;
        dialog_title_csv_io_error = 2131230854;
        dialog_title_csv_limits = 2131230855;
        dialog_title_error = 2131230856;
        dialog_title_save_entry = 2131230858;
        dialog_title_upgrade_awallet = 2131230857;
        dialog_title_validation = 2131230859;
        dialog_title_warning = 2131230860;
        home_btn_category_editor = 2131230864;
        // The favorite-category button takes 2131230861, one below home_btn_categories, which is
        // set in place at 2131230862.
        home_btn_favorite_category = 2131230861;
        lbl_algorithm = 2131230865;
        lbl_auto_locked = 2131230866;
        // This lbl_ field takes 2131231027 from the upper range, just below lbl_cipher_AES at
        // 2131231028. Its lbl_ neighbours here stay in the 2131230865 range.
        lbl_awallet_cloud = 2131231027;
        lbl_bits = 2131230867;
        lbl_category_field_account = 2131230868;
        lbl_category_field_bank = 2131230869;
        lbl_category_field_card_name = 2131230870;
        lbl_category_field_e_shop_web = 2131230872;
        lbl_category_field_email = 2131230871;
        lbl_category_field_expiration = 2131230873;
        lbl_category_field_holder = 2131230874;
        lbl_category_field_name = 2131230875;
        lbl_category_field_note = 2131230876;
        lbl_category_field_number = 2131230877;
        lbl_category_field_password = 2131230878;
        lbl_category_field_payment_limit_internet = 2131230879;
        lbl_category_field_payment_limit_shop = 2131230880;
        lbl_category_field_pin = 2131230881;
        lbl_category_field_security_code = 2131230882;
        lbl_category_field_web_site = 2131230883;
        lbl_choose_favorite_category = 2131230888;
        lbl_cipher_key_size = 2131230889;
        // The modes receive CBC 2131231031, CFB 2131231032, OFB 2131231033 and ECB 2131231034.
        // These numbers run directly up to the key-size constants, which start at 2131231035.
        lbl_cipher_mode_CBC = 2131231031;
        lbl_cipher_mode_CFB = 2131231032;
        lbl_cipher_mode_ECB = 2131231034;
        lbl_cipher_mode_OFB = 2131231033;
        lbl_confirm_backup_data_file = 2131230891;
        lbl_confirm_delete_data_file = 2131230892;
        lbl_confirm_export_data_file = 2131230893;
        lbl_confirm_restore_data_file = 2131230894;
        lbl_data_access_failed_message = 2131230895;
        lbl_data_backup_failed = 2131230896;
        lbl_data_export_failed = 2131230897;
        lbl_data_exported_to = 2131230898;
        lbl_data_restore_failed = 2131230899;
        lbl_data_restored_from = 2131230900;
        lbl_data_saved_to = 2131230901;
        lbl_favorite_category = 2131230910;
        // The sample-category labels are numbered 2131230912 through 2131230917, but e_shops
        // (2131230916) is written before ebanking (2131230914) and email (2131230915) in this
        // alphabetical listing.
        lbl_generate_sample_computer_logins_category = 2131230912;
        lbl_generate_sample_credit_cards_category = 2131230913;
        lbl_generate_sample_e_shops_category = 2131230916;
        lbl_generate_sample_ebanking_category = 2131230914;
        lbl_generate_sample_email_accounts_category = 2131230915;
        lbl_generate_sample_web_accounts_category = 2131230917;
        lbl_lock_data_and_clearclipboard = 2131230919;
        lbl_make_sure_to_save_to_pc = 2131230920;
        lbl_menu_algorithm_info = 2131230922;
        lbl_menu_backup_file = 2131230923;
        lbl_menu_delete_file = 2131230925;
        lbl_menu_export_csv = 2131230926;
        lbl_menu_really_delete_file = 2131230930;
        lbl_menu_restore_file = 2131230931;
        lbl_state_empty = 2131230944;
        lbl_state_locked = 2131230945;
        msg_add_categories = 2131230948;
        msg_add_entries = 2131230950;
        msg_password_not_match = 2131230953;
        msg_password_short = 2131230954;
        msg_pro_features = 2131230955;
        msg_rate_in_appstore = 2131230956;
        msg_unlocking = 2131230958;
        msg_value_copied_to_clipboard = 2131230959;
        // Preference keys occupy 2131230759 to 2131230777, below most other strings. The cloud
        // keys run 2131230770 to 2131230773, with SynchronizeAuto (2131230772) numbered before
        // ShowNoConnectionWarning (2131230773).
        preferenceAutoLockTimeout = 2131230759;
        preferenceAutoLockTimeoutDefault = 2131230760;
        preferenceClipboardCopyMode = 2131230761;
        preferenceClipboardCopyModeDefault = 2131230762;
        preferenceCloudIdleTimeout = 2131230770;
        preferenceCloudIdleTimeoutDefault = 2131230771;
        preferenceCloudShowNoConnectionWarning = 2131230773;
        preferenceCloudSynchronizeAuto = 2131230772;
        preferenceDeleteAlsoSDCard = 2131230763;
        preferenceFavoriteCategory = 2131230764;
        preferenceLockInBackground = 2131230765;
        preferenceLockOnExit = 2131230766;
        preferenceTheme = 2131230774;
        preferenceThemeDark = 2131230775;
        preferenceThemeDefault = 2131230777;
        preferenceUnlockAttempts = 2131230767;
        preferenceUnlockAttemptsDefault = 2131230768;
        preferenceWarnBeforeDeletingData = 2131230769;
        // The single preferences_ field that is blank gets its 2131230973 here, which keeps the
        // copy-mode strings consecutive from 2131230972 to 2131230976.
        preferences_clipboard_copy_mode_dialog_title = 2131230973;
        search_provider = 2131231044;
        title_categories = 2131230988;
        title_category_editor = 2131230989;
        title_category_entries = 2131230990;
        title_category_entry_editor = 2131230991;
        title_choose_custom_encryption_algorithm = 2131230992;
        title_choose_encryption_algorithm_begin = 2131230993;
        title_choose_encryption_algorithm_info = 2131230994;
        title_edit_category = 2131230995;
        title_enter_password = 2131230996;
        // Unlike the other title fields, which use 2131230988 to 2131230999, title_home comes from
        // the upper range at 2131231045.
        title_home = 2131231045;
        title_password_generator = 2131230997;
        title_select_icon = 2131230998;
        // title_unlock ends the titles at 2131230999. The first assignment in this block,
        // app_name_short, continues the sequence at 2131231000.
        title_unlock = 2131230999;
    }

}
