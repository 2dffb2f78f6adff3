/*
 * Holds one tariff row: an id, a rate and vehicle type as Strings, cc and year bounds as ints, and
 * a zone. The eight-argument constructor takes the id, while the seven-argument one leaves _id at
 * 0 for code that assigns it later. Both constructors store the name argument as _tprate and the
 * _phone_number argument as _vehicleType.
 */
package com.mellebex.database;

public class Tariff {
    int _id;
    String _tprate;
    String _vehicleType;
    /**
     * The cc and year bounds are stored exactly as given; nothing here checks that a from value is
     * not above its to value.
     */
    int _ccto;
    int _ccfrom;
    String _zone;
    int _yrto;
    int _yrfrom;
	 
    /**
     * Leaves the Strings null and the ints 0.
     */
    public Tariff(){}
    // constructor
    public Tariff(int id, String name, String _phone_number,int ccto, int ccfrom,String zone,int yrto, int yrfrom){
        this._id = id;
        this._tprate = name;
        this._vehicleType = _phone_number;
        this._ccto = ccto;
        this._ccfrom = ccfrom;
        this._zone = zone;
        this._yrto = yrto;
        this._yrfrom = yrfrom;
    }
    
    // constructor
    public Tariff(String name, String _phone_number,int ccto, int ccfrom,String zone,int yrto, int yrfrom){
        this._tprate = name;
        this._vehicleType = _phone_number;
        this._ccto = ccto;
        this._ccfrom = ccfrom;
        this._zone = zone;
        this._yrto = yrto;
        this._yrfrom = yrfrom;
    }

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String get_tprate() {
		return _tprate;
	}

	public void set_tprate(String _tprate) {
		this._tprate = _tprate;
	}

	public String get_vehicleType() {
		return _vehicleType;
	}

	public void set_vehicleType(String _vehicleType) {
		this._vehicleType = _vehicleType;
	}

	public int get_ccto() {
		return _ccto;
	}

	public void set_ccto(int _ccto) {
		this._ccto = _ccto;
	}

	public int get_ccfrom() {
		return _ccfrom;
	}

	public void set_ccfrom(int _ccfrom) {
		this._ccfrom = _ccfrom;
	}

	public String get_zone() {
		return _zone;
	}

	public void set_zone(String _zone) {
		this._zone = _zone;
	}

	public int get_yrto() {
		return _yrto;
	}

	public void set_yrto(int _yrto) {
		this._yrto = _yrto;
	}

	public int get_yrfrom() {
		return _yrfrom;
	}

	public void set_yrfrom(int _yrfrom) {
		this._yrfrom = _yrfrom;
	}

}
