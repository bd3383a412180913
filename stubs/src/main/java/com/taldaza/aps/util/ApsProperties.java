/*
 * Stand-in for the host portal framework (not in the repository): properties (such as titles by
 * language) that are stored as XML text: <properties><property key="it">...</property></properties>.
 */
package com.taldaza.aps.util;

import java.io.StringReader;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang.StringEscapeUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.taldaza.aps.system.exception.ApsSystemException;

public class ApsProperties extends Properties {

	public void loadFromXml(String xml) throws ApsSystemException {
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement();
			NodeList properties = root.getElementsByTagName("property");
			for (int i = 0; i < properties.getLength(); i++) {
				Element property = (Element) properties.item(i);
				this.put(property.getAttribute("key"), property.getTextContent());
			}
		} catch (Throwable t) {
			throw new ApsSystemException("Error parsing properties " + xml, t);
		}
	}

	public String toXml() {
		StringBuilder xml = new StringBuilder("<properties>");
		for (Map.Entry<Object, Object> entry : new TreeMap<Object, Object>(this).entrySet()) {
			xml.append("<property key=\"").append(StringEscapeUtils.escapeXml(entry.getKey().toString())).append("\">")
				.append(StringEscapeUtils.escapeXml(entry.getValue().toString())).append("</property>");
		}
		return xml.append("</properties>").toString();
	}

}
