package com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model;

/**
 * Model of the Main Site entity.
 */
public class HeadOffice {

	private int _id;

	private String _description;

    /**
     * -100 lies outside the valid latitude range of -90 to 90, so it cannot be confused with a
     * real position.
     */
    private double _latitude = -100;

    /**
     * Same unset marker as latitude; check both before treating the location as known.
     */
    private double _longitude = -100;

    private String _address;

	public int getId() {
		return _id;
	}

	public void setId(int id) {
		_id = id;
	}

    public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	/* Value -100 means "location has not set yet" */
	public double getLatitude() {
		return _latitude;
	}

	public void setLatitude(double latitude) {
		_latitude = latitude;
	}

	/* Value -100 means "location has not set yet" */
	public double getLongitude() {
		return _longitude;
	}

	public void setLongitude(double longitude) {
		_longitude = longitude;
	}

	public String getAddress() {
		return _address;
	}

	public void setAddress(String address) {
		_address = address;
	}

}
