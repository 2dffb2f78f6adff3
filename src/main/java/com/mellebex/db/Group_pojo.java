package com.mellebex.db;

/**
 * A row of group_master. group_id is the numeric auto_id as text.
 */
public class Group_pojo {

	public String group_id;
	public String group_name;

	public Group_pojo() {
	}

	public Group_pojo(String group_name) {
		this.group_name = group_name;
	}

	public String getGroup_id() {
		return group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

}
