package it.quaderen.aps.system.services.antivirusUpdate;

import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.antivirusUpdate.helper.SignatureData;
import it.quaderen.aps.system.services.antivirusUpdate.helper.SignaturePattern;

import java.io.File;
import java.util.List;

/**
 * Interface of the service that selects the signature files for virus 
 * scanners.
 */
public interface ISignatureManager {
    /**
     * This method returns a File reference to the pattern file
     * configured for the passed pattern id.
     * 
     * @return The File reference
     * @throws ApsSystemException
     */
    public File getVirusSignatureFile( 
            String patternId ) throws ApsSystemException ;
    
    /**
     * @return the virusSignaturesRootDirectory
     */
    public String getVirusSignaturesRootDirectory();
    
    /**
     * List of supported patterns and references
     * @return
     * @throws ApsSystemException
     */
    public List<SignatureData> getPatterns() throws ApsSystemException;
    
    /**
     * List of supported patterns that are configured and 
     * accessible.
     * @return
     * @throws ApsSystemException
     */
    public List<SignatureData> getActivePatterns() throws ApsSystemException;
    
    /**
     * Returns the configured pattern for the id, or null when the id is null, empty or not
     * configured. In SignatureManager this reads only the parsed configuration and does not touch
     * the file system.
     */
    public SignaturePattern getPatternById( String id );
}
