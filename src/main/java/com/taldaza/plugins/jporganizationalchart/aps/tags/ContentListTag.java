/*
 * Extends the CMS content list tag so that it consults a cache through the helper bean before the
 * list is built. doStartTag tries the cache and, on a hit, publishes the ids and marks the list as
 * evaluated, so doEndTag only releases state. Otherwise doEndTag asks the same helper for the
 * content ids and publishes them under listName. In both calls the tag passes itself to the helper
 * as the IExtendedContentListBean, together with the request context.
 */
package com.taldaza.plugins.jporganizationalchart.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.content.showlet.IExtendedContentListBean;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.content.showlet.IExtendedContentListHelper;

import java.util.List;

import javax.servlet.jsp.JspException;

public class ContentListTag extends com.taldaza.plugins.jacms.aps.tags.ContentListTag implements IExtendedContentListBean {
	
	@Override
	public int doStartTag() throws JspException {
		// A list that is not cacheable skips the lookup and lets the body run, which leaves
		// doEndTag to build the list.
		if (!isCacheable()) return EVAL_BODY_INCLUDE;
		RequestContext reqCtx = (RequestContext) this.pageContext.getRequest().getAttribute("reqCtx");
		try {
			IExtendedContentListHelper helper = (IExtendedContentListHelper)ApsWebApplicationUtils.getBean("jporganizationalchartExtendedContentListHelper", pageContext);
			List <String> cacheResult = helper.searchInCache(this, reqCtx);
			// A null or empty cache result counts as a miss, so an empty list is computed again
			// rather than served from the cache.
			if (null==cacheResult || cacheResult.isEmpty()) return EVAL_BODY_INCLUDE;
			pageContext.setAttribute(this.getListName() , cacheResult);
			// The flag tells doEndTag that the attribute is already set, so it skips the helper
			// call; SKIP_BODY also suppresses the body on a hit.
			this.setListEvaluated(true);
			return SKIP_BODY;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doEndTag");
			throw new JspException("Errore tag", t);
		}
	}
	
	@Override
	public int doEndTag() throws JspException {
		if (this.isListEvaluated()) {
			this.release();
			return EVAL_PAGE;
		}
		RequestContext reqCtx = (RequestContext) this.pageContext.getRequest().getAttribute("reqCtx");
		try {
			IExtendedContentListHelper helper = (IExtendedContentListHelper)ApsWebApplicationUtils.getBean("jporganizationalchartExtendedContentListHelper", pageContext);
			List <String> contentsId = helper.getContentsId(this, reqCtx);
			pageContext.setAttribute(this.getListName() , contentsId);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doEndTag");
			throw new JspException("Errore tag", t);
		}
		this.release();
		return EVAL_PAGE;
	}
	
	@Override
	public void release() {
		// Resets this tag's own attributes after each use in doEndTag, as well as the parent's
		// state through super.release.
		super.release();
		this._freeContents = false;
		this._group = null;
	}
	
	public String getGroup() {
		return _group;
	}
	public void setGroup(String group) {
		this._group = group;
	}
	
	public boolean isFreeContents() {
		return _freeContents;
	}
	public void setFreeContents(boolean freeContents) {
		this._freeContents = freeContents;
	}
	
	private String _group;
	private boolean _freeContents;
	
}
