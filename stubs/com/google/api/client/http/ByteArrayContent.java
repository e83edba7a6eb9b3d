// Stand-in for the Google API client library: content to upload, held in a byte array.
package com.google.api.client.http;

public class ByteArrayContent {

	private final byte[] bytes;

	/** The type is not kept: the Drive stand-in takes the file's own mimeType. */
	public ByteArrayContent(String type, byte[] bytes) {
		this.bytes = bytes;
	}

	public byte[] getBytes() {
		return bytes;
	}
}
