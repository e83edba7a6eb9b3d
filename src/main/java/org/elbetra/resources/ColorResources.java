/*
 * Names fourteen int constants that fill 2131099658 through 2131099671 once each.
 */
package org.elbetra.resources;

public final class ColorResources {
	public static final int abs__primary_text_holo_light = 2131099671;

	public static final int abs__bright_foreground_disabled_holo_light = 2131099663;

	public static final int abs__bright_foreground_disabled_holo_dark = 2131099662;

	public static final int abs__primary_text_disable_only_holo_dark = 2131099668;

	public static final int abs__bright_foreground_holo_light = 2131099661;

	public static final int abs__background_holo_light = 2131099659;

	public static final int abs__background_holo_dark = 2131099658;

	public static final int abs__bright_foreground_holo_dark = 2131099660;

	public static final int home_button_text_light = 2131099665;

	public static final int abs__primary_text_holo_dark = 2131099670;

	public static final int home_button_text_disabled;

	public static final int abs__primary_text_disable_only_holo_light = 2131099669;

	/**
	 * Shares its name with AttrResources.home_button_text (2130772082) but holds a different
	 * value, so a reference must name its class.
	 */
	public static final int home_button_text = 2131099664;

	public static final int title_text = 2131099667;

	static {
		// Set here, so home_button_text_disabled is read at run time rather than inlined.
		home_button_text_disabled = 2131099666;
	}
}
