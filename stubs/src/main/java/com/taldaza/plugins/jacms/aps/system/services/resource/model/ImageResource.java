/*
 * Stand-in for the host's content plugin (not in the repository): an image of the resource
 * archive. The stand-in keeps the image as it was given, so every size asked for is that file.
 */
package com.taldaza.plugins.jacms.aps.system.services.resource.model;

public class ImageResource {

	public String getImagePath(String size) {
		return this.getFolderURL() + this.getFileName();
	}

	public String getId() {
		return _id;
	}
	public void setId(String id) {
		this._id = id;
	}

	public String getDescr() {
		return _descr;
	}
	public void setDescr(String descr) {
		this._descr = descr;
	}

	public String getFileName() {
		return _fileName;
	}
	public void setFileName(String fileName) {
		this._fileName = fileName;
	}

	public String getFolderURL() {
		return _folderURL;
	}
	public void setFolderURL(String folderURL) {
		this._folderURL = folderURL;
	}

	private String _id;
	private String _descr;
	private String _fileName;
	private String _folderURL;

}
