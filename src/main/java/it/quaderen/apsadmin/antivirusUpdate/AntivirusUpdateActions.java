/*
 * Serves antivirus definition files for download. downloadSignature asks the signature manager for
 * the file of the requested signature ID. On success it exposes the file's name and an open input
 * stream through getters for the action result to read. When no file exists, it redirects the
 * response to a portal page whose URL is built from the configured base URL, a language code and
 * the current page, then returns null. Any error is logged and yields FAILURE.
 */
package it.quaderen.apsadmin.antivirusUpdate;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;
import com.taldaza.apsadmin.system.BaseAction;

import it.quaderen.aps.system.services.antivirusUpdate.ISignatureManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.interceptor.ServletResponseAware;

/**
 * Action che gestisce il download dei file delle definizioni antivirus
 * 
 */
public class AntivirusUpdateActions extends BaseAction implements ServletResponseAware {
	

    
    /**
     * punta al file delle definizioni antivirus e lo rende disponibile al
     * download.
     * 
     * @return null dopo una REDIRECT alla pagina di portale se la signature
     * non ha un file associato
     */
    public String downloadSignature() {
        try {
            // The signature ID and the signature manager must be set before this call.
            File virusSignatureFile = this.getSignatureManager().getVirusSignatureFile(_signatureID);
            if (null == virusSignatureFile) {
                ApsSystemUtils.getLogger().info("la signature \"" + _signatureID + "\" non ha più un file di definizioni associato");
                // The redirect is written straight to the stored servlet response, which
                // setServletResponse and setResponse both fill.
                this.getResponse().sendRedirect(this.getDestForwardPath(this.getCurrentPage()));
                // A null result in Struts 2 means no result is executed, because the redirect has
                // already been sent.
                return null;
            }
            this.setSignatureName(virusSignatureFile.getName());
            // The stream is opened here but never closed in this class; whatever reads
            // getInputStream takes it over.
            this.setInputStream(new FileInputStream(virusSignatureFile));
            return SUCCESS;
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "downloadSignature");
            // Catching Throwable also covers a missing file when opening the stream and an I/O
            // error during the redirect.
            return FAILURE;
        }
    }
    
    private String getDestForwardPath(String currentPage) {
        // With a base URL ending in a slash, language "it" and page "home", the result is the base
        // followed by "it/home.wp". Nothing adds a slash after the base URL.
        String baseURL = this.getConfigManager().getParam("applicationBaseURL");
        StringBuffer buffer = new StringBuffer(baseURL);
        String code = this.getCurrentLang().getCode();
        // When the current language has no code, the default language's code is used instead.
        if (null == code) {
            code = this.getLangManager().getDefaultLang().getCode();
        }
        buffer.append(code + "/" + currentPage);
        buffer.append(".wp");
        return buffer.toString();
    }
    
    /**
     * Struts calls this through ServletResponseAware; setResponse writes the same field.
     */
    public void setServletResponse(HttpServletResponse response) {
        this._response = response;
    }
    
    public void setSignatureManager(ISignatureManager signatureManager) {
        this._signatureManager = signatureManager;
    }
    public ISignatureManager getSignatureManager() {
        return _signatureManager;
    }
    
    public void setSignatureID(String signatureID) {
        this._signatureID = signatureID;
    }
    public String getSignatureID() {
        return _signatureID;
    }
    
    public void setInputStream(InputStream inputStream) {
        this._inputStream = inputStream;
    }
    public InputStream getInputStream() {
        return _inputStream;
    }
    
    public void setSignatureName(String signatureName) {
        this._signatureName = signatureName;
    }
    public String getSignatureName() {
        return _signatureName;
    }
    
	public void setConfigManager(ConfigInterface configManager) {
		this._configManager = configManager;
	}
	public ConfigInterface getConfigManager() {
		return _configManager;
	}
	
	public void setCurrentPage(String currentPage) {
		this._currentPage = currentPage;
	}
	public String getCurrentPage() {
		return _currentPage;
	}
   
    public void setResponse(HttpServletResponse response) {
        this._response = response;
    }
    public HttpServletResponse getResponse() {
        return _response;
    }
    
    private HttpServletResponse _response;
    
    private String _currentPage;

    private ConfigInterface _configManager;
    
    private InputStream _inputStream;
    private String _signatureID;
    private String _signatureName;
    private ISignatureManager _signatureManager;
}
