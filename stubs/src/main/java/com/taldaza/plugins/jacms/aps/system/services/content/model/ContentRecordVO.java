/*
 * Stand-in for the host's content plugin (not in the repository): the record of a content.
 */
package com.taldaza.plugins.jacms.aps.system.services.content.model;

public class ContentRecordVO {

	public String getId() {
		return _id;
	}
	public void setId(String id) {
		this._id = id;
	}

	public String getTypeCode() {
		return _typeCode;
	}
	public void setTypeCode(String typeCode) {
		this._typeCode = typeCode;
	}

	public String getDescr() {
		return _descr;
	}
	public void setDescr(String descr) {
		this._descr = descr;
	}

	public String getMainGroupCode() {
		return _mainGroupCode;
	}
	public void setMainGroupCode(String mainGroupCode) {
		this._mainGroupCode = mainGroupCode;
	}

	private String _id;
	private String _typeCode;
	private String _descr;
	private String _mainGroupCode;

}
