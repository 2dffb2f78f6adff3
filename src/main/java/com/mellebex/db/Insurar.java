/*
 * Pairs an insurer's numeric id with its name; until the setters run they are 0 and null.
 */
package com.mellebex.db;

/**
 * A row of insurar_master or life_insurar_master.
 */
public class Insurar {

	int _id;
	String insurarName;

	public Insurar() {
	}

	public int get_id() {
		return _id;
	}

	public String getInsurarName() {
		return insurarName;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public void setInsurarName(String insurarName) {
		this.insurarName = insurarName;
	}

}
