/*
 * Backs the screens that create, edit and delete organization units, holding the form fields as
 * action properties. newUO and edit fill those fields from the unit selected in the tree, and
 * validate checks them. save turns them into an OU through prepareOU and hands it to the
 * organization unit manager, as an add or an update depending on strutsAction. trash and delete
 * share checkDelete, so reaching the delete step and performing it follow the same rules. Problems
 * are reported as action or field errors, and the "ouTree" result returns the user to the tree.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.ou;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.group.Group;
import com.taldaza.aps.system.services.group.IGroupManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.page.IPageManager;
import com.taldaza.aps.util.ApsProperties;
import com.taldaza.apsadmin.system.ApsAdminSystemConstants;
import com.taldaza.apsadmin.system.BaseAction;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OuLevel;

import java.util.List;

/**
 * Action class for organization unit management.
 */
public class OrganizationUnitAction extends BaseAction implements IOrganizationUnitAction {
    
	@Override
    public void validate() {
        super.validate();
        // Code and parent level are checked only when strutsAction is ADD or 3. Titles are checked
        // on every request, because checkTitles is also what copies the posted titles into the
        // titles map.
        if (this.getStrutsAction() == ApsAdminSystemConstants.ADD || this.getStrutsAction() == 3) {
        	this.checkCode();
        	this.checkLevel(this.getOrganizationUnit(this.getParentCode()));
        }
      	this.checkTitles();
    }
    
    /**
     * Check the effectiveness of the current titles.
     */
    private void checkTitles() {
    	// Reads one request parameter per configured language, named "lang" plus the language
    	// code, so code "en" maps to parameter "langen". A posted value is stored trimmed even
    	// when it then fails a check. A value containing a double quote gets a field error, and a
    	// missing or blank value gets the required-title error. A whitespace-only value is
    	// therefore stored as an empty string and still reported.
    	List<Lang> langs = this.getLangManager().getLangs();
    	for (int i=0; i<langs.size(); i++) {
    		Lang currentLang = langs.get(i);
    		String langParamName = "lang" + currentLang.getCode();
    		String parameterTreeName = this.getRequest().getParameter(langParamName);
    		if (null != parameterTreeName) {
    			this.getTitles().put(currentLang.getCode(), parameterTreeName.trim());
    			if (parameterTreeName.contains("\"")) {
					this.addFieldError(langParamName, this.getText("Message.organizationUnit.title.wrongCharacters", new String[]{currentLang.getDescr()}));
				}
    		}
    		if (null == parameterTreeName || parameterTreeName.trim().length() == 0) {
    			this.addFieldError(langParamName, this.getText("Message.organizationUnit.title.maskmsg", new String[]{currentLang.getDescr()}));
    		}
    	}
    }
    
    /**
     * Shows the new entry masks
     * @return The name of the the action output
     */
    @Override
	public String newUO() {
		String result = null;
        String selectedNode = this.getSelectedNode();
        try {
        	// strutsAction must be ADD before checkLevel runs, because checkLevel skips its checks
        	// in other modes. The new unit's level is the parent's level plus one, so a child of a
        	// level-2 parent gets level 3.
        	this.setStrutsAction(ApsAdminSystemConstants.ADD);
        	this.setParentCode(selectedNode);
        	OU uo = this.getOrganizationUnit(selectedNode);
            // False means the selected parent does not exist or no level is defined below it.
            // checkLevel has already added the error.
            if (this.checkLevel(uo) == false) {
            	return "ouTree";
            }
            this.setLevel(uo.getLevel() + 1);
            result = SUCCESS;
        } catch (Throwable t) {
        	ApsSystemUtils.logThrowable(t, this, "newUO");
            result = FAILURE;
        }
        return result;
    }
    
