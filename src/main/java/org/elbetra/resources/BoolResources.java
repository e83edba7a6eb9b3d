/*
 * Names twelve int constants, each value used once: the six abs__ fields fill 2131361792 through
 * 2131361797 and the six preference*Default fields fill 2131361798 through 2131361803.
 */
package org.elbetra.resources;

public final class BoolResources {
	public static final int abs__config_actionMenuItemAllCaps = 2131361796;

	public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131361795;

	public static final int abs__action_bar_embed_tabs = 2131361792;

	public static final int abs__config_allowActionMenuItemTextWithIcon = 2131361797;

	public static final int abs__split_action_bar_is_narrow = 2131361793;

	public static final int abs__action_bar_expanded_action_views_exclusive = 2131361794;

	public static final int preferenceLockOnExitDefault;

	public static final int preferenceDeleteAlsoSDCardDefault;

	public static final int preferenceCloudSynchronizeAutoDefault;

	public static final int preferenceCloudShowNoConnectionWarningDefault;

	public static final int preferenceLockInBackgroundDefault;

	public static final int preferenceWarnBeforeDeletingDataDefault;

	static {
		preferenceCloudShowNoConnectionWarningDefault = 2131361803;
		preferenceCloudSynchronizeAutoDefault = 2131361802;
		preferenceDeleteAlsoSDCardDefault = 2131361798;
		preferenceLockInBackgroundDefault = 2131361799;
		preferenceLockOnExitDefault = 2131361800;
		preferenceWarnBeforeDeletingDataDefault = 2131361801;
	}
}
