package it.quaderen.aps.system.services.newsletter.model;

/**
 * Report of one content sent in a newsletter; the content id is the reference id of the report.
 */
public class ContentReport {

	public int getId() {
		return _id;
	}
	public void setId(int id) {
		this._id = id;
	}

	public String getContentId() {
		return _contentId;
	}
	public void setContentId(String contentId) {
		this._contentId = contentId;
	}

	private int _id;
	private String _contentId;
}
