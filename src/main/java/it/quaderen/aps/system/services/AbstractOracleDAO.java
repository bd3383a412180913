package it.quaderen.aps.system.services;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractDAO;

import java.sql.Connection;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;

/**
 * Classe base per le classi di implementazione dei dao con datasource oracle. Su richiesta ricrea il datasource,
 * copiando utente, password, url e driver jdbc dal datasource corrente.
 * 
 */
public class AbstractOracleDAO extends AbstractDAO {
	/**
	 * Ritorna la connessione al datasource.	 
	 * @return La connessione al datasource.	 
	 * @throws ApsSystemException in caso di errore 
	 */
	@Override
	protected synchronized Connection getConnection() throws ApsSystemException {
		try {
			// The data source is rebuilt only while the flag is set; it is cleared afterwards so
			// later calls reuse the new pool.
			if (this.isToRefresh()) {
				BasicDataSource newDS = new BasicDataSource();
				
				DataSource oldDS = this.getDataSource();
				if (oldDS instanceof BasicDataSource) {	
					BasicDataSource oldDS_ = (BasicDataSource) oldDS;		
					// The old pool is closed before the new one is set, and only username,
					// password, URL and driver are carried over; other pool settings start at
					// their defaults.
					oldDS_.close();
					
					newDS.setUsername(oldDS_.getUsername());
					newDS.setPassword(oldDS_.getPassword());
					newDS.setUrl(oldDS_.getUrl());
					newDS.setDriverClassName(oldDS_.getDriverClassName());
				} else if (oldDS instanceof org.apache.tomcat.dbcp.dbcp.BasicDataSource) {
					org.apache.tomcat.dbcp.dbcp.BasicDataSource oldDS_ = (org.apache.tomcat.dbcp.dbcp.BasicDataSource) oldDS;
					oldDS_.close();
					
					newDS.setUsername(oldDS_.getUsername());
					newDS.setPassword(oldDS_.getPassword());
					newDS.setUrl(oldDS_.getUrl());
					newDS.setDriverClassName(oldDS_.getDriverClassName());
				} 
				
				this.setDataSource(newDS);
				this.setToRefresh(false);
			}
		} catch (Throwable t) {
			// If rebuilding fails, the flag stays set, so the next call tries again.
			throw new ApsSystemException("Errore in ricostruzione datasource", t);
		}
		return super.getConnection();
	}

	/**
	 * @return valore della proprieta refresh
	 */
	protected boolean isToRefresh() {
		return _toRefresh;
	}

	/**
	 * Setta valore della proprieta refresh
	 * @param toRefresh
	 */
	protected void setToRefresh(boolean toRefresh) {
		this._toRefresh = toRefresh;
	}
	
	//PROPERTIES
	
	private boolean _toRefresh;

	
	
}
