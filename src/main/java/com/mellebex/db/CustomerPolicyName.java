package com.mellebex.db;

/**
 * A customer's name and phone with the type of a policy they hold.
 */
public class CustomerPolicyName {

	String name;
	String phone;
	String policy_type;

	public CustomerPolicyName() {
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPolicy_type() {
		return policy_type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPolicy_type(String policy_type) {
		this.policy_type = policy_type;
	}

}
