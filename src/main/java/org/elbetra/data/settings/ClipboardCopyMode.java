/*
 * Clipboard copy choices that getClipboardCopyMode derives from stored numeric ids.
 */
package org.elbetra.data.settings;

public enum ClipboardCopyMode {
	LABEL_OR_VALUE,
	LABEL,
	DISABLED
}
