/*
 * Declares the remote operations of the service as Java RMI methods, each of which may throw
 * RemoteException. Every operation takes user and password as its last two arguments. The
 * String-suffixed variants take their filter as a String and return a String instead of the typed
 * BachecaFiltri and result objects.
 */
package org.tempuri;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface WSBachecaSoap extends Remote {
	public BachecaOut listaDelibere(BachecaFiltri bachecaFiltri, String user, String password)
			throws RemoteException;

	public BachecaOut listaDeterminazioni(BachecaFiltri bachecaFiltri, String user, String password)
			throws RemoteException;

	public BachecaOut listaAltriAtti(BachecaFiltri bachecaFiltri, String user, String password)
			throws RemoteException;

	public BachecaOut listaConferenzaServizi(BachecaFiltri bachecaFiltri, String user, String password)
			throws RemoteException;

	public DownloadAllegatoOut downloadAllegato(int id, String user, String password)
			throws RemoteException;

	/**
	 * Same parameters and result type as downloadAllegato; the two differ only in the remote
	 * operation invoked.
	 */
	public DownloadAllegatoOut downloadAllegatoBin(int id, String user, String password)
			throws RemoteException;

	public TipiAttoOut listaTipiAtto(String codiceEnte, String user, String password)
			throws RemoteException;

	public BachecaOut consultazioneAlboPretorio(BachecaFiltri bachecaFiltri, String user,
			String password) throws RemoteException;

	public String consultazioneAlboPretorioString(String bachecaFiltri, String user, String password)
			throws RemoteException;

	/**
	 * Takes both a filter string and a numeric id, unlike downloadAllegato, which takes the id
	 * alone.
	 */
	public String downloadAllegatoString(String bachecaFiltri, int id, String user, String password)
			throws RemoteException;

	/**
	 * Identifies the item by rootId and id rather than by a filter.
	 */
	public String downloadAllegatoPDF(String rootId, int id, String user, String password)
			throws RemoteException;

	public String listaAltriAttiString(String bachecaFiltri, String user, String password)
			throws RemoteException;

	public String listaDelibereString(String bachecaFiltri, String user, String password)
			throws RemoteException;

	public String listaDeterminazioniString(String bachecaFiltri, String user, String password)
			throws RemoteException;
}
