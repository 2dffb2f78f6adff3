/*
 * Carries the fields of a non-life policy of several kinds in one object: customer and contact
 * details, vehicle details, industry risk details, insured person details and policy type labels.
 * Each constructor fills only the group it is for and leaves the other fields at null or 0. A
 * reader must therefore know which constructor built an object before trusting a getter. The long
 * constructor fills almost every field at once, and the public fields can also be read or written
 * directly, bypassing the accessors.
 */
package com.mellebex.db;

public class EditNonLifePolicy {
	/**
	 * No constructor sets cust_code; it changes only through setCust_code or direct assignment.
	 */
	public int cust_code = 0;
	public String phone = null;
	public int control_num = 0;
	public String cust_name = null;
	public String policy_no = null;
	public String policy_name = null;
	public String exp_date = null;
	
	/**
	 * Vehicle group, filled by the ten-argument constructor or the long one.
	 */
	public String regNumber = null;
	public String Model = null;
	public String Make = null;
	public String ManfactureYear = null;
	public String engineNumber = null;
	public String chassisNumber = null;
	public String NCB = null;
	public String vehicleType = null;
	public String RTO = null;
	
	/**
	 * Package-private and set only by the int overload of setNCB; read back through get_id.
	 */
	int _id=0;
	
	/**
	 * Industry group, filled by the four-argument constructor or the long one.
	 */
	public String industType = null;
	public String riskRateCode = null;
	public String addOnCover = null;
	
	/**
	 * Every constructor but the no-argument one sets this, so it is the one value all groups
	 * carry.
	 */
	public String sumInsured = null;
	
	 /**
	  * Insured person group, filled by the five-argument String constructor or the long one.
	  */
	 public String name = null;
	 public String age = null;
	 public String gender = null;
	 public String relation = null;
	 
	 /**
	  * type_of_policy, type_policy and typeofpolicy are three separate fields with their own
	  * accessors; setting one leaves the others unchanged.
	  */
	 public String type_of_policy = null;
	 public String type_policy = null;
	
	public EditNonLifePolicy(){}
	
	 /**
	  * Declared without an initializer, so it is null unless the six-argument customer
	  * constructor, the long constructor or setTypeOfPolicy sets it.
	  */
	 public String typeofpolicy;
		
	 /**
	  * Customer summary group; policy_no stays null here and is set only by the long constructor
	  * or setPolicy_no.
	  */
	 public EditNonLifePolicy(String cust_name,  String typeofpolicy,String exp_date, String phone, String sumInsured,int control_num){
	        this.cust_name = cust_name;
	        this.typeofpolicy = typeofpolicy;
	        this.exp_date = exp_date;
	        this.phone = phone;
	        this.sumInsured = sumInsured;
	        this.control_num = control_num;
	    }

	 /**
	  * Ten Strings in order: registration number, vehicle type, model, make, year, engine,
	  * chassis, NCB, sum insured, RTO. Apart from sumInsured, no field outside the vehicle group
	  * is touched.
	  */
	 public EditNonLifePolicy(String regNumber, String vehicle_type, String model,String make, String manfactureYear,
				String engineNumber, String chassisNumber,String NCB,String sum_insured,String RTO){
		 this.regNumber = regNumber;
		 this.vehicleType = vehicle_type;
		 this.Model = model;
		 this.Make = make;
		 this.ManfactureYear = manfactureYear;
		 this.engineNumber = engineNumber;
		 this.chassisNumber = chassisNumber;
		 this.NCB = NCB;
		 this.sumInsured = sum_insured;
		 this.RTO= RTO;
	 }
	 
	 /**
	  * Four Strings in the order industry type, risk rate code, sum insured, add-on cover.
	  */
	 public EditNonLifePolicy(String industType, 	String riskRateCode,String sum_insured,	String addOnCover){
		 this.industType = industType;
		 this.riskRateCode = riskRateCode;
		 this.sumInsured = sum_insured;
		 this.addOnCover = addOnCover;
	 }
	 
