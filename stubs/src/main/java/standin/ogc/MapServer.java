/*
 * Stand-in for the city's WFS and WMS map servers (outside the repository): a small HTTP server
 * started with the program, answering from a data file of road bounds (lines
 * "top_cod;denominazione;minx;miny;maxx;maxy", EPSG:26591) on /wfs (WFS 1.1.0 GetCapabilities,
 * DescribeFeatureType, GetFeature with an OGC PropertyIsEqualTo filter) and /wms (WMS 1.3.0
 * GetCapabilities, GetMap drawing the roads of the box as a JPEG). One layer: "viario:strade" in
 * WFS, "strade" in WMS.
 */
package standin.ogc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.core.io.Resource;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class MapServer {

	public void start() throws IOException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(this._roads.getInputStream(), StandardCharsets.UTF_8))) {
			for (String line; null != (line = reader.readLine());) {
				if (!line.trim().isEmpty() && !line.startsWith("#")) {
					this._lines.add(line.split(";"));
				}
			}
		}
		this._server = HttpServer.create(new InetSocketAddress("localhost", this._port), 0);
		this._server.createContext("/wfs", this::wfs);
		this._server.createContext("/wms", this::wms);
		this._server.start();
	}

	public void stop() {
		if (null != this._server) {
			this._server.stop(0);
		}
	}

	private void wfs(HttpExchange exchange) throws IOException {
		Map<String, String> params = params(exchange);
		String request = params.get("REQUEST");
		String href = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/wfs";
		StringBuilder xml = new StringBuilder();
		// Neither SERVICE nor VERSION is checked here, though a WFS request must carry SERVICE;
		// the operation is picked from REQUEST alone, case-insensitively.
		if ("GetCapabilities".equalsIgnoreCase(request)) {
			xml.append("<wfs:WFS_Capabilities version=\"1.1.0\"" + NS + "><ows:OperationsMetadata>");
			for (String operation : new String[] {"GetCapabilities", "DescribeFeatureType", "GetFeature"}) {
				xml.append("<ows:Operation name=\"" + operation + "\"><ows:DCP><ows:HTTP><ows:Get xlink:href=\"" + href
						+ "\"/></ows:HTTP></ows:DCP></ows:Operation>");
			}
			xml.append("</ows:OperationsMetadata><wfs:FeatureTypeList><wfs:FeatureType><wfs:Name>" + TYPE
					+ "</wfs:Name><wfs:Title>Strade</wfs:Title><wfs:DefaultSRS>" + SRS + "</wfs:DefaultSRS></wfs:FeatureType>"
					+ "</wfs:FeatureTypeList></wfs:WFS_Capabilities>");
		} else if (!TYPE.equals(params.get("TYPENAME"))) {
			xml.append(exceptionReport("Unknown type name: " + params.get("TYPENAME")));
		} else if ("DescribeFeatureType".equalsIgnoreCase(request)) {
			xml.append("<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"" + NS + " targetNamespace=\"" + VIARIO
					+ "\" elementFormDefault=\"qualified\"><xsd:complexType name=\"stradeType\"><xsd:complexContent>"
					+ "<xsd:extension base=\"gml:AbstractFeatureType\"><xsd:sequence>"
					+ "<xsd:element name=\"top_cod\" type=\"xsd:int\"/><xsd:element name=\"denominazione\" type=\"xsd:string\"/>"
					+ "<xsd:element name=\"the_geom\" type=\"gml:LineStringPropertyType\"/></xsd:sequence></xsd:extension>"
					+ "</xsd:complexContent></xsd:complexType>"
					+ "<xsd:element name=\"strade\" type=\"viario:stradeType\" substitutionGroup=\"gml:_Feature\"/></xsd:schema>");
		} else if ("GetFeature".equalsIgnoreCase(request)) {
			// GetFeature here reads only FILTER: BBOX, MAXFEATURES, PROPERTYNAME, SRSNAME and the
			// like are ignored, so every matching road comes back in EPSG:26591 with all its
			// attributes.
			xml.append(this.getFeature(params.get("FILTER")));
		} else {
			xml.append(exceptionReport("Unknown request: " + request));
		}
		send(exchange, "text/xml; charset=UTF-8", xml.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The roads that pass the filter (all of them without one), each with its bounds.
	 */
	private String getFeature(String filter) {
		String property = null;
		String literal = null;
		if (null != filter) {
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(filter.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
				if (root.getElementsByTagNameNS(OGC, "PropertyIsEqualTo").getLength() != 1) {
					return exceptionReport("Only a PropertyIsEqualTo filter is understood");
				}
				property = root.getElementsByTagNameNS(OGC, "PropertyName").item(0).getTextContent().trim();
				literal = root.getElementsByTagNameNS(OGC, "Literal").item(0).getTextContent().trim();
			} catch (Exception e) {
				return exceptionReport("Unreadable filter: " + e.getMessage());
			}
			if (!"top_cod".equals(property) && !"denominazione".equals(property)) {
				return exceptionReport("Unknown property: " + property);
			}
		}
		StringBuilder xml = new StringBuilder("<wfs:FeatureCollection" + NS + ">");
		for (String[] road : this._lines) {
			String value = "top_cod".equals(property) ? road[0] : road[1];
			// The literal is compared as exact text, even for the integer top_cod, and the
			// matchCase attribute of Filter Encoding 1.1 is not read; for example, a literal of 07
			// does not match a top_cod of 7.
			if (null == property || value.equals(literal)) {
				String lower = road[2] + " " + road[3];
				String upper = road[4] + " " + road[5];
				xml.append("<gml:featureMember><viario:strade gml:id=\"strade." + road[0] + "\"><gml:boundedBy><gml:Envelope srsName=\"" + SRS
						+ "\"><gml:lowerCorner>" + lower + "</gml:lowerCorner><gml:upperCorner>" + upper + "</gml:upperCorner></gml:Envelope>"
						+ "</gml:boundedBy><viario:top_cod>" + road[0] + "</viario:top_cod><viario:denominazione>" + escape(road[1])
						+ "</viario:denominazione><viario:the_geom><gml:LineString srsName=\"" + SRS + "\"><gml:posList>" + lower + " " + upper
						+ "</gml:posList></gml:LineString></viario:the_geom></viario:strade></gml:featureMember>");
			}
		}
		return xml.append("</wfs:FeatureCollection>").toString();
	}

	private void wms(HttpExchange exchange) throws IOException {
		Map<String, String> params = params(exchange);
		String request = params.get("REQUEST");
		if ("GetCapabilities".equalsIgnoreCase(request)) {
			String href = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/wms";
			String xml = "<WMS_Capabilities version=\"1.3.0\" xmlns=\"http://www.opengis.net/wms\" xmlns:xlink=\"http://www.w3.org/1999/xlink\">"
					+ "<Service><Name>WMS</Name><Title>Stradario</Title></Service><Capability><Request><GetMap><Format>image/jpeg</Format>"
					+ "<DCPType><HTTP><Get><OnlineResource xlink:type=\"simple\" xlink:href=\"" + href + "\"/></Get></HTTP></DCPType></GetMap>"
					+ "</Request><Layer><Name>" + LAYER + "</Name><Title>Strade</Title><CRS>EPSG:26591</CRS></Layer></Capability></WMS_Capabilities>";
			send(exchange, "text/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
			return;
		}
		byte[] image = null;
		String error = null;
		try {
			// CRS and STYLES, which a WMS 1.3.0 GetMap must carry, and SERVICE and VERSION are
			// neither checked nor used; BBOX is always read as minx,miny,maxx,maxy in the data's
			// coordinates.
			if (!"GetMap".equalsIgnoreCase(request)) {
				error = "Unknown request: " + request;
			} else if (!"image/jpeg".equals(params.get("FORMAT"))) {
				error = "Unknown format: " + params.get("FORMAT");
			} else if (!params.get("LAYERS").matches(LAYER + "(," + LAYER + ")*")) {
				error = "Unknown layers: " + params.get("LAYERS");
			} else {
				String[] box = params.get("BBOX").split(",");
				image = this.draw(Integer.parseInt(params.get("WIDTH")), Integer.parseInt(params.get("HEIGHT")), Double.parseDouble(box[0]),
						Double.parseDouble(box[1]), Double.parseDouble(box[2]), Double.parseDouble(box[3]));
			}
		} catch (RuntimeException e) {
			error = "Bad GetMap parameters: " + e;
		}
		if (null != error) {
			String xml = "<ServiceExceptionReport version=\"1.3.0\" xmlns=\"http://www.opengis.net/ogc\"><ServiceException>" + escape(error)
					+ "</ServiceException></ServiceExceptionReport>";
			send(exchange, "text/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, "image/jpeg", image);
		}
	}

	/**
	 * The roads crossing the box, each drawn as the diagonal of its bounds over their outline.
	 */
	private byte[] draw(int width, int height, double minx, double miny, double maxx, double maxy) throws IOException {
		if (width < 1 || height < 1 || width > 2048 || height > 2048 || minx >= maxx || miny >= maxy) {
			throw new IllegalArgumentException("size " + width + "x" + height + ", box " + minx + "," + miny + "," + maxx + "," + maxy);
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		// The WMS BGCOLOR and TRANSPARENT parameters are not read: the background is always this
		// fixed colour.
		g.setColor(new Color(242, 239, 233));
		g.fillRect(0, 0, width, height);
		double scaleX = width / (maxx - minx);
		double scaleY = height / (maxy - miny);
		for (String[] road : this._lines) {
			double x1 = Double.parseDouble(road[2]);
			double y1 = Double.parseDouble(road[3]);
			double x2 = Double.parseDouble(road[4]);
			double y2 = Double.parseDouble(road[5]);
			if (x2 < minx || x1 > maxx || y2 < miny || y1 > maxy) {
				continue;
			}
			int left = (int) Math.round((x1 - minx) * scaleX);
			int right = (int) Math.round((x2 - minx) * scaleX);
			int top = (int) Math.round((maxy - y2) * scaleY);
			int bottom = (int) Math.round((maxy - y1) * scaleY);
			g.setColor(new Color(200, 200, 200));
			g.drawRect(left, top, right - left, bottom - top);
			g.setColor(new Color(90, 90, 90));
			g.setStroke(new BasicStroke(4));
			g.drawLine(left, bottom, right, top);
			g.setStroke(new BasicStroke(1));
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpeg", out);
		return out.toByteArray();
	}

	/**
	 * The parameters of the query, by upper-case name.
	 */
	private static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		if (null != query) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq).toUpperCase(), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return params;
	}

	private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String exceptionReport(String message) {
		return "<ows:ExceptionReport version=\"1.1.0\"" + NS + "><ows:Exception exceptionCode=\"InvalidParameterValue\"><ows:ExceptionText>"
				+ escape(message) + "</ows:ExceptionText></ows:Exception></ows:ExceptionReport>";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public void setPort(int port) {
		this._port = port;
	}

	public void setRoads(Resource roads) {
		this._roads = roads;
	}

	private static final String TYPE = "viario:strade";
	private static final String LAYER = "strade";
	private static final String SRS = "urn:ogc:def:crs:EPSG::26591";
	private static final String OGC = "http://www.opengis.net/ogc";
	private static final String VIARIO = "http://localhost/viario";
	private static final String NS = " xmlns:wfs=\"http://www.opengis.net/wfs\" xmlns:ows=\"http://www.opengis.net/ows\" xmlns:gml=\"http://www.opengis.net/gml\""
			+ " xmlns:ogc=\"" + OGC + "\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:viario=\"" + VIARIO + "\"";

	private int _port;
	private Resource _roads;
	private List<String[]> _lines = new ArrayList<String[]>();
	private HttpServer _server;

}
