/*
 * Builds Axis client stubs for the two ports of the WSBacheca service, WSBachecaSoap12 and
 * WSBachecaSoap, both returned as WSBachecaSoap. Each port keeps a changeable endpoint address and
 * a port name in fields. The no-argument getters parse the stored address into a URL and pass it
 * to the URL overloads, which construct the stub and label it with the port name. The generic
 * getPort and setEndpointAddress methods route by port local name to these per-port members.
 */
package org.tempuri;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class WSBachecaLocator extends Service implements WSBacheca {

	public WSBachecaLocator() {
	}

	public WSBachecaLocator(EngineConfiguration config) {
		super(config);
	}

	public WSBachecaLocator(String wsdlLoc, QName sName) throws ServiceException {
		super(wsdlLoc, sName);
	}

	public String getWSBachecaSoap12Address() {
		return this.WSBachecaSoap12_address;
	}

	public String getWSBachecaSoap12WSDDServiceName() {
		return this.WSBachecaSoap12WSDDServiceName;
	}

	public void setWSBachecaSoap12WSDDServiceName(String name) {
		this.WSBachecaSoap12WSDDServiceName = name;
	}

	/**
	 * Reads the address at call time, so a change made through setWSBachecaSoap12EndpointAddress
	 * applies to stubs created afterwards; a malformed address becomes a ServiceException wrapping
	 * the MalformedURLException.
	 */
	public WSBachecaSoap getWSBachecaSoap12() throws ServiceException {
		URL endpoint;
		try {
			endpoint = new URL(this.WSBachecaSoap12_address);
		} catch (MalformedURLException e) {
			throw new ServiceException(e);
		}
		return getWSBachecaSoap12(endpoint);
	}

	public WSBachecaSoap getWSBachecaSoap12(URL portAddress) throws ServiceException {
		try {
			// If the stub constructor throws AxisFault it is caught and null is returned, so
			// callers must check the result for null.
			WSBachecaSoap12Stub _stub = new WSBachecaSoap12Stub(portAddress, this);
			_stub.setPortName(getWSBachecaSoap12WSDDServiceName());
			return _stub;
		} catch (AxisFault e) {
		}
		return null;
	}

	public void setWSBachecaSoap12EndpointAddress(String address) {
		this.WSBachecaSoap12_address = address;
	}

	public String getWSBachecaSoapAddress() {
		return this.WSBachecaSoap_address;
	}

	public String getWSBachecaSoapWSDDServiceName() {
		return this.WSBachecaSoapWSDDServiceName;
	}

	public void setWSBachecaSoapWSDDServiceName(String name) {
		this.WSBachecaSoapWSDDServiceName = name;
	}

	/**
	 * Same flow as getWSBachecaSoap12, but reads WSBachecaSoap_address and builds the plain SOAP
	 * stub.
	 */
	public WSBachecaSoap getWSBachecaSoap() throws ServiceException {
		URL endpoint;
		try {
			endpoint = new URL(this.WSBachecaSoap_address);
		} catch (MalformedURLException e) {
			throw new ServiceException(e);
		}
		return getWSBachecaSoap(endpoint);
	}

	public WSBachecaSoap getWSBachecaSoap(URL portAddress) throws ServiceException {
		try {
			WSBachecaSoapStub _stub = new WSBachecaSoapStub(portAddress, this);
			_stub.setPortName(getWSBachecaSoapWSDDServiceName());
			return _stub;
		} catch (AxisFault e) {
		}
		return null;
	}

	public void setWSBachecaSoapEndpointAddress(String address) {
		this.WSBachecaSoap_address = address;
	}

	/**
	 * Matches with isAssignableFrom, so WSBachecaSoap itself or any subtype is accepted, and the
	 * first matching check returns the SOAP 1.2 stub built from the current stored address. Any
	 * failure, including a malformed URL or a null interface making isAssignableFrom throw, is
	 * rethrown wrapped in ServiceException.
	 */
	public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
		try {
			if (WSBachecaSoap.class.isAssignableFrom(serviceEndpointInterface)) {
				WSBachecaSoap12Stub _stub = new WSBachecaSoap12Stub(new URL(this.WSBachecaSoap12_address), this);
				_stub.setPortName(getWSBachecaSoap12WSDDServiceName());
				return _stub;
			}
			if (WSBachecaSoap.class.isAssignableFrom(serviceEndpointInterface)) {
				WSBachecaSoapStub _stub = new WSBachecaSoapStub(new URL(this.WSBachecaSoap_address), this);
				_stub.setPortName(getWSBachecaSoapWSDDServiceName());
				return _stub;
			}
		} catch (Throwable t) {
			throw new ServiceException(t);
		}
		throw new ServiceException("There is no stub implementation for the interface:  "
				+ ((serviceEndpointInterface == null) ? "null" : serviceEndpointInterface.getName()));
	}

	/**
	 * Known local names go to the named port getters and ignore the interface; any other name gets
	 * the stub chosen by interface and is then given the full QName, so a name like WSBachecaFoo
	 * yields a SOAP 1.2 stub labelled WSBachecaFoo.
	 */
	public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
		if (portName == null)
			return getPort(serviceEndpointInterface);
		String inputPortName = portName.getLocalPart();
		if ("WSBachecaSoap12".equals(inputPortName))
			return getWSBachecaSoap12();
		if ("WSBachecaSoap".equals(inputPortName))
			return getWSBachecaSoap();
		Remote _stub = getPort(serviceEndpointInterface);
		((Stub) _stub).setPortName(portName);
		return _stub;
	}

	public QName getServiceName() {
		return new QName("http://tempuri.org/", "WSBacheca");
	}

	/**
	 * Built lazily by getPorts and reused by later calls.
	 */
	private HashSet ports = null;

	public Iterator getPorts() {
		if (this.ports == null) {
			this.ports = new HashSet();
			this.ports.add(new QName("http://tempuri.org/", "WSBachecaSoap12"));
			this.ports.add(new QName("http://tempuri.org/", "WSBachecaSoap"));
		}
		return this.ports.iterator();
	}

	/**
	 * Port names are matched exactly and case-sensitively; any other name, including null, throws
	 * ServiceException.
	 */
	public void setEndpointAddress(String portName, String address) throws ServiceException {
		if ("WSBachecaSoap12".equals(portName)) {
			setWSBachecaSoap12EndpointAddress(address);
		} else if ("WSBachecaSoap".equals(portName)) {
			setWSBachecaSoapEndpointAddress(address);
		} else
			throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
	}

	public void setEndpointAddress(QName portName, String address) throws ServiceException {
		setEndpointAddress(portName.getLocalPart(), address);
	}

	/**
	 * Both ports start with the same address; the setters replace it per port.
	 */
	private String WSBachecaSoap12_address = "http://203.0.113.10/ulisse/iride/web_services/WSbacheca/wsbacheca.asmx";

	private String WSBachecaSoap12WSDDServiceName = "WSBachecaSoap12";

	private String WSBachecaSoap_address = "http://203.0.113.10/ulisse/iride/web_services/WSbacheca/wsbacheca.asmx";

	private String WSBachecaSoapWSDDServiceName = "WSBachecaSoap";
}
