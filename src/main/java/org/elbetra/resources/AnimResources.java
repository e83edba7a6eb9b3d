/*
 * Names two int constants; shake is set in the static block.
 */
package org.elbetra.resources;

public final class AnimResources {
	public static final int cycle_7 = 2130968576;

	public static final int shake;

	static {
		shake = 2130968577;
	}
}
