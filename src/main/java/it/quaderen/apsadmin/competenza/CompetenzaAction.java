package it.quaderen.apsadmin.competenza;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.apsadmin.system.ApsAdminSystemConstants;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.opensymphony.xwork2.util.TextUtils;

import it.quaderen.aps.system.services.competenza.model.Competenza;
import it.quaderen.aps.system.services.competenza.model.LinkEsterno;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class CompetenzaAction extends AbstractCompetenzaEditAction implements ICompetenzaAction {

	@Override
	public void validate() {
		super.validate();
		try {
			Competenza competenza = this.getCompetenza();
			// With no competenza in the session, validation adds no errors of its own.
			if (null != competenza) {
				int idTipoCompetenza = competenza.getTipoCompetenza();
				// A type id of 0 counts as unset; ids unknown to the manager are rejected too.
				if ((0 == idTipoCompetenza) || this.getCompetenzaManager().getTipoCompetenza(idTipoCompetenza) == null) {
					this.addFieldError("tipoCompetenza", this.getText("Errors.tipoCompetenza.wrong"));
				}
				// Calls the private no-argument check below, which then uses the inherited per-OU
				// check.
				this.checkOusEmployees();
			}
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "validate");
			throw new RuntimeException("Error during validation", e);
		}
	}

	@Override
	public String entryPoint() {
		String result = FAILURE;
		int strutsAction = this.getStrutsAction();
		// Codes: 1 is new, 2 is edit, 4 is trash. Any other value is logged and returns FAILURE.
		// save relies on 2 meaning update.
		switch (strutsAction) {
		case ApsAdminSystemConstants.ADD: // aggiungi nuovo
			result = "new";
			break;
		case ApsAdminSystemConstants.EDIT: // modifica
			result = "edit";
			break;
		case 4: // cestina
			result = "trash";
			break;
		default:
			ApsSystemUtils.getLogger().severe(this.getClass().getName() + " - azione non supportata - strutsAction " + strutsAction);
		}
		return result;
	}

	/**
	 * Azione per preparare una nuova competenza
	 * @return la costante SUCCESS
	 */
	@Override
	public String newCompetenza() {
		// Replaces whatever competenza is in the session, dropping unsaved edits.
		this.setCompetenza(new Competenza());
		this.setStrutsAction(ApsAdminSystemConstants.ADD);
		return SUCCESS;
	}

	/**
	 * Azione per modificare una competenza esistente
	 * @return la costante SUCCESS
	 */
	@Override
	public String edit() {
		try {
			int id = this.getId();
			Competenza competenza = this.getCompetenzaManager().getCompetenza(id);
			if (null == competenza) {
				this.addActionError(this.getText("Errors.competenza.notFound", new String[]{String.valueOf(id)}));
				return "editError";
			}
			this.setCompetenza(competenza);
			// Marks the edit so that save calls updateCompetenza rather than addCompetenza.
			this.setStrutsAction(ApsAdminSystemConstants.EDIT);
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "edit");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Azione per aggiungere un link ad una competenza
	 * @return la costante SUCCESS
	 */
	@Override
	public String addLink() {
		try {
			if (null == this.getCompetenza()) {
				this.addActionError(this.getText("Errors.sessionExpired"));
				return "editError";
			}
			if (this.checkNewLink()) {
				LinkEsterno nuovoLink = new LinkEsterno();
				nuovoLink.setDescr(this.getLinkDescr());
				nuovoLink.setUrl(this.getLinkURL());
				this.getCompetenza().addLinkEsterno(nuovoLink);
				// resetta i dati del link
				this.setLinkDescr(null);
				this.setLinkURL(null);
			} else {
				return INPUT;
			}
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "addLink");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Azione per rimuovere un link ad una competenza
	 * @return la costante SUCCESS
	 */
	@Override
	public String removeLink() {
		try {
			if (null == this.getCompetenza()) {
				this.addActionError(this.getText("Errors.sessionExpired"));
				return "editError";
			}
			int index = this.getElementIndex();
			List<LinkEsterno> linkEsterni = this.getCompetenza().getLinkEsterni();
			// An out-of-range index is ignored and the action still returns SUCCESS.
			if (index >= 0 && index < linkEsterni.size()) {
				linkEsterni.remove(index);
			}
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "removeLink");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Azione per aggiungere un collegamento con OU per la competenza
	 * @return la costante SUCCESS
	 */
	@Override
	public String addOU() {
		try {
			Competenza competenza = this.getCompetenza();
			if (null == competenza) {
				this.addActionError(this.getText("Errors.sessionExpired"));
				return "editError";
			}
			String ouCode = this.getOuCode();
			boolean ouValid = false;
			if (null != ouCode) {
				OU ou = this.getOrganizationUnitManager().getOrganizationUnit(ouCode);
				// Only second-level OUs are accepted, the same level offered by getAllowedOus.
				ouValid = ((null != ou) && (ou.getLevel() == 2));
			}
			if (!ouValid) {
				this.addFieldError("ouCode", this.getText("Errors.ouCode.required"));
				return INPUT;
			}
			// Adding an OU that is already associated keeps its existing employee set.
			if (null == competenza.getOuEmployees(ouCode)) {
				competenza.addOuEmployees(ouCode, new TreeSet<Integer>());
			}
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "addOU");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Azione per rimuovere un collegamento con OU dalla competenza
	 * @return la costante SUCCESS
	 */
	@Override
	public String removeOU() {
		try {
			Competenza competenza = this.getCompetenza();
			if (null == competenza) {
				return "editError";
			}
			String ouCode = this.getOuCode();
			if (null != ouCode) {
				// Removing a code that is not associated has no effect. The unit's offices go with it.
				competenza.getOusEmployees().remove(ouCode);
				competenza.getOusOffices().remove(ouCode);
			}
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "removeOU");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Azione per salvare la competenza
	 * @return la costante SUCCESS
	 */
	@Override
	public String save() {
		try {
			if (null == this.getCompetenza()) {
				return "editError";
			}
			Competenza competenza = this.prepareCompetenza();
			// Any strutsAction other than 2, including an unset 0, inserts a new record.
			if (this.getStrutsAction() == ApsAdminSystemConstants.EDIT) {
				this.getCompetenzaManager().updateCompetenza(competenza);
			} else {
				this.getCompetenzaManager().addCompetenza(competenza);
			}
			// The session is cleared only after a successful store; on failure the competenza
			// stays there for another attempt.
			this.setCompetenza(null);
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "save");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Azione per richiedere la cancellazione della competenza
	 * @return la costante SUCCESS
	 */
	@Override
	public String trash() {
		try {
			int id = this.getId();
			// trash only checks that the record exists; the actual removal happens in delete.
			Competenza competenza = this.getCompetenzaManager().getCompetenza(id);
			if (null == competenza) {				
				this.addActionError(this.getText("Errors.competenza.notFound", new String[]{String.valueOf(id)}));
				return "deleteError";
			}
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "trash");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Azione per eliminare la competenza
	 * @return la costante SUCCESS
	 */
	@Override
	public String delete() {
		try {
			int id = this.getId();
			// Existence is checked again, since the record may have gone since trash.
			Competenza competenza = this.getCompetenzaManager().getCompetenza(id);
			if (null == competenza) {				
				this.addActionError(this.getText("Errors.competenza.notFound", new String[]{String.valueOf(id)}));
				return "deleteError";
			}
			this.getCompetenzaManager().deleteCompetenza(id);
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "delete");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Prepara la competenza da salvare
	 * Aggiorna i campi di tracciature
	 * @return la competenza da salvare
	 */
	private Competenza prepareCompetenza() {
		Competenza competenza = this.getCompetenza();
		// Tracking fields are written straight onto the session object just before it is stored.
		competenza.setLastUpdate(new Date());
		competenza.setLastEditor(this.getCurrentUser().getUsername());
		return competenza;
	}

	/**
	 * Verifica le associazioni delle OU con i dipendenti
	 * @throws Throwable in caso di errore
	 */
	private void checkOusEmployees() throws Throwable {
		String systemLang = this.getLangManager().getDefaultLang().getCode();
		Set<? extends Map.Entry<String, ? extends Collection<Integer>>> entries = this.getCompetenza().getOusEmployees().entrySet();
		// At least one associated OU is required.
		if (entries.size() == 0) {
			this.addActionError(this.getText("Errors.associatedOus.empty"));
		} else {
			IOrganizationUnitManager ouManager = this.getOrganizationUnitManager();
			for (Iterator<? extends Map.Entry<String, ? extends Collection<Integer>>> it = entries.iterator(); it.hasNext();) {
				Map.Entry<String, ? extends Collection<Integer>> entry = it.next();
				String ouCode = entry.getKey();
				OU ou = ouManager.getOrganizationUnit(ouCode);
				if ((null == ou) || (ou.getLevel() != 2)) {
					// The message shows the title in the default language when the OU exists, and
					// otherwise the raw code.
					this.addActionError(this.getText("Errors.associatedOus.wrong", new String[]{(null == ou) ? ouCode : ou.getTitle(systemLang)}));
				} else {
					// Each valid OU's employee ids must belong to that OU; errors pile up across
					// all OUs.
					this.checkOusEmployees(ouCode, entry.getValue());
				}
			}
		}
	}

	/**
	 * Verifica che l'utente abbia correttamente compilato i dati per definire un nuovo link.
	 * In caso di errori esegue l'addFieldError 
	 * @return true se ho tutto ok, false in caso di errori
	 */
	private boolean checkNewLink() {
		boolean result = true;
		// Controlla se è stata indicata una descrizione
		String descr = this.getLinkDescr();
		String urlLink = this.getLinkURL();
		// Both fields are checked so that every missing value gets its own field error.
		if (descr == null || descr.length() == 0) {
			this.addFieldError("linkDescr", this.getText("Errors.linkDescr.required"));
			result = false;
		}
		if (null == urlLink || urlLink.length() == 0) {
			this.addFieldError("linkURL", this.getText("Errors.linkURL.required"));
			result = false;
		} else if (!TextUtils.verifyUrl(urlLink)) {
			this.addFieldError("linkURL", this.getText("Errors.linkURL.wrongURL", new String[]{urlLink}));
			result = false;
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see it.quaderen.apsadmin.competenza.ICompetenzaAction#hasAssociatedOffice(java.lang.String)
	 */
	@Override
	public boolean hasAssociatedOffice(String officeCode) {
		boolean result = false;
		// Requires a competenza in the session. The office codes are the values of getOusOffices.
		for (Collection<String> offices : this.getCompetenza().getOusOffices().values()) {
			if (offices.contains(officeCode)) {
				result = true;
			}
		}
		return result;
	}

	public int getElementIndex() {
		return _elementIndex;
	}
	public void setElementIndex(int elementIndex) {
		this._elementIndex = elementIndex;
	}

	public String getLinkDescr() {
		return _linkDescr;
	}
	public void setLinkDescr(String linkDescr) {
		this._linkDescr = linkDescr;
	}

	public String getLinkURL() {
		return _linkURL;
	}
	public void setLinkURL(String linkURL) {
		this._linkURL = linkURL;
	}

	private int _elementIndex;
	private String _linkDescr;
	private String _linkURL;

}
