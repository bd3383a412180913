/*
 * Runs a road id search from the request parameters denominazione, top_duf and top_dug through the
 * RoadNetworkManager bean. The resulting list is exposed in page scope under ctxName, and the
 * three parameters are copied back into the request as attributes.
 */
package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.util.ApsWebApplicationUtils;

import it.quaderen.aps.system.services.rn.IRoadNetworkManager;

import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class RoadIdSearcherTag extends TagSupport {


	@Override
	public int doStartTag() throws JspException {
		
    	ServletRequest request = pageContext.getRequest();
    	List roadIds = null;
    	
    	try {
    		String denominazione = request.getParameter("denominazione");
        	String topDuf = request.getParameter("top_duf");
    		String topDug = request.getParameter("top_dug");
    		
    		// With onlyParamRepeat true, the search is skipped and nothing is stored under
    		// ctxName; only the request attributes below are set.
    		if(!isOnlyParamRepeat()){
    			
    			IRoadNetworkManager roadManager = (IRoadNetworkManager)  ApsWebApplicationUtils.getBean(
    									"RoadNetworkManager", this.pageContext);
    			roadIds = roadManager.searchRoadIds(true, null, denominazione, null, null, topDug, topDuf, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null); 
    			pageContext.setAttribute(this.getCtxName(), roadIds);	
    		} 
    		// These lines run in both cases. A missing parameter gives null, and
    		// ServletRequest.setAttribute with null removes that attribute.
    		request.setAttribute("top_duf", topDuf);
    		request.setAttribute("top_dug", topDug);
    		request.setAttribute("denominazione", denominazione);
    		
    								  
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag \"roadIdSearcherTag\"", t);
		}
		return super.doStartTag();
		
	}
	
	
	/**
	 * Restores both attributes to their defaults so that a reused handler does not keep the
	 * previous ctxName or flag.
	 */
	@Override
	public void release() {
		super.release();
		_ctxName = null;
		_onlyParamRepeat = false;
	}
  	
	public String getCtxName() {
		return _ctxName;
	}

	public void setCtxName(String ctxName) {
		this._ctxName = ctxName;
	}

	public boolean isOnlyParamRepeat() {
		return _onlyParamRepeat;
	}

	public void setOnlyParamRepeat(boolean onlyParamRepeat) {
		this._onlyParamRepeat = onlyParamRepeat;
	}
	
	private String _ctxName;
	private boolean _onlyParamRepeat;

}
