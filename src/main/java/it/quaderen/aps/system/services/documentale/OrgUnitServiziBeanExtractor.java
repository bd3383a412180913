/*
 * Supplies the items of an enumerator attribute: the default-language titles of the organization
 * units at level 2, gathered by a depth-first walk of the unit tree from its root. Both managers
 * are fetched by bean name from the factory given to setBeanFactory, so that setter must run
 * before getItems. A missing root yields an empty list, and any failure is logged and rethrown
 * unchecked.
 */
package it.quaderen.aps.system.services.documentale;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.common.entity.model.attribute.util.EnumeratorAttributeItemsExtractor;
import com.taldaza.aps.system.common.tree.ITreeNode;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;

public class OrgUnitServiziBeanExtractor implements EnumeratorAttributeItemsExtractor, BeanFactoryAware {

	@Override
	public List<String> getItems() {
		List<String> ret = new ArrayList<String>();
		try {
			IOrganizationUnitManager organizationUnitManager = (IOrganizationUnitManager) _beanFactory.getBean("jporganizationalchartOrganizationUnitManager");
			OU root = organizationUnitManager.getRoot();
			if (null != root) {
				ILangManager langManager = (ILangManager) _beanFactory.getBean("LangManager");
				String defaultLang = langManager.getDefaultLang().getCode();
				addOus(root, ret, 2, true, defaultLang);
			}
		} catch (Throwable t) {
	    	ApsSystemUtils.logThrowable(t, this, "getItems");
			throw new RuntimeException("Errore in estrazione items", t);
		}
		return ret;
	}
	
	private void addOus(OU ou, List<String> items, int targetLevel, boolean isRoot, String defaultLang) {
		// Skips the root by flag, not by level; the walk goes on below a matching node, so titles
		// come out in depth-first pre-order.
		if (!isRoot && (ou.getLevel() == targetLevel)) {
			items.add(ou.getTitle(defaultLang));
		}
		ITreeNode[] children = ou.getChildren();
		for (ITreeNode child : children) {
			addOus((OU) child, items, targetLevel, false, defaultLang);
		}
	}

	@Override
	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		this._beanFactory = beanFactory;
	}

	private BeanFactory _beanFactory;

}
