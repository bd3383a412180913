package it.quaderen.aps.system;

/**
 * Interfaccia che contiene le componenti di base del sistema: servizi pricipali, query, chiavi e altre eventuali variabili utilizzate
 *        
 */
public interface CaSystemConstants {
	
	//SERVIZI
	
	/**
     * Il nome del servizio per la gestione delle competenze.
     */
    public static final String COMPETENZA_MANAGER = "CompetenzaManager";
    /**
     * Il nome del parametro per l'unit&agrave; organizzativa.
     */
    public static final String ORGANIZATION_UNIT_TAG_PARAM_NAME = "ouTagParamName";
    /**
     * Il nome del servizio per la gestione della rete viaria.
     */
    public static final String ROAD_NETWORK_MANAGER = "RoadNetworkManager";
    /**
     * Il nome del servizio per la gestione del dizionario della rete viaria.
     */
    public static final String ROAD_NETWORK_DICTIONARY_MANAGER = "RoadNetworkDictionaryManager";
    /**
     * Il nume del servizio per la gestione delle segnalazioni.
     */
    public static final String ROADWORK_MANAGER = "RoadWorkManager";
    
    //componenti applicazione:
    
    /**
     * Il nome del servizio per la verifica degli allegati.
     */
    public static final String VIRUS_SIGNAURE_MANAGER = "SignatureManager";
    
    
    //costanti utilizzate:
    
    /**
     * The results set name in session param to remove
     */
    public static final String SESSIONPARAM_WS_BACHECAOUT_SEARCHRESULT = "ws_delibere_searchresult";
    
    /**
     * These are service names, while the "viario." values below are configuration keys, not the
     * values themselves.
     */
    public static final String OGC_MANAGER = "OgcService";
    public static final String DATA_WFS_MANAGER = "DataWfsService";
    public static final String DATA_WMS_MANAGER = "DataWmsService";
    public static final String MAP_ROAD_MANAGER     = "MapRoadManager";
    
    public static final String LAYER_NAMES_ROAD_WFS   = "viario.layerNames.road.wfs";
    public static final String LAYER_NAMES_ROAD_WMS   = "viario.layerNames.road.wms";
    public static final String URL_WFS   = "viario.wfs.url";
    public static final String URL_WMS   = "viario.wms.url";
    public static final String ID_FIELD_NAME   = "viario.idfield.name";
    public static final String MAP_DISK_FOLDER = "viario.DiskRootFolder";
    
    /**
     * In WMS 1.3.0 the coordinate system parameter is named CRS, not SRS, so requests must match
     * this version.
     */
    public static final String WMS_VERSION = "1.3.0";
    // Image format supported by server (image/png, image/gif,image/jpeg,image/svg etc.)
    public static final String WMS_OUTPUT_FORMAT = "image/jpeg";	
    /**
     * Sizes are kept as strings so they can go straight into request parameters; the image is 400
     * by 400 pixels.
     */
    public static final String WMS_X_DIMENSION_IMAGE = "400";
    public static final String WMS_Y_DIMENSION_IMAGE = "400";
    public static final String VIARIO_IMAGE_FORMAT="image/jpeg";
    public static final String COORDINATE_SYSTEM = "EPSG:26591";
    
}
