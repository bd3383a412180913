/*
 * Declares the board action methods, each returning a result name, and the sort codes that
 * getComparator maps to document comparators.
 */
package it.quaderen.aps.internalservlet.bachecaattinew;

public interface IBachecaAttiAction {

	//------------------------//
	// ORDINAMENTO DEI RISULTATI
	// ------------------------//
	int ORD_TIPO_DATAPUBBL_NUMERO = 0;
	/**
	 * An unset int sorting field is 0. So code 0 and any unknown code both give type, publication
	 * date, number order.
	 */
	int ORD_TIPO_NUMERO_DATAPUBBL = 1;
	int ORD_TIPO_SERV_DATAPUBBL_NUMERO = 2;
	int ORD_TIPO_SERV_NUMERO_DATAPUBBL = 3;

	public String getListaAttiWithAttachmentInfo();
	public String getListaAtti();
	public String attiEntry();
	public String attiRefresh();
	public String attiResultEntry();
	public String getAttoDetail();
	public String attiDetailEntry();
	public String dowloadAllegatoBin();
	public String dowloadAllegatoPdfBin();
}
