/*
 * Describes the service object that hands out the proxies of the board operations. Each port has
 * an address getter, a getter using that default address and a getter bound to a given address.
 */
package org.tempuri;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * The acts board service, with its SOAP 1.2 and SOAP 1.1 ports.
 */
public interface WSBacheca extends Service {

	/**
	 * Returns the default address the no-argument SOAP 1.2 getter uses.
	 */
	public String getWSBachecaSoap12Address();

	public WSBachecaSoap getWSBachecaSoap12() throws ServiceException;

	public WSBachecaSoap getWSBachecaSoap12(URL portAddress) throws ServiceException;

	public String getWSBachecaSoapAddress();

	public WSBachecaSoap getWSBachecaSoap() throws ServiceException;

	/**
	 * Binds the proxy to the given address instead of the default one.
	 */
	public WSBachecaSoap getWSBachecaSoap(URL portAddress) throws ServiceException;
}
