/*
 * Holds one policy record's customer and policy details as ten Strings: name, PAN number, phone,
 * email, address, city, expiry date, policy type, policy number and sum insured. Fields are public
 * and start null. The ten-argument constructor fills them all, and the accessors read and write
 * the same fields.
 */
package com.mellebex.db;

public class Export_Policy {
	public String name = null;
	public String pan_Num = null;
	public String phone = null;
	public String email = null;
	public String address = null;
	public String city = null;
	public String expiry_date = null;
	public String policy_type = null;
	public String policy_num = null;
	/**
	 * Reached through getSum_insured and setSum_insured; code reading the public field directly
	 * must use this spelling.
	 */
	public String sum_insuered = null;
	
	public Export_Policy() {}
	
	public Export_Policy(String name, String pan_num, String phone, String email,String address, String city, 
			String expiryDate, String policy_num,String policy_type, String sum_insured){
		// Parameters run expiryDate, policy_num, policy_type, which differs from the field
		// declaration order. For example, passing a type then a number would store the type in
		// policy_num.
		this.name = name;
		this.pan_Num = pan_num;
		this.phone = phone;
		this.email = email;
		this.address = address;
		this.city = city;
		this.expiry_date = expiryDate;
		this.policy_num = policy_num;
		this.policy_type = policy_type;
		this.sum_insuered = sum_insured;
		
	}
	
	 public String getName(){
	        return this.name;
	    }
	 
	    public void setName(String name){
	        this.name = name;
	    }
	    
	    /**
	     * The accessor names drop the underscore, but they read and write pan_Num.
	     */
	    public String getPanNum(){
	        return this.pan_Num;
	    }
	 
	    public void setPanNum(String panNum){
	        this.pan_Num = panNum;
	    }
	    
	    public String getPhone(){
	        return this.phone;
	    }
	 
	    public void setPhone(String phone){
	        this.phone = phone;
	    }
	    
	    public String getEmail(){
	        return this.email;
	    }
	 
	    public void setEmail(String email){
	        this.email = email;
	    }

	    public String getAddress(){
	        return this.address;
	    }
	 
	    public void setAddress(String address){
	        this.address = address;
	    }
	    
	    public String getCity(){
	        return this.city;
	    }
	 
	    public void setCity(String city){
	        this.city = city;
	    }
	    
	    
	    public String getExpiry_date(){
	        return this.expiry_date;
	    }
	 
	    public void setExpiry_date(String expiry_date){
	        this.expiry_date = expiry_date;
	    }
	    
	    public String getPolicy_num(){
	        return this.policy_num;
	    }
	 
	    public void setPolicy_num(String policy_num){
	        this.policy_num = policy_num;
	    }
	    
	    public String getPolicy_type(){
	        return this.policy_type;
	    }
	 
	    public void setPolicy_type(String policy_type){
	        this.policy_type = policy_type;
	    }
	 
	    public String getSum_insured(){
	        return this.sum_insuered;
	    }
	 
	    public void setSum_insured(String sum_insured){
	        this.sum_insuered = sum_insured;
	    }

}
