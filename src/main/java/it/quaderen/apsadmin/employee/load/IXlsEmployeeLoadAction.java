package it.quaderen.apsadmin.employee.load;

/**
 * Action that updates employees from an uploaded file.
 */
public interface IXlsEmployeeLoadAction {

	/**
	 * Aggiorna i dipendenti a partire dal file caricato.
	 * @return Il codice del risultato dell'azione.
	 */
	public String uploadEmployees();

}
