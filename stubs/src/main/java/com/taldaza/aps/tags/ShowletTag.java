/*
 * Stand-in for the host portal framework (not in the repository): draws the showlet placed in a
 * frame of the current page through the JSP of its kind; the request context tells the JSP its
 * frame and showlet (extra params "currentFrame" and "currentShowlet").
 */
package com.taldaza.aps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.page.Showlet;

public class ShowletTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		Showlet[] showlets = TagWriter.getCurrentPage(this.pageContext).getShowlets();
		if (this._frame < 0 || this._frame >= showlets.length || null == showlets[this._frame]) {
			return SKIP_BODY;
		}
		RequestContext reqCtx = TagWriter.getRequestContext(this.pageContext);
		reqCtx.addExtraParam(RequestContext.EXTRAPAR_CURRENT_FRAME, this._frame);
		reqCtx.addExtraParam(RequestContext.EXTRAPAR_CURRENT_SHOWLET, showlets[this._frame]);
		try {
			this.pageContext.include(showlets[this._frame].getType().getJspPath(), false);
		} catch (Exception e) {
			throw new JspException("Error drawing frame " + this._frame, e);
		}
		return SKIP_BODY;
	}

	public void setFrame(int frame) {
		this._frame = frame;
	}

	private int _frame;

}
