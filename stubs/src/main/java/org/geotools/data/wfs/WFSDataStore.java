/*
 * Stand-in for GeoTools (not served by any registry): the data store of a WFS 1.1.0 server. It
 * reads the type names from the capabilities at the given URL, the attributes of a type from
 * DescribeFeatureType and the features that pass an equality filter from GetFeature (sent to the
 * same address as the capabilities, with the filter in OGC Filter XML); of each feature it keeps
 * the bounds in its gml:boundedBy.
 */
package org.geotools.data.wfs;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.geotools.data.DataStore;
import org.geotools.data.FeatureSource;
import org.geotools.data.Query;
import org.geotools.feature.FeatureCollection;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.filter.Filter;
import org.opengis.filter.PropertyIsEqualTo;
import org.opengis.filter.expression.Literal;
import org.opengis.filter.expression.PropertyName;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WFSDataStore implements DataStore {

	public static final String GET_CAPABILITIES_URL = "WFSDataStoreFactory:GET_CAPABILITIES_URL";

	public WFSDataStore(URL capabilitiesURL) throws IOException {
		String url = capabilitiesURL.toString();
		this._serviceURL = (url.indexOf('?') < 0) ? url : url.substring(0, url.indexOf('?'));
		NodeList types = read(capabilitiesURL).getElementsByTagNameNS("*", "FeatureType");
		for (int i = 0; i < types.getLength(); i++) {
			NodeList names = ((Element) types.item(i)).getElementsByTagNameNS("*", "Name");
			if (names.getLength() > 0) {
				this._typeNames.add(names.item(0).getTextContent().trim());
			}
		}
	}

	@Override
	public String[] getTypeNames() {
		return this._typeNames.toArray(new String[0]);
	}

	@Override
	public FeatureSource<SimpleFeatureType, SimpleFeature> getFeatureSource(String typeName) throws IOException {
		NodeList elements = read(this.operation("DescribeFeatureType", typeName)).getElementsByTagNameNS(XSD, "element");
		final List<AttributeDescriptor> attributes = new ArrayList<AttributeDescriptor>();
		for (int i = 0; i < elements.getLength(); i++) {
			Element element = (Element) elements.item(i);
			if ("sequence".equals(element.getParentNode().getLocalName())) {
				final String name = element.getAttribute("name");
				// Each attribute descriptor here answers only its local name, read from the
				// elements of an xsd:sequence, whereas a GeoTools descriptor also carries the
				// attribute's type and other properties.
				attributes.add(() -> name);
			}
		}
		final SimpleFeatureType schema = () -> attributes;
		return new FeatureSource<SimpleFeatureType, SimpleFeature>() {
			@Override
			public SimpleFeatureType getSchema() {
				return schema;
			}
			@Override
			public FeatureCollection<SimpleFeatureType, SimpleFeature> getFeatures(Query query) throws IOException {
				return WFSDataStore.this.getFeatures(query);
			}
		};
	}

	private FeatureCollection<SimpleFeatureType, SimpleFeature> getFeatures(Query query) throws IOException {
		URL url = this.operation("GetFeature", query.getTypeName());
		if (null != query.getFilter()) {
			url = new URL(url + "&filter=" + URLEncoder.encode(encode(query.getFilter()), "UTF-8"));
		}
		NodeList envelopes = read(url).getElementsByTagNameNS(GML, "Envelope");
		final List<SimpleFeature> features = new ArrayList<SimpleFeature>();
		for (int i = 0; i < envelopes.getLength(); i++) {
			Element envelope = (Element) envelopes.item(i);
			if ("boundedBy".equals(envelope.getParentNode().getLocalName())
					&& "featureMember".equals(envelope.getParentNode().getParentNode().getParentNode().getLocalName())) {
				String[] lower = corner(envelope, "lowerCorner");
				String[] upper = corner(envelope, "upperCorner");
				final ReferencedEnvelope bounds = new ReferencedEnvelope(Double.parseDouble(lower[0]), Double.parseDouble(upper[0]),
						Double.parseDouble(lower[1]), Double.parseDouble(upper[1]), null);
				// The feature answers only its bounds, and those bounds have no coordinate
				// reference system. A GeoTools WFS feature also carries its attributes and
				// geometry, with the reference system of its data.
				features.add(() -> bounds);
			}
		}
		return new FeatureCollection<SimpleFeatureType, SimpleFeature>() {
			@Override
			public Iterator<SimpleFeature> iterator() {
				return features.iterator();
			}
			@Override
			public void clear() {
				features.clear();
			}
			@Override
			public void close(Iterator<SimpleFeature> iterator) {
			}
		};
	}

	@Override
	public void dispose() {
		this._typeNames.clear();
	}

	private URL operation(String request, String typeName) throws IOException {
		return new URL(this._serviceURL + "?service=WFS&version=1.1.0&request=" + request + "&typeName=" + URLEncoder.encode(typeName, "UTF-8"));
	}

	private static String[] corner(Element envelope, String name) {
		return envelope.getElementsByTagNameNS(GML, name).item(0).getTextContent().trim().split("\\s+");
	}

	/**
	 * The OGC Filter XML of an equality filter between a property and a literal.
	 */
	private static String encode(Filter filter) {
		// Only an equality filter between a property name and a literal can be encoded here; any
		// other filter fails with a ClassCastException. GeoTools can also send other kinds of
		// filter to the server.
		PropertyIsEqualTo equal = (PropertyIsEqualTo) filter;
		String property = ((PropertyName) equal.getExpression1()).getPropertyName();
		String value = String.valueOf(((Literal) equal.getExpression2()).getValue());
		return "<ogc:Filter xmlns:ogc=\"http://www.opengis.net/ogc\"><ogc:PropertyIsEqualTo><ogc:PropertyName>" + escape(property)
				+ "</ogc:PropertyName><ogc:Literal>" + escape(value) + "</ogc:Literal></ogc:PropertyIsEqualTo></ogc:Filter>";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * The XML document at the address; an OWS exception report becomes an IOException.
	 */
	private static Document read(URL url) throws IOException {
		Document document;
		try (InputStream in = url.openStream()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			document = factory.newDocumentBuilder().parse(in);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Unreadable answer from " + url, e);
		}
		if ("ExceptionReport".equals(document.getDocumentElement().getLocalName())) {
			throw new IOException(document.getDocumentElement().getTextContent().trim());
		}
		return document;
	}

	private static final String XSD = "http://www.w3.org/2001/XMLSchema";
	private static final String GML = "http://www.opengis.net/gml";

	private String _serviceURL;
	private List<String> _typeNames = new ArrayList<String>();

}
