/*
 * Answers both IOgcService requests without contacting any server. The bounding box is a fixed
 * envelope in EPSG:4326, and the street map is the disk file road.jpg wrapped in a MapRoad. Both
 * methods ignore the road identifier. The WFS and WMS services can be injected, but the methods
 * here never call them. Only the config manager is used, and getStreetMap needs it to be set
 * first.
 */
package it.quaderen.aps.system.services.rn;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;

import it.quaderen.aps.system.services.rn.model.MapRoad;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.geotools.data.ows.CRSEnvelope;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.referencing.CRS;
import org.opengis.geometry.MismatchedDimensionException;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.NoSuchAuthorityCodeException;

/**
 * Mock del Manager dei servizi OGC.
 *      
 */
public class MockOgcService extends AbstractService implements IOgcService {

	/**
	 * Initialisation only logs and prepares no state.
	 */
	@Override
	public void init() throws Exception {
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": inizializzato ");
	}
	
	@Override
	public ReferencedEnvelope getBboxRoadMap(String topCod) {
		ReferencedEnvelope referencedEnvelope = null;
		try {
			// With GeoTools' ReferencedEnvelope(x1, x2, y1, y2, crs), this gives x from 10 to 10
			// and y from 10 to 20, a box of zero width.
			referencedEnvelope = new ReferencedEnvelope(10, 10, 10, 20, CRS.decode(CRS_AUTHORITY_NAME));
		} catch (MismatchedDimensionException e) {
			// Each decoding failure is only logged, so the caller receives null.
			ApsSystemUtils.logThrowable(e, this, "getBboxRoadMap");
		} catch (NoSuchAuthorityCodeException e) {
			ApsSystemUtils.logThrowable(e, this, "getBboxRoadMap");
		} catch (FactoryException e) {
			ApsSystemUtils.logThrowable(e, this, "getBboxRoadMap");
		}
		return referencedEnvelope;
	}
	
	@Override
	public MapRoad getStreetMap(String idStrada, CRSEnvelope representedEnvelope) {
		MapRoad mapRoad = null;
		InputStream imageInputStream = null;
		try {
			ConfigInterface configManager = this.getConfigManager();
			// The same path rule as in MockMapRoadManager applies: the root folder must end with a
			// separator.
			String filepath = configManager.getParam("resourceDiskRootFolder") + "services/rn/road.jpg";
			File file =new File(filepath);
			// When the file is missing, the result stays null rather than an empty MapRoad.
			if (file.exists()) {
				imageInputStream = new FileInputStream(file);
				mapRoad = new MapRoad();
				// The caller's envelope is stored unchanged as the map's envelope and does not
				// depend on the file.
				mapRoad.setCrsEnvelope(representedEnvelope);
				mapRoad.setImage(imageInputStream);
			}
		} 
		catch (Exception e) {
			// Any failure, including one from an unset config manager, gives null after logging.
			mapRoad = null;
			ApsSystemUtils.logThrowable(e, this, "getStreetMap");
		} 
		return mapRoad;
	}
	
	/**
     * Imposta il service di gestione richieste al server OGC.
     * @param dataWfsService service WFS.
     */
    public void setDataWfsService(IDataWfsService dataWfsService) {
        this._dataWfsService = dataWfsService;
    }
    
    /**
     * Restituisce il service di gestione richieste al server OGC
     * @return dataWfsService service WFS.
     */
    public IDataWfsService getDataWfsService() {
        return _dataWfsService;
    }
    
    /**
     * Imposta il service di gestione richieste al server OGC.
     * @param dataWmsService service WMS.
     */
    public void setDataWmsService(IDataWmsService dataWmsService) {
        this._dataWmsService = dataWmsService;
    }
    
    /**
     * Restituisce il service di gestione richieste al server OGC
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
	
	/**
	 * Decoded by CRS.decode on each getBboxRoadMap call.
	 */
	private static final String CRS_AUTHORITY_NAME = "EPSG:4326";
	
}
