/*
 * Carries one flattened life policy row: the numeric keys (control_num, cust_code, policy_type_id,
 * payment_id) alongside the display text they stand for (customer name and phone, insurer, policy
 * type, payment mode). The only constructor sets nothing, so every value comes through a setter,
 * each one on its own, and nothing checks that an id and its text agree. Types differ by amount:
 * premium_amount is an int while sum_assured stays text.
 */
package com.mellebex.db;

/**
 * A life policy joined with its customer, insurer, policy type and payment mode, for the life policy list and the export.
 */
public class Export_life_policy {

	/**
	 * The caller must fill these keys and the matching text fields together, or the row will pair
	 * an id with the wrong name.
	 */
	int control_num;
	int cust_code;
	int policy_type_id;
	int payment_id;
	String cust_name;
	String phone;
	String insurar_name;
	String policy_type;
	String policyNum;
	String plan_num;
	String plan_name;
	/**
	 * Stored as an int, so a premium cannot carry a decimal part here, and an unset premium reads
	 * 0.
	 */
	int premium_amount;
	/**
	 * Plain text, passed through as given with no parsing or range check.
	 */
	String sum_assured;
	/**
	 * Dates, terms and ppt are plain text; no format is enforced here.
	 */
	String commenceDate;
	String terms;
	String ppt;
	String maturityDate;
	String payment_mode;

	public Export_life_policy() {
	}

	public int getControl_num() {
		return control_num;
	}

	public int getCust_code() {
		return cust_code;
	}

	public int getPolicy_type_id() {
		return policy_type_id;
	}

	public int getPayment_id() {
		return payment_id;
	}

	public String getCust_name() {
		return cust_name;
	}

	public String getPhone() {
		return phone;
	}

	public String getInsurar_name() {
		return insurar_name;
	}

	public String getPolicy_type() {
		return policy_type;
	}

	public String getPolicyNum() {
		return policyNum;
	}

	public String getPlan_num() {
		return plan_num;
	}

	public String getPlan_name() {
		return plan_name;
	}

	public int getPremium_amount() {
		return premium_amount;
	}

	public String getSum_assured() {
		return sum_assured;
	}

	public String getCommenceDate() {
		return commenceDate;
	}

	public String getTerms() {
		return terms;
	}

	public String getPpt() {
		return ppt;
	}

	public String getMaturityDate() {
		return maturityDate;
	}

	public String getPayment_mode() {
		return payment_mode;
	}

	public void setControl_num(int control_num) {
		this.control_num = control_num;
	}

	public void setCust_code(int cust_code) {
		this.cust_code = cust_code;
	}

	public void setPolicy_type_id(int policy_type_id) {
		this.policy_type_id = policy_type_id;
	}

	public void setPayment_id(int payment_id) {
		this.payment_id = payment_id;
	}

	public void setCust_name(String cust_name) {
		this.cust_name = cust_name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setInsurar_name(String insurar_name) {
		this.insurar_name = insurar_name;
	}

	public void setPolicy_type(String policy_type) {
		this.policy_type = policy_type;
	}

	public void setPolicyNum(String policyNum) {
		this.policyNum = policyNum;
	}

	public void setPlan_num(String plan_num) {
		this.plan_num = plan_num;
	}

	public void setPlan_name(String plan_name) {
		this.plan_name = plan_name;
	}

	public void setPremium_amount(int premium_amount) {
		this.premium_amount = premium_amount;
	}

	public void setSum_assured(String sum_assured) {
		this.sum_assured = sum_assured;
	}

	public void setCommenceDate(String commenceDate) {
		this.commenceDate = commenceDate;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public void setPpt(String ppt) {
		this.ppt = ppt;
	}

	public void setMaturityDate(String maturityDate) {
		this.maturityDate = maturityDate;
	}

	public void setPayment_mode(String payment_mode) {
		this.payment_mode = payment_mode;
	}

}
