/*
 * Tests the road map action, which fetches a map image from the map server for a road's coordinate
 * box and streams it as a JPEG of 400 by 400 pixels.
 */
package it.quaderen.apsadmin.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.apache.struts2.StrutsStatics;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import com.opensymphony.xwork2.ActionProxy;

import it.quaderen.portal.PortalTestCase;

/**
 * The map image of a road's box, asked of the map server (the stand-in started with the program).
 */
public class RoadMapActionTest extends PortalTestCase {

	@Test
	public void streamsTheMapOfTheBoxAsJpeg() throws Exception {
		MockHttpServletRequest request = newRequest(null);
		request.addParameter("top_cod", "1001");
		request.addParameter("mapX1", "1516200.0");
		request.addParameter("mapX2", "1516900.0");
		// The spaces around the value are tolerated.
		request.addParameter("mapY1", " 5036100.0 ");
		request.addParameter("mapY2", "5037800.0");
		ActionProxy proxy = executeAction(request, "/do/rn", "map", null);
		// No result code is expected; the image is read from the response instead.
		assertNull(result(proxy));
		MockHttpServletResponse response = (MockHttpServletResponse) proxy.getInvocation().getInvocationContext().get(StrutsStatics.HTTP_RESPONSE);
		assertEquals("image/jpeg", response.getContentType());
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray()));
		assertEquals(400, image.getWidth());
		assertEquals(400, image.getHeight());
		// The box is made square around the road, which crosses its middle.
		assertTrue((image.getRGB(200, 200) & 0xff) < 128);
		assertTrue((image.getRGB(5, 395) & 0xff) > 200);
	}

}
