/*
 * Contract of CompetenzaOUAction's unit-level operations; each returns a result code except
 * getOfficeIds, which returns candidate office codes.
 */
package it.quaderen.apsadmin.competenza;

import java.util.List;

public interface ICompetenzaOUAction {

	public String edit();

	public String joinEmployees();

	public String removeEmployee();

	public String removeAll();

	public List<String> getOfficeIds();

	public String editOffices();

	public String joinOffices();

	public String removeOffice();

}
