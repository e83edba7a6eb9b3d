/*
 * CloudException subtype with only the implicit no-argument constructor, so it carries no message
 * or cause.
 */
package org.elbetra.data.cloud.exception;

public class CloudNotFoundException extends CloudException{

}
