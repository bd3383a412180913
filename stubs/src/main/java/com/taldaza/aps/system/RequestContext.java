/*
 * Stand-in for the host portal framework (not in the repository): the context of a portal page
 * request, kept in request attribute "reqCtx" by the controller servlet.
 */
package com.taldaza.aps.system;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RequestContext {

	public HttpServletRequest getRequest() {
		return _request;
	}
	public void setRequest(HttpServletRequest request) {
		this._request = request;
	}

	public HttpServletResponse getResponse() {
		return _response;
	}
	public void setResponse(HttpServletResponse response) {
		this._response = response;
	}

	public Object getExtraParam(String name) {
		return this._extraParams.get(name);
	}
	public void addExtraParam(String name, Object value) {
		this._extraParams.put(name, value);
	}

	public int getHTTPError() {
		return _httpError;
	}
	public void setHTTPError(int httpError) {
		this._httpError = httpError;
	}

	public static final String REQCTX = "reqCtx";
	public static final String EXTRAPAR_CURRENT_LANG = "currentLang";
	public static final String EXTRAPAR_CURRENT_PAGE = "currentPage";
	public static final String EXTRAPAR_CURRENT_FRAME = "currentFrame";
	public static final String EXTRAPAR_CURRENT_SHOWLET = "currentShowlet";

	private HttpServletRequest _request;
	private HttpServletResponse _response;
	private Map<String, Object> _extraParams = new HashMap<String, Object>();
	private int _httpError;

}
