-- The CRM database, copied from the assets by SaibaDatabaseHandler.createDataBase.
-- Column names match the Java keys exactly; dates of gene_master are yyyy-MM-dd.
PRAGMA user_version = 1;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE customer_master (
	_CustID INTEGER PRIMARY KEY AUTOINCREMENT,
	Name TEXT, Gender TEXT, DOB TEXT, MaritalStatus TEXT, MaritalDate TEXT,
	Phone TEXT, phone_land TEXT, Email TEXT, Address TEXT, City TEXT, State TEXT,
	Pincode TEXT, CustType TEXT, PanNum TEXT, Reference TEXT, contact_person TEXT);

CREATE TABLE policy_type_master (_id INTEGER PRIMARY KEY, policy_type TEXT);
INSERT INTO policy_type_master VALUES (1, 'motor'), (2, 'fire'), (3, 'mediclaim'), (5, 'engineering'), (6, 'miscellenous');

CREATE TABLE insurar_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, insurar_name TEXT);
INSERT INTO insurar_master (insurar_name) VALUES ('National Insurance'), ('New India Assurance'), ('Oriental Insurance'), ('United India Insurance');

CREATE TABLE life_insurar_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, insurar_name TEXT);
INSERT INTO life_insurar_master (insurar_name) VALUES ('Life Insurance Corporation'), ('HDFC Life Insurance'), ('SBI Life Insurance');

CREATE TABLE policy_name_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, policy_name TEXT,
	policy_group_id INTEGER, policy_group_name TEXT);

CREATE TABLE life_policy_type_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, policy_type TEXT);
INSERT INTO life_policy_type_master (policy_type) VALUES ('Endowment'), ('Money Back'), ('Term'), ('Whole Life'), ('ULIP'), ('Pension');

CREATE TABLE payment_mode_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, payment_mode TEXT);
INSERT INTO payment_mode_master (payment_mode) VALUES ('Yearly'), ('Half-Yearly'), ('Quarterly'), ('Monthly'), ('Single');

CREATE TABLE gene_master (
	control_num INTEGER PRIMARY KEY, cust_code INTEGER, insurar_id INTEGER, policy_type_id INTEGER,
	policy_num TEXT, covernote_num TEXT, i_date TEXT, expiry_date TEXT, policy_name TEXT);

CREATE TABLE motor_master (
	control_number INTEGER, zone TEXT, rto TEXT, premium_amount TEXT, ncb TEXT,
	chassis_number TEXT, engine_number TEXT, man_year TEXT, make TEXT, model TEXT,
	vehicle_type TEXT, registration_number TEXT);
CREATE TABLE fire_master (control_num INTEGER, industry_type TEXT, ratecode TEXT, riskcode TEXT,
	sum_insured TEXT, add_on_cover TEXT);
CREATE TABLE mediclaime (control_num INTEGER, name TEXT, mediclaim_type TEXT, age TEXT, gender TEXT,
	relation TEXT, sum_insured TEXT);
CREATE TABLE engg_table (control_num INTEGER, type_policy_eng TEXT, sum_insured TEXT);
CREATE TABLE misc_table (control_num INTEGER, type_policy_misc TEXT, sum_insured TEXT);

CREATE TABLE life_gene_master (
	control_num INTEGER PRIMARY KEY, cust_code INTEGER, insurar_id INTEGER, policy_type_id INTEGER,
	policy_num TEXT, plan_num TEXT, plan_name TEXT, premium_amount INTEGER, sum_assured TEXT,
	commence_date TEXT, terms TEXT, ppt TEXT, maturity_date TEXT, payment_id INTEGER);

CREATE TABLE template (_id INTEGER PRIMARY KEY AUTOINCREMENT, template TEXT, temp_info TEXT);
CREATE TABLE template_message (temp_msg_id INTEGER PRIMARY KEY AUTOINCREMENT, _id INTEGER, temp_msg TEXT);
CREATE TABLE group_master (auto_id INTEGER PRIMARY KEY AUTOINCREMENT, group_name TEXT);
CREATE TABLE member_grp_cus (member_id INTEGER PRIMARY KEY AUTOINCREMENT, auto_id INTEGER,
	_CustID INTEGER, group_name TEXT, member_name TEXT);
