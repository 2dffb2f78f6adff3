/*
 * Holds a policy name with its id and its group, the group given both as text and as an id. The
 * group values can be set but have no getters, so no code outside this package reads them back.
 */
package com.mellebex.db;

/**
 * A row of policy_name_master.
 */
public class PolicyName {

	int id;
	String policyName;
	String policyGroup;
	int policyGroupId;

	public PolicyName() {
	}

	public int getId() {
		return id;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	public void setPolicyGroup(String policyGroup) {
		this.policyGroup = policyGroup;
	}

	public void setPolicyGroupId(int policyGroupId) {
		this.policyGroupId = policyGroupId;
	}

}
