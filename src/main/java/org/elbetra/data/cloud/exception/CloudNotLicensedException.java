package org.elbetra.data.cloud.exception;

/**
 * The licence check refused the cloud operation. Carries no message or cause.
 */
public class CloudNotLicensedException extends CloudException {

}
