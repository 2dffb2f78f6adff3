package com.mellebex.db;

/**
 * A row of template: _id is the numeric id as text, create_temp the template name and temp_info its text.
 */
public class Temp_pojo {

	public String _id;
	public String create_temp;
	public String temp_info;

	public Temp_pojo() {
	}

	public Temp_pojo(String create_temp, String temp_info) {
		this.create_temp = create_temp;
		this.temp_info = temp_info;
	}

	public String get_Id() {
		return _id;
	}

	public String getCreate_temp() {
		return create_temp;
	}

	public String getTemp_info() {
		return temp_info;
	}

	public void set_Id(String _id) {
		this._id = _id;
	}

	public void setCreate_temp(String create_temp) {
		this.create_temp = create_temp;
	}

	public void setTemp_info(String temp_info) {
		this.temp_info = temp_info;
	}

}
