package it.quaderen.aps.system.services.rn;

import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;

import it.quaderen.aps.system.services.rn.model.MapRoad;

import org.geotools.data.ows.CRSEnvelope;
import org.geotools.geometry.jts.ReferencedEnvelope;

/**
 * Manager dei servizi OGC. 
 * Fornisce all'utente i risultati delle richieste ai server OGC:
 * <ul>
 *      <li> il Bbox (coordinate estreme) della strada richiesta </li>
 *      <li> l'immagine della strada nel suo Bbox </li>
 * </ul>
 *      
 */
public class OgcService extends AbstractService implements IOgcService {

	/**
	 * Nothing to initialise here. The WFS and WMS delegates arrive through the setters, which must
	 * run before any lookup, or the calls below throw NullPointerException.
	 */
	@Override
	public void init() throws Exception {

	}
	
	@Override
	public ReferencedEnvelope getBboxRoadMap(String idStrada) {
		
		// The result from the WFS service is returned unchanged, null included. No validation or
		// CRS conversion happens here.
		return this.getDataWfsService().getBboxRoadMap(idStrada);
	}
	
	@Override
	public MapRoad getStreetMap(String idStrada, CRSEnvelope representedEnvelope) {
		
		// The image comes from the WMS service for the envelope the caller supplies. This class
		// does not feed the WFS bounding box into it.
		return this.getDataWmsService().getStreetMap(idStrada, representedEnvelope);
	}
	
	/**
     * Imposta il service di gestione richieste al server WFS OGC.
     * @param dataWfsService service WFS.
     */
    public void setDataWfsService(IDataWfsService dataWfsService) {
        this._dataWfsService = dataWfsService;
    }
    
    /**
     * Restituisce il service di gestione richieste al server WFS OGC
     * @return dataWfsService service WFS.
     */
    public IDataWfsService getDataWfsService() {
        return _dataWfsService;
    }
    
    /**
     * Imposta il service di gestione richieste al server WMS OGC.
     * @param dataWmsService service WMS.
     */
    public void setDataWmsService(IDataWmsService dataWmsService) {
        this._dataWmsService = dataWmsService;
    }
    
    /**
     * Restituisce il service di gestione richieste al server WMS OGC
     * @return _dataWmsService service WMS.
     */
    public IDataWmsService getDataWmsService() {
        return _dataWmsService;
    }
    
    public void setConfigManager(ConfigInterface configManager) {
		this._configManager = configManager;
	}
	
	public ConfigInterface getConfigManager() {
		return _configManager;
	}
    
    private IDataWfsService _dataWfsService;
    
    private IDataWmsService _dataWmsService;
    
    private ConfigInterface _configManager;
	
	
	
	
}