	 /**
	  * These five Strings are told apart from the four- and ten-argument forms only by count, so
	  * argument order must match name, age, gender, relation, sum insured.
	  */
	 public EditNonLifePolicy(String name, String age, String gender,String relation, String sumInsured){
		 this.name = name;
		 this.age = age;
		 this.gender = gender;
		 this.relation = relation;
		 this.sumInsured = sumInsured;
	 }
	 
	 /**
	  * Two-String form; for a type with a control number, the int-first three-argument constructor
	  * fills type_policy instead.
	  */
	 public EditNonLifePolicy(String type_of_policy, String sum_insured){
		 this.type_of_policy = type_of_policy;
		 this.sumInsured = sum_insured;
	 }
	 /**
	  * Unlike the one-argument overload below, this one also replaces sumInsured.
	  */
	 public void setType_of_policy(String type_of_policy,String sum_insured) {
		 this.type_of_policy = type_of_policy;
		 this.sumInsured = sum_insured;
		
	 }
	public String getType_policy(){
		        return this.type_policy;
		    }
		 
		    public void setType_policy(String type_policy){
		        this.type_policy = type_policy;
		    }
	
	 public String getTypeOfPolicy(){
		        return this.typeofpolicy;
		    }
		 
		    public void setTypeOfPolicy(String typeofpolicy){
		        this.typeofpolicy = typeofpolicy;
		    }
		    public String getPolicy_no(){
		        return this.policy_no;
		    }
		 
		    public void setPolicy_no(String policy_no){
		        this.policy_no = policy_no;
		    }
		    public String getPolicy_name(){
		        return this.policy_name;
		    }
		 
		    public void setPolicy_name(String policy_name){
		        this.policy_name = policy_name;
		    }
		    
		    /**
		     * Reads exp_date, the same field the matching setter writes.
		     */
		    public String getExpiry_date(){
		        return this.exp_date;
		    }
		 
		    public void setExpiry_date(String exp_date){
		        this.exp_date = exp_date;
		    }
		    
		    
		    public String getRegNumber(){
		        return this.regNumber;
		    }
		 
		    public void setRegNumber(String regNumber){
		        this.regNumber = regNumber;	
		    }
		    
		    public String getVehicleType(){
		        return this.vehicleType;
		    }
		 
		    public void setVehicleType(String vehicleType){
		        this.vehicleType = vehicleType;	
		    }
		    
		    public String getModel(){
		        return this.Model;
		    }
		 
		    public void setModel(String model){
		        this.Model = model;	
		    }
		    
		    public String getMake(){
		        return this.Make;
		    }
		 
		    public void setMake(String make){
		        this.Make = make;	
		    }
		    
		    public String getManfactureYear(){
		        return this.ManfactureYear;
		    }
		 
		    public void setManfactureYear(String manfactureYear){
		        this.ManfactureYear = manfactureYear;	
		    }
		    
		    public String getEngineNumber(){
		        return this.engineNumber;
		    }
		 
		    public void setEngineNumber(String engineNumber){
		        this.engineNumber = engineNumber;	
		    }
		    
		    public String getChassisNumber(){
		        return this.chassisNumber;
		    }
		 
		    public void setChassisNumber(String chassisNumber){
		        this.chassisNumber = chassisNumber;	
		    }
		    
		    public String getNCB(){
		        return this.NCB;
		    }
		 
		    public void setNCB(String NCB){
		        this.NCB = NCB;	
		    }
		    
		    public int get_id(){
		        return this._id;
		    }
		 
		    /**
		     * This int overload writes _id, while the String overload writes NCB. Java picks one
		     * by argument type, so setNCB(5) changes the id.
		     */
		    public void setNCB(int id){
		        this._id = id;	
		    }
		    
		    public String getRTO(){
		        return this.RTO;
		    }
		 
		    public void setRTO(String RTO){
		        this.RTO = RTO;	
		    }
		    
		    public String getIndustType(){
		        return this.industType;
		    }
		 
		    public void setIndustType(String industType){
		    	this.industType = industType;
		    }
		    
		    public String getRiskRateCode(){
		        return this.riskRateCode;
		    }
		 
