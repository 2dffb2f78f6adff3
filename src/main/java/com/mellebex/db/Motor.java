/*
 * Holds a motor policy detail whose values are all fixed by the constructor, with no setters.
 * Unlike the other detail rows, its control number is a String. Every field is text, including the
 * year, NCB and premium, and none is parsed or checked. expiryDate is the only field without a
 * getter.
 */
package com.mellebex.db;

/**
 * A motor policy detail row. The expiry date is kept but not stored.
 */
public class Motor {

	String controlNum;
	String expiryDate;
	String regNumber;
	String model;
	String make;
	String manfactureYear;
	String engineNumber;
	String chassisNumber;
	String NCB;
	String vehicleType;
	String premiumAmount;
	String RTO;
	String zone;

	/**
	 * Thirteen String parameters, so order is the only guard. For example, model precedes make and
	 * engineNumber precedes chassisNumber.
	 */
	public Motor(String controlNum, String expiryDate, String regNumber, String model, String make, String manfactureYear, String engineNumber, String chassisNumber, String NCB, String vehicleType, String premiumAmount, String RTO, String zone) {
		this.controlNum = controlNum;
		this.expiryDate = expiryDate;
		this.regNumber = regNumber;
		this.model = model;
		this.make = make;
		this.manfactureYear = manfactureYear;
		this.engineNumber = engineNumber;
		this.chassisNumber = chassisNumber;
		this.NCB = NCB;
		this.vehicleType = vehicleType;
		this.premiumAmount = premiumAmount;
		this.RTO = RTO;
		this.zone = zone;
	}

	public String getControlNum() {
		return controlNum;
	}

	public String getRegNumber() {
		return regNumber;
	}

	public String getModel() {
		return model;
	}

	public String getMake() {
		return make;
	}

	public String getManfactureYear() {
		return manfactureYear;
	}

	public String getEngineNumber() {
		return engineNumber;
	}

	public String getChassisNumber() {
		return chassisNumber;
	}

	public String getNCB() {
		return NCB;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public String getPremiumAmount() {
		return premiumAmount;
	}

	public String getRTO() {
		return RTO;
	}

	public String getZone() {
		return zone;
	}

}
