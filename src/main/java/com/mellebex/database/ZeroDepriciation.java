package com.mellebex.database;

/**
 * A row of zero_depriciation: the zero depreciation rate of a company's plan for a vehicle type and age.
 */
public class ZeroDepriciation {

	int _id;
	String companyName;
	String vehicleType;
	String vehicleAge;
	String planType;
	double rate;

	public ZeroDepriciation() {
	}

	public int get_id() {
		return _id;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public String getVehicleAge() {
		return vehicleAge;
	}

	public String getPlanType() {
		return planType;
	}

	public double getRate() {
		return rate;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

}
