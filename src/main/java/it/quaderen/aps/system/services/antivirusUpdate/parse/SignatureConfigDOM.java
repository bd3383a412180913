/*
 * Turns the XML text of the antivirus configuration into a SignatureConfig whose map is keyed by
 * signature id. The constructor does all the work: it parses the text with a SAXBuilder and walks
 * each child of the root. For each child named directory, it turns every inner element into a
 * SignaturePattern tagged with that directory's name. The object is ready as soon as construction
 * returns, and getConfig then hands out the filled map. Any parse problem aborts construction with
 * an ApsException.
 */
package it.quaderen.aps.system.services.antivirusUpdate.parse;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsException;
import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.antivirusUpdate.SignatureConfig;
import it.quaderen.aps.system.services.antivirusUpdate.helper.SignaturePattern;

import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class SignatureConfigDOM {
    private SignatureConfig _config;
    private Document _doc;

    public SignatureConfigDOM(String xmlText) throws ApsException {
        setConfig(new SignatureConfig());
        // The map exists before parsing starts, so a document with no directory elements still
        // leaves an empty, non-null map.
        getConfig().setConfig(new HashMap<String, SignaturePattern>());
        try {
            this.decodeDOM(xmlText);
            Element root = _doc.getRootElement();
            List<Element> directoryElements = root.getChildren();
            Iterator<Element> directoryElementIter = directoryElements.iterator();

            String descrDirectory;
            String nameDirectory;
            while (null!=directoryElementIter && directoryElementIter.hasNext()) {
                descrDirectory = null;
                nameDirectory = null;
                Element directoryElement = directoryElementIter.next();
                nameDirectory = directoryElement.getAttributeValue("name");
                descrDirectory = directoryElement.getAttributeValue("descr");
                List<Element> signatureElements = directoryElement.getChildren();
                Iterator<Element> signatureIter = signatureElements.iterator();
                // The name test sits in the loop condition, so root children not named directory
                // are read for their attributes but contribute no patterns.
                while (null!=signatureIter && signatureIter.hasNext() && directoryElement.getName().equals("directory")) {
                    Element signatureElement = signatureIter.next();
                    /*
                     * Parsing di una signature (definizione di un pattern)
                     */
                    // ID, identificativo della signature (univoco)
                    String id = signatureElement.getAttributeValue("id");
                    String descr = signatureElement.getAttributeValue("descr");
                    // WARNING: Possibile inesistenza dell'id
                    SignaturePattern pattern = this.processSignatureElement(signatureElement, id);
                    if (null == pattern) continue;
                    pattern.setDirectory( nameDirectory );
                    pattern.setDescr(descr);
                    // A repeated id overwrites the earlier pattern, so the last occurrence in the
                    // document wins.
                    this.getConfig().getConfig().put( id, pattern );
                }
            }
        } catch (Throwable t) {
            // Errors from the helper methods, including index text that is not a number, surface
            // here wrapped in ApsException.
            throw new ApsException("Errore nel parsing XML della configurazione del servizio 'virusDef'", t);
        }
    }

    /**
     * For each signature element, it permits to populate a 
     * <b>SignaturePattern<b> object.
     * @param signatureElement
     * @param id
     * @return
     * @throws ApsSystemException
     */
    private SignaturePattern processSignatureElement(Element signatureElement, String id) throws ApsSystemException {
        List<Element> constantElements = null;
        // Without an id the pattern could not be stored under a key, so it is dropped.
        if (null==id)
            return null;
        try {
            SignaturePattern pattern = new SignaturePattern(id);
            if (null==signatureElement)
                return pattern;
            // Parsing della signature
            // DATE ELEMENT
            Element dateElement = signatureElement.getChild("date");
            if (null!=dateElement) {
                pattern.setDatePattern( dateElement.getAttributeValue("pattern") );
                // The date rule needs both indexes. If either child is missing, the date pattern
                // is cleared, which makes getDateFromFilename return null and turns off date-based
                // selection for this signature.
                if (null!=pattern.getDatePattern() && pattern.getDatePattern().length()>0) {
                    Element startIdx = dateElement.getChild("startIndex");
                    if (null!=startIdx) {
                        // Integer.valueOf rejects text that is not a bare number, for example an
                        // index padded with spaces, and that aborts the whole parse.
                        pattern.setStartIndex( Integer.valueOf( startIdx.getText() ));
                    } else {
                        pattern.setDatePattern( null );
                    }
                    Element endIdx = dateElement.getChild("endIndex");
                    if (null!=endIdx) {
                        pattern.setEndIndex( Integer.valueOf( endIdx.getText() ));
                    } else {
                        pattern.setDatePattern( null );
                    }
                }
            }
            // EXTENSION ELEMENT
            Element extensionElement = signatureElement.getChild("extension");
            if (null!=extensionElement) {
                // The text is stored as written, including any leading dot; SignatureFileFilter
                // strips that dot when it is built.
                pattern.setExtension( extensionElement.getText() );
            }
            // CONSTANT ELEMENT
            Element constants = signatureElement.getChild("constants");
            if (null!=constants) {
                constantElements = constants.getChildren();
                Iterator<Element> constantsIter = constantElements.iterator();
                // Every child's text goes into the set regardless of its element name or
                // attributes, and repeated values collapse to one. Without a constants element the
                // set stays null, and the filter checks only the extension.
                Set<String> element = new HashSet<String>();
                while (null!=constantsIter && constantsIter.hasNext()) {
                    Element contains = constantsIter.next();
                    // nel caso di un contains prendo il valore da scrivere
                    element.add( contains.getText() );
                }
                pattern.setElement( element );
            }
            return pattern;
        } catch (Throwable t) {
            throw new ApsSystemException("Errore nel parsing XML del pattern '"+id+"'", t);
        }
    }

    /**
     * Parser xml => XMLDocument.
     * 
     * @param xmlText
     *            The XML data to parse.
     * @throws ApsSystemException In case of parse error.
     */
    private void decodeDOM(String xmlText) throws ApsSystemException {
        SAXBuilder builder = new SAXBuilder();
        builder.setValidation(false);
        // no external entities or DTDs are resolved
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // The text is read from memory, so no file or stream is left open if parsing fails.
        Reader stringReader = new StringReader(xmlText);

        try {
            this._doc = builder.build(stringReader);
        } catch (Throwable t) {
            // The failure is logged here and wrapped again by the constructor, so a bad document
            // produces two layers of exception.
            ApsSystemUtils.getLogger().severe("Errore nel parsing: " + t.getMessage());
            throw new ApsSystemException("Errore nel parsing della configurazione", t);
        }
    }

    public SignatureConfig getConfig() {
        return _config;
    }

    public void setConfig(SignatureConfig config) {
        this._config = config;
    }
}
