// Stand-in for the Drive client library: a file's metadata. The client sets title, description
// and mimeType; the Drive stand-in sets the rest.
package com.google.api.services.drive.model;

import com.google.api.client.util.DateTime;

import java.util.List;

public class File {

	private String title;
	private String description;
	private String mimeType;
	private String id;
	private String downloadUrl;
	private Long fileSize;
	private DateTime modifiedDate;
	private String md5Checksum;
	private Labels labels;
	private List<ParentReference> parents;

	public String getTitle() {
		return title;
	}

	public File setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getDescription() {
		return description;
	}

	public File setDescription(String description) {
		this.description = description;
		return this;
	}

	public String getMimeType() {
		return mimeType;
	}

	public File setMimeType(String mimeType) {
		this.mimeType = mimeType;
		return this;
	}

	public String getId() {
		return id;
	}

	public File setId(String id) {
		this.id = id;
		return this;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public File setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
		return this;
	}

	public Long getFileSize() {
		return fileSize;
	}

	public File setFileSize(Long fileSize) {
		this.fileSize = fileSize;
		return this;
	}

	public DateTime getModifiedDate() {
		return modifiedDate;
	}

	public File setModifiedDate(DateTime modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public String getMd5Checksum() {
		return md5Checksum;
	}

	public File setMd5Checksum(String md5Checksum) {
		this.md5Checksum = md5Checksum;
		return this;
	}

	public Labels getLabels() {
		return labels;
	}

	public File setLabels(Labels labels) {
		this.labels = labels;
		return this;
	}

	public List<ParentReference> getParents() {
		return parents;
	}

	public File setParents(List<ParentReference> parents) {
		this.parents = parents;
		return this;
	}

	public static class Labels {

		/**
		 * The labels are plain booleans in this stub, so an unset label reads false, whereas the
		 * real model returns a Boolean that can be null.
		 */
		private boolean trashed;
		private boolean restricted;
		private boolean hidden;

		public boolean getTrashed() {
			return trashed;
		}

		public Labels setTrashed(boolean trashed) {
			this.trashed = trashed;
			return this;
		}

		public boolean getRestricted() {
			return restricted;
		}

		public Labels setRestricted(boolean restricted) {
			this.restricted = restricted;
			return this;
		}

		public boolean getHidden() {
			return hidden;
		}

		public Labels setHidden(boolean hidden) {
			this.hidden = hidden;
			return this;
		}
	}
}
