/*
 * Holds a mediclaim detail row whose eight values are all set by the constructor. There are no
 * setters, and every field except expiryDate has a getter. Apart from control_num every value is
 * text, so age and sum insured are never parsed here.
 */
package com.mellebex.db;

/**
 * A mediclaim policy detail row. The expiry date is kept but not stored.
 */
public class Mediclaim {

	int control_num;
	/**
	 * Has no getter, so code outside this package cannot read it.
	 */
	String expiryDate;
	String mediclaim_type;
	String names;
	String age;
	String genders;
	String relation;
	String sum_insured;

	public Mediclaim(int control_num, String expiryDate, String mediclaim_type, String names, String age, String genders, String relation, String sum_insured) {
		this.control_num = control_num;
		this.expiryDate = expiryDate;
		this.mediclaim_type = mediclaim_type;
		this.names = names;
		this.age = age;
		this.genders = genders;
		this.relation = relation;
		this.sum_insured = sum_insured;
	}

	public int getControl_num() {
		return control_num;
	}

	public String getMediclaim_type() {
		return mediclaim_type;
	}

	public String getNames() {
		return names;
	}

	public String getAge() {
		return age;
	}

	public String getGenders() {
		return genders;
	}

	public String getRelation() {
		return relation;
	}

	public String getSum_insured() {
		return sum_insured;
	}

}
