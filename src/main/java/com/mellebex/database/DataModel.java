/*
 * Holds premium and rate figures as doubles on the Android Application object. The platform
 * creates that object once per app process, so any component that reaches it through its context
 * reads and writes the same values. Each field starts at 0.0 and changes only through its setter.
 * No method here computes one figure from another, so totals such as the net premium must be set
 * by callers.
 */
package com.mellebex.database;

import android.app.Application;

public class DataModel extends Application{
	double grossPremiumOD = 0.0;
	double basicTPpemium = 0.0;
	double grossPremiumTP = 0.0;
	double addOnPremiumTP = 0.0;
	double netPremium = 0.0;
	/**
	 * Read back unchanged by getStfiAddRate; nothing here applies it to a premium.
	 */
	double stfiAddRate = 0.0;
	double earthQuakeRate = 0.0;
	double terrorismRate = 0.0;

	public double getStfiAddRate() {
		return stfiAddRate;
	}
	public void setStfiAddRate(double stfiAddRate) {
		
		this.stfiAddRate = stfiAddRate;
	}
	public double getEarthQuakeRate() {
		return earthQuakeRate;
	}
	public void setEarthQuakeRate(double earthQuakeRate) {
		this.earthQuakeRate = earthQuakeRate;
	}
	public double getTerrorismRate() {
		return terrorismRate;
	}
	public void setTerrorismRate(double terrorismRate) {
		this.terrorismRate = terrorismRate;
	}
	public double getNetPremium() {
		return netPremium;
	}
	public void setNetPremium(double netPremium) {
		this.netPremium = netPremium;
	}
	public double getGrossPremiumOD() {
		return grossPremiumOD;
	}
	public void setGrossPremiumOD(double grossPremiumOD) {
		this.grossPremiumOD = grossPremiumOD;
	}
	public double getBasicTPpemium() {
		return basicTPpemium;
	}
	public void setBasicTPpemium(double basicTPpemium) {
		this.basicTPpemium = basicTPpemium;
	}
	public double getGrossPremiumTP() {
		return grossPremiumTP;
	}
	public void setGrossPremiumTP(double grossPremiumTP) {
		this.grossPremiumTP = grossPremiumTP;
	}
	public double getAddOnPremiumTP() {
		return addOnPremiumTP;
	}
	public void setAddOnPremiumTP(double addOnPremiumTP) {
		this.addOnPremiumTP = addOnPremiumTP;
	}
	
}
