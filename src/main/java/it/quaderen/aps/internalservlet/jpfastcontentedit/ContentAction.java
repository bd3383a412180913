/*
 * Extends the content edit action so that it lists every category below a configured root. The
 * list is built depth-first, with each category placed before its descendants, and the root itself
 * is left out.
 */
package it.quaderen.aps.internalservlet.jpfastcontentedit;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.category.Category;

import java.util.ArrayList;
import java.util.List;

public class ContentAction extends com.taldaza.plugins.jpfastcontentedit.aps.internalservlet.content.ContentAction {
	
	public List<Category> getCategories() {
		
		Category cat = this.getCategoryManager().getCategory(this.getCategoryRootName());
		List<Category> list = new ArrayList<Category>();
		
		// An unknown or null root name logs a warning and returns an empty list rather than
		// failing.
		if (null != cat) {
			Category[] catChildren = cat.getChildren();
			for (int i=0; i < catChildren.length; i++) {
				this.addCategories(list, catChildren[i]);
			}
		} else {
			ApsSystemUtils.getLogger().warning("Categoria principale per Bacheca Annunci non valida: " + this.getCategoryRootName());
		}

		return list;
	}
	
	/**
	 * Each category is added before its children, so root children A (with child A1) and B give
	 * [A, A1, B].
	 */
	private void addCategories(List<Category> list, Category category) {
		list.add(category);
		Category[] catChildren = category.getChildren();
		for (int i=0; i < catChildren.length; i++) {
			this.addCategories(list, catChildren[i]);
		}
	}
	
	public String getCategoryRootName() {
		return _categoryRootName;
	}
	public void setCategoryRootName(String categoryRootName) {
		this._categoryRootName = categoryRootName;
	}
	/**
	 * Code of the root category passed to the category manager.
	 */
	private String _categoryRootName;
	
}
