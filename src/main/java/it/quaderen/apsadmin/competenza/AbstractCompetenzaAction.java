/*
 * Base admin action for competences, offering lookups of competence types, competences and
 * organization units through two injected managers, which must be set before any getter is called.
 * Each lookup logs a failure and rethrows it wrapped in a RuntimeException, so page rendering
 * fails instead of showing partial data. getAllowedOus starts from the tree root and lets addOus
 * collect the second-level units into a set sorted by language, and subclasses change which units
 * are kept by overriding addOus.
 */
package it.quaderen.apsadmin.competenza;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.common.tree.ITreeNode;
import com.taldaza.apsadmin.system.BaseAction;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.util.OUComparator;

import it.quaderen.aps.system.services.competenza.ICompetenzaManager;
import it.quaderen.aps.system.services.competenza.model.Competenza;
import it.quaderen.aps.system.services.competenza.model.TipoCompetenza;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class AbstractCompetenzaAction extends BaseAction {

	public Map<Integer, TipoCompetenza> getTipiCompetenza() {
		try {
			return this.getCompetenzaManager().getTipiCompetenza();
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "getTipiCompetenza");
			throw new RuntimeException("Error loading tipi competenza", e);
		}
	}

	public TipoCompetenza getTipoCompetenza(int id) {
		try {
			return this.getCompetenzaManager().getTipoCompetenza(id);
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "getTipoCompetenza");
			throw new RuntimeException("Error loading tipo competenza", e);
		}
	}

	public Competenza getCompetenza(int id) {
		try {
			return this.getCompetenzaManager().getCompetenza(id);
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "getCompetenza");
			throw new RuntimeException("Error loading competenza " + id, e);
		}
	}

	public OU getOU(String ouCode) {
		try {
			return this.getOrganizationUnitManager().getOrganizationUnit(ouCode);
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "getOU");
			throw new RuntimeException("Error loading organization unit " + ouCode, e);
		}
	}

	/**
	 * Restituisce l'elenco delle OU di II livello
	 * @return l'elenco delle OU di II livello
	 */
	public Collection<OU> getAllowedOus() {
		try {
			// Titles are compared in the current language first and then in the default one, and
			// the TreeSet keeps only one of any units the comparator ranks as equal.
			Comparator<OU> c = new OUComparator(this.getCurrentLang().getCode(), this.getLangManager().getDefaultLang().getCode());
			Set<OU> result = new TreeSet<OU>(c);
			OU root = getOrganizationUnitManager().getRoot();
			// Passing true makes the root always descend, so it is never collected even if it
			// reports level 2.
			this.addOus(root, result, true);
			return result;
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "getAllowedOus");
			throw new RuntimeException("Error loading allowed organization units", e);
		}
	}

	/**
	 * Depth-first walk: any node other than the root with level 2 is added and its children are
	 * not visited, while every other node just recurses. For example root, then a level-1 unit,
	 * then two level-2 units yields those two.
	 */
	protected void addOus(OU node, Collection<OU> result, boolean isRoot) {
		if (isRoot || node.getLevel() != 2) {
			ITreeNode[] children = node.getChildren();
			for (ITreeNode child : children) {
				// The cast assumes every child in the organization tree is an OU.
				this.addOus((OU) child, result, false);
			}
		} else {
			result.add(node);
		}
	}

	protected ICompetenzaManager getCompetenzaManager() {
		return _competenzaManager;
	}
	public void setCompetenzaManager(ICompetenzaManager competenzaManager) {
		this._competenzaManager = competenzaManager;
	}

	protected IOrganizationUnitManager getOrganizationUnitManager() {
		return _organizationUnitManager;
	}
	public void setOrganizationUnitManager(IOrganizationUnitManager organizationUnitManager) {
		this._organizationUnitManager = organizationUnitManager;
	}

	private ICompetenzaManager _competenzaManager;
	private IOrganizationUnitManager _organizationUnitManager;

}
