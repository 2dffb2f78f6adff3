/*
 * Carries one fire rating record: an id, a class type, integer rate and risk codes, a description
 * and a set of rate values held as Strings. Values go in either through the twelve-argument
 * constructor or through the setters, and come back unchanged through the getters. Nothing here
 * parses the String rates or checks the codes.
 */
package com.mellebex.database;

public class Fire {
	
    int _id;
    String classType;
    int rateCode;
	 int riskCode;
	 String description;
	 String ratePerMile; 
	 String stfi;
	 String rsmd;
	 String goDowns;
	 String open;
	 /**
	  * Building and content rates stay Strings, so any arithmetic on them needs a parse step by
	  * the caller.
	  */
	 String buildingRate;
	 String contentRate;
	 
	 /**
	  * Leaves every String field null and the int fields 0 until setters fill them.
	  */
	 public Fire() {
			
		}
	 
	 // constructor
		public Fire(int _id, String classtype, int rateCode, int riskCode, String description, String ratePerMile,String stfi,String rsmd,String goDowns,String open,String buildingRate,String contentRate){
			// Arguments are stored in the order given, so callers must pass them in the parameter
			// list's order; the lower-case classtype argument feeds classType.
			this._id = _id;
			this.classType = classtype;
			this.rateCode = rateCode;
			this.riskCode = riskCode;
			this.description = description; 
			this.ratePerMile = ratePerMile;
			this.stfi = stfi;
			this.rsmd = rsmd;
			this.goDowns = goDowns;
			this.open = open;
			this.buildingRate = buildingRate;
			this.contentRate = contentRate;
		}
		
		
		public int get_id() {
			return _id;
		}

		public void set_id(int _id) {
			this._id = _id;
		}

		public String getClassType() {
			return classType;
		}

		public void setClassType(String classType) {
			this.classType = classType;
		}

		public int getRateCode() {
			return rateCode;
		}

		public void setRateCode(int rateCode) {
			this.rateCode = rateCode;
		}

		public int getRiskCode() {
			return riskCode;
		}

		public void setRiskCode(int riskCode) {
			this.riskCode = riskCode;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getRatePerMile() {
			return ratePerMile;
		}

		public void setRatePerMile(String ratePerMile) {
			this.ratePerMile = ratePerMile;
		}

		public String getStfi() {
			return stfi;
		}

		public void setStfi(String stfi) {
			this.stfi = stfi;
		}

		public String getRsmd() {
			return rsmd;
		}

		public void setRsmd(String rsmd) {
			this.rsmd = rsmd;
		}

		public String getGoDowns() {
			return goDowns;
		}

		public void setGoDowns(String goDowns) {
			this.goDowns = goDowns;
		}

		public String getOpen() {
			return open;
		}

		public void setOpen(String open) {
			this.open = open;
		}

		public String getBuildingRate() {
			return buildingRate;
		}

		public void setBuildingRate(String buildingRate) {
			this.buildingRate = buildingRate;
		}

		public String getContentRate() {
			return contentRate;
		}

		public void setContentRate(String contentRate) {
			this.contentRate = contentRate;
		}
	

}
