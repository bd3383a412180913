/*
 * Wraps the SOAP 1.1 stub from WSBachecaLocator behind the WSBachecaSoap interface, creating it
 * lazily and keeping its endpoint address in step with _endpoint. Both constructors run the init
 * step once; each operation re-runs it while the stub field is still null and then forwards its
 * arguments unchanged to the stub. The endpoint can be set before or after the stub exists: it is
 * pushed to the stub's standard JAX-RPC endpoint property either immediately or at the next
 * successful init.
 */
package org.tempuri;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class WSBachecaSoapProxy implements WSBachecaSoap {
	public WSBachecaSoapProxy() {
		_initWSBachecaSoapProxy();
	}

	public WSBachecaSoapProxy(String endpoint) {
		this._endpoint = endpoint;
		_initWSBachecaSoapProxy();
	}

	/**
	 * Each call asks a fresh locator for the plain SOAP port, not the SOAP 1.2 one. A
	 * caller-supplied endpoint overrides the stub's address; with none, the stub's own default
	 * address is read back so getEndpoint reports it.
	 */
	private void _initWSBachecaSoapProxy() {
		try {
			// A ServiceException from a malformed locator address is swallowed, and a null stub
			// from the locator is kept; both leave wSBachecaSoap null for a later retry.
			this.wSBachecaSoap = (new WSBachecaLocator()).getWSBachecaSoap();
			if (this.wSBachecaSoap != null)
				if (this._endpoint != null) {
					((Stub) this.wSBachecaSoap)
							._setProperty("javax.xml.rpc.service.endpoint.address", this._endpoint);
				} else {
					this._endpoint = (String) ((Stub) this.wSBachecaSoap)
							._getProperty("javax.xml.rpc.service.endpoint.address");
				}
		} catch (ServiceException serviceException) {
		}
	}

	public String getEndpoint() {
		return this._endpoint;
	}

	/**
	 * When the stub does not exist yet the value is only stored, and _initWSBachecaSoapProxy
	 * applies it once the stub is created.
	 */
	public void setEndpoint(String endpoint) {
		this._endpoint = endpoint;
		if (this.wSBachecaSoap != null)
			((Stub) this.wSBachecaSoap)._setProperty("javax.xml.rpc.service.endpoint.address", this._endpoint);
	}

	/**
	 * Creates the stub first if needed; can still return null if creation fails again.
	 */
	public WSBachecaSoap getWSBachecaSoap() {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap;
	}

	public BachecaOut listaDelibere(BachecaFiltri bachecaFiltri, String user, String password) throws RemoteException {
		// Same lazy-retry-then-forward pattern as every operation below; no argument is checked or
		// changed here.
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.listaDelibere(bachecaFiltri, user, password);
	}

	public BachecaOut listaDeterminazioni(BachecaFiltri bachecaFiltri, String user, String password)
			throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.listaDeterminazioni(bachecaFiltri, user, password);
	}

	public BachecaOut listaAltriAtti(BachecaFiltri bachecaFiltri, String user, String password) throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.listaAltriAtti(bachecaFiltri, user, password);
	}

	public BachecaOut listaConferenzaServizi(BachecaFiltri bachecaFiltri, String user, String password)
			throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.listaConferenzaServizi(bachecaFiltri, user, password);
	}

	public DownloadAllegatoOut downloadAllegato(int id, String user, String password) throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.downloadAllegato(id, user, password);
	}

	public DownloadAllegatoOut downloadAllegatoBin(int id, String user, String password) throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.downloadAllegatoBin(id, user, password);
	}

	public TipiAttoOut listaTipiAtto(String codiceEnte, String user, String password) throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.listaTipiAtto(codiceEnte, user, password);
	}

	public BachecaOut consultazioneAlboPretorio(BachecaFiltri bachecaFiltri, String user, String password)
			throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.consultazioneAlboPretorio(bachecaFiltri, user, password);
	}

	public String consultazioneAlboPretorioString(String bachecaFiltri, String user, String password)
			throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.consultazioneAlboPretorioString(bachecaFiltri, user, password);
	}

	public String downloadAllegatoString(String bachecaFiltri, int id, String user, String password)
			throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.downloadAllegatoString(bachecaFiltri, id, user, password);
	}

	public String downloadAllegatoPDF(String rootId, int id, String user, String password) throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.downloadAllegatoPDF(rootId, id, user, password);
	}

	public String listaAltriAttiString(String bachecaFiltri, String user, String password) throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.listaAltriAttiString(bachecaFiltri, user, password);
	}

	public String listaDelibereString(String bachecaFiltri, String user, String password) throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		return this.wSBachecaSoap.listaDelibereString(bachecaFiltri, user, password);
	}

	public String listaDeterminazioniString(String bachecaFiltri, String user, String password) throws RemoteException {
		if (this.wSBachecaSoap == null)
			_initWSBachecaSoapProxy();
		// Passes the filter string through and returns whatever String the stub returns.
		return this.wSBachecaSoap.listaDeterminazioniString(bachecaFiltri, user, password);
	}

	/**
	 * Null until a constructor, setEndpoint or a successful init fills it; a non-null value takes
	 * precedence over the locator's default address.
	 */
	private String _endpoint = null;

	/**
	 * The stub every operation delegates to; null until init succeeds.
	 */
	private WSBachecaSoap wSBachecaSoap = null;
}
