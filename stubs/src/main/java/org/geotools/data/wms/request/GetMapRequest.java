/*
 * Stand-in for GeoTools (not served by any registry): a WMS GetMap request, its parameters set
 * one by one and sent in the query of the server's GetMap address.
 */
package org.geotools.data.wms.request;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.geotools.data.ows.Layer;

public class GetMapRequest {

	/**
	 * Only SERVICE and REQUEST are preset, so VERSION is left out of the final URL unless
	 * setVersion is called. A request made by a GeoTools WebMapServer already carries the version
	 * it negotiated.
	 */
	public GetMapRequest(URL onlineResource) {
		this._onlineResource = onlineResource;
		this.setProperty("SERVICE", "WMS");
		this.setProperty("REQUEST", "GetMap");
	}

	public void setFormat(String format) {
		this.setProperty("FORMAT", format);
	}

	public void setTransparent(boolean transparent) {
		this.setProperty("TRANSPARENT", transparent ? "TRUE" : "FALSE");
	}

	public void setVersion(String version) {
		this.setProperty("VERSION", version);
	}

	public void setDimensions(String width, String height) {
		this.setProperty("WIDTH", width);
		this.setProperty("HEIGHT", height);
	}

	public void setProperty(String name, String value) {
		this._properties.put(name, value);
	}

	/**
	 * Adds the layer with its default style.
	 */
	public void addLayer(Layer layer) {
		String layers = this._properties.get("LAYERS");
		this.setProperty("LAYERS", (null == layers) ? layer.getName() : layers + "," + layer.getName());
		this.setProperty("STYLES", (null == layers) ? "" : this._properties.get("STYLES") + ",");
	}

	public URL getFinalURL() {
		StringBuilder url = new StringBuilder(this._onlineResource.toString());
		char separator = (url.indexOf("?") < 0) ? '?' : '&';
		try {
			for (Map.Entry<String, String> property : this._properties.entrySet()) {
				url.append(separator).append(property.getKey()).append('=').append(URLEncoder.encode(property.getValue(), "UTF-8"));
				separator = '&';
			}
			return new URL(url.toString());
		} catch (UnsupportedEncodingException | MalformedURLException e) {
			throw new RuntimeException(e);
		}
	}

	private URL _onlineResource;
	private Map<String, String> _properties = new LinkedHashMap<String, String>();

}
