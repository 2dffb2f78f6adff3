package com.mellebex.db;

/**
 * A row of template_message: the text of a message and the id of its template.
 */
public class Template_message_pojo {

	String temp_message;
	int temp_id;

	public Template_message_pojo() {
	}

	public String getTemp_message() {
		return temp_message;
	}

	public int getTemp_id() {
		return temp_id;
	}

	public void setTemp_message(String temp_message) {
		this.temp_message = temp_message;
	}

	public void setTemp_id(int temp_id) {
		this.temp_id = temp_id;
	}

}
