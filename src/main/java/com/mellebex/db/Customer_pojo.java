/*
 * Holds one customer's policy summary: name, policy type, expiry date, phone and sum insured as
 * Strings, plus an id and a control number. Fields are public, so code may read them directly or
 * through the getters, which return the same values.
 */
package com.mellebex.db;

public class Customer_pojo {
	public String name = null;
    public String policy_type = null;
    /**
     * Kept as text, so no date format is checked here.
     */
    public String expiry_date = null;
    public String phone = null;
    public String sum_insured = null;
    /**
     * No constructor sets id; it stays 0 until setId is called, which getID then returns.
     */
    public int id;
    /**
     * Given by the six-argument constructor; 0 after the no-argument one.
     */
    public int control_num = 0;
 
    /**
     * Leaves every String null and both ints 0.
     */
    public Customer_pojo(){}
 
    public Customer_pojo(String name, String policy_type, String expiry_date,String phone, String sum_insured,int control_num){
        this.name = name;
        this.policy_type = policy_type;
        this.expiry_date = expiry_date;
        this.phone = phone;
        this.sum_insured = sum_insured;
        this.control_num = control_num;
    }
 
    public String getName(){
        return this.name;
    }
 
    public void setName(String name){
        this.name = name;
    }
 
    public String getPolicy_type(){
        return this.policy_type;
    }
 
    public void setPolicy_type(String policy_type){
        this.policy_type = policy_type;
    }
 
    public String getExpiry_date(){
        return this.expiry_date;
    }
 
    public void setExpiry_date(String expiry_date){
        this.expiry_date = expiry_date;
    }
    public String getPhone(){
        return this.phone;
    }
 
    public void setPhone(String phone){
        this.phone = phone;
    }
    public String getSum_insured(){
        return this.sum_insured;
    }
 
    public void setSum_insured(String sum_insured){
        this.sum_insured = sum_insured;
    }
    public int getID(){        
        return this.id;
    }
    public void setId(int id){        
        this.id = id;
    }
    public int getControl_num(){        
        return this.control_num;
    }
    
    public void setControl_num(int control_num){        
        this.control_num = control_num;
    }
 
}
