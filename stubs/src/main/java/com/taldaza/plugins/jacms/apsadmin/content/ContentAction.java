/*
 * Stand-in for the host's content plugin (not in the repository): the editing of a new content
 * kept in the session, with an image and a list of texts in each language. The buttons of the
 * form post actions whose name carries their parameters, "<action>?<name>=<value>;<name>=<value>"
 * as ApsActionParamTag writes it; every post first takes the texts of the form into the content.
 */
package com.taldaza.plugins.jacms.apsadmin.content;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import com.opensymphony.xwork2.ActionContext;
import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.common.entity.model.AttributeTracer;
import com.taldaza.aps.system.common.entity.model.attribute.AbstractAttribute;
import com.taldaza.aps.system.common.entity.model.attribute.ListAttribute;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.apsadmin.system.BaseAction;
import com.taldaza.plugins.jacms.aps.system.services.content.model.Content;
import com.taldaza.plugins.jacms.aps.system.services.content.model.attribute.ImageAttribute;
import com.taldaza.plugins.jacms.aps.system.services.resource.ResourceManager;
import com.taldaza.plugins.jacms.aps.system.services.resource.model.ImageResource;

public class ContentAction extends BaseAction {

	public String newContent() {
		Content content = new Content();
		content.addAttribute(new ImageAttribute(IMAGE_ATTRIBUTE, this.getLangManager().getDefaultLang().getCode()));
		content.addAttribute(new ListAttribute(LIST_ATTRIBUTE));
		this.getRequest().getSession().setAttribute(SESSION_PARAM_CONTENT, content);
		return SUCCESS;
	}

	public String entryContent() {
		this.updateContent();
		return SUCCESS;
	}

	public String addListElement() {
		this.updateContent();
		((ListAttribute) this.getActionAttribute()).addElement(this.getActionParam("listLangCode"));
		return SUCCESS;
	}

	public String moveListElement() {
		this.updateContent();
		int index = Integer.parseInt(this.getActionParam("elementIndex"));
		((ListAttribute) this.getActionAttribute()).moveElement(this.getActionParam("listLangCode"), index, "UP".equals(this.getActionParam("movement")));
		return SUCCESS;
	}

	public String removeListElement() {
		this.updateContent();
		int index = Integer.parseInt(this.getActionParam("elementIndex"));
		((ListAttribute) this.getActionAttribute()).removeElement(this.getActionParam("listLangCode"), index);
		return SUCCESS;
	}

	/**
	 * Shows the images to choose from for the attribute and language of the button.
	 */
	public String chooseResource() {
		this.updateContent();
		this.setAttributeName(this.getActionParam("attributeName"));
		this.setLangCode(this.getActionParam("langCode"));
		return "chooseResource";
	}

	public String joinResource() {
		try {
			ImageResource image = this.getResourceManager().loadImage(this.getResourceId());
			((ImageAttribute) this.getContent().getAttribute(this.getAttributeName())).setResource(image, this.getLangCode());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "joinResource");
			return FAILURE;
		}
		return SUCCESS;
	}

	public String removeResource() {
		this.updateContent();
		((ImageAttribute) this.getActionAttribute()).setResource(null, this.getActionParam("langCode"));
		return SUCCESS;
	}

	/**
	 * Takes the texts of the form into the content: the text of the image and the elements of the
	 * list, in each language (fields "<attribute>_<lang>" and "<attribute>_<lang>_<index>").
	 */
	private void updateContent() {
		HttpServletRequest request = this.getRequest();
		for (AbstractAttribute attribute : this.getContent().getAttributeList()) {
			for (Lang lang : this.getLangs()) {
				String field = attribute.getName() + "_" + lang.getCode();
				if (attribute instanceof ImageAttribute && null != request.getParameter(field)) {
					((ImageAttribute) attribute).setText(request.getParameter(field), lang.getCode());
				} else if (attribute instanceof ListAttribute) {
					List<String> elements = ((ListAttribute) attribute).getElements(lang.getCode());
					for (int i = 0; i < elements.size(); i++) {
						String value = request.getParameter(field + "_" + i);
						if (null != value) elements.set(i, value);
					}
				}
			}
		}
	}

	private AbstractAttribute getActionAttribute() {
		return this.getContent().getAttribute(this.getActionParam("attributeName"));
	}

	/**
	 * A parameter carried in the name of the action.
	 */
	private String getActionParam(String name) {
		String actionName = ActionContext.getContext().getName();
		for (String param : actionName.substring(actionName.indexOf('?') + 1).split(";")) {
			if (param.startsWith(name + "=")) return param.substring(name.length() + 1);
		}
		return null;
	}

	/**
	 * The content being edited, a new one when the session has none.
	 */
	public Content getContent() {
		if (null == this.getRequest().getSession().getAttribute(SESSION_PARAM_CONTENT)) {
			this.newContent();
		}
		return (Content) this.getRequest().getSession().getAttribute(SESSION_PARAM_CONTENT);
	}

	public List<Lang> getLangs() {
		return this.getLangManager().getLangs();
	}

	public AttributeTracer getAttributeTracer() {
		return new AttributeTracer();
	}

	public List<ImageResource> getImages() throws ApsSystemException {
		return this.getResourceManager().getImages();
	}

	public String getAttributeName() {
		return _attributeName;
	}
	public void setAttributeName(String attributeName) {
		this._attributeName = attributeName;
	}

	public String getLangCode() {
		return _langCode;
	}
	public void setLangCode(String langCode) {
		this._langCode = langCode;
	}

	public String getResourceId() {
		return _resourceId;
	}
	public void setResourceId(String resourceId) {
		this._resourceId = resourceId;
	}

	protected ResourceManager getResourceManager() {
		return _resourceManager;
	}
	public void setResourceManager(ResourceManager resourceManager) {
		this._resourceManager = resourceManager;
	}

	public static final String SESSION_PARAM_CONTENT = "contentOnSession";
	public static final String IMAGE_ATTRIBUTE = "Picture";
	public static final String LIST_ATTRIBUTE = "Keywords";

	private String _attributeName;
	private String _langCode;
	private String _resourceId;
	private ResourceManager _resourceManager;

}
