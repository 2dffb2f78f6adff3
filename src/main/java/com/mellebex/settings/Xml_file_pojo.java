/*
 * Holds one flat record of customer, address, identity and policy details, each kept as a String
 * exactly as passed in, with no parsing, trimming or checks, so null and empty values are stored
 * as given. The constructor fills every field at once, and the getter and setter pairs later read
 * or overwrite single fields. The fields are public, so direct field access and the accessors
 * share the same storage and see each other's changes.
 */
package com.mellebex.settings;

public class Xml_file_pojo {

    public String Customer;
    public String Name;
    public String Gender;
    public String DOB;
    public String Marital_status;
    public String Date_marital;
    public String Phone_no;
    public String Email;

    public String City;
    public String State;
    public String Pin_code;
    /**
     * Refrence is declared before Pan_no here, but the constructor takes them in the opposite
     * order.
     */
    public String Refrence;

    public String Pan_no;
    public String Policy_no;
    public String Policy_type;
    public String Registration_no;
    public String Expiry_date;

    public String Company_name;

    /**
     * All eighteen parameters are positional Strings of one type, so the compiler cannot catch
     * swapped arguments; Pan_no is the twelfth argument and Refrence the thirteenth.
     */
    public Xml_file_pojo(String Customer, String Name, String Gender, String DOB, String Marital_status, String Date_marital, String Phone_no, String Email,
                         String City, String State, String Pin_code, String Pan_no, String Refrence,
                         String Policy_no, String Policy_type, String Registration_no, String Expiry_date, String Company_name) {

        // Uses this because each parameter has exactly the field's name; without it the assignment
        // would write the parameter back to itself.
        this.Customer = Customer;
        this.Name = Name;
        this.Gender = Gender;
        this.DOB = DOB;
        this.Marital_status = Marital_status;
        this.Date_marital = Date_marital;
        this.Phone_no = Phone_no;
        this.Email = Email;

        this.City = City;
        this.State = State;
        this.Pin_code = Pin_code;
        this.Refrence = Refrence;
        this.Pan_no = Pan_no;

        this.Policy_no = Policy_no;
        this.Policy_type = Policy_type;
        this.Registration_no = Registration_no;
        this.Expiry_date = Expiry_date;
        this.Company_name = Company_name;

    }


    public String getCustomer() {
        return Customer;
    }

    public void setCustomer(String customer) {
        this.Customer = customer;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        // The bare assignment works only because the lowercase parameter name differs from the
        // capitalised field; renaming the parameter to match would leave the field unchanged.
        Name = name;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getDOB() {
        return DOB;
    }

    /**
     * The parameter is named date_of_birth but writes the DOB field.
     */
    public void setDOB(String date_of_birth) {
        this.DOB = date_of_birth;
    }

    public String getMarital_status() {
        return Marital_status;
    }

    public void setMarital_status(String marital_status) {
        Marital_status = marital_status;
    }

    public String getDate_marital() {
        return Date_marital;
    }

    public void setDate_marital(String date_marital) {
        Date_marital = date_marital;
    }

    public String getPhone_no() {
        return Phone_no;
    }

    public void setPhone_no(String phone_no) {
        Phone_no = phone_no;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getPin_code() {
        return Pin_code;
    }

    public void setPin_code(String pin_code) {
        Pin_code = pin_code;
    }

    public String getRefrence() {
        return Refrence;
    }

    public void setRefrence(String refrence) {
        Refrence = refrence;
    }

    public String getPolicy_no() {
        return Policy_no;
    }

    public void setPolicy_no(String policy_no) {
        Policy_no = policy_no;
    }

    public String getPolicy_type() {
        return Policy_type;
    }

    public void setPolicy_type(String policy_type) {
        Policy_type = policy_type;
    }

    public String getRegistration_no() {
        return Registration_no;
    }

    public void setRegistration_no(String registration_no) {
        Registration_no = registration_no;
    }

    /**
     * Returns the expiry date as stored text; no date format is enforced here, so any parsing is
     * left to the caller.
     */
    public String getExpiry_date() {
        return Expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        Expiry_date = expiry_date;
    }

    public String getCompany_name() {
        return Company_name;
    }

    /**
     * Like every setter here, it stores null or empty input without complaint.
     */
    public void setCompany_name(String company_name) {
        Company_name = company_name;
    }
}
