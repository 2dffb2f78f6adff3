/*
 * Holds a non-life policy head built in one step. The nine-argument constructor sets every field
 * and only getters follow, with no setters. The no-argument constructor leaves the ints at 0 and
 * the strings null, and nothing in the class fills them afterwards.
 */
package com.mellebex.db;

/**
 * A row of gene_master, the head of a non-life policy. iDate is dd/MM/yyyy and expDate yyyy-MM-dd.
 */
public class Gene_Master {

	int control_num;
	int custCode;
	int insurarID;
	int policyTypeID;
	String policyNum;
	String policyName;
	String coverNoteNum;
	/**
	 * The two dates use different formats, so each must be parsed with its own pattern before
	 * dates are compared or sorted.
	 */
	String iDate;
	String expDate;

	public Gene_Master() {
	}

	public Gene_Master(int control_num, int custCode, int insurarID, int policyTypeID, String policyNum, String policyName, String coverNoteNum, String iDate, String expDate) {
		this.control_num = control_num;
		this.custCode = custCode;
		this.insurarID = insurarID;
		this.policyTypeID = policyTypeID;
		this.policyNum = policyNum;
		this.policyName = policyName;
		this.coverNoteNum = coverNoteNum;
		this.iDate = iDate;
		this.expDate = expDate;
	}

	public int getControl_num() {
		return control_num;
	}

	public int getCustCode() {
		return custCode;
	}

	public int getInsurarID() {
		return insurarID;
	}

	public int getPolicyTypeID() {
		return policyTypeID;
	}

	public String getPolicyNum() {
		return policyNum;
	}

	public String getPolicyName() {
		return policyName;
	}

	public String getCoverNoteNum() {
		return coverNoteNum;
	}

	public String getiDate() {
		return iDate;
	}

	public String getExpDate() {
		return expDate;
	}

}
