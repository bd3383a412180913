package it.quaderen.aps.system.services.antivirusUpdate.helper;

import java.util.Set;

/**
 * One signature definition: where its files live, how their names are filtered, and where the date
 * sits in each name.
 */
public class SignaturePattern {
    
    private String _datePattern;
    private Set<String> _element;
    private String _descr;
    private String _id;
    private String _directory;
    private int _startIndex;
    private int _endIndex;
    private String _extension;
    
    public SignaturePattern() {}
    
    public SignaturePattern(String id) {
        this.setId(id);
    }
    
    /**
     * Get the date from the filename, according to the configured 
     * indexes.
     * If the filename is null or the pattern or the indexes are not
     * set, a null returns.
     * @param filename The filename to manage
     * @return The date string from the filename
     */
    public String getDateFromFilename( String filename ) {
        String result = null;
        if (null==filename || null==_datePattern || _datePattern.length()==0) {
            return result;
        }
        // Both indexes default to 0. Equal indexes yield an empty string, which the manager treats
        // as undated.
        if (_startIndex>_endIndex) {
            return result;
        }
        // endIndex is exclusive: start 2 and end 5 on "ab123cd.def" give "123". A name shorter
        // than endIndex throws StringIndexOutOfBoundsException.
        result = filename.substring( _startIndex, _endIndex );
        return result;
    }

    public String getDatePattern() {
        return _datePattern;
    }
    public void setDatePattern(String datePattern) {
        this._datePattern = datePattern;
    }
    public Set<String> getElement() {
        return _element;
    }
    public void setElement(Set<String> element) {
        this._element = element;
    }
    public String getDescr() {
        return _descr;
    }
    public void setDescr(String descr) {
        this._descr = descr;
    }
    public String getId() {
        return _id;
    }
    public void setId(String id) {
        this._id = id;
    }
    public String getDirectory() {
        return _directory;
    }
    public void setDirectory(String directory) {
        this._directory = directory;
    }
    public int getStartIndex() {
        return _startIndex;
    }
    public void setStartIndex(int startIndex) {
        this._startIndex = startIndex;
    }
    public int getEndIndex() {
        return _endIndex;
    }
    public void setEndIndex(int endIndex) {
        this._endIndex = endIndex;
    }
    /**
     * @param extension the extension to set
     */
    public void setExtension(String extension) {
        this._extension = extension;
    }
    /**
     * @return the extension
     */
    public String getExtension() {
        return _extension;
    }
}
