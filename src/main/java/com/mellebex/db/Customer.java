/*
 * Holds one customer record as text fields plus a numeric id, with a getter and a setter for each.
 * The fields are public, so callers may write them directly or through the setters; both paths
 * change the same field. The full constructor sets all the text fields but neither _id nor
 * selected, so _id stays 0 until set_id or a direct write gives it a value.
 */
package com.mellebex.db;

/**
 * A row of customer_master. phone is the mobile number, phone_land the landline; selected marks the row in the group member list.
 */
public class Customer {

	/**
	 * 0 is the int default, so a Customer from either constructor reports 0 until its id is
	 * assigned.
	 */
	public int _id;
	public String name;
	public String gender;
	public String custType;
	public String dob;
	public String maritalStatus;
	public String maritalDate;
	public String phone;
	public String phone_land;
	public String email;
	public String address;
	public String city;
	public String state;
	public String pinCode;
	public String panNum;
	public String ref;
	public String contact_person;
	/**
	 * The only field that is not public. Outside this package it is reached only through
	 * isSelected and setSelected, and it starts false.
	 */
	boolean selected;

	public Customer() {
	}

	/**
	 * All sixteen parameters are Strings, so swapping two still compiles. Their order is the only
	 * guard: phone comes before phone_land and pinCode before panNum.
	 */
	public Customer(String name, String gender, String custType, String dob, String maritalStatus, String maritalDate, String phone, String phone_land, String email, String address, String city, String state, String pinCode, String panNum, String ref, String contact_person) {
		this.name = name;
		this.gender = gender;
		this.custType = custType;
		this.dob = dob;
		this.maritalStatus = maritalStatus;
		this.maritalDate = maritalDate;
		this.phone = phone;
		this.phone_land = phone_land;
		this.email = email;
		this.address = address;
		this.city = city;
		this.state = state;
		this.pinCode = pinCode;
		this.panNum = panNum;
		this.ref = ref;
		this.contact_person = contact_person;
	}

	public int get_id() {
		return _id;
	}

	public String getName() {
		return name;
	}

	public String getGender() {
		return gender;
	}

	public String getCustType() {
		return custType;
	}

	public String getDob() {
		return dob;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public String getMaritalDate() {
		return maritalDate;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhone_land() {
		return phone_land;
	}

	public String getEmail() {
		return email;
	}

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getPanNum() {
		return panNum;
	}

	public String getRef() {
		return ref;
	}

	public String getContact_person() {
		return contact_person;
	}

	public boolean isSelected() {
		return selected;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public void setMaritalDate(String maritalDate) {
		this.maritalDate = maritalDate;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhone_land(String phone_land) {
		this.phone_land = phone_land;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public void setPanNum(String panNum) {
		this.panNum = panNum;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public void setContact_person(String contact_person) {
		this.contact_person = contact_person;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
