/*
 * Tests two page tags through mock page contexts: MapRoadTag, which gives a road's map box, and
 * NavigationMapRoadTag, which moves or zooms a box. The mapRoad and navigate helpers build a tag,
 * set the context name, run doStartTag and read back the MapRoad the tag put under that name. The
 * first test checks three things: a road with no stored box gets one and it is saved through the
 * manager, a stored box is used as it is, and box parameters on the request replace the box for
 * the page only. The last test traces the percent arithmetic of moves and zooms.
 */
package it.quaderen.aps.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;

import it.quaderen.aps.system.services.rn.IMapRoadManager;
import it.quaderen.aps.system.services.rn.model.MapRoad;
import it.quaderen.portal.PortalTestCase;

/**
 * The box of a road's map (stored, else asked of the WFS server and stored) and its moves.
 */
public class MapRoadTagTest extends PortalTestCase {

	@Test
	public void storesTheWfsBoundsOnceThenUsesTheStoredOnes() throws Exception {
		IMapRoadManager manager = getBean("MapRoadManager");
		// Road 1004 starts with no stored box, so the box the tag returns next, and the row found
		// after it, must come from the tag's own lookup.
		assertNull(manager.loadMapRoad(1004));
		assertBox(this.mapRoad(newRequest(null), "1004"), 1517500, 1518200, 5035200, 5036400);
		assertBox(manager.loadMapRoad(1004), 1517500, 1518200, 5035200, 5036400);

		MapRoad stored = new MapRoad();
		stored.setTopCod(1005);
		stored.setMapX1(1516000);
		stored.setMapX2(1517000);
		stored.setMapY1(5037000);
		stored.setMapY2(5038000);
		manager.addMapRoad(stored);
		// A box saved beforehand for 1005 comes back unchanged, so the tag reads the stored row
		// rather than asking the server again.
		assertBox(this.mapRoad(newRequest(null), "1005"), 1516000, 1517000, 5037000, 5038000);

		MockHttpServletRequest request = newRequest(null);
		request.addParameter("mapX1", "1516100");
		request.addParameter("mapX2", "1516300");
		request.addParameter("mapY1", "5037100");
		request.addParameter("mapY2", "5037300");
		// The road id is given with spaces around it and still resolves. The four request
		// parameters win over the stored box.
		assertBox(this.mapRoad(request, " 1005 "), 1516100, 1516300, 5037100, 5037300);
		// The override from the request is not written back: the stored row for 1005 keeps its
		// original box.
		assertBox(manager.loadMapRoad(1005), 1516000, 1517000, 5037000, 5038000);
	}

	@Test
	public void roadUnknownToTheMapServerHasNoBox() throws Exception {
		// A road for which the map server gives no bounds yields no MapRoad in the context, and
		// nothing is stored for it.
		assertNull(this.mapRoad(newRequest(null), "1006"));
		assertNull(((IMapRoadManager) getBean("MapRoadManager")).loadMapRoad(1006));
	}

	@Test
	public void movesOrZoomsTheBoxByAPercentOfItsSize() throws Exception {
		// The base box from navigate is x 1000–2000 (width 1000) and y 5000–5500 (height 500). A
		// deltaX of -10 shifts both x bounds by -10% of 1000, which is -100.
		assertBox(this.navigate("-10", null, null), 900, 1900, 5000, 5500);
		assertBox(this.navigate(null, "20", null), 1000, 2000, 5100, 5600);
		// A positive zoom shrinks the box: 20% of the size is taken off, half from each side. That
		// gives x 1100–1900 (100 per side) and y 5050–5450 (50 per side). A negative zoom widens
		// it the same way.
		assertBox(this.navigate(null, null, "20"), 1100, 1900, 5050, 5450);
		assertBox(this.navigate(null, null, "-20"), 900, 2100, 4950, 5550);
		// With a move along x, the zoom of 50 leaves the size unchanged. An empty deltaY leaves y
		// where it was.
		assertBox(this.navigate("10", "", "50"), 1100, 2100, 5000, 5500);
		// With no delta at all, a MapRoad is still put, but with all four bounds at 0.
		assertBox(this.navigate(null, null, null), 0, 0, 0, 0);

		NavigationMapRoadTag tag = new NavigationMapRoadTag();
		MockPageContext pageContext = newPageContext(newRequest(null));
		tag.setPageContext(pageContext);
		tag.setCtxName("moved");
		tag.setMapX1("1000");
		tag.setDeltaX("10");
		tag.doStartTag();
		// With only mapX1 given, the other bounds are missing and no box is put in the context.
		assertNull(pageContext.getAttribute("moved"));
	}

	private MapRoad navigate(String deltaX, String deltaY, String deltaZoom) throws Exception {
		NavigationMapRoadTag tag = new NavigationMapRoadTag();
		MockPageContext pageContext = newPageContext(newRequest(null));
		tag.setPageContext(pageContext);
		tag.setCtxName("moved");
		// The bounds are passed as the strings a page would send: padded with spaces, or in
		// decimal form, as in 5500.0.
		tag.setMapX1(" 1000 ");
		tag.setMapX2("2000");
		tag.setMapY1("5000");
		tag.setMapY2("5500.0");
		tag.setDeltaX(deltaX);
		tag.setDeltaY(deltaY);
		tag.setDeltaZoom(deltaZoom);
		tag.doStartTag();
		return (MapRoad) pageContext.getAttribute("moved");
	}

	private MapRoad mapRoad(MockHttpServletRequest request, String roadId) throws Exception {
		MapRoadTag tag = new MapRoadTag();
		MockPageContext pageContext = newPageContext(request);
		tag.setPageContext(pageContext);
		tag.setCtxName("mapRoad");
		tag.setRoadId(roadId);
		tag.doStartTag();
		return (MapRoad) pageContext.getAttribute("mapRoad");
	}

	/**
	 * Compares each bound within 0.001, because the bounds are doubles.
	 */
	private static void assertBox(MapRoad mapRoad, double x1, double x2, double y1, double y2) {
		assertEquals(x1, mapRoad.getMapX1(), 0.001);
		assertEquals(x2, mapRoad.getMapX2(), 0.001);
		assertEquals(y1, mapRoad.getMapY1(), 0.001);
		assertEquals(y2, mapRoad.getMapY2(), 0.001);
	}

}
