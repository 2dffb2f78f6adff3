/*
 * Pairs a payment mode's id with its name; until the setters run they are 0 and null.
 */
package com.mellebex.db;

/**
 * A row of payment_mode_master.
 */
public class Life_payment_mode {

	int id;
	String payment_mode;

	public Life_payment_mode() {
	}

	public int getId() {
		return id;
	}

	public String getPayment_mode() {
		return payment_mode;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPayment_mode(String payment_mode) {
		this.payment_mode = payment_mode;
	}

}
