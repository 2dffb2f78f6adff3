/*
 * Holds one entry of an expiring-policy list: name, policy type, expiry date, phone, sum insured,
 * id and control number, plus a boolean selected flag read by isSelected and written by
 * setSelected. Three constructors fill different subsets, and the fields are public as well as
 * having accessors.
 */
package com.mellebex.db;

public class Expiry_list {
	public String name = null;
    public String policy_type = null;
    public String expiry_date = null;
    public String phone = null;
    public String sum_insured = null;
    /**
     * Starts false; only the boolean six-argument constructor or setSelected changes it.
     */
    public boolean selected = false;
    /**
     * No constructor sets id; it stays 0 until setId.
     */
    public int id;
    /**
     * Has no initializer, so it is 0 unless the int six-argument constructor or setControl_num
     * sets it.
     */
    public int control_num;
 
    public Expiry_list(){}
 
    // Constructor without selected boolean
    public Expiry_list(String name, String policy_type, String expiry_date){
        // Leaves phone and sum_insured null, control_num 0 and selected false.
        this.name = name;
        this.policy_type = policy_type;
        this.expiry_date = expiry_date;
    }
    public Expiry_list(String name, String policy_type, String expiry_date,String phone, String sum_insured, int control_num){
        // Java picks this constructor or the next by the last argument. An int selects this one
        // and leaves selected false; a boolean selects the other and leaves control_num 0.
        this.name = name;
        this.policy_type = policy_type;
        this.expiry_date = expiry_date;
        this.phone = phone;
        this.sum_insured = sum_insured;
        this.control_num = control_num;
    }
    public Expiry_list(String name, String policy_type, String expiry_date,String phone, String sum_insured,boolean selected){
        this.name = name;
        this.policy_type = policy_type;
        this.expiry_date = expiry_date;
        this.phone = phone;
        this.sum_insured = sum_insured;
        this.selected = selected;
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
    public boolean isSelected() {
        return selected;
    }
     
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public int getControl_num(){        
        return this.control_num;
    }
    
    public void setControl_num(int control_num){        
        this.control_num = control_num;
    }
}
