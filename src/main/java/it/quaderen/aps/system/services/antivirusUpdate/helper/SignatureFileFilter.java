package it.quaderen.aps.system.services.antivirusUpdate.helper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Iterator;
import java.util.Set;

/**
 * An object that is used to retrieve the file that 
 * implements the correct signature to feed a specific
 * antivirus.
 *
 */
public class SignatureFileFilter implements FilenameFilter {
    /**
     * The set of String elements that should 
     * strictly match with filename.
     */
    private Set<String> _fixedElement;
    /**
     * The extension of the file, without leading dot.
     * Examples:
     * <ul>
     * <li>.ext -> ext</li>
     * <li>_ext -> _ext</li>
     * <li>ext -> ext</li>
     * </ul> 
     */
    private String _extension;

    /**
     * Constructor.
     * 
     * @param extension The extension of the file
     */
    public SignatureFileFilter( String extension ) {
        // Only one leading dot is removed: ".def" becomes "def", while "_ext" is kept as is.
        if (null!=extension && extension.length()>0 && extension.charAt(0)=='.') {
            extension = extension.substring(1);
        }
        this.setExtension( extension );
        this.setFixedElement( null );
    }
    
    /**
     * Constructor.
     * This constructor permits to set an extension
     * and a set of fixed string elements.
     * 
     * @param extension
     * @param elementSet The set of elements to match with
     * the filename
     */
    public SignatureFileFilter( String extension, Set<String> elementSet ) {
        if (null!=extension && extension.length()>0 && extension.charAt(0)=='.') {
            extension = extension.substring(1);
        }
        this.setExtension( extension );
        this.setFixedElement( elementSet );
    }

    @Override
    public boolean accept(File file, String name) {
        // Every element must occur in the name as a case-sensitive substring. A null or empty set
        // skips this check.
        if (null!=_fixedElement && _fixedElement.size()>0) {
            Iterator<String> it = this._fixedElement.iterator();
            boolean result = true;
            while (null!=it && it.hasNext()) {
                String element = it.next();
                result = result && name.contains(element);
            }
            // Name and extension are both lower-cased, so the extension matches in any case. For
            // example, extension "DEF" with elements {"v5i32."} accepts "ab-v5i32.def".
            if (null!=_extension && _extension.length()>0){
                // Devo controllare su _fixedElement && _extension
                return (name.toLowerCase().endsWith("."+_extension.toLowerCase()) && 
                        result);
            }
            return result;
        }
        if (null!=_extension && _extension.length()>0){
            // In questo caso controllo soltanto l'estensione.
            return name.toLowerCase().endsWith("."+_extension.toLowerCase());
        }
        // With neither elements nor an extension, every name is accepted.
        return true;
    }

    /**
     * Set elementSet.
     *
     * @param elementSet the elementSet to set
     */
    public void setFixedElement(Set<String> elementSet) {
        this._fixedElement = elementSet;
    }

    /**
     * Get elementSet.
     *
     * @return the elementSet
     */
    public Set<String> getFixedElement() {
        return _fixedElement;
    }

    /**
     * Set extension.
     *
     * @param extension the extension to set
     */
    public void setExtension(String extension) {
        this._extension = extension;
    }

    /**
     * Get extension.
     *
     * @return the extension
     */
    public String getExtension() {
        return _extension;
    }
}
