/*
 * Splits employees into a management list and a general list using one set of management
 * category-position codes parsed in init. init must run before either list method, because both
 * pass that set to the DAO. The management list asks for positions starting with a code, and the
 * general list asks for positions starting with none of them. A failure from the DAO is rethrown
 * as ApsSystemException with only a message.
 */
package it.quaderen.aps.system.services.newsletter.distributionlist;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DistributionListManager extends AbstractService implements
		IDistributionListManager {

	private Set<String> _managementOuCodes;
	
	private IDistributionListDAO _distributionListDAO;
	
	private static final String MANAGEMENT_OU_CODES = "UD, D";
	
	@Override
	public void init() throws Exception {
		// Splitting "UD, D" on commas and trimming yields {UD, D}; blank pieces are dropped.
		String[] codes = MANAGEMENT_OU_CODES.split(",");
		Set<String> managementOuCodes = new HashSet<String>();
		for (int i = 0; i < codes.length; i++) {
			String code = codes[i].trim();
			if (null != code && code.length() > 0) {
				managementOuCodes.add(code);
			}
		}
		this.setManagementOuCodes(managementOuCodes);
		ApsSystemUtils.getLogger().config(
				this.getClass().getName() + ": inizializzato ");
	}
	
	@Override
	public List<Integer> getGeneralDistributionList() throws ApsSystemException {
		List<Integer> employees = new ArrayList<Integer>();
		try {
			// Exclusion: employees whose position starts with neither UD nor D, ignoring case.
			employees = this.getDistributionListDAO().searchEmployeeByCategoryPosition(this.getManagementOuCodes(), false);
		} catch (Throwable t) {
			throw new ApsSystemException("Errore nell'ottenere la lista di distribuzione generale");
		}
		return employees;
	}
	
	@Override
	public List<Integer> getManagementDistributionList() throws ApsSystemException {
		List<Integer> employees = new ArrayList<Integer>();
		try {
			// Inclusion: employees whose position starts with UD or D, ignoring case.
			employees = this.getDistributionListDAO().searchEmployeeByCategoryPosition(this.getManagementOuCodes(), true);
		} catch (Throwable t) {
			throw new ApsSystemException("Errore nell'ottenere la lista di distribuzione dei manager");
		}
		return employees;
	}
	
	
	public void setManagementOuCodes(Set<String> managementOuCodes) {
		this._managementOuCodes = managementOuCodes;
	}
	public Set<String> getManagementOuCodes() {
		return _managementOuCodes;
	}

	public void setDistributionListDAO(IDistributionListDAO distributionListDAO) {
		this._distributionListDAO = distributionListDAO;
	}
	public IDistributionListDAO getDistributionListDAO() {
		return _distributionListDAO;
	}
}