    /**
     * Return the form for the edit of an existing organization unit. 
     * @return The form for the edit of an existing organization unit.
     */
    @Override
	public String edit() {
        String result = null;
        String selectedNode = this.getSelectedNode();
		try {
			OU uo = this.getOrganizationUnit(selectedNode);
            if (null == uo) {
            	this.addActionError(this.getText("Message.organizationUnit.selectedOU.wrong.maskmsg"));
                return "ouTree";
            }
        	// Setting EDIT here is what makes save call update instead of add.
        	this.setStrutsAction(ApsAdminSystemConstants.EDIT);
            this.setCode(uo.getCode());
            this.setParentCode(uo.getParentCode());
            this.setTitles(uo.getTitles());
            this.setLevel(uo.getLevel());
            this.setPageCode(uo.getRootPageCode());
            this.setGroupCode(uo.getGroupName());
            this.setGraphicTheme(uo.getTheme());
            result = SUCCESS;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "edit");
            result = FAILURE;
		}
        return result;
    }
	
    /**
     * Save an organization unit
     * @return The name of the action.
     */
    @Override
	public String save() {
        String result = null;
        try {
            OU uo = this.prepareOU();
            // Any value other than EDIT, including 3, leads to an add. Any exception from
            // prepareOU or from the manager is logged and yields FAILURE.
            if (this.getStrutsAction() == ApsAdminSystemConstants.EDIT) {
            	this.getOrganizationUnitManager().updateOrganizationUnit(uo);
            } else {
            	this.getOrganizationUnitManager().addOrganizationUnit(uo);
            }
            result = SUCCESS;
        } catch (Exception t) {
        	ApsSystemUtils.logThrowable(t, this, "save");
            result = FAILURE;
        }
        return result;
    }
    
    /**
     * Setup a organization unit object to be passed to the save service.
     * @return The compiled organization unit object.
     */
    private OU prepareOU() {
        // In EDIT mode this starts from the stored unit found by code, so it changes only titles
        // and theme. Otherwise it builds a new unit under the parent and takes the level from the
        // parent's level plus one, not from the form's level field.
        OU ou = null;
        OU parent = null;
        if (this.getStrutsAction() == ApsAdminSystemConstants.EDIT) {
            ou = this.getOrganizationUnit(this.getCode());
        } else {
            ou = new OU();
            parent = this.getOrganizationUnit(this.getParentCode());
            ou.setCode(this.getCode());
            ou.setParentCode(parent.getCode());
            ou.setParent(parent);
            ou.setLevel(parent.getLevel() + 1);
        }
        ou.setTitles(this.getTitles());
        String theme = this.getGraphicTheme();
        // A null, empty or whitespace-only theme is stored as null rather than as a blank name.
        if (null != theme && theme.trim().length() > 0) {
            ou.setTheme(theme);
        } else {
            ou.setTheme(null);
        }
        return ou;
    }
    
    /**
     * Checks whether the selected organization unit can be removed. 
     * @return The name of the action.
     */
    @Override
	public String trash() {
        String result = null;
        try {
        	// Runs the same checks as delete without removing anything. It returns SUCCESS to
        	// continue, or "ouTree" with the reason stored as an action error.
        	result = (checkDelete()) ? SUCCESS : "ouTree";
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "trash");
            result = FAILURE;
        }
        return result;
    }
    
    /**
     * Delete an existing organization unit. 
     * @return The name of the action.
     */
    @Override
	public String delete() {
        String result = null;
        String selectedNode = this.getSelectedNode();
        try {
            // The checks run again so that a direct delete request obeys the same rules as trash.
            if (!this.checkDelete()) {
            	return "ouTree";
            }
            this.getOrganizationUnitManager().deleteOrganizationUnit(selectedNode);
            result = SUCCESS;
        } catch (Throwable t) {
        	ApsSystemUtils.logThrowable(t, this, "delete");
            result = FAILURE;
        }
        return result;
    }
    
    /**
     * Preliminary checks for the removal of an organization unit. 
     * @return true if the child node to delete is available, false otherwise.
     * @throws ApsSystemException In case of system error..
     */
    protected boolean checkDelete() throws ApsSystemException {
    	// Employee ids are fetched before the null check, even for an unknown code. The rules
    	// apply in order and only the first failure is reported: unknown unit, a unit whose code
    	// equals its parent code, a unit with children, then a unit with employees.
    	OU uo = this.getOrganizationUnit(this.getSelectedNode());
		List<Integer> employeeIds = this.getEmployeeManager().getEmployeeIdsForOu(this.getSelectedNode());
		if (null == uo) {
    		this.addActionError(this.getText("Message.organizationUnit.selectedOU.wrong.maskmsg"));
		} else if (uo.getCode().equals(uo.getParentCode())) {
			this.addActionError(this.getText("Message.organizationUnit.homeDelete.notAllowed.maskmsg"));
		} else if (uo.getChildren().length != 0) {
			this.addActionError(this.getText("Message.organizationUnit.deleteWithChildren.notAllowed.maskmsg"));
		} else if (employeeIds.size() != 0) {
			this.addActionError(this.getText("Message.organizationUnit.ouWithEmployees.deleteNotAllowed"));
		} else {
			return true;
		}
    	return false;
	}
	
	public OU getOrganizationUnit(String code) {
        return this.getOrganizationUnitManager().getOrganizationUnit(code);
    }
    
    /**
     * Looks the level up by number in the manager's level map. Returns null when no level has that
     * number.
     */
    public OuLevel getLevel(int levelCode) throws Throwable {
        return this.getOrganizationUnitManager().getLevels().get(new Integer(levelCode));
    }
    
    public Group getGroup(String groupName) {
        return this.getGroupManager().getGroup(groupName);
    }
    
    public IPage getPage(String pageCode) {
        return this.getPageManager().getPage(pageCode);
    }
    
    public List<Lang> getLangs() {
        return this.getLangManager().getLangs();
    }
    
   	/**
   	 * Returns null, not an empty list, when the manager throws; the error is only logged.
   	 */
   	public List<String> getAvailableThemes() {
		List<String> themes = null;
    	try {
    		themes = this.getOrganizationUnitManager().getAvailableThemes();
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getAvailableThemes");
		}
		return themes;
	}
    
    /**
     * In ADD or 3 mode, a non-blank code is trimmed and its inner spaces become underscores, so "
     * sales dept " becomes "sales_dept". The code is rejected with a field error if a unit with
     * that code already exists, and the cleaned code is kept for save. A null or blank code, or
     * any other mode, falls through to the lookup below, which adds an error when no unit has that
     * code.
     */
    private void checkCode() {
    	String code = this.getCode();
    	if (this.getStrutsAction() == ApsAdminSystemConstants.ADD 
    			|| this.getStrutsAction() == 3) {
    		if (null != code && code.trim().length() > 0) {
				String cleanCode = code.trim().replace(' ', '_');
				if (cleanCode.length() > 0) {
					if (null != this.getOrganizationUnitManager().getOrganizationUnit(cleanCode)) {
						this.addFieldError("code", this.getText("Message.organizationUnit.entryOu.duplicatedCode.maskmsg"));
					}
				}
				this.setCode(cleanCode);
				return;
			}
		}
    	if (null == this.getOrganizationUnitManager().getOrganizationUnit(code)) {
    		this.addActionError(this.getText("Message.organizationUnit.selectedOU.wrong.maskmsg", new String[]{code}));
		} 
    }
    
    /**
     * Other modes always pass. In ADD or 3 mode, a parent at level n is valid only if the level
     * map holds n+1, so a level-2 parent needs level 3 defined. Otherwise the error names the
     * parent level's description. A missing parent, or an exception from the lookup, leaves the
     * result false.
     */
    private boolean checkLevel(OU ou) {
    	if (this.getStrutsAction() == ApsAdminSystemConstants.ADD 
    			|| this.getStrutsAction() == 3) {
			boolean valid = false;
			if (null == ou) {
				this.addActionError(this.getText("Message.organizationUnit.selectedOU.wrong.maskmsg"));
			} else {
				int levelVal = ou.getLevel();
				try {
					OuLevel level = this.getLevel(levelVal + 1);
					if ((null == level)) {
						OuLevel parentLevel = this.getLevel(levelVal);
						this.addActionError(this.getText("Message.organizationUnit.entryOu.wrongLevel.maskmsg", new String[]{parentLevel.getDescr()}));
					} else {
						valid = true;
					}
				} catch (Throwable t) {
					ApsSystemUtils.logThrowable(t, this, "checkLevel");
				}
			}
			return valid;
		} 
    	return true;
	}
    
    //----------------------------------------- GETTER/SETTER ----------------------------------------
    
    public int getStrutsAction() {
		return _strutsAction;
	}
	public void setStrutsAction(int strutsAction) {
		_strutsAction = strutsAction;
	}
    
    public String getCode() {
    	return _code;
    }
    public void setCode(String code) {
    	this._code = code;
    }
    
    public ApsProperties getTitles() {
		return _titles;
	}
	public void setTitles(ApsProperties titles) {
		_titles = titles;
	}
	
	public int getLevel() {
		return _level;
	}
	public void setLevel(int level) {
		_level = level;
	}
	
	public String getSelectedNode() {
		return _selectedNode;
	}
	public void setSelectedNode(String selectedNode) {
		this._selectedNode = selectedNode;
	}
	
	public String getParentCode() {
		return _parentCode;
	}
	public void setParentCode(String parentCode) {
		this._parentCode = parentCode;
	}
	
	public String getGroupCode() {
		return _groupCode;
	}
	public void setGroupCode(String groupCode) {
		this._groupCode = groupCode;
	}
	
	public String getPageCode() {
		return _pageCode;
	}
	public void setPageCode(String pageCode) {
		this._pageCode = pageCode;
	}
	
	public String getGraphicTheme() {
		return _graphicTheme;
	}
	public void setGraphicTheme(String graphicTheme) {
		this._graphicTheme = graphicTheme;
	}
	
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
	
	protected IEmployeeManager getEmployeeManager() {
		return _employeeManager;
	}
	public void setEmployeeManager(IEmployeeManager employeeManager) {
		this._employeeManager = employeeManager;
	}
	
	/**
	 * Form mode; the code compares it with ApsAdminSystemConstants.ADD and EDIT and with the value
	 * 3.
	 */
	private int _strutsAction;
	
    private String _code;
	private String _parentCode;
    
	private String _selectedNode;
	
	/**
	 * Starts empty so that checkTitles can store posted titles before any setter has been called.
	 */
	private ApsProperties _titles = new ApsProperties();
	
    private int _level;
    
    private String _groupCode;
    private String _pageCode;

    private String _graphicTheme;
    
    private IOrganizationUnitManager _organizationUnitManager;
    
    private IPageManager _pageManager;
    
    private IGroupManager _groupManager;
    
    private IEmployeeManager _employeeManager;
    
}
