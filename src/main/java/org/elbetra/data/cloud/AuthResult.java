/*
 * Outcomes a cloud provider reports for a sign-in attempt or for an activity-result callback.
 */
package org.elbetra.data.cloud;

public enum AuthResult {

	IN_PROGRESS,
	SUCCESS,
	NOT_AUTHENTICATED,
}
