/*
 * Declares no members; only Java's implicit public no-argument constructor exists.
 */
package org.elbetra.resources;

public final class ResourceStub {
}
