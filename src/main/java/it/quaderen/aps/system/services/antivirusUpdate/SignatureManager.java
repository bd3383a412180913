/*
 * Picks, for each configured signature pattern, the one file in its directory that should be
 * served as the current antivirus signature. init reads the 'antivirusUpdate' configuration item
 * and turns it into a SignatureConfig through SignatureConfigDOM. Every other lookup reads that
 * map, so init (or setConfig) must run first. getVirusSignatureFile scans the pattern's directory
 * under the root directory with a SignatureFileFilter. It prefers the file with the latest date
 * embedded in its name and falls back to the most recently modified one. getPatterns and
 * getActivePatterns call it once per configured pattern, so each listing rescans the directories.
 */
package it.quaderen.aps.system.services.antivirusUpdate;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;
import com.taldaza.aps.util.DateConverter;

import it.quaderen.aps.system.services.antivirusUpdate.helper.SignatureData;
import it.quaderen.aps.system.services.antivirusUpdate.helper.SignatureFileFilter;
import it.quaderen.aps.system.services.antivirusUpdate.helper.SignaturePattern;
import it.quaderen.aps.system.services.antivirusUpdate.parse.SignatureConfigDOM;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class provides a correct signature file for antivirus.
 *
 */
public class SignatureManager extends AbstractService implements ISignatureManager {

    /**
     * Base directory that is joined with each pattern's directory name to form the folder that is
     * scanned; it is set through setVirusSignaturesRootDirectory, and the XML supplies only the
     * subdirectory name.
     */
    private String _virusSignaturesRootDirectory;
    /**
     * Patterns keyed by id; it stays null until init or setConfig runs, and every lookup method
     * dereferences it.
     */
    private SignatureConfig _config;
    private ConfigInterface _configManager;

