/*
 * Stand-in for the host portal framework (not in the repository): writes the label of the key in
 * the current language, else in the default one, else the key itself.
 */
package com.taldaza.aps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.i18n.II18nManager;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.aps.util.ApsWebApplicationUtils;

public class I18nTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		II18nManager i18nManager = (II18nManager) ApsWebApplicationUtils.getBean("I18nManager", this.pageContext);
		ILangManager langManager = (ILangManager) ApsWebApplicationUtils.getBean(SystemConstants.LANGUAGE_MANAGER, this.pageContext);
		try {
			String label = i18nManager.getLabel(this._key, TagWriter.getCurrentLang(this.pageContext).getCode());
			if (null == label) {
				label = i18nManager.getLabel(this._key, langManager.getDefaultLang().getCode());
			}
			TagWriter.write(this.pageContext, (null != label) ? label : this._key);
		} catch (Exception e) {
			throw new JspException("Error reading label " + this._key, e);
		}
		return SKIP_BODY;
	}

	public void setKey(String key) {
		this._key = key;
	}

	private String _key;

}
