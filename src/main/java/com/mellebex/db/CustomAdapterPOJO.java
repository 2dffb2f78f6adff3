package com.mellebex.db;

import android.graphics.drawable.Drawable;

/**
 * A row of the customer list: title, info and icon, and the customer it shows.
 */
public class CustomAdapterPOJO {

	String title;
	String info;
	Drawable img;
	Customer customer;

	public CustomAdapterPOJO(String title, String info, Drawable img, Customer customer) {
		this.title = title;
		this.info = info;
		this.img = img;
		this.customer = customer;
	}

	public String getTitle() {
		return title;
	}

	public String getInfo() {
		return info;
	}

	public Drawable getImg() {
		return img;
	}

	public Customer getCustomer() {
		return customer;
	}

}
