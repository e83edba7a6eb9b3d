/*
 * Read-only holder for the metadata of a file stored with a cloud provider: its revision, modified
 * time and size, plus an optional id and link.
 */
package org.elbetra.data.cloud;

import java.util.Date;

public class CloudFileInfo {
	
	private String revision;
	private Date modified;
	private long size;
	private String id;
	private String link;
	
	/**
	 * Leaves id and link null; the synchronizer reads only revision, modified time and size.
	 */
	public CloudFileInfo(String revision, Date modified, long size) {
		this.revision = revision;
		this.modified = modified;
		this.size = size;
	}
	
	public CloudFileInfo(String revision, Date modified, long size, String id, String link) {
		this.revision = revision;
		this.modified = modified;
		this.size = size;
		this.id = id;
		this.link = link;
	}

	public String getRevision() {
		return revision;
	}
	
	public Date getModified() {
		return modified;
	}

	public long getSize() {
		return size;
	}
	
	public String getId() {
		return id;
	}
	
	public String getLink() {
		return link;
	}
}
