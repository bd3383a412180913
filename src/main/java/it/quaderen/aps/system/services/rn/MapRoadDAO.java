/*
 * Reads, inserts and deletes rows of the ogc_bbox table, one row per top_cod with four coordinates
 * mapx1, mapx2, mapy1 and mapy2. Each method opens its own connection from AbstractDAO, binds
 * parameters by position to the SQL constants at the end of the class, passes any failure to
 * processDaoException and closes its resources in finally. The two writes turn off auto-commit so
 * that a failure can be rolled back before the exception is processed.
 */
package it.quaderen.aps.system.services.rn;

import com.taldaza.aps.system.services.AbstractDAO;

import it.quaderen.aps.system.services.rn.model.MapRoad;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class MapRoadDAO extends AbstractDAO implements IMapRoadDAO {

	@Override
	public MapRoad loadMapRoad(Integer topCod) {
		MapRoad mapRoad = null;
		Connection conn = null;
		PreparedStatement stat = null;
		ResultSet res = null;
		try {
			conn = this.getConnection();
			stat = conn.prepareStatement(LOAD_MAP_ROAD);
			stat.setInt(1, topCod);
			res = stat.executeQuery();
			// Only the first matching row is read, and with no row the method returns null.
			if (res.next()) {
				mapRoad = new MapRoad();
				// The key comes from the argument, so column 1 of the result is never read.
				mapRoad.setTopCod(topCod);
				// Coordinates are stored as text and parsed here, so "12.5" becomes 12.5. A null
				// or non-numeric value throws and goes to processDaoException.
				mapRoad.setMapX1(new Double(res.getString(2)));
				mapRoad.setMapX2(new Double(res.getString(3)));
				mapRoad.setMapY1(new Double(res.getString(4)));
				mapRoad.setMapY2(new Double(res.getString(5)));
			}
		} catch (Throwable t) {
			processDaoException(t, "Error loading map road", "loadMapRoad");
		} finally {
			closeDaoResources(res, stat, conn);
		}
		return mapRoad;
	}

	@Override
	public void addMapRoad(MapRoad mapRoad) {
		Connection conn = null;
		PreparedStatement stat = null;
		try {
			conn = this.getConnection();
			conn.setAutoCommit(false);
			stat = conn.prepareStatement(ADD_MAP_ROAD);
			stat.setInt(1, mapRoad.getTopCod());
			// Parameter indexes 2 to 5 follow the column order in ADD_MAP_ROAD, so reordering one
			// means reordering the other.
			stat.setString(2, String.valueOf(mapRoad.getMapX1()));
			stat.setString(3, String.valueOf(mapRoad.getMapX2()));
			stat.setString(4, String.valueOf(mapRoad.getMapY1()));
			stat.setString(5, String.valueOf(mapRoad.getMapY2()));
			stat.executeUpdate();
			conn.commit();
		} catch (Throwable t) {
			this.executeRollback(conn);
			processDaoException(t, "Error adding map road", "addMapRoad");
		} finally {
			closeDaoResources(null, stat, conn);
		}
	}

	@Override
	public void deleteMapRoad(Integer topCod) {
		Connection conn = null;
		PreparedStatement stat = null;
		try {
			conn = this.getConnection();
			conn.setAutoCommit(false);
			stat = conn.prepareStatement(DELETE_MAP_ROAD);
			stat.setInt(1, topCod);
			stat.executeUpdate();
			conn.commit();
		} catch (Throwable t) {
			this.executeRollback(conn);
			processDaoException(t, "Error removing map road", "deleteMapRoad");
		} finally {
			closeDaoResources(null, stat, conn);
		}
	}
	
	private final String LOAD_MAP_ROAD = "select top_cod, mapx1, mapx2, mapy1, mapy2 from ogc_bbox where top_cod = ? ";
	
	private final String ADD_MAP_ROAD = "INSERT INTO ogc_bbox (top_cod, mapx1, mapx2, mapy1, mapy2) VALUES (?, ?, ?, ?, ?) ";
	
	private final String DELETE_MAP_ROAD = "DELETE FROM ogc_bbox WHERE top_cod = ? ";
	
}
