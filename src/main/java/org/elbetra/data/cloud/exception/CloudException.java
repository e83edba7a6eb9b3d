/*
 * Checked exception whose three constructors pass nothing, a message or a cause straight to
 * Exception.
 */
package org.elbetra.data.cloud.exception;

public class CloudException extends Exception {

	public CloudException() {
		super();
	}
	
	public CloudException(String message) {
		super(message);
	}
	
	public CloudException(Throwable t) {
		super(t);
	}
}
