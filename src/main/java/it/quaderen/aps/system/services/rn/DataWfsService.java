/*
 * Finds the bounding box of road features whose id attribute equals a given address code, by
 * querying a WFS server through GeoTools. getBboxRoadMap takes the first road layer name from the
 * configured comma-separated list. getRoundBounds then opens a data store on the capabilities URL,
 * resolves the server's full type name and checks that the schema has the id attribute. It filters
 * features on that attribute and unions their bounds. The layer list, id field name and URL are
 * set through setters before use, and any failure is logged and yields null.
 */
package it.quaderen.aps.system.services.rn;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.AbstractService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.geotools.data.DataStore;
import org.geotools.data.DataStoreFinder;
import org.geotools.data.DefaultQuery;
import org.geotools.data.FeatureSource;
import org.geotools.factory.CommonFactoryFinder;
import org.geotools.factory.GeoTools;
import org.geotools.feature.FeatureCollection;
import org.geotools.filter.text.cql2.CQLException;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.opengis.feature.Feature;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.filter.Filter;
import org.opengis.filter.FilterFactory2;

public class DataWfsService  extends AbstractService implements IDataWfsService {

	@Override
	public void init() throws Exception {
		
	}

	/**
	 * Ritorna il BBOX relativa alle strade presenti all'indirizzo passato come parametro
	 */
	@Override
	public ReferencedEnvelope getBboxRoadMap(String codeIndirizzo) {
		String typeName = null;
		ReferencedEnvelope bounds = null;
		try	{
			// With no layer list, or an empty first entry, there is nothing to query, so null is
			// returned without contacting the server.
			if(this.getRoadLayers() == null || "".equals(this.getRoadLayers()[0])){
				return bounds;
			}
			// typeName is still null here, so the result is the first non-null configured layer
			// name, trimmed.
			typeName = this.getLayerRoad(typeName);
			bounds = this.getRoundBounds(this.getUrlWfs(), typeName, this.getIdFieldName(), codeIndirizzo);
		}
		catch (Exception e)	{
			// Exceptions that getRoundBounds rethrows after releasing the data store end here:
			// they are logged and the result becomes null.
			bounds = null;
			ApsSystemUtils.logThrowable(e, this, "getBboxRoadMap");
		}
		System.gc();
		return bounds;
	}

	/**
	 * Returns the first non-null entry of the road layer array, trimmed; if every entry is null,
	 * the passed-in value comes back unchanged.
	 */
	private String getLayerRoad(String typeName) {
		for(int i=0; i < this.getRoadLayers().length; i++){
			String layerName = this.getRoadLayers()[i];
			if(layerName != null){
				typeName = layerName.trim();
				break;
			}
		}
		return typeName;
	}
	
	/**
	 * Returns the union of the bounds of features matching idFieldName = codeIndirizzo on the
	 * resolved layer, or null when the schema lacks the id attribute.
	 */
	private ReferencedEnvelope getRoundBounds(String urlWfs,String typeName, String idFieldName, String codeIndirizzo) throws IOException, CQLException	{
		ReferencedEnvelope bounds = null;
		Map map = new HashMap();
		// This key names the GetCapabilities URL parameter of the GeoTools WFS factory, which
		// DataStoreFinder matches to create a WFS data store.
		map.put( "WFSDataStoreFactory:GET_CAPABILITIES_URL", urlWfs );
		DataStore dataStore = null;
		FeatureSource featureSource = null;
		dataStore = DataStoreFinder.getDataStore(map);
		try {
			String[] typeNames = dataStore.getTypeNames();
			// The configured name need only be contained in a server type name; it is replaced by
			// the matching full name.
			typeName = this.getTypeName(typeName, typeNames);
			featureSource = dataStore.getFeatureSource( typeName );
			SimpleFeatureType ft =	(SimpleFeatureType) featureSource.getSchema();
			boolean contains = this.isPresentIdFieldName(ft);
			// Without the id attribute the filter cannot apply, so the store is released and null
			// is returned.
			if(!contains) {
				dataStore.dispose();
				return null;
			}
			Filter filter = this.getFilter(idFieldName, codeIndirizzo);
			DefaultQuery query = new DefaultQuery(typeName, filter);
			FeatureCollection<SimpleFeatureType, SimpleFeature> searchFeature = null;
			searchFeature = featureSource.getFeatures(query);
			return this.getBoundsRoad(bounds, dataStore, searchFeature);
		} catch (IOException | CQLException | RuntimeException e) {
			// getBoundsRoad releases the data store on its own paths; a failure before it
			// releases it here.
			dataStore.dispose();
			throw e;
		}
	}

