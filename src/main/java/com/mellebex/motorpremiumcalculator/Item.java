package com.mellebex.motorpremiumcalculator;

import android.graphics.Bitmap;

/**
 * A tile of the home grid: its picture and title.
 */
public class Item {
	Bitmap image;
	String title;

	public Item(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
