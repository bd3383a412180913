/*
 * Serves a road map image for one road code. execute trims the request parameters and builds an
 * envelope from the four corner coordinates only when all of them are present. It then asks the
 * injected OGC service for the map and copies its image stream to the servlet response as JPEG. It
 * returns null so that Struts renders no result page, because the response body has already been
 * written. The servlet response arrives through ServletResponseAware and must be set before
 * execute runs.
 */
package it.quaderen.apsadmin.rn;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.apsadmin.system.BaseAction;

import it.quaderen.aps.system.services.rn.IOgcService;
import it.quaderen.aps.system.services.rn.model.MapRoad;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.interceptor.ServletResponseAware;
import org.geotools.data.ows.CRSEnvelope;

public class RoadMapAction extends BaseAction implements IRoadMapAction, ServletResponseAware {

    @Override
    public String execute() throws Exception {

        // Each parameter is trimmed; a missing one stays null rather than becoming empty.
        String top_cod = this.getTop_cod() != null ? this.getTop_cod().trim() : null;
        String mapX1 = this.getMapX1() != null ? this.getMapX1().trim() : null;
        String mapX2 = this.getMapX2() != null ? this.getMapX2().trim() : null;
        String mapY1 = this.getMapY1() != null ? this.getMapY1().trim() : null;
        String mapY2 = this.getMapY2() != null ? this.getMapY2().trim() : null;

        // The envelope is null unless all four coordinates were sent, and a null envelope is
        // passed on to the service unchanged.
        CRSEnvelope crsEnvelope = this.getCrsEnvelope(mapX1, mapX2, mapY1, mapY2);
        MapRoad mapRoad = this.getMapRoad(top_cod, crsEnvelope);

        this.setOutputStreamImage(mapRoad);

        return null;
    }

    private CRSEnvelope getCrsEnvelope(String x1, String x2, String y1, String y2) {
        CRSEnvelope crsEnvelope = null;

        // The literal text "null" counts as missing, so sending it for any corner means no
        // envelope is built. Any other non-numeric text makes Double.valueOf throw
        // NumberFormatException out of execute.
        if (x1 != null && !"null".equals(x1) &&
                x2 != null && !"null".equals(x2) &&
                y1 != null && !"null".equals(y1) &&
                y2 != null && !"null".equals(y2))
            crsEnvelope = this.getCrsEnvelope(Double.valueOf(x1), Double.valueOf(x2), Double.valueOf(y1), Double.valueOf(y2));

        return crsEnvelope;
    }

    private CRSEnvelope getCrsEnvelope(Double x1, Double x2, Double y1, Double y2) {
        CRSEnvelope crsEnvelope = new CRSEnvelope();

        // Every envelope carries this fixed EPSG code, whatever the request.
        crsEnvelope.setEPSGCode("EPSG:26591");
        // x1/x2 become min/max X and y1/y2 become min/max Y, without checking their order.
        crsEnvelope.setMinX(x1);
        crsEnvelope.setMaxX(x2);
        crsEnvelope.setMinY(y1);
        crsEnvelope.setMaxY(y2);

        return crsEnvelope;
    }

    private void setOutputStreamImage(MapRoad mapRoad) throws IOException, ServletException {
        this.getServletResponse().setContentType("image/jpeg");

        ServletOutputStream out = this.getServletResponse().getOutputStream();

        try {

            byte[] buffer = new byte[8789];

            int bytesCount = -1;
            // Copies chunks until read returns -1. A null mapRoad or image throws inside the try
            // and is rethrown as a ServletException.
            while ((bytesCount = mapRoad.getImage().read(buffer)) != -1) {
                out.write(buffer, 0, bytesCount);
                // Flushing after each chunk sends the data to the client as soon as it is read.
                out.flush();
            }

        }
        catch (java.lang.Throwable t) {
            ApsSystemUtils.getLogger().fine("Error in release of the road map.");
            throw new ServletException("Error in release of the road map.", t);
        } finally {
        	// Runs on success and on failure alike: the map image is closed when present, then the
        	// response stream is closed.
        	if (null != mapRoad && null != mapRoad.getImage()) {
        		mapRoad.getImage().close();
        	}
        	out.close();
        }
    }

    @Override
    public MapRoad getMapRoad(String top_cod, CRSEnvelope crsEnvelope) {
        return this.getOgcService().getStreetMap(top_cod, crsEnvelope);
    }

    public void setTop_cod(String top_cod) {
        this._top_cod = top_cod;
    }

    public String getTop_cod() {
        return _top_cod;
    }

    @Override
    public void setServletResponse(HttpServletResponse httpServletResponse) {
        this._servletResponse = httpServletResponse;
    }

    public HttpServletResponse getServletResponse() {
        return _servletResponse;
    }

    public void setMapX1(String mapX1) {
        this._mapX1 = mapX1;
    }

    public String getMapX1() {
        return _mapX1;
    }

    public void setMapX2(String mapX2) {
        this._mapX2 = mapX2;
    }

    public String getMapX2() {
        return _mapX2;
    }

    public void setMapY1(String mapY1) {
        this._mapY1 = mapY1;
    }

    public String getMapY1() {
        return _mapY1;
    }

    public void setMapY2(String mapY2) {
        this._mapY2 = mapY2;
    }

    public String getMapY2() {
        return _mapY2;
    }

    public void setOgcService(IOgcService ogcService) {
        this._ogcService = ogcService;
    }

    public IOgcService getOgcService() {
        return _ogcService;
    }

    private IOgcService _ogcService;

    private HttpServletResponse _servletResponse;

    private String _top_cod;

    private String _mapX1;
    private String _mapX2;
    private String _mapY1;
    private String _mapY2;

}
