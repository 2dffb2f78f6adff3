/*
 * Stores one life policy, with its links to the customer, insurer, policy type and payment mode as
 * ints and its plan details as text. It can be built whole through the fourteen-argument
 * constructor or field by field. control_num has no setter, so that constructor or a direct write
 * to the public field are the only ways to set it. Several accessor names differ from their
 * fields, for example getPolicyNum reads policy_num and getCommenceDate reads commence_date, so a
 * search for writes should look for the field name as well as the setter.
 */
package com.mellebex.db;

/**
 * A row of life_gene_master. Dates are dd-MM-yyyy; Update_life_policy writes the public fields directly.
 */
public class Life_Gene_Master {

	public int control_num;
	public int cust_Code;
	public int insurar_id;
	public int policyTypeID;
	public String policy_num;
	public String plan_num;
	public String Plan_name;
	/**
	 * An int, so the premium holds whole units only and reads 0 when unset.
	 */
	public int premium_amount;
	public String sum_assured;
	public String commence_date;
	public String terms;
	public String ppt;
	public String maturity_date;
	public int payment_id;

	public Life_Gene_Master() {
	}

	/**
	 * The parameters are positional: the first four ints and the runs of Strings swap silently if
	 * they are passed in the wrong order.
	 */
	public Life_Gene_Master(int control_num, int cust_Code, int insurar_id, int policyTypeID, String policy_num, String plan_num, String Plan_name, int premium_amount, String sum_assured, String commence_date, String terms, String ppt, String maturity_date, int payment_id) {
		this.control_num = control_num;
		this.cust_Code = cust_Code;
		this.insurar_id = insurar_id;
		this.policyTypeID = policyTypeID;
		this.policy_num = policy_num;
		this.plan_num = plan_num;
		this.Plan_name = Plan_name;
		this.premium_amount = premium_amount;
		this.sum_assured = sum_assured;
		this.commence_date = commence_date;
		this.terms = terms;
		this.ppt = ppt;
		this.maturity_date = maturity_date;
		this.payment_id = payment_id;
	}

	public int getControl_num() {
		return control_num;
	}

	public int getCust_Code() {
		return cust_Code;
	}

	public int getInsurar_id() {
		return insurar_id;
	}

	public int getPolicyTypeID() {
		return policyTypeID;
	}

	public String getPolicyNum() {
		return policy_num;
	}

	public String getPlan_num() {
		return plan_num;
	}

	public String getPlan_name() {
		return Plan_name;
	}

	public int getPremium_amount() {
		return premium_amount;
	}

	public String getSum_assured() {
		return sum_assured;
	}

	public String getCommenceDate() {
		return commence_date;
	}

	public String getTerms() {
		return terms;
	}

	public String getPpt() {
		return ppt;
	}

	public String getMaturityDate() {
		return maturity_date;
	}

	public int getPayment_id() {
		return payment_id;
	}

	public void setCust_Code(int cust_Code) {
		this.cust_Code = cust_Code;
	}

	public void setInsurar_id(int insurar_id) {
		this.insurar_id = insurar_id;
	}

	public void setPolicyTypeID(int policyTypeID) {
		this.policyTypeID = policyTypeID;
	}

	public void setPolicyNum(String policy_num) {
		this.policy_num = policy_num;
	}

	public void setPlan_num(String plan_num) {
		this.plan_num = plan_num;
	}

	public void setPlan_name(String Plan_name) {
		this.Plan_name = Plan_name;
	}

	public void setPremium_amount(int premium_amount) {
		this.premium_amount = premium_amount;
	}

	public void setSum_assured(String sum_assured) {
		this.sum_assured = sum_assured;
	}

	public void setCommenceDate(String commence_date) {
		this.commence_date = commence_date;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public void setPpt(String ppt) {
		this.ppt = ppt;
	}

	public void setMaturityDate(String maturity_date) {
		this.maturity_date = maturity_date;
	}

	public void setPayment_id(int payment_id) {
		this.payment_id = payment_id;
	}

}
