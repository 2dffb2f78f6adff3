/*
 * Groups a policy's id, number and expiry date, all as Strings that stay null after the
 * no-argument constructor and are returned unchanged by the getters.
 */
package com.mellebex.db;

public class Details {
    String policyID = null;
    String policyNum = null;
    String expiryDate = null;
 
    public Details(){}
 
    /**
     * Arguments are stored in order: policyID, then policyNum, then expiryDate.
     */
    public Details(String policyID, String policyNum, String expiryDate){
        this.policyID = policyID;
        this.policyNum = policyNum;
        this.expiryDate = expiryDate;
    }
    public String getExpiryDate(){
        return this.expiryDate;
    }
 
    public void setExpiryDate(String expiryDate){
        this.expiryDate = expiryDate;
    }
 
    public String getPolicyID(){
        return this.policyID;
    }
 
    public void setPolicyID(String policyID){
        this.policyID = policyID;
    }

    public String getPolicyNum(){
        return this.policyNum;
    }
 
    public void setPolicyNum(String policyNum){
        this.policyNum = policyNum;
    }
}
