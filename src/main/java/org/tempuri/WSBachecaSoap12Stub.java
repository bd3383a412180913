package org.tempuri;

import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.soap.SOAPConstants;

/**
 * The SOAP 1.2 port of the acts board service: the operations of the SOAP 1.1 port, in SOAP 1.2
 * envelopes.
 */
public class WSBachecaSoap12Stub extends WSBachecaSoapStub {

	public WSBachecaSoap12Stub() throws AxisFault {
		super();
	}

	public WSBachecaSoap12Stub(java.net.URL endpointURL, Service service) throws AxisFault {
		super(endpointURL, service);
	}

	public WSBachecaSoap12Stub(Service service) throws AxisFault {
		super(service);
	}

	@Override
	protected SOAPConstants getSOAPVersion() {
		return SOAPConstants.SOAP12_CONSTANTS;
	}
}
