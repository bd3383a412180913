/*
 * Bean that carries a map image stream together with its GeoTools CRSEnvelope, a top code and four
 * double coordinates (mapX1, mapX2, mapY1 and mapY2). It only holds values, with no validation or
 * derived state.
 */
package it.quaderen.aps.system.services.rn.model;

import java.io.InputStream;

import org.geotools.data.ows.CRSEnvelope;

public class MapRoad
{
    /**
     * Only the stream reference is kept; the bean neither reads nor closes it.
     */
    private InputStream _image;
    
    /**
     * Stored as passed, with no check against the four coordinates.
     */
    private CRSEnvelope _crsEnvelope;
    
    /**
     * Null until set, unlike the coordinates below, which default to 0.0.
     */
    private Integer _topCod;
    
    private double _mapX1;
    
    private double _mapX2;
    
    private double _mapY1;
    
    private double _mapY2;
    
    public void setImage( InputStream image )
    {
        this._image = image;
    }

    public InputStream getImage()
    {
        return _image;
    }

    public void setCrsEnvelope( CRSEnvelope crsEnvelope )
    {
        this._crsEnvelope = crsEnvelope;
    }

    public CRSEnvelope getCrsEnvelope()
    {
        return _crsEnvelope;
    }
    
    public void setTopCod( Integer topCod )
    {
        this._topCod = topCod;
    }

    public Integer getTopCod()
    {
        return _topCod;
    }
    
    public void setMapX1( double mapX1 )
    {
        this._mapX1 = mapX1;
    }
    
    public double getMapX1()
    {
        return _mapX1;
    }
    
    public void setMapX2( double mapX2 )
    {
        this._mapX2 = mapX2;
    }
    
    public double getMapX2()
    {
        return _mapX2;
    }
    
    public void setMapY1( double mapY1 )
    {
        this._mapY1 = mapY1;
    }
    
    public double getMapY1()
    {
        return _mapY1;
    }
    
    
    public void setMapY2( double mapY2 )
    {
        this._mapY2 = mapY2;
    }
    
    public double getMapY2()
    {
        return _mapY2;
    }
    
}
