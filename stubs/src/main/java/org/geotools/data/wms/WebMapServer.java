/*
 * Stand-in for GeoTools (not served by any registry): the client of a WMS server. It reads the
 * capabilities at the given URL (the address of GetMap among them) and sends GetMap requests; an
 * XML answer to GetMap is the server's exception report.
 */
package org.geotools.data.wms;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilderFactory;

import org.geotools.data.wms.request.GetMapRequest;
import org.geotools.data.wms.response.GetMapResponse;
import org.geotools.ows.ServiceException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WebMapServer {

	public WebMapServer(URL serverURL) throws IOException, ServiceException {
		Document capabilities;
		// The URL is opened exactly as given, so it must already be a GetCapabilities request.
		// GeoTools instead adds the GetCapabilities parameters itself and negotiates the version
		// with the server.
		try (InputStream in = serverURL.openStream()) {
			capabilities = parse(in);
		}
		String root = capabilities.getDocumentElement().getLocalName();
		if (!"WMS_Capabilities".equals(root) && !"WMT_MS_Capabilities".equals(root)) {
			throw new ServiceException("Not the capabilities of a WMS server: " + root);
		}
		NodeList getMap = capabilities.getElementsByTagNameNS("*", "GetMap");
		NodeList resources = (getMap.getLength() > 0) ? ((Element) getMap.item(0)).getElementsByTagNameNS("*", "OnlineResource") : null;
		if (null == resources || resources.getLength() == 0) {
			throw new ServiceException("The server offers no GetMap");
		}
		this._getMapURL = new URL(((Element) resources.item(0)).getAttributeNS("http://www.w3.org/1999/xlink", "href"));
	}

	public GetMapRequest createGetMapRequest() {
		return new GetMapRequest(this._getMapURL);
	}

	public GetMapResponse issueRequest(GetMapRequest request) throws IOException, ServiceException {
		URLConnection conn = request.getFinalURL().openConnection();
		String contentType = conn.getContentType();
		if (null != contentType && contentType.contains("xml")) {
			try (InputStream in = conn.getInputStream()) {
				throw new ServiceException(parse(in).getDocumentElement().getTextContent().trim());
			}
		}
		return new GetMapResponse(conn.getInputStream());
	}

	private static Document parse(InputStream in) throws IOException, ServiceException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().parse(in);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new ServiceException("Unreadable answer of the WMS server: " + e.getMessage());
		}
	}

	private URL _getMapURL;

}
