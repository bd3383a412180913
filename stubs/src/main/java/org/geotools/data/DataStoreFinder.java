/*
 * Stand-in for GeoTools (not served by any registry): finds the data store that
 * the parameters name; this stand-in knows the WFS one only (parameter
 * "WFSDataStoreFactory:GET_CAPABILITIES_URL"), and gives null for any other.
 */
package org.geotools.data;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import org.geotools.data.wfs.WFSDataStore;

public class DataStoreFinder {

	public static DataStore getDataStore(@SuppressWarnings("rawtypes") Map params) throws IOException {
		Object url = params.get(WFSDataStore.GET_CAPABILITIES_URL);
		return (null == url) ? null : new WFSDataStore(new URL(url.toString()));
	}

}
