/*
 * Names eight int constants, 2131558400 to 2131558407.
 */
package org.elbetra.resources;

public final class ArrayResources {
	public static final int pref_delete_backup_after_entries = 2131558400;

	public static final int pref_delete_backup_after_values = 2131558401;

	public static final int pref_auto_lock_timeout_values = 2131558402;

	public static final int pref_clipboard_copy_mode_entries;

	public static final int pref_clipboard_copy_mode_values = 2131558404;

	public static final int pref_theme_entries = 2131558405;

	public static final int pref_theme_values = 2131558406;

	public static final int pref_auto_lock_timeout_entries = 2131558407;

	static {
		// Set here, not at the declaration, so the field is no compile-time constant: callers read
		// it at run time and cannot use it as a case label.
		pref_clipboard_copy_mode_entries = 2131558403;
	}
}
