package it.quaderen.aps.internalservlet.ufficio;

import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import java.util.List;

/**
 * Interfaccia di base delle action per la gestione degli uffici. Gli uffici sono unita' organizzative di terzo livello 
 * (quelle di secondo livello rappresentano gli assessorati) e rappresentano gli uffici dell'ente. 
 		A questi ultimi e' associata la competenza, e da questa deriva la <strong>condivisione degli amministratori</strong>. 
 		In pratica un utente &egrave; amministratore di una sotto-area se ha la competenza di un ufficio.
 */
public interface IUfficioAction {

	/**
	 * Ritorna la lista dei codici degli uffici, in base al codice del parent scelto.
	 * @return Lista dei codici degli uffici.
	 */
	public List<String> getOfficeCodes(); 
	
	/**
	 * Ritorna l'ufficio corrispondente al codice.
	 * @return L'ufficio corrispondente al codice.
	 * @throws Throwable - in presenza di errori.
	 */
	public OU getOffice(String code) throws Throwable;
	
	/**
	 * Ritorna la lista di tutti i parent. Escluso ovviamente il root, quindi rappresentano gli assessorati.
	 * @return La lista di tutti i parent.
	 */
	public List<OU> getAllParents();
	
	/**
	 * Cestina l'ufficio.
	 * @return La stringa di completamento dell'azione.
	 */
	public String trashOffice();
	
	/**
	 * Permette di stabilire se l'unita organizzativa selezionata &egrave; associata ad almeno 
	 * una competenza.
	 * @return <i>vero</i> se l'unita' organizzativa selezionata &egrave; associata ad almeno 
	 *         una competenza, <i>falso</i> altrimenti.
	 */
	public boolean checkAssociatedCompetenza();
	
}