		    public void setRiskRateCode(String riskRateCode){
		    	this.riskRateCode = riskRateCode;
		    }
		    
		    public String getSumInsured(){
		        return this.sumInsured;
		    }
		 
		    public void setSumInsured(String sumInsured){
		    	this.sumInsured = sumInsured;
		    }
		    
		    public String getAddOnCover(){
		        return this.addOnCover;
		    }
		 
		    public void setAddOnCover(String addOnCover){
		    	this.addOnCover = addOnCover;
		    }
		    
		    
		    
		    public String getName(){
		        return this.name;
		    }
		 
		    /**
		     * Writes name, which getName reads.
		     */
		    public void setNams(String name){
		    	this.name = name;
		    }
		  
		    public String getAge(){
		        return this.age;
		    }
		 
		    public void setAge(String age){
		    	this.age = age;
		    }
		    /**
		     * Reads and writes the gender field.
		     */
		    public String getGenders(){
		        return this.gender;
		    }
		 
		    public void setGenders(String gender){
		    	this.gender = gender;
		    }
		    public String getRelation(){
		        return this.relation;
		    }
		 
		    public void setRelation(String relation){
		    	this.relation = relation;
		    }
		    
		    public String getType_of_policy(){
		        return this.type_of_policy;
		    }
		 
		    public void setType_of_policy(String type_of_policy){
		    	this.type_of_policy = type_of_policy;
		    }
	
	 /**
	  * Fills every field except cust_code, _id and policy_name, which keep their defaults.
	  * Arguments must follow this parameter order, since most are Strings and the compiler would
	  * not catch a swap.
	  */
	 public EditNonLifePolicy(String cust_name, String phone, String exp_date, String policy_no, int control_num,
							String typeofpolicy, String regNumber, String model, String make, String manfactureYear,
							String engineNumber, String chassisNumber, String NCB, String vehicleType, String sumInsured,
							String RTO, String industType, String riskRateCode, String addOnCover, String name,
							String age, String gender, String relation, String type_of_policy, String type_policy){
		    	
		 this.typeofpolicy = typeofpolicy;
		 this.exp_date = exp_date;
		 this.regNumber = regNumber;
		 this.vehicleType  = vehicleType;
		 this.Model = model;
		 this.Make = make;
		 this.ManfactureYear = manfactureYear;
		 this.engineNumber = engineNumber;
		 this.chassisNumber = chassisNumber;
		 this.NCB = NCB;
		 this.sumInsured = sumInsured;
		 this.RTO= RTO;
		 
		 this.cust_name = cust_name;
		 this.industType = industType;
		 this.riskRateCode = riskRateCode;
		 this.addOnCover = addOnCover;
		 this.phone = phone;
		 
		 this.name = name;
		 this.age = age;
		 this.gender = gender;
		 this.relation = relation;
		 
		 this.policy_no = policy_no;
		 
		 this.type_of_policy = type_of_policy;
		 this.type_policy = type_policy;
		 this.control_num = control_num;
		    	
		    }
	 
	 public String getCust_name(){        
	        return this.cust_name;
	    }
	 
	 public void setCust_name(String cust_name){        
	        this.cust_name = cust_name;
	    }
	 
	 public String getPhone(){        
	        return this.phone;
	    }
	 
	 public void setPhone(String phone){        
	        this.phone = phone;
	    }
	  
	 /**
	  * Sets control_num, type_policy and sumInsured; the leading int keeps this form distinct from
	  * the two-String constructor.
	  */
	 public EditNonLifePolicy(int control_num, String type_policy, String sum_insured){	
	        this.type_policy = type_policy;
	        this.sumInsured = sum_insured;
	        this.control_num = control_num;
	    }
	 
	 public int getControl_num(){        
	        return this.control_num;
	    }
	    
	    public void setControl_num(int control_num){        
	        this.control_num = control_num;
	    }
	    
	    public int getCust_code(){
	    	return this.cust_code;
	    }
	    
	    public void setCust_code(int cust_code){
	    	this.cust_code = cust_code;
	    }

}
