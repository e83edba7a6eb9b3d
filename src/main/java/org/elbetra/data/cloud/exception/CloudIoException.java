/*
 * Checked CloudException subtype built from either a message or a wrapped cause.
 */
package org.elbetra.data.cloud.exception;

public class CloudIoException extends CloudException {

	public CloudIoException(String message) {
		super(message);
	}
	
	public CloudIoException(Throwable t) {
		super(t);
	}
	
}
