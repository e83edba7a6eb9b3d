// Stand-in for the Drive client library: a folder a file is in.
package com.google.api.services.drive.model;

public class ParentReference {

	private String id;
	private boolean isRoot;

	public String getId() {
		return id;
	}

	public ParentReference setId(String id) {
		this.id = id;
		return this;
	}

	public boolean getIsRoot() {
		return isRoot;
	}

	public ParentReference setIsRoot(boolean isRoot) {
		this.isRoot = isRoot;
		return this;
	}
}
