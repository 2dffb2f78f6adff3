/*
 * Pairs a policy number with a detail text, both Strings that stay null after the no-argument
 * constructor and are stored and returned unchanged.
 */
package com.mellebex.db;

public class ExpandChild {
	
	String policyNum = null;
	String policyDetail = null;
	
	public ExpandChild(){}
	
	public ExpandChild(String policyNum, String policyDetail){
        this.policyNum = policyNum;
        this.policyDetail = policyDetail;
    }

	public String getPolicyNum() {
		return policyNum;
	}

	public void setPolicyNum(String policyNum) {
		this.policyNum = policyNum;
	}

	public String getPolicyDetail() {
		return policyDetail;
	}

	public void setPolicyDetail(String policyDetail) {
		this.policyDetail = policyDetail;
	}
	
	

}
