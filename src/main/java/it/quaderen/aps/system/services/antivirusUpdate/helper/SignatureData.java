package it.quaderen.aps.system.services.antivirusUpdate.helper;

import java.io.File;

/**
 * An object to hold the information about the signature file 
 * that should be used to patched the antivirus software.
 * 
 */
public class SignatureData {
    private String _id;
    private File _signature;
    private String _description;
    /**
     * Neither constructor sets the length, so it stays null until setLength is called.
     */
    private Integer _length;
    
    /**
     * Default constructor
     */
    public SignatureData() {
        // All fields start null; id and signature are filled in later through the setters.
        this.setDescription( null );
        this._id = null;
        this._signature = null;
    }
    
    /**
     * Constructor.
     * 
     * @param id The name of the signature configuration
     */
    public SignatureData( String id ) {
        this._id = id;
        this.setDescription( null );
        this._signature = null;
    }
    
    /**
     * signature name/id or signature menu item label.
     * @return
     */
    public String getId() {
        return _id;
    }
    public void setId(String id) {
        this._id = id;
    }
    /**
     * Returns the signature File.
     * @return The signature File reference
     */
    public File getSignature() {
        return _signature;
    }
    /**
     * Set the signature File object
     * @param signature The signature File reference
     */
    public void setSignature(File signature) {
        this._signature = signature;
    }
    /**
     * Get the signature description.
     * @return the description
     */
    public String getDescription() {
        return _description;
    }
    /**
     * Set the description of the signature to show the
     * user as item menu in the select list of the
     * signature that can be downloaded.
     * @param description the description to set
     */
    public void setDescription(String description) {
        this._description = description;
    }

    public void setLength( Integer length ) {
        this._length = length;
    }

    public Integer getLength() {
        return _length;
    }
}
