/*
 * Computes a new map window from a current bounding box and one navigation step. The box comes in
 * as four string tag attributes, and the step is a horizontal pan, a vertical pan or a zoom, each
 * given as a percentage of the box size. doStartTag trims the attributes, and getCoordinateMapRoad
 * checks that all four coordinates are present. getMapRoad then parses them and picks the step,
 * and one of three helpers writes the shifted bounds into a fresh MapRoad that is published in
 * page scope under ctxName.
 */
package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.rn.model.MapRoad;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class NavigationMapRoadTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		// Trimming only strips whitespace, so an empty or non-numeric value still reaches new
		// Double. It fails there with NumberFormatException, which the catch below turns into a
		// JspException.
		String mapX1 = (this.getMapX1() != null) ? this.getMapX1().trim() : null;		
		String mapX2 = (this.getMapX2() != null) ? this.getMapX2().trim() : null;		
		String mapY1 = (this.getMapY1() != null) ? this.getMapY1().trim() : null;		
		String mapY2 = (this.getMapY2() != null) ? this.getMapY2().trim() : null;
		String deltaX = (this.getDeltaX() != null) ? this.getDeltaX().trim() : null;  
	  	String deltaY = (this.getDeltaY() != null) ? this.getDeltaY().trim() : null; 
	  	String deltaZoom = (this.getDeltaZoom() != null) ? this.getDeltaZoom().trim() : null; 	  			
		try {
			// When any coordinate attribute is missing, coordMapRoad is null, and
			// PageContext.setAttribute with a null value removes the attribute instead of storing
			// it.
			MapRoad coordMapRoad = this.getCoordinateMapRoad(mapX1, mapX2, mapY1, 
					mapY2, deltaX, deltaY, deltaZoom);
			// espongo l'oggetto restituito
			this.pageContext.setAttribute(this.getCtxName(), coordMapRoad);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Error initialization tag \"MapRoadTag\"", t);
		}
		return super.doStartTag();
	}

	private MapRoad getCoordinateMapRoad(String mapX1, String mapX2,
			String mapY1, String mapY2, String deltaX, String deltaY, String deltaZoom) throws ApsSystemException {
		MapRoad mapRoad = null;
		// All four coordinates are required; if any one is missing, no MapRoad is built and null
		// is returned.
		if(null!=this.getMapX1() && null!=this.getMapX2() && null!=this.getMapY1()&& null!=this.getMapY2()){
				mapRoad = this.getMapRoad(mapX1, mapX2, mapY1, mapY2, deltaX, deltaY, deltaZoom);
    	}
		return mapRoad;
	}

	private MapRoad getMapRoad(String mapX1, String mapX2, String mapY1,
			String mapY2, String deltaX, String deltaY, String deltaZoom) { 
		MapRoad mapRoad = new MapRoad(); 
		Double dXoriginal1 = new Double(mapX1);
		Double dXoriginal2 = new Double(mapX2);
		Double dYoriginal1 = new Double(mapY1);
		Double dYoriginal2 = new Double(mapY2);
		double larghezza = Math.abs(dXoriginal2-dXoriginal1);
		double altezza = Math.abs(dYoriginal2-dYoriginal1);
		// Only one step is applied per call: deltaX takes precedence over deltaY, and deltaY over
		// deltaZoom. If all three are null or empty, the returned MapRoad has none of its
		// coordinates set.
		if(deltaX!=null && !"".equals(deltaX)){
			moveMapRightLeft(deltaX, mapRoad, dXoriginal1, dXoriginal2, dYoriginal1, dYoriginal2, larghezza);
		}else if (deltaY!=null && !"".equals(deltaY)){
			moveMapUpDown(deltaY, mapRoad, dXoriginal1, dXoriginal2, dYoriginal1, dYoriginal2, altezza);
		} else if (deltaZoom!=null && !"".equals(deltaZoom)){
			zoomMapInOut(deltaZoom, mapRoad, dXoriginal1, dXoriginal2, dYoriginal1, dYoriginal2, larghezza, altezza);
		}
		return mapRoad;
	}

	private void zoomMapInOut(String deltaZoom, MapRoad mapRoad,
			Double dXoriginal1, Double dXoriginal2, Double dYoriginal1,
			Double dYoriginal2, double larghezza, double altezza) {
		double zoom =  new Double(deltaZoom);	
		// Half of the zoom percentage of each side is added or removed at both ends, which keeps
		// the centre fixed. For example, x from 0 to 100 with deltaZoom 20 gives 10 to 90, and
		// with -20 gives -10 to 110. A value of 100 shrinks the box to its centre point.
		double metaLarghezza = larghezza * (Math.abs(zoom)/100) / 2;
		double metaAltezza = altezza * (Math.abs(zoom)/100) / 2;
		if(zoom<0){
			dXoriginal1 = dXoriginal1 - metaLarghezza;
			dXoriginal2 = dXoriginal2 + metaLarghezza;
			dYoriginal1 = dYoriginal1 - metaAltezza;
			dYoriginal2 = dYoriginal2 + metaAltezza;
		}else{
			dXoriginal1 = dXoriginal1 + metaLarghezza;
			dXoriginal2 = dXoriginal2 - metaLarghezza;
			dYoriginal1 = dYoriginal1 + metaAltezza;
			dYoriginal2 = dYoriginal2 - metaAltezza;
		}
		mapRoad.setMapX1(dXoriginal1);
		mapRoad.setMapX2(dXoriginal2);
		mapRoad.setMapY1(dYoriginal1);
		mapRoad.setMapY2(dYoriginal2);
	}

	/**
	 * Pans vertically by deltaY percent of the height and keeps the width. For example, y from 0
	 * to 50 with deltaY -10 moves by 5 to give -5 to 45. The reassigned Double parameters are
	 * local copies, so the result reaches the caller only through the setters on mapRoad.
	 */
	private void moveMapUpDown(String deltaY, MapRoad mapRoad, Double dXoriginal1,  
			Double dXoriginal2, Double dYoriginal1, Double dYoriginal2, double altezza) { 
		double spostamentoY = new Double(deltaY);
		double spostamentoYMappa = altezza * (Math.abs(spostamentoY)/100);
		if(spostamentoY<0){
			dYoriginal1 = dYoriginal1 - spostamentoYMappa;
			dYoriginal2 = dYoriginal2 - spostamentoYMappa;
		}else{ 
			dYoriginal1 = dYoriginal1 + spostamentoYMappa;
			dYoriginal2 = dYoriginal2 + spostamentoYMappa;
		}
		mapRoad.setMapX1(dXoriginal1);
		mapRoad.setMapX2(dXoriginal2);
		mapRoad.setMapY1(dYoriginal1);
		mapRoad.setMapY2(dYoriginal2);
	}

	/**
	 * Pans horizontally in the same way, using the width: x from 0 to 200 with deltaX 25 moves
	 * both ends by 50 to give 50 to 250.
	 */
	private void moveMapRightLeft(String deltaX, MapRoad mapRoad, Double dXoriginal1,
		Double dXoriginal2, Double dYoriginal1, Double dYoriginal2, double larghezza ) { 
		double spostamentoX = new Double(deltaX);
		double spostamentoXMappa = larghezza * (Math.abs(spostamentoX)/100);
		if(spostamentoX<0){
			dXoriginal1 = dXoriginal1 - spostamentoXMappa;
			dXoriginal2 = dXoriginal2 - spostamentoXMappa;
		}else{ 
			dXoriginal1 = dXoriginal1 + spostamentoXMappa;
			dXoriginal2 = dXoriginal2 + spostamentoXMappa;
		}
		mapRoad.setMapX1(dXoriginal1);
		mapRoad.setMapX2(dXoriginal2);
		mapRoad.setMapY1(dYoriginal1);
		mapRoad.setMapY2(dYoriginal2);
	}

	public String  getCtxName() {
	  	  return _ctxName;
	}
	public void setCtxName(String ctxName) {
	  	  this._ctxName = ctxName;
	} 
	public String getMapX1() {
		return _mapX1;
	}
	public void setMapX1(String mapX1) {
		this._mapX1 = mapX1;
	}
	public String getMapX2() {
		return _mapX2;
	}
	public void setMapX2(String mapX2) {
		this._mapX2 = mapX2;
	}
	public String getMapY1() {
		return _mapY1;
	}
	public void setMapY1(String mapY1) {
		this._mapY1 = mapY1;
	}
	public String getMapY2() {
		return _mapY2;
	}
	public void setMapY2(String mapY2) {
		this._mapY2 = mapY2;
	}

	public void setDeltaX(String deltaX) {
		_deltaX = deltaX;
	}

	public String getDeltaX() {
		return _deltaX;
	}

	public void setDeltaY(String deltaY) {
		_deltaY = deltaY;
	}

	public String getDeltaY() {
		return _deltaY;
	}

	public void setDeltaZoom(String deltaZoom) {
		_deltaZoom = deltaZoom;
	}

	public String getDeltaZoom() {
		return _deltaZoom;
	}
	
	/**
	 * Raw tag attribute values, kept as strings until getMapRoad parses them.
	 */
	private String _mapX1;
	private String _mapX2;
	private String _mapY1;
	private String _mapY2;	
	private String _deltaX;
	private String _deltaY;
	private String _deltaZoom;
	private String  _ctxName;
}
