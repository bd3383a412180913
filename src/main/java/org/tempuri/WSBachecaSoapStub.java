/*
 * Acts as the client proxy of the acts board service. Each public method passes its arguments and
 * a fixed index to invoke, which takes the matching OperationDesc from _operations. Invoke then
 * builds a Call through createCall, sends it and converts the reply to that operation's return
 * class. The constructor records serializers for every bean and bean array, and createCall
 * registers them on the stub's first call. An endpoint must be set before any operation, or invoke
 * throws NoEndPointException.
 */
package org.tempuri;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.axis.AxisEngine;
import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.DeserializerFactory;
import org.apache.axis.encoding.SerializerFactory;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

/**
 * The SOAP 1.1 port of the acts board service: document/literal wrapped operations of namespace
 * http://tempuri.org/ (SOAPAction "http://tempuri.org/" + operation). Bean fields travel as
 * elements named as the bean properties; arrays as a wrapper element holding one item element per
 * value.
 */
public class WSBachecaSoapStub extends Stub implements WSBachecaSoap {

	/**
	 * This namespace names every operation, parameter, result element and bean type, and prefixes
	 * the SOAPAction.
	 */
	static final String NS = "http://tempuri.org/";
	/**
	 * Used only for the two built-in types that xmlType maps, string and int.
	 */
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	/**
	 * Position is the contract: each public method passes its own index, so downloadAllegato's 4
	 * must select "DownloadAllegato". Inserting or reordering an entry silently shifts every later
	 * method to the wrong operation.
	 */
	static OperationDesc[] _operations = new OperationDesc[] {
		operation("ListaDelibere", BachecaOut.class, "bachecaFiltri", BachecaFiltri.class, "user", String.class, "password", String.class),
		operation("ListaDeterminazioni", BachecaOut.class, "bachecaFiltri", BachecaFiltri.class, "user", String.class, "password", String.class),
		operation("ListaAltriAtti", BachecaOut.class, "bachecaFiltri", BachecaFiltri.class, "user", String.class, "password", String.class),
		operation("ListaConferenzaServizi", BachecaOut.class, "bachecaFiltri", BachecaFiltri.class, "user", String.class, "password", String.class),
		operation("DownloadAllegato", DownloadAllegatoOut.class, "id", int.class, "user", String.class, "password", String.class),
		operation("DownloadAllegatoBin", DownloadAllegatoOut.class, "id", int.class, "user", String.class, "password", String.class),
		operation("ListaTipiAtto", TipiAttoOut.class, "codiceEnte", String.class, "user", String.class, "password", String.class),
		operation("ConsultazioneAlboPretorio", BachecaOut.class, "bachecaFiltri", BachecaFiltri.class, "user", String.class, "password", String.class),
		operation("ConsultazioneAlboPretorioString", String.class, "bachecaFiltri", String.class, "user", String.class, "password", String.class),
		operation("DownloadAllegatoString", String.class, "bachecaFiltri", String.class, "id", int.class, "user", String.class, "password", String.class),
		operation("DownloadAllegatoPDF", String.class, "rootId", String.class, "id", int.class, "user", String.class, "password", String.class),
		operation("ListaAltriAttiString", String.class, "bachecaFiltri", String.class, "user", String.class, "password", String.class),
		operation("ListaDelibereString", String.class, "bachecaFiltri", String.class, "user", String.class, "password", String.class),
		operation("ListaDeterminazioniString", String.class, "bachecaFiltri", String.class, "user", String.class, "password", String.class)
	};

	/**
	 * Only these classes and their arrays get type mappings from this stub, so any new bean used
	 * in a message must be added here.
	 */
	private static final Class[] BEANS = { BachecaFiltri.class, BachecaOut.class, DocumentoBachecaOut.class, AllegatoBachecaOut.class,
		RegistroAssegnatoOut.class, DownloadAllegatoOut.class, TipiAttoOut.class, TipoAttoOut.class };

	/**
	 * With no service, a default Axis service is created; no endpoint is set yet.
	 */
	public WSBachecaSoapStub() throws AxisFault {
		this(null);
	}

