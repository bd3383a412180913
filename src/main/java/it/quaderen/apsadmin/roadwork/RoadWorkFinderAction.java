/*
 * Search action that lists road works. getRoadWorkIds builds a search bean from the road id and
 * the from/to dates, then asks the road work manager for matching ids once per action instance.
 * The page then loads each road work and road by id through getRoadWork and getRoad(int).
 * dailyList sets both dates to the current moment before the list is read.
 */
package it.quaderen.apsadmin.roadwork;

import com.taldaza.aps.system.ApsSystemUtils;

import it.quaderen.aps.system.services.rn.Road;
import it.quaderen.aps.system.services.rn.dictionary.BasicDictionaryItem;
import it.quaderen.aps.system.services.roadwork.model.IRoadWorkSearchBean;
import it.quaderen.aps.system.services.roadwork.model.RoadWork;
import it.quaderen.aps.system.services.roadwork.model.RoadWorkSearchBean;

import java.util.Date;
import java.util.List;

/**
 * The Class Administration ction to face with roads work.
 * 
 */
public class RoadWorkFinderAction extends AbstractRoadWorkAction implements IRoadWorkFinderAction {

	/**
	 * Unlike the inherited getRoad(), this loads on every call without caching. Errors are logged
	 * and rethrown unchecked.
	 */
	public Road getRoad(int id) {
		Road road = null;
		try {
			road = this.getRoadNetworkManager().loadRoad(id);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getRoad");
			throw new RuntimeException("Error loading road", t);
		}
		return road;
	}

	public BasicDictionaryItem getRoadPrefix(int idStrada, String param) throws Throwable {
		try {
			Road road = this.getRoad(idStrada);
			return this.getRoadNetworkDictionaryManager().getPrefix(road.getTop_dug());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getRoadPrefix");
			throw new RuntimeException("Error loading road prefix", t);
		}
	}
	
	/**
	 * from and to receive the same Date instance, holding the current instant.
	 */
	public String dailyList() {
		try {
			Date today = new Date();
			this.setFrom(today);
			this.setTo(today);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "dailyList");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * The ids are cached in _roadWorkIds, so the road and date filters must be set before the
	 * first call. Later changes to them are not reflected.
	 */
	public List<Integer> getRoadWorkIds() {
		if (null == _roadWorkIds) {
			try {
				IRoadWorkSearchBean searchBean = this.prepareSearchBean();
				_roadWorkIds = this.getRoadWorkManager().searchRoadWorkIds(searchBean);
			} catch (Throwable t) {
				ApsSystemUtils.logThrowable(t, this, "getRoadWorkIds");
				throw new RuntimeException("Error searching roadwork identifiers", t);
			}
		}
		return _roadWorkIds;
	}

	/**
	 * Loads one road work per listed id on each call, with no caching. Errors are logged and
	 * rethrown unchecked.
	 */
	public RoadWork getRoadWork(Integer id) {
		try {
			return this.getRoadWorkManager().loadRoadWork(id);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getRoadWork");
			throw new RuntimeException("Error searching roadwork", t);
		}
	}

	private IRoadWorkSearchBean prepareSearchBean() {
		RoadWorkSearchBean searchBean = new RoadWorkSearchBean();
		Integer idStrada = this.getIdStrada();
		// A road id of 0 means no road filter, the same as null: 0 gives null, and 12 gives 12.
		searchBean.setIdStrada((null != idStrada && idStrada != 0) ? idStrada : null);
		searchBean.setFrom(this.getFrom());
		searchBean.setTo(this.getTo());
		return searchBean;
	}

	public Date getFrom() {
		return _from;
	}

	public void setFrom(Date from) {
		this._from = from;
	}

	public Date getTo() {
		return _to;
	}

	public void setTo(Date to) {
		this._to = to;
	}

	private Date _from;
	private Date _to;

	private List<Integer> _roadWorkIds;
}
