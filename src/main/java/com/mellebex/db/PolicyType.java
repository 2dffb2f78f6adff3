/*
 * Pairs a non-life policy type's id with its name; until the setters run they are 0 and null.
 */
package com.mellebex.db;

/**
 * A row of policy_type_master.
 */
public class PolicyType {

	int id;
	String policyType;

	public PolicyType() {
	}

	public int getId() {
		return id;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

}
