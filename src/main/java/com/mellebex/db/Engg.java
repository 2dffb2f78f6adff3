package com.mellebex.db;

/**
 * An engineering or miscellaneous policy detail row. The expiry date is kept but not stored.
 */
public class Engg {

	int control_num;
	String expiryDate;
	String policyType;
	String sumInsured;

	public Engg(int control_num, String expiryDate, String policyType, String sumInsured) {
		this.control_num = control_num;
		this.expiryDate = expiryDate;
		this.policyType = policyType;
		this.sumInsured = sumInsured;
	}

	public int getControl_num() {
		return control_num;
	}

	public String getPolicyType() {
		return policyType;
	}

	public String getSumInsured() {
		return sumInsured;
	}

}