	/**
	 * Scans all server type names and keeps the last one that contains typeName; with no match or
	 * a null array the input is returned. Example: typeName "strade" with names "ns:strade" and
	 * "ns:strade_old" gives "ns:strade_old".
	 */
	private String getTypeName(String typeName, String[] typeNames) {
		if(typeNames != null){
			for(int i=0; i < typeNames.length; i++){
				String typname = typeNames[i];
				if(typname != null && (typname.indexOf(typeName) != -1)){
					typeName = typname;
				}
			}
		}
		return typeName;
	}

	/**
	 * True when some schema attribute, trimmed, equals the trimmed configured id field name; false
	 * when the field name or the attribute list is null.
	 */
	private boolean isPresentIdFieldName(
			SimpleFeatureType ft) {
		List<?> elencoAttributes = ft.getAttributeDescriptors();
		boolean contains = false;
		if(elencoAttributes != null){
			for(int i=0; i < elencoAttributes.size(); i++){
				AttributeDescriptor attrDesc = (AttributeDescriptor) elencoAttributes.get(i);
				String attributeName = attrDesc.getLocalName();
				attributeName = attributeName.trim();
				if(this.getIdFieldName() != null && this.getIdFieldName().trim().equals(attributeName)){
					contains = true;
					break;
				}
			}
		}
		return contains;
	}


	/**
	 * Unions every matching feature's bounds into a fresh envelope, then releases the collection,
	 * its iterator and the data store in the finally block. If iteration fails midway, the partial
	 * envelope gathered so far is returned. With a null collection, the passed-in bounds, null
	 * from the caller, is returned.
	 */
	private ReferencedEnvelope getBoundsRoad(ReferencedEnvelope bounds, DataStore dataStore, FeatureCollection<SimpleFeatureType, SimpleFeature> searchFeature) {
		if(searchFeature != null){
			Iterator<SimpleFeature> iterator = null;
			bounds = new ReferencedEnvelope();
			iterator = searchFeature.iterator();
			try {
				while (iterator.hasNext()) {
					Feature feature = iterator.next();
					bounds.include(feature.getBounds());
				}
			}
			catch(Exception e){
				ApsSystemUtils.logThrowable(e, this, "getBoundsRoad");
				return bounds;
			}
			finally{
				searchFeature.clear();
				searchFeature.close(iterator);
				dataStore.dispose();
			}
		}
		return bounds;
	}

	/**
	 * Builds an equality filter that compares the id property with the address code as a literal
	 * value.
	 */
	private Filter getFilter(String idFieldName, String codeIndirizzo) throws CQLException {
		FilterFactory2 ff = CommonFactoryFinder.getFilterFactory2( GeoTools.getDefaultHints() );
		return ff.equals( ff.property( idFieldName ), ff.literal( codeIndirizzo ) );
	}

	
	
	/*********************************************************
	 * 	Metodi get e set
	 */
	protected String getNameLayerRoad() {
		return _nameLayerRoad;
	}
	public void setNameLayerRoad(String nameLayerRoad) {
		_nameLayerRoad = nameLayerRoad;
		// The comma-separated value is split into the array that getBboxRoadMap reads; entries are
		// trimmed only when used, so "a, b" gives "a" and " b".
		this.setRoadLayers(_nameLayerRoad.split(","));
	}
	
	protected String getIdFieldName() {
		return _idFieldName;
	}
	public void setIdFieldName(String idFieldName) {
		_idFieldName = idFieldName;
	}

	protected String getUrlWfs() {
		return _urlWfs;
	}
	public void setUrlWfs(String urlWfs) {
		_urlWfs = urlWfs;
	}

	protected String[] getRoadLayers() {
		return _roadLayers;
	}
	protected void setRoadLayers(String[] roadLayers) {
		_roadLayers = roadLayers;
	}
	
	
	
	/************************************************************* 
	 * 	IoC
	 */
	private String _urlWfs;
	private String _idFieldName;
	private String _nameLayerRoad;
	private String[] _roadLayers;

}
