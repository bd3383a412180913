package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.util.ApsWebApplicationUtils;

import it.quaderen.aps.system.services.rn.IMapRoadManager;
import it.quaderen.aps.system.services.rn.IOgcService;
import it.quaderen.aps.system.services.rn.model.MapRoad;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.geotools.geometry.jts.ReferencedEnvelope;

/**
 * Exposes under ctxName the map extent for roadId, taken from the stored record, from the request,
 * or from the OGC bounding box.
 */
public class MapRoadTag extends TagSupport {
	
	@Override
	public int doStartTag() throws JspException {
		
		//parametri recuperati da request
		
		String mapX1 =  pageContext.getRequest().getParameter("mapX1");		
		String mapX2 =  pageContext.getRequest().getParameter("mapX2");		
		String mapY1 =  pageContext.getRequest().getParameter("mapY1");		
		String mapY2 =  pageContext.getRequest().getParameter("mapY2");		
		if(mapX1!=null) mapX1 =  mapX1.trim();
		if(mapX2!=null) mapX2 =  mapX2.trim();
		if(mapY1!=null) mapY1 =  mapY1.trim();
		if(mapY2!=null) mapY2 =  mapY2.trim();
		try {
			MapRoad mapRoad = this.getMapRoad(mapX1, mapX2, mapY1, mapY2);
			// espongo l'oggetto restituito
			this.pageContext.setAttribute(this.getCtxName(), mapRoad);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Error initialization tag \"MapRoadTag\"", t);
		}
		return super.doStartTag();
	}

	/**
	 * Returns null when roadId is null, or when no record is stored and no usable bounding box
	 * exists.
	 */
	private MapRoad getMapRoad(String mapX1, String mapX2, String mapY1,
			String mapY2) throws ApsSystemException { 
		MapRoad mapRoad = null; 
		// dato il roadId si cerca un oggetto mapRoad corrispondente,
		// se esiste si usano i valori di mapX1, mapX2, mapY1, mapY2 della request
		if(null!=this.getRoadId()){
			// A roadId that is not an integer throws NumberFormatException, which doStartTag wraps
			// in a JspException.
			Integer roadId = new Integer(this.getRoadId().trim());
			IMapRoadManager mapRoadManager = (IMapRoadManager) ApsWebApplicationUtils.getBean("MapRoadManager",this.pageContext);
			
			// cerca a db	
			mapRoad = mapRoadManager.loadMapRoad(roadId);
			// Se non trova un mapRoad con un dato roadId ne crea uno nuovo, 
			if (mapRoad == null) {
				IOgcService ogcService = (IOgcService) ApsWebApplicationUtils
						.getBean("OgcService", this.pageContext); 
				ReferencedEnvelope bbox =  ogcService.getBboxRoadMap(this.getRoadId().trim());
				// A missing envelope, or one with minX or minY equal to 0 or maxX or maxY equal to
				// -1, counts as having no spatial data. In that case nothing is created or saved.
				if (bbox!=null && bbox.getMinX()!= 0 && bbox.getMaxX() != -1 && bbox.getMinY()!= 0 && bbox.getMaxY()!= -1) {
					// creo un oggetto nuovo per far partire i controlli per il posizionamento iniziale della mappa
					mapRoad = createMapRoad(roadId, bbox);
					// lo salvo a db
					mapRoadManager.addMapRoad(mapRoad);
				}else{
					// non esistono dati spaziali 
					// non creo mapRoad ne la salvo a db
				}
			}else if(mapX1!=null && !"null".equals(mapX1) && mapX2!=null && !"null".equals(mapX2) 
					&& mapY1!=null && !"null".equals(mapY1) && mapY2!=null && !"null".equals(mapY2)){
				// Request coordinates replace a stored record only when all four are present and
				// none is the literal text "null". This object is not saved.
				mapRoad = createMapRoad(roadId,  mapX1,  mapX2,  mapY1,  mapY2);
			} 
		}
		return mapRoad;
	}

	private MapRoad createMapRoad(Integer roadId,String mapX1, String mapX2,
			String mapY1, String mapY2) {
		MapRoad mapRoad = new MapRoad();
		// Each coordinate must parse as a double, or NumberFormatException ends the tag with a
		// JspException.
		mapRoad.setMapX1(new Double(mapX1));
		mapRoad.setMapX2(new Double(mapX2));
		mapRoad.setMapY1(new Double(mapY1));
		mapRoad.setMapY2(new Double(mapY2));
		mapRoad.setTopCod(roadId);
		return mapRoad;
	}

	private MapRoad createMapRoad(Integer roadId, ReferencedEnvelope bbox) {
		MapRoad mapRoad = new MapRoad();
		mapRoad.setTopCod(roadId);
		mapRoad.setMapX1(bbox.getMinX());
		mapRoad.setMapX2(bbox.getMaxX());
		mapRoad.setMapY1(bbox.getMinY());
		mapRoad.setMapY2(bbox.getMaxY());
		return mapRoad;
	}

	public String getRoadId() {
		return _roadId;
	}
	public void setRoadId(String roadId) {
		this._roadId = roadId;
	}
	public String getCtxName() {
		return _ctxName;
	}
	public void setCtxName(String ctxName) {
		this._ctxName = ctxName;
	}
	private String _roadId;
	
	private String _ctxName;
	
}
