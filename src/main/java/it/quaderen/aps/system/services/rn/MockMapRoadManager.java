/*
 * Replaces the DAO lookup with a fixed map. Every topCod gets the same box, 12 to 20 on both axes,
 * with topCod left unset, plus the disk image road.jpg when that file exists.
 */
package it.quaderen.aps.system.services.rn;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;

import it.quaderen.aps.system.services.rn.model.MapRoad;

import java.io.File;
import java.io.FileInputStream;

/**
 * Mock del manager per il caricamento della mappa della strada.
 *
 */
public class MockMapRoadManager extends MapRoadManager {
	
	@Override
    public MapRoad loadMapRoad(Integer topCod) throws ApsSystemException {
		MapRoad mapRoad = new MapRoad();
		mapRoad.setMapX1(12.0);
		mapRoad.setMapX2(20.0);
		mapRoad.setMapY1(12.0);
		mapRoad.setMapY2(20.0);
		try {
			// recupera il file con l'immagine della mappa
			ConfigInterface configManager = (ConfigInterface) this.getService("BaseConfigManager");
			// The root folder is joined directly to the path, so it needs a trailing separator:
			// "/data/res/" gives "/data/res/services/rn/road.jpg".
			String filepath = configManager.getParam("resourceDiskRootFolder") + "services/rn/road.jpg";
			File file =new File(filepath);
			if (file.exists()) {
				// The stream stays open and goes with the MapRoad, so whoever reads the image must
				// close it. If the file is missing, no image is set.
				mapRoad.setImage(new FileInputStream(file));
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "loadMapRoad");
			throw new ApsSystemException("Error loading map road", t);
		}
        return mapRoad;
    }
	
}
