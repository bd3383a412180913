/*
 * Walks the organization unit tree from its root and gives each unit a portal page, nesting the
 * pages like the units under the configured container page. A unit keeps its page while its root
 * page code still resolves. Otherwise a new page is built, and the unit is saved with that page's
 * code and group. New pages take a group by level: each level-2 unit gets its own group, deeper
 * units reuse their parent page's group, and lower levels use the free group. Units handled before
 * an error keep their new pages, and the action then returns FAILURE.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.ou;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.common.tree.ITreeNode;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.group.Group;
import com.taldaza.aps.system.services.group.IGroupManager;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.page.IPageManager;
import com.taldaza.aps.system.services.page.Page;
import com.taldaza.aps.system.services.pagemodel.IPageModelManager;
import com.taldaza.aps.system.services.pagemodel.PageModel;
import com.taldaza.aps.util.ApsProperties;
import com.taldaza.apsadmin.system.BaseAction;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

/**
 * Action that synchronizes the portal pages with the organization units tree.
 */
public class OrganizationUnitConfigAction extends BaseAction implements IOrganizationUnitConfigAction {
    
	@Override
	public String syncOuPages() {
		String result = null;
		try {
			OU rootNode = this.getOrganizationUnitManager().getRoot();
			this.executeSynchronize(rootNode, this.getUoContainerPage());
			this.addActionMessage(this.getText("Message.organizationUnit.reloadingOuPageNodes.success"));
			result = SUCCESS;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "syncOuPages");
			result = FAILURE;
		}
		return result;
	}
	
	/**
	 * Works depth-first, each parent before its children, so a child's new page can sit under its
	 * parent's page and take that page's group. Children are visited even when the unit's existing
	 * page is kept, and that page becomes their parent. Exceptions are wrapped in a
	 * RuntimeException, so one failure ends the rest of the walk.
	 */
	protected void executeSynchronize(OU ou, IPage parentPage) throws Throwable {
		try {
			IPage calculatedParent = null;
			if (null != ou.getRootPageCode()) {
				calculatedParent = this.getPageManager().getPage(ou.getRootPageCode());
				if (null == calculatedParent) {
					calculatedParent = this.buildNewPage(ou, parentPage);
					this.updateOu(ou, calculatedParent);
				}
			} else {
				calculatedParent = this.buildNewPage(ou, parentPage);
				this.updateOu(ou, calculatedParent);
			}
			ITreeNode[] children = ou.getChildren();
			for (int i = 0; i < children.length; i++) {
				this.executeSynchronize((OU) children[i], calculatedParent);
			}
			
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "executeSynchronize");
			throw new RuntimeException("Error on Synchronize", t);
		}
	}
	
	protected void updateOu(OU ou, IPage page) throws Throwable {
		try {
			// The unit is saved through the manager at once, so units updated earlier in the walk
			// keep their page link if a later unit fails.
			ou.setRootPageCode(page.getCode());
			ou.setGroupName(page.getGroup());
			this.getOrganizationUnitManager().updateOrganizationUnit(ou);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "updateOu");
			throw new RuntimeException("Error on uddating ou", t);
		}
	}
	
	/**
	 * The page copies the unit's titles into a new properties object and uses the configured root
	 * page model with that model's default showlets. Its code is "ouPage_" plus the unit code. A
	 * counter suffix from 1 upward is added until the code is free, so if "ouPage_A" and
	 * "ouPage_A_1" exist, the page gets "ouPage_A_2".
	 */
	protected IPage buildNewPage(OU ou, IPage parentPage) throws Throwable {
		Page page = new Page();
		try {
			page.setParent(parentPage);
			String groupName = Group.FREE_GROUP_NAME;
			if (ou.getLevel() == 2) {
				Group group = this.createGroup(ou);
				groupName = group.getName();
			} else if (ou.getLevel() > 2) {
				groupName = parentPage.getGroup();
			}
			page.setGroup(groupName);
			page.setShowable(true);
			PageModel model = this.getOuRootPageModel();
			page.setModel(model);
			page.setShowlets(model.getDefaultShowlet());
			ApsProperties titles = new ApsProperties();
			titles.putAll(ou.getTitles());
			page.setTitles(titles);
			
			String newCode = "ouPage_" + ou.getCode();
			IPage existingPage = this.getPageManager().getPage(newCode);
			if (null != existingPage) {
				int index = 0;
				do {
					index++;
					newCode = "ouPage_" + ou.getCode() + "_" + index;
					existingPage = this.getPageManager().getPage(newCode);					
				} while (null != existingPage);
			}
			page.setCode(newCode);
			this.getPageManager().addPage(page);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "buildNewPage");
			throw new ApsSystemException("Error on building new page for ou " + ou.getCode(), t);
		}
		return page;
	}
	
	protected Group createGroup(OU ou) throws Throwable {
		Group group = null;
		try {
			// Names follow the same free-suffix scheme as pages, "ouGroup_" plus the unit code,
			// then "_1", "_2" and so on.
			String groupName = "ouGroup_" + ou.getCode();
			
			Group existingGroup = this.getGroupManager().getGroup(groupName);
			if (null != existingGroup) {
				int index = 0;
				do {
					index++;
					groupName = "ouGroup_" + ou.getCode() + "_" + index;
					existingGroup = this.getGroupManager().getGroup(groupName);					
				} while (null != existingGroup);
			}
			group = this.getGroupManager().getGroup(groupName);
			if (null == group) {
				String langCode = this.getLangManager().getDefaultLang().getCode();
				String title = ou.getTitle(langCode);
				
				// Titles longer than 50 characters become their first 44 characters plus " ... ".
				// A 60-character title therefore yields a 49-character description.
				if (title.length() > 50) {
					title = title.substring(0, 44) + " ... ";
				}
				
				group = new Group();
				group.setDescr(title);
				group.setName(groupName);
				this.getGroupManager().addGroup(group);
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "createGroup");
			throw new ApsSystemException("Errore in creazione gruppo per ou " + ou.getCode(), t);
		}
		return group;
	}
	
	/**
	 * The page that becomes the parent of the root unit's page; its code comes from the
	 * organization unit manager.
	 */
	protected IPage getUoContainerPage() {
		return this.getPageManager().getPage(this.getOrganizationUnitManager().getOuContainerPageCode());
	}
	
	protected PageModel getOuRootPageModel() {
		return this.getPageModelManager().getPageModel(this.getOrganizationUnitManager().getOuRootPageModelCode());
	}
    
    //----------------------------------------- GETTER/SETTER ----------------------------------------
    
    protected IOrganizationUnitManager getOrganizationUnitManager() {
		return _organizationUnitManager;
	}
	public void setOrganizationUnitManager(IOrganizationUnitManager organizationUnitManager) {
		this._organizationUnitManager = organizationUnitManager;
	}
	
	protected IPageManager getPageManager() {
		return _pageManager;
	}
	public void setPageManager(IPageManager pageManager) {
		this._pageManager = pageManager;
	}

    protected IGroupManager getGroupManager() {
		return _groupManager;
	}
	public void setGroupManager(IGroupManager groupManager) {
		this._groupManager = groupManager;
	}
    
	protected IPageModelManager getPageModelManager() {
		return _pageModelManager;
	}
	public void setPageModelManager(IPageModelManager pageModelManager) {
		this._pageModelManager = pageModelManager;
	}
	
    private IOrganizationUnitManager _organizationUnitManager;
    
    private IPageManager _pageManager;
    
    private IGroupManager _groupManager;
    
    private IPageModelManager _pageModelManager;

}
