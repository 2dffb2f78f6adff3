package com.mellebex.db;

/**
 * A fire policy detail row (not the tariff row of com.mellebex.database.Fire). The entered risk/rate code is kept as the risk code.
 */
public class Fire {

	int control_num;
	String expiryDate;
	String industType;
	String riskCode;
	String rateCode;
	String sumInsured;
	String addOnCover;

	public int getControl_num() {
		return control_num;
	}

	public String getIndustType() {
		return industType;
	}

	public String getRateCode() {
		return rateCode;
	}

	public String getRiskCode() {
		return riskCode;
	}

	public String getSumInsured() {
		return sumInsured;
	}

	public String getAddOnCover() {
		return addOnCover;
	}

	public Fire(int control_num, String expiryDate, String industType,
			String riskRateCode, String otherCode, String sumInsured,
			String addOnCover) {
		this.control_num = control_num;
		this.expiryDate = expiryDate;
		this.industType = industType;
		this.riskCode = riskRateCode;
		this.rateCode = otherCode;
		this.sumInsured = sumInsured;
		this.addOnCover = addOnCover;
	}

}
