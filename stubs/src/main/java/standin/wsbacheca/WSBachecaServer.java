/*
 * Stand-in for the acts board SOAP service (WSBacheca), which can't be had: a small HTTP server on
 * this machine, started with the program, that answers at SERVICE_PATH the service's operations the
 * portal calls (document/literal, SOAP 1.1 or 1.2) from the acts of a data file (ArchivioAtti), and
 * serves each attachment at the URL it gives for it (/allegati/<serial>/<file name>).
 */
package standin.wsbacheca;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.core.io.Resource;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class WSBachecaServer {

	public static final String SERVICE_PATH = "/wsbacheca.asmx";
	private static final String SOAP12_ENV = "http://www.w3.org/2003/05/soap-envelope";

	public void start() throws Exception {
		this._archivio = new ArchivioAtti(this._dataFile);
		this._executor = Executors.newCachedThreadPool();
		this._server = HttpServer.create(new InetSocketAddress("localhost", this._port), 0);
		this._server.setExecutor(this._executor);
		this._server.createContext("/", this::handle);
		this._server.start();
	}

	public void stop() {
		this._server.stop(0);
		this._executor.shutdownNow();
	}

	private void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			if ("POST".equals(exchange.getRequestMethod()) && SERVICE_PATH.equals(path)) {
				this.soap(exchange);
			} else if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/allegati/")) {
				String[] parti = path.split("/");
				ArchivioAtti.Allegato allegato = (parti.length == 4 && parti[2].matches("[0-9]+")) ? this._archivio.getAllegato(Integer.parseInt(parti[2])) : null;
				if (null == allegato || !allegato.file.equals(parti[3])) {
					this.send(exchange, 404, "text/plain", "Allegato inesistente".getBytes(StandardCharsets.UTF_8));
				} else {
					String type = allegato.file.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
					this.send(exchange, 200, type, allegato.contenuto);
				}
			} else {
				this.send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Throwable t) {
			try {
				this.send(exchange, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
			} catch (Throwable ignored) {
			}
		} finally {
			exchange.close();
		}
	}

	/**
	 * The SOAPAction header, which a SOAP 1.1 request over HTTP carries, is neither read nor
	 * checked: the operation is taken from the first element of the Body alone.
	 */
	private void soap(HttpExchange exchange) throws Exception {
		Element envelope;
		try (InputStream in = exchange.getRequestBody()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
		}
		String envNs = envelope.getNamespaceURI();
		Element body = child(envelope, "Body");
		Element operation = (null == body) ? null : firstChild(body);
		StringBuilder reply = new StringBuilder();
		int status = 200;
		try {
			if (null == operation) {
				throw new IllegalArgumentException("Richiesta senza operazione");
			}
			String name = operation.getLocalName();
			reply.append("<").append(name).append("Response xmlns=\"").append("http://tempuri.org/").append("\"><")
					.append(name).append("Result>");
			this.answer(name, operation, reply);
			reply.append("</").append(name).append("Result></").append(name).append("Response>");
		} catch (Exception e) {
			status = 500;
			reply.setLength(0);
			String message = escape(String.valueOf(e.getMessage()));
			// Every exception thrown while answering gets the Sender (SOAP 1.2) or Client (SOAP
			// 1.1) fault code, whatever its cause, whereas the SOAP standards keep Receiver and
			// Server for faults that are not the request's.
			if (SOAP12_ENV.equals(envNs)) {
				reply.append("<soap:Fault><soap:Code><soap:Value>soap:Sender</soap:Value></soap:Code><soap:Reason><soap:Text xml:lang=\"it\">")
						.append(message).append("</soap:Text></soap:Reason></soap:Fault>");
			} else {
				reply.append("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>").append(message).append("</faultstring></soap:Fault>");
			}
		}
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + envNs + "\"><soap:Body>" + reply
				+ "</soap:Body></soap:Envelope>";
		String type = SOAP12_ENV.equals(envNs) ? "application/soap+xml; charset=utf-8" : "text/xml; charset=utf-8";
		this.send(exchange, status, type, xml.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Writes the result of an operation; the user and password arguments carry the codes of the
	 * administration, which this stand-in takes as they come.
	 */
	private void answer(String name, Element operation, StringBuilder out) throws Exception {
		switch (name) {
			case "ListaDelibere":
			case "ListaDeterminazioni":
			case "ListaAltriAtti":
			case "ConsultazioneAlboPretorio":
				this.bachecaOut(this._archivio.cerca(fields(child(operation, "bachecaFiltri")), name.equals("ConsultazioneAlboPretorio")), out);
				break;
			case "ListaTipiAtto":
				String tipoDocumento = text(child(operation, "codiceEnte"));
				element(out, "tipoDocumento", tipoDocumento);
				out.append("<tipiAtto>");
				List<String> tipiAtto = this._archivio.getTipiAtto(tipoDocumento);
				for (int i = 0; null != tipiAtto && i < tipiAtto.size(); i++) {
					out.append("<TipoAttoOut>");
					element(out, "tipoAtto", tipiAtto.get(i));
					out.append("</TipoAttoOut>");
				}
				out.append("</tipiAtto>");
				break;
			case "DownloadAllegato":
			case "DownloadAllegatoBin":
				int serial = Integer.parseInt(text(child(operation, "id")));
				ArchivioAtti.Allegato allegato = this._archivio.getAllegato(serial);
				element(out, "serial", String.valueOf(serial));
				if (null == allegato) {
					element(out, "errore", "Allegato " + serial + " inesistente");
				} else {
					element(out, "URL", this.url(serial, allegato));
					element(out, "dimensione", String.valueOf(allegato.contenuto.length));
					if (name.equals("DownloadAllegatoBin")) {
						element(out, "image", Base64.getEncoder().encodeToString(allegato.contenuto));
					}
					element(out, "messaggio", "Allegato " + serial);
				}
				break;
			case "DownloadAllegatoPDF":
				out.append(escape(this.allegatoPdf(text(child(operation, "rootId")), Integer.parseInt(text(child(operation, "id"))))));
				break;
			default:
				throw new IllegalArgumentException("Operazione non disponibile: " + name);
		}
	}

	/**
	 * The reply of DownloadAllegatoPDF, an XML document as text: the PDF attachment's URL ("URL")
	 * or its base64 content ("BIN"), else an error.
	 */
	private String allegatoPdf(String tipo, int serial) {
		ArchivioAtti.Allegato allegato = this._archivio.getAllegato(serial);
		StringBuilder xml = new StringBuilder("<Allegato>");
		if (null == allegato || !allegato.file.endsWith(".pdf")) {
			element(xml, "Errore", "Allegato PDF " + serial + " inesistente");
		} else if ("BIN".equals(tipo)) {
			element(xml, "Image", Base64.getEncoder().encodeToString(allegato.contenuto));
		} else {
			element(xml, "URL", this.url(serial, allegato));
		}
		return xml.append("</Allegato>").toString();
	}

	private void bachecaOut(List<ArchivioAtti.Atto> atti, StringBuilder out) {
		element(out, "albo", this._archivio.getIntestazione("albo"));
		element(out, "titolo", this._archivio.getIntestazione("titolo"));
		element(out, "messaggio", atti.isEmpty() ? "Nessun atto trovato" : "Atti trovati: " + atti.size());
		out.append("<documenti>");
		for (ArchivioAtti.Atto atto : atti) {
			out.append("<DocumentoBachecaOut>");
			for (String campo : atto.campi.keySet()) {
				element(out, campo, atto.campo(campo));
			}
			element(out, "tipoDocumento_Descrizione", this._archivio.getDescrizione(atto.campo("tipoDocumento")));
			element(out, "tipoAtto_Descrizione", this._archivio.getDescrizione(atto.campo("tipoDocumento") + "_" + atto.campo("tipoAtto")));
			element(out, "numeroAllegati", String.valueOf(atto.allegati.size()));
			list(out, "allegati", "AllegatoBachecaOut", atto.allegati);
			list(out, "registri", "RegistroAssegnatoOut", atto.registri);
			out.append("</DocumentoBachecaOut>");
		}
		out.append("</documenti>");
	}

	private String url(int serial, ArchivioAtti.Allegato allegato) {
		return "http://localhost:" + this._port + "/allegati/" + serial + "/" + allegato.file;
	}

	private static void list(StringBuilder out, String name, String item, List<Map<String, String>> values) {
		out.append("<").append(name).append(">");
		for (Map<String, String> value : values) {
			out.append("<").append(item).append(">");
			for (Map.Entry<String, String> field : value.entrySet()) {
				element(out, field.getKey(), field.getValue());
			}
			out.append("</").append(item).append(">");
		}
		out.append("</").append(name).append(">");
	}

	private static void element(StringBuilder out, String name, String value) {
		if (null != value) {
			out.append("<").append(name).append(">").append(escape(value)).append("</").append(name).append(">");
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * The filter's fields that hold text, by name.
	 */
	private static Map<String, String> fields(Element filtri) {
		Map<String, String> fields = new HashMap<String, String>();
		for (Node node = (null == filtri) ? null : filtri.getFirstChild(); null != node; node = node.getNextSibling()) {
			String value = (node instanceof Element) ? text((Element) node) : null;
			if (null != value && value.length() > 0) {
				fields.put(node.getLocalName(), value);
			}
		}
		return fields;
	}

	private static String text(Element element) {
		return (null == element) ? null : element.getTextContent().trim();
	}

	private static Element child(Element parent, String localName) {
		for (Node node = parent.getFirstChild(); null != node; node = node.getNextSibling()) {
			if (node instanceof Element && localName.equals(node.getLocalName())) {
				return (Element) node;
			}
		}
		return null;
	}

	private static Element firstChild(Element parent) {
		for (Node node = parent.getFirstChild(); null != node; node = node.getNextSibling()) {
			if (node instanceof Element) {
				return (Element) node;
			}
		}
		return null;
	}

	private void send(HttpExchange exchange, int status, String type, byte[] content) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, content.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(content);
		}
	}

	public void setPort(int port) {
		this._port = port;
	}

	public void setDataFile(Resource dataFile) {
		this._dataFile = dataFile;
	}

	private int _port;
	private Resource _dataFile;
	private ArchivioAtti _archivio;
	private HttpServer _server;
	private ExecutorService _executor;

}
