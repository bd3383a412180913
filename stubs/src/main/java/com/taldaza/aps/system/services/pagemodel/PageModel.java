/*
 * Stand-in for the host portal framework (not in the repository): the layout of a page, a JSP
 * with numbered frames, and the showlets a new page of this model starts with.
 */
package com.taldaza.aps.system.services.pagemodel;

import com.taldaza.aps.system.services.page.Showlet;

public class PageModel {

	public String getCode() {
		return _code;
	}
	public void setCode(String code) {
		this._code = code;
	}

	public int getFrames() {
		return _frames;
	}
	public void setFrames(int frames) {
		this._frames = frames;
	}

	public int getMainFrame() {
		return _mainFrame;
	}
	public void setMainFrame(int mainFrame) {
		this._mainFrame = mainFrame;
	}

	public Showlet[] getDefaultShowlet() {
		return _defaultShowlet;
	}
	public void setDefaultShowlet(Showlet[] defaultShowlet) {
		this._defaultShowlet = defaultShowlet;
	}

	public String getJspPath() {
		return "/WEB-INF/aps/jsp/models/" + this.getCode() + ".jsp";
	}

	private String _code;
	private int _frames;
	private int _mainFrame;
	private Showlet[] _defaultShowlet;

}
