/*
 * Action contract for editing a competenza: every method returns a result code, except
 * hasAssociatedOffice, which answers for one code.
 */
package it.quaderen.apsadmin.competenza;

public interface ICompetenzaAction {
	
	public String entryPoint();
	
	public String newCompetenza();
	
	public String edit();
	
	public String addLink();
	
	public String removeLink();
	
	public String addOU();
	
	public String removeOU();

	public String save();
	
	public String trash();
	
	public String delete();
	
	public boolean hasAssociatedOffice(String code);

}
