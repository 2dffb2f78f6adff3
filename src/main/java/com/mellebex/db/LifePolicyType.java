/*
 * Pairs a life policy type's id with its name; until the setters run they are 0 and null.
 */
package com.mellebex.db;

/**
 * A row of life_policy_type_master.
 */
public class LifePolicyType {

	int id;
	String lifePolicyType;

	public LifePolicyType() {
	}

	public int getId() {
		return id;
	}

	public String getLifePolicyType() {
		return lifePolicyType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLifePolicyType(String lifePolicyType) {
		this.lifePolicyType = lifePolicyType;
	}

}
