package com.mellebex.db;

/**
 * A customer row of the reports list: the name and a detail line. It keeps Object's equals and hashCode, so
 * two customers with the same text stay apart as keys.
 */
public class ExpandParent {

	String custName;
	String custDetail;

	public ExpandParent(String custName, String custDetail) {
		this.custName = custName;
		this.custDetail = custDetail;
	}

	public String getCustName() {
		return custName;
	}

	public String getCustDetail() {
		return custDetail;
	}

}
