/*
 * Fetches a road map image from a WMS server for a given envelope, using GeoTools. getStreetMap
 * connects to the configured WMS URL and builds a 400 by 400 JPEG GetMap request. The request's
 * bounding box is widened to a square, and each configured road layer is added to it. The returned
 * image stream is wrapped, together with the caller's envelope, in a MapRoad. Failures are logged
 * and produce null, and the idStrada argument plays no part in the request.
 */
package it.quaderen.aps.system.services.rn;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.plugins.jacms.aps.system.services.resource.model.util.IResourceInstanceHelper;

import it.quaderen.aps.system.services.rn.model.MapRoad;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;

import org.geotools.data.ows.CRSEnvelope;
import org.geotools.data.ows.Layer;
import org.geotools.data.wms.WebMapServer;
import org.geotools.data.wms.request.GetMapRequest;
import org.geotools.data.wms.response.GetMapResponse;
import org.geotools.ows.ServiceException;

public class DataWmsService  extends AbstractService implements IDataWmsService {

	@Override
	public void init() throws Exception {
	}

	/**
	 * Ritorna un oggetto MapRoad relativa alla mappa stradale
	 */
	@Override
	public MapRoad getStreetMap(String idStrada, CRSEnvelope crsEnvelope) {
		InputStream imageStream = null;
		WebMapServer wms = null;
		MapRoad mapRoad = null;
		try	{
			wms = this.getMapServer(this.getUrlWms());
			GetMapRequest mapRequest = this.getMapRequest(wms, crsEnvelope);
			this.addLayerInRequest(mapRequest);
			imageStream = this.getResponse(wms, mapRequest).getInputStream();
			// A null image stream leaves the result null.
			if(imageStream != null){
				mapRoad = new MapRoad();
				// The MapRoad keeps the caller's envelope, not the squared box that was sent to
				// the server.
				mapRoad.setCrsEnvelope(crsEnvelope);
				mapRoad.setImage(imageStream);
			}
			ApsSystemUtils.getLogger().info("WMS URL : " + mapRequest.getFinalURL().toString());
		}
		catch (MalformedURLException e)	{
			// Each failure type is logged and leads to a null result.
			mapRoad = null;
			ApsSystemUtils.logThrowable(e, this, "getStreetMap");
		}
		catch (UnsupportedEncodingException e)	{
			mapRoad = null;
			ApsSystemUtils.logThrowable(e, this, "getStreetMap");
		}
		catch (ServiceException e) 	{
			mapRoad = null;
			ApsSystemUtils.logThrowable(e, this, "getStreetMap");
		}
		catch (IOException e)	{
			mapRoad = null;
			ApsSystemUtils.logThrowable(e, this, "getStreetMap");
		}
		System.gc();
		return mapRoad;
	}

	private void addLayerInRequest(GetMapRequest mapRequest) {
		String typeName = null;
		// Layers are added only when a list is set and its first entry is non-empty; each name is
		// trimmed before being added.
		if(this.getLayersRoad() != null && !"".equals(this.getLayersRoad()[0])){
			for(int i = 0; i < this.getLayersRoad().length; i++)	{
				typeName = this.getLayersRoad()[i];
				typeName = typeName.trim();
				Layer layer = new Layer();
				layer.setName(typeName);
				mapRequest.addLayer(layer);
			}
		}
	}

	private GetMapResponse getResponse(WebMapServer wms,GetMapRequest mapRequest) throws ServiceException, IOException {
		return wms.issueRequest(mapRequest);
	}

	private WebMapServer getMapServer(URL wmsUrl) throws ServiceException, IOException {
		return new WebMapServer(wmsUrl);
	}

	/**
	 * Scales coordinates by 10000 and rounds them, which keeps four decimals. The shorter side is
	 * then padded equally at both ends to match the longer one before scaling back.
	 */
	private GetMapRequest getMapRequest(WebMapServer wms,CRSEnvelope crsEnvelope) {
		GetMapRequest mapRequest = wms.createGetMapRequest();
		mapRequest.setFormat("image/jpeg");
		mapRequest.setTransparent(true);
		mapRequest.setVersion("1.3.0");
		mapRequest.setDimensions("400", "400");
		double minx = Math.round(crsEnvelope.getMinX() * 10000);
		double maxx = Math.round(crsEnvelope.getMaxX() * 10000);
		double miny = Math.round(crsEnvelope.getMinY() * 10000);
		double maxy = Math.round(crsEnvelope.getMaxY() * 10000);
		double width = Math.round(maxx - minx);
		double height = Math.round(maxy - miny);
		// Example: x 1.0 to 1.2 and y 5.0 to 5.1 give width 2000 and height 1000, a difference of
		// 1000, so y becomes 4.95 to 5.15.
		double sideDifference = Math.abs(height - width);
		if (height > width) {
			minx = minx - (sideDifference / 2);
			maxx = maxx + (sideDifference / 2);
		}
		if (height < width) {
			miny = miny - (sideDifference / 2);
			maxy = maxy + (sideDifference / 2);
		}
		// Rounding again removes the half unit that padding leaves when the difference is odd.
		minx = Math.round(minx);
		maxx = Math.round(maxx);
		miny = Math.round(miny);
		maxy = Math.round(maxy);
		double minx_d = minx / 10000;
		double maxx_d = maxx / 10000;
		double miny_d = miny / 10000;
		double maxy_d = maxy / 10000;
		// BBOX is written as minx,miny,maxx,maxy; CRS is the WMS 1.3.0 parameter name and SRS the
		// older one, so both carry the same code.
		mapRequest.setProperty("BBOX", minx_d + "," + miny_d + "," + maxx_d + "," + maxy_d);
		mapRequest.setProperty("CRS", "EPSG:26591");
		mapRequest.setProperty("SRS", "EPSG:26591");
		return mapRequest;
	}
	
	/**
	 * A malformed configured URL raises MalformedURLException, which getStreetMap catches.
	 */
	private URL getUrlWms() throws MalformedURLException {
		return new URL(this.getUrlWMS());
	}

	
	
	
	
	/**
	 * 	Metodi get e set
	 */
	protected String getNameLayerRoad() {
		return _nameLayerRoad;
	}
	public void setNameLayerRoad(String nameLayerRoad) {
		_nameLayerRoad = nameLayerRoad;
		// The comma-separated value is split into the layer array; entries are trimmed when added
		// to a request.
		this.setLayersRoad(_nameLayerRoad.split(","));
	}

	protected String getIdFieldName() {
		return _idFieldName;
	}
	public void setIdFieldName(String idFieldName) {
		_idFieldName = idFieldName;
	}

	protected String[] getLayersRoad() {
		return _layersRoad;
	}
	protected void setLayersRoad(String[] layerRoads) {
		_layersRoad = layerRoads;
	}

	public IResourceInstanceHelper getInstanceHelper() {
		return _instanceHelper;
	}
	public void setInstanceHelper(IResourceInstanceHelper instanceHelper) {
		this._instanceHelper = instanceHelper;
	}

	protected String getUrlWMS() {
		return _urlWMS;
	}
	public void setUrlWMS(String urlWMS) {
		_urlWMS = urlWMS;
	}
	
	
	

	
	/**
	 *	IoC
	 */
	private String _urlWMS;
	private String _idFieldName;
	private String _nameLayerRoad;
	private String[] _layersRoad;
	private IResourceInstanceHelper _instanceHelper;

}