	public WSBachecaSoapStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
		this(service);
		// The endpoint is stored after the service constructor, which does not set one.
		super.cachedEndpoint = endpointURL;
	}

	public WSBachecaSoapStub(javax.xml.rpc.Service service) throws AxisFault {
		if (service == null) {
			super.service = new org.apache.axis.client.Service();
		} else {
			super.service = service;
		}
		((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
		for (Class bean : BEANS) {
			QName qName = xmlType(bean);
			this.cachedSerQNames.add(qName);
			this.cachedSerClasses.add(bean);
			this.cachedSerFactories.add(new BeanSerializerFactory(bean, qName));
			this.cachedDeserFactories.add(new BeanDeserializerFactory(bean, qName));
			// Creating an empty array is the way to get the array class, such as
			// TipoAttoOut[].class.
			Class array = java.lang.reflect.Array.newInstance(bean, 0).getClass();
			this.cachedSerQNames.add(new QName(NS, "ArrayOf" + bean.getSimpleName()));
			this.cachedSerClasses.add(array);
			this.cachedSerFactories.add(new ArraySerializerFactory(qName, qName));
			this.cachedDeserFactories.add(new ArrayDeserializerFactory(qName));
		}
	}

	/**
	 * The params list alternates name and class and must have even length, or the casts and
	 * indexes fail. Example: ("id", int.class, "user", String.class, "password", String.class)
	 * yields IN parameters {NS}id as xsd:int, {NS}user and {NS}password as xsd:string. The result
	 * element is then "DownloadAllegatoResult".
	 */
	private static OperationDesc operation(String name, Class returnClass, Object... params) {
		OperationDesc oper = new OperationDesc();
		oper.setName(name);
		for (int i = 0; i < params.length; i += 2) {
			Class type = (Class) params[i + 1];
			ParameterDesc param = new ParameterDesc(new QName(NS, (String) params[i]), ParameterDesc.IN, xmlType(type), type, false, false);
			// Every parameter is omittable, so a null argument may be left out of the request
			// instead of being sent.
			param.setOmittable(true);
			oper.addParameter(param);
		}
		oper.setReturnType(xmlType(returnClass));
		oper.setReturnClass(returnClass);
		oper.setReturnQName(new QName(NS, name + "Result"));
		oper.setStyle(Style.WRAPPED);
		oper.setUse(Use.LITERAL);
		return oper;
	}

	private static QName xmlType(Class type) {
		if (type == String.class) return new QName(XSD, "string");
		if (type == int.class) return new QName(XSD, "int");
		return new QName(NS, type.getSimpleName());
	}

	/**
	 * The SOAP 1.1 default; WSBachecaSoap12Stub overrides it to send SOAP 1.2 through the same
	 * invoke.
	 */
	protected SOAPConstants getSOAPVersion() {
		return SOAPConstants.SOAP11_CONSTANTS;
	}

	/**
	 * Each operation gets a new Call, which copies the settings stored on the stub so that they
	 * apply to every request.
	 */
	protected Call createCall() throws RemoteException {
		try {
			Call _call = super._createCall();
			// Session handling is copied only when it was set explicitly; otherwise the Call keeps
			// its default.
			if (super.maintainSessionSet) {
				_call.setMaintainSession(super.maintainSession);
			}
			if (super.cachedUsername != null) {
				_call.setUsername(super.cachedUsername);
			}
			if (super.cachedPassword != null) {
				_call.setPassword(super.cachedPassword);
			}
			if (super.cachedEndpoint != null) {
				_call.setTargetEndpointAddress(super.cachedEndpoint);
			}
			if (super.cachedTimeout != null) {
				_call.setTimeout(super.cachedTimeout);
			}
			if (super.cachedPortName != null) {
				_call.setPortName(super.cachedPortName);
			}
			// Every property set on the stub is copied onto each call.
			Enumeration keys = super.cachedProperties.keys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				_call.setProperty(key, super.cachedProperties.get(key));
			}
			// Registration happens once per stub, under a lock so that two threads making the
			// first call at the same time cannot both see it as first. The four lists are read by
			// the same index and so must stay aligned.
			synchronized (this) {
				if (firstCall()) {
					// The encoding style is cleared before registering, matching the literal use
					// of every operation.
					_call.setEncodingStyle(null);
					for (int i = 0; i < this.cachedSerFactories.size(); ++i) {
						_call.registerTypeMapping(this.cachedSerClasses.get(i), this.cachedSerQNames.get(i),
								this.cachedSerFactories.get(i), this.cachedDeserFactories.get(i), false);
					}
				}
			}
			return _call;
		} catch (Throwable _t) {
			// Any failure while building the call surfaces as an AxisFault, which is a
			// RemoteException.
			throw new AxisFault("Failure trying to get the Call object", _t);
		}
	}

	/**
	 * The args must follow the parameter order of the chosen OperationDesc; int arguments are
	 * boxed to Integer here.
	 */
	private Object invoke(int index, Object... args) throws RemoteException {
		// Checked before a Call is built, so no request is attempted without an endpoint.
		if (super.cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		Call _call = createCall();
		OperationDesc oper = _operations[index];
		_call.setOperation(oper);
		_call.setUseSOAPAction(true);
		_call.setSOAPActionURI(NS + oper.getName());
		_call.setEncodingStyle(null);
		// No xsi:type attributes are sent and no multi-ref elements are used, so each value is
		// written inline as literal XML.
		_call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
		_call.setProperty(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
		// The version comes from the overridable hook, which is how the SOAP 1.2 subclass reuses
		// this method unchanged.
		_call.setSOAPVersion(this.getSOAPVersion());
		_call.setOperationName(new QName(NS, oper.getName()));
		// Headers and attachments set on the stub are copied onto this call before sending.
		setRequestHeaders(_call);
		setAttachments(_call);
		Object _resp = _call.invoke(args);
		// Axis can hand back a RemoteException as the result value instead of throwing it, so it
		// is rethrown here.
		if (_resp instanceof RemoteException) {
			throw (RemoteException) _resp;
		}
		// Attachments of the response are made available through the stub after a successful call.
		extractAttachments(_call);
		// Converts the reply to the operation's return class when the deserialized object has a
		// different but convertible type, so the cast in each public method holds.
		return JavaUtils.convert(_resp, oper.getReturnClass());
	}

	/**
	 * Each public method passes its own position in _operations and its arguments in declaration
	 * order.
	 */
	public BachecaOut listaDelibere(BachecaFiltri bachecaFiltri, String user, String password) throws RemoteException {
		return (BachecaOut) this.invoke(0, bachecaFiltri, user, password);
	}

	public BachecaOut listaDeterminazioni(BachecaFiltri bachecaFiltri, String user, String password) throws RemoteException {
		return (BachecaOut) this.invoke(1, bachecaFiltri, user, password);
	}

	public BachecaOut listaAltriAtti(BachecaFiltri bachecaFiltri, String user, String password) throws RemoteException {
		return (BachecaOut) this.invoke(2, bachecaFiltri, user, password);
	}

	public BachecaOut listaConferenzaServizi(BachecaFiltri bachecaFiltri, String user, String password) throws RemoteException {
		return (BachecaOut) this.invoke(3, bachecaFiltri, user, password);
	}

	public DownloadAllegatoOut downloadAllegato(int id, String user, String password) throws RemoteException {
		return (DownloadAllegatoOut) this.invoke(4, id, user, password);
	}

	public DownloadAllegatoOut downloadAllegatoBin(int id, String user, String password) throws RemoteException {
		return (DownloadAllegatoOut) this.invoke(5, id, user, password);
	}

	public TipiAttoOut listaTipiAtto(String codiceEnte, String user, String password) throws RemoteException {
		return (TipiAttoOut) this.invoke(6, codiceEnte, user, password);
	}

	public BachecaOut consultazioneAlboPretorio(BachecaFiltri bachecaFiltri, String user, String password) throws RemoteException {
		return (BachecaOut) this.invoke(7, bachecaFiltri, user, password);
	}

	public String consultazioneAlboPretorioString(String bachecaFiltri, String user, String password) throws RemoteException {
		return (String) this.invoke(8, bachecaFiltri, user, password);
	}

	/**
	 * Index 9 is the only entry with four parameters here, and the four arguments follow its
	 * order: filter text, id, user, password.
	 */
	public String downloadAllegatoString(String bachecaFiltri, int id, String user, String password) throws RemoteException {
		return (String) this.invoke(9, bachecaFiltri, id, user, password);
	}

	public String downloadAllegatoPDF(String rootId, int id, String user, String password) throws RemoteException {
		return (String) this.invoke(10, rootId, id, user, password);
	}

	public String listaAltriAttiString(String bachecaFiltri, String user, String password) throws RemoteException {
		return (String) this.invoke(11, bachecaFiltri, user, password);
	}

	public String listaDelibereString(String bachecaFiltri, String user, String password) throws RemoteException {
		return (String) this.invoke(12, bachecaFiltri, user, password);
	}

	public String listaDeterminazioniString(String bachecaFiltri, String user, String password) throws RemoteException {
		return (String) this.invoke(13, bachecaFiltri, user, password);
	}

	/**
	 * The constructor fills these four lists in step, and createCall reads them by the same index
	 * on the first call.
	 */
	private List<Class> cachedSerClasses = new ArrayList<Class>();
	private List<QName> cachedSerQNames = new ArrayList<QName>();
	private List<SerializerFactory> cachedSerFactories = new ArrayList<SerializerFactory>();
	private List<DeserializerFactory> cachedDeserFactories = new ArrayList<DeserializerFactory>();
}
