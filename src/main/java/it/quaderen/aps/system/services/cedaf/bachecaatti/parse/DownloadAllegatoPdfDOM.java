/*
 * Parses an XML reply string with JDOM and returns the text of one child of its root: Image for
 * estraiBinario and URL for estraiUrl. Both go through decodeDOM, which builds a fresh
 * non-validating SAXBuilder on every call, so no parser state is shared between calls.
 */
package it.quaderen.aps.system.services.cedaf.bachecaatti.parse;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;

import java.io.StringReader;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class DownloadAllegatoPdfDOM {

	/**
	 * Returns the Image element's text exactly as it appears in the XML, with no decoding.
	 * getChild matches only direct children of the root, by name and in no namespace.
	 */
	public String estraiBinario(String xml) throws ApsSystemException {
		Document d = decodeDOM(xml);
		Element root = d.getRootElement();
		Element image = root.getChild("Image");	
		return image.getText();
	}
	
	public String estraiUrl(String xml) throws ApsSystemException {
		Document d = decodeDOM(xml);
		Element root = d.getRootElement();
		Element url = root.getChild("URL");	
		return url.getText();
	}

	private Document decodeDOM(String xml) throws ApsSystemException {
		Document doc = null;
		SAXBuilder builder = new SAXBuilder();

		builder.setValidation(false); 
		// external entities and DTDs are never resolved
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		
		StringReader sr = new StringReader(xml);
		
		// Any parse failure, including malformed XML, is logged at severe level and rethrown as
		// ApsSystemException with the original as its cause.
		try {
			doc = builder.build(sr);
		} catch (Throwable t) {
			ApsSystemUtils.getLogger().severe("Error while parsing: " + t.getMessage());
			throw new ApsSystemException("Error detected while parsing the XML", t);
		}	
		return doc;
	}
}
