/*
 * Service that manages competenza records by delegating to an ICompetenzaDAO, and keeps in memory
 * the map of competenza types loaded at init. The CRUD and search methods log any failure and
 * rethrow it wrapped in ApsSystemException. New records take their id from the key generator
 * before they are inserted. As an AspectJ aspect, it also runs before each
 * IOrganizationUnitManager.deleteOrganizationUnit call and calls the DAO's matching delete for the
 * unit or office about to be removed.
 */
package it.quaderen.aps.system.services.competenza;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.keygenerator.IKeyGeneratorManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import it.quaderen.aps.system.services.competenza.model.Competenza;
import it.quaderen.aps.system.services.competenza.model.CompetenzaSearchBean;
import it.quaderen.aps.system.services.competenza.model.TipoCompetenza;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@Aspect
public class CompetenzaManager extends AbstractService implements ICompetenzaManager {

	@Override
	public void init() throws Exception {
        // The types are loaded only here, and nothing in this class reloads them, so later changes
        // in storage are not seen until init runs again.
        this.setTipiCompetenza(this.getCompetenzaDAO().loadTipiCompetenza());
	}

	@Override
	public Map<Integer, TipoCompetenza> getTipiCompetenza() throws ApsSystemException {
		// Returns the cached map itself, so every caller shares one instance; it is null until
		// init has run.
		return _tipiCompetenza;
	}
    protected void setTipiCompetenza(Map<Integer, TipoCompetenza> tipiCompetenza) {
        this._tipiCompetenza = tipiCompetenza;
    }
    
	@Override
	public TipoCompetenza getTipoCompetenza(int id) throws ApsSystemException {
		// Looks up the cached map; an id with no type gives null rather than an exception.
		return this.getTipiCompetenza().get(new Integer(id));
	}
	
	@Override
	public List<Integer> searchIdCompetenze(CompetenzaSearchBean searchBean) throws ApsSystemException {
		List<Integer> ids = null;
		try {
			ids = this.getCompetenzaDAO().searchIdCompetenze(searchBean);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "searchIdCompetenze");
			throw new ApsSystemException("Error searching id competenze", t);
		}
		return ids;
	}

	@Override
	public Competenza getCompetenza(int id) throws ApsSystemException {
		Competenza competenza = null;
		try {
			competenza = this.getCompetenzaDAO().loadCompetenza(id);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getCompetenza");
			throw new ApsSystemException("Error loading competenza " + id, t);
		}
		return competenza;
	}

	@Override
	public void addCompetenza(Competenza competenza) throws ApsSystemException {
		try {
			// The key generator's current value becomes the id and is written into the caller's
			// object before the insert, so the object still carries that id if the insert then
			// fails.
			int id = this.getKeyGeneratorManager().getUniqueKeyCurrentValue();
			competenza.setId(id);
			this.getCompetenzaDAO().addCompetenza(competenza);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "addCompetenza");
			throw new ApsSystemException("Error adding competenza", t);
		}
	}

	@Override
	public void updateCompetenza(Competenza competenza) throws ApsSystemException {
		try {
			this.getCompetenzaDAO().updateCompetenza(competenza);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "updateCompetenza");
			throw new ApsSystemException("Error updating competenza", t);
		}
	}

	@Override
	public void deleteCompetenza(int id) throws ApsSystemException {
		try {
			this.getCompetenzaDAO().deleteCompetenza(id);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "deleteCompetenza");
			throw new ApsSystemException("Error removing competenza", t);
		}
	}

	@Override
	public boolean checkAssociatedCompetenzaToOffice(String officeCode) {
		return this.getCompetenzaDAO().checkAssociatedCompetenzaToOffice(officeCode);
	}
	
	/**
	 * Runs before the unit is deleted, so the node can still be loaded; an exception thrown here
	 * propagates and stops the deletion from running.
	 */
	@Before("execution(* com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager.deleteOrganizationUnit(..))")
	protected void beforeDelete(JoinPoint jp) throws ApsSystemException {
		try {
			Object[] args = jp.getArgs();
			// The first argument of deleteOrganizationUnit is taken as the code of the node to
			// look up.
			OU node = this._organizationUnitManager.getOrganizationUnit((String) args[0]);
			this.deleteNode(node);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "beforeDelete");
			throw new ApsSystemException("Error removing node", t);
		}
	}
	
	private void deleteNode(OU node) throws ApsSystemException {
		try {
			// Level 2 nodes are handled as organization units and level 3 nodes as offices; any
			// other level leaves the DAO untouched.
			if (node.getLevel() == 2) {
				this.getCompetenzaDAO().deleteOrganizationUnit(node.getCode());
			} else if (node.getLevel() == 3) {
				this.getCompetenzaDAO().deleteOffice(node.getCode());
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "deleteNode");
			throw new ApsSystemException("Error removing node", t);
		}
	}

	protected IOrganizationUnitManager getOrganizationUnitManager() {
		return _organizationUnitManager;
	}
	public void setOrganizationUnitManager(IOrganizationUnitManager organizationUnitManager) {
		this._organizationUnitManager = organizationUnitManager;
	}
	
	public IKeyGeneratorManager getKeyGeneratorManager() {
		return _keyGeneratorManager;
	}
	public void setKeyGeneratorManager(IKeyGeneratorManager keyGeneratorManager) {
		this._keyGeneratorManager = keyGeneratorManager;
	}
	
	protected ICompetenzaDAO getCompetenzaDAO() {
		return this._competenzaDAO;
	}	
	public void setCompetenzaDAO(ICompetenzaDAO competenzaDAO) {
		this._competenzaDAO = competenzaDAO;
	}

	private IKeyGeneratorManager _keyGeneratorManager;
	/**
	 * Injected through the setters; init and every delegating method need the DAO to be set first.
	 */
	private ICompetenzaDAO _competenzaDAO;
	
	private IOrganizationUnitManager _organizationUnitManager;
	
	private Map<Integer, TipoCompetenza> _tipiCompetenza;
}
