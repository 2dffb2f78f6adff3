package com.mellebex.db;

/**
 * A row of member_grp_cus: auto_id is the group, _custID the customer and member_name the customer's name.
 */
public class Member_pojo {

	public int _custID;
	public int auto_id;
	public String member_name;

	public Member_pojo() {
	}

	public String getMember_name() {
		return member_name;
	}

	public int getCust_id() {
		return _custID;
	}

	public int getAuto_id() {
		return auto_id;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}

	public void setCust_id(int _custID) {
		this._custID = _custID;
	}

	public void setMember_id(int auto_id) {
		this.auto_id = auto_id;
	}

}
