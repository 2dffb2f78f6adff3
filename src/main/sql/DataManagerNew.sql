-- The tariff database, copied from the assets by TariffDatabaseHandler.createDataBase.
-- Column names match the Java keys exactly.
PRAGMA user_version = 5;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Motor own-damage rates in % of IDV; ccto/yrto hold the lower bound, ccfrom/yrfrom the upper.
CREATE TABLE tariff (autoid INTEGER PRIMARY KEY, vehicletype TEXT, ccto INTEGER, ccfrom INTEGER,
	zone TEXT, yrto INTEGER, yrfrom INTEGER, tprate TEXT);

CREATE TABLE zero_depriciation (_planid INTEGER PRIMARY KEY, companyname TEXT, vehicletype TEXT,
	vehicleage INTEGER, plantype TEXT, rate TEXT);

-- Fire rates per mille. The descriptions and rates are plausible examples, not the published
-- tariff: Section3 rows carry building and contents rates, Sections 4 to 6 a basic rate and their
-- storage type (godown, open or none). The first Section3 row is risk code 1, rate code 1.
CREATE TABLE firetable (_id INTEGER PRIMARY KEY, Class TEXT, RateCode INTEGER, RiskCode INTEGER,
	Description TEXT, BRatePerMile TEXT, STFI TEXT, RSMD TEXT, SectionGodwn TEXT,
	SectionOpen TEXT, BuildingRate TEXT, ContentsRate TEXT);
INSERT INTO firetable (Class, RateCode, RiskCode, Description, BRatePerMile, SectionGodwn, BuildingRate, ContentsRate) VALUES
	('Section3', 1, 1, 'Abrasive manufacturing', NULL, NULL, '1.00', '1.50'),
	('Section3', 12, 102, 'Aerated water factories', NULL, NULL, '0.75', '0.75'),
	('Section3', 5, 103, 'Agarbatti manufacturing', NULL, NULL, '1.25', '1.75'),
	('Section3', 22, 105, 'Textile mills', NULL, NULL, '1.50', '2.00'),
	('Section4', 1, 401, 'Storage of non-hazardous goods', '1.00', 'none', NULL, NULL),
	('Section4', 2, 402, 'Godown storage of hazardous goods', '1.50', 'godown', NULL, NULL),
	('Section4', 3, 403, 'Open storage of coal', '2.50', 'open', NULL, NULL),
	('Section5', 1, 501, 'Tank farms of crude oil', '1.50', 'none', NULL, NULL),
	('Section5', 2, 502, 'Open tank farms of vegetable oil', '1.25', 'open', NULL, NULL),
	('Section6', 1, 601, 'Power stations outside the compound', '0.75', 'none', NULL, NULL),
	('Section6', 2, 602, 'Open pipelines', '1.00', 'open', NULL, NULL),
	('Section6', 3, 603, 'Pumping stations in godowns', '0.50', 'godown', NULL, NULL);
