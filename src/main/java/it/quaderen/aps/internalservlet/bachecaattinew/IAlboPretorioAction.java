/*
 * Declares the list, detail and attachment-download action methods, each returning a result name.
 * The methods are the same as IBachecaAttiAction's, without its sort codes.
 */
package it.quaderen.aps.internalservlet.bachecaattinew;

public interface IAlboPretorioAction {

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
