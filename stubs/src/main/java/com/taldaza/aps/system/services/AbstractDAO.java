/*
 * Stand-in for the host portal framework (not in the repository): base of the JDBC data access
 * objects, over an injected data source.
 */
package com.taldaza.aps.system.services;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.sql.DataSource;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;

public abstract class AbstractDAO {

	protected Connection getConnection() throws ApsSystemException {
		try {
			return this.getDataSource().getConnection();
		} catch (Throwable t) {
			throw new ApsSystemException("Error getting a connection", t);
		}
	}

	protected void processDaoException(Throwable t, String message, String methodName) {
		ApsSystemUtils.logThrowable(t, this, methodName, message);
		throw new RuntimeException(message, t);
	}

	protected void executeRollback(Connection conn) {
		try {
			if (null != conn) conn.rollback();
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "executeRollback");
		}
	}

	protected void closeDaoResources(ResultSet res, Statement stat, Connection conn) {
		this.closeDaoResources(res, stat);
		this.closeConnection(conn);
	}

	protected void closeDaoResources(ResultSet res, Statement stat) {
		try {
			if (null != res) res.close();
			if (null != stat) stat.close();
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "closeDaoResources");
		}
	}

	protected void closeConnection(Connection conn) {
		try {
			if (null != conn) conn.close();
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "closeConnection");
		}
	}

	public DataSource getDataSource() {
		return _dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this._dataSource = dataSource;
	}

	private DataSource _dataSource;

}