    @Override
    public void init() throws Exception {
        ApsSystemUtils.getLogger().config(this.getClass().getName() + ": inizializzato ");
        try {
            // The whole signature configuration comes from this one XML item; a missing item is
            // turned into an exception below instead of being parsed.
            String config = this.getConfigManager().getConfigItem("antivirusUpdate");
            if (config == null) {
                throw new ApsSystemException("Item configurazione assente: 'antivirusUpdate'");
            }
            SignatureConfigDOM configDOM = new SignatureConfigDOM(config);
            this.setConfig(configDOM.getConfig());
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "loadConfigs");
            throw new ApsSystemException("Errore in fase di inizializzazione", t);
        }
    }

    /**
     * This method returns a File reference to the pattern file
     * configured for the passed pattern id.
     * 
     * @return The File reference
     * @throws ApsSystemException
     */
    @Override
    public File getVirusSignatureFile(String patternId) throws ApsSystemException {
        // An unknown id yields null, not an exception; the map key is the signature id, which is
        // also the pattern's own id as built by SignatureConfigDOM.
        SignaturePattern pattern = this.getConfig().getConfig().get(patternId);
        if (null==pattern)
            return null;
        String sep = File.separator;
        /*
         * I File all'interno della directory che matchano i criteri
         */
        Set<File> certificateFiles;
        /*
         * Il file certificato più recente
         */
        File lastModifiedFile = null;
        /*
         * Il file certificato con la data più recente (se è impostata la data)
         */
        File dateModifiedFile = null;
        /*
         *  Il file che restituirà il metodo
         */
        File returnFile = null;
        /*
         * calcolo il path assoluto della directory
         */
        try {
            // For example, root /data/sig and directory SYMANTEC give /data/sig/SYMANTEC; the
            // directory name is the name attribute of the enclosing directory element.
            String path = this.getVirusSignaturesRootDirectory()+sep+pattern.getDirectory();
            File directory = new File(path);
            certificateFiles = new HashSet<File>();

            // The filter keeps names that contain every constant of the pattern and, when an
            // extension is set, end with a dot plus that extension, ignoring case.
            SignatureFileFilter filter = new SignatureFileFilter(pattern.getExtension(), pattern.getElement());
            // A missing directory leaves the candidate set empty, so the method returns null.
            if (directory.exists()) {
                /*
                 * ottengo tutti i file che matchano il pattern
                 */
                String[] fileNames = directory.list(filter);
                Date maxDate = null;
                // directory.list returns null on an I/O error, so the null check ends the loop instead
                // of failing.
                for (int i = 0; fileNames!=null && i<fileNames.length; i++) {
                    String fileName = fileNames[i];
                    // This is null when the pattern has no complete date configuration; such files
                    // still count as candidates for the modification-time fallback.
                    String date = pattern.getDateFromFilename(fileName);
                    certificateFiles.add(new File(path + sep + fileNames[i]));
                    if (date!=null && date.length()>0) {
                        // The date text is cut from fixed positions of the file name and parsed
                        // with the pattern's date format; the file with the latest parsed date is
                        // kept in dateModifiedFile.
                        Date fileDate = DateConverter.parseDate(date, pattern.getDatePattern());
                        if (maxDate==null) {
                            maxDate = fileDate;
                            dateModifiedFile = new File(path + sep + fileName);
                        } else {
                            // Only a strictly later date replaces the current one, so among files
                            // carrying the same date the first one listed stays selected.
                            if (fileDate!=null && maxDate.before(fileDate)) {
                                maxDate = fileDate;
                                dateModifiedFile = new File(path + sep + fileName);
                            }
                        }
                    }
                }
            }

            // trovo l'ultima data di creazione
            Iterator<File> it = certificateFiles.iterator();
            // This is the fallback choice: the candidate with the greatest last-modified time.
            // When times are equal, the winner depends on HashSet iteration order, which is not
            // defined.
            while (it!=null && it.hasNext()) {
                File certificateFile = it.next();
                if (lastModifiedFile==null) {
                    lastModifiedFile = certificateFile;
                } else {
                    long certificateLastModTime = certificateFile.lastModified();
                    long lastModTime = lastModifiedFile.lastModified();
                    if (lastModTime<certificateLastModTime) {
                        lastModifiedFile = certificateFile;
                    }
                }
            }
            // An embedded date outranks modification time: if any file yielded a date, that file
            // is returned even when another file was written more recently.
            if (dateModifiedFile!=null) {
                returnFile = dateModifiedFile;
            } else if (lastModifiedFile!=null) {
                returnFile = lastModifiedFile;
            }
            return returnFile;
        } catch (Throwable t) {
            // Filesystem and date-parsing failures are logged and wrapped, so callers see a single
            // ApsSystemException type.
            ApsSystemUtils.logThrowable(t, this, "getVirusSignatureFile");
            throw new ApsSystemException("Errore nell'ottenere l'handle per le signature antivirus", t);
        }
    }

    @Override
    public List<SignatureData> getPatterns() throws ApsSystemException {
        // Null, not an empty list, is returned when no patterns are configured.
        List<SignatureData> result = null;
        try {
            if (null==this.getConfig().getConfig() ||
                    this.getConfig().getConfig().isEmpty()) {
                return result;
            }
            // With the HashMap built by SignatureConfigDOM, the resulting list does not follow the
            // order of the XML.
            Iterator<String> it = this.getConfig().getConfig().keySet().iterator();
            result = new ArrayList<SignatureData>();
            while (it.hasNext()) {
                String key = it.next();
                SignaturePattern pattern = this.getConfig().getConfig().get( key );

                String patternId = pattern.getId();
                SignatureData sigData = new SignatureData();
                sigData.setId( patternId );
                // Each entry triggers a fresh directory scan; a pattern with no matching file is
                // still listed, with a null signature.
                File file = this.getVirusSignatureFile( patternId );
                sigData.setSignature( file );
                sigData.setDescription( pattern.getDescr() );
                result.add( sigData );
            }
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "getPatterns");
            throw new ApsSystemException("Errore nell'ottenere la lista degli antivirus supportati", t);
        }
        return result;
    }

    @Override
    public List<SignatureData> getActivePatterns() throws ApsSystemException {
        // As in getPatterns, this stays null when the configuration map is null or empty.
        List<SignatureData> result = null;
        try {
            if (null==this.getConfig().getConfig() ||
                    this.getConfig().getConfig().isEmpty()) {
                return result;
            }
            Iterator<String> it = this.getConfig().getConfig().keySet().iterator();
            result = new ArrayList<SignatureData>();
            while (it.hasNext()) {
                String key = it.next();
                SignaturePattern pattern = this.getConfig().getConfig().get( key );
                
                String patternId = pattern.getId();
                // Only patterns whose directory currently holds a matching file are kept, which is
                // what separates this list from getPatterns.
                File file = this.getVirusSignatureFile( patternId );
                if (null!=file) {
                    SignatureData sigData = new SignatureData();
                    sigData.setId( patternId );
                    sigData.setSignature( file );
                    sigData.setDescription( pattern.getDescr() );
                    result.add( sigData );
                }
            }
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "getPatterns");
            throw new ApsSystemException("Errore nell'ottenere la lista degli antivirus supportati", t);
        }
        return result;
    }

    @Override
    public SignaturePattern getPatternById(String id) {
        SignaturePattern result = null;
        // A null or empty id returns null without reading the configuration.
        if (null!=id && id.length()>0)
            result = this.getConfig().getConfig().get( id );
        return result;
    }

    /**
     * @param virusSignaturesRootDirectory the virusSignaturesRootDirectory to set
     */
    public void setVirusSignaturesRootDirectory(String virusSignaturesRootDirectory) {
        this._virusSignaturesRootDirectory = virusSignaturesRootDirectory;
    }

    /**
     * @return the virusSignaturesRootDirectory
     */
    @Override
    public String getVirusSignaturesRootDirectory() {
        return _virusSignaturesRootDirectory;
    }

    public void setConfigManager(ConfigInterface configManager) {
        this._configManager = configManager;
    }

    public ConfigInterface getConfigManager() {
        return _configManager;
    }

    /**
     * @param config the config to set
     */
    public void setConfig(SignatureConfig config) {
        this._config = config;
    }

    /**
     * @return the config
     */
    public SignatureConfig getConfig() {
        return _config;
    }
}
