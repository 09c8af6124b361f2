CREATE TABLE IF NOT EXISTS out_prescription (
    id INT PRIMARY KEY AUTO_INCREMENT,
    create_time DATETIME,
    create_id INT,
    tenant_id INT,
    outpatient_no VARCHAR(64),
    medical_record_no VARCHAR(64),
    prescription_no VARCHAR(64),
    prescription_status INT,
    pharmacy INT,
    total_drug_categories INT,
    total_drug_quantity DECIMAL(18, 4),
    total_prescription_amount DECIMAL(18, 4),
    total_drugs_amount DECIMAL(18, 4),
    print_count INT,
    prescription_type INT,
    patient_identification_number VARCHAR(32),
    patient_mobile_number VARCHAR(32),
    prescribing_doctor_id INT,
    prescribing_doctor_name VARCHAR(64),
    prescribing_department_id INT,
    prescribing_department_name VARCHAR(64),
    reviewer_id INT,
    reviewer_name VARCHAR(64),
    patient_name VARCHAR(64),
    issue_time VARCHAR(32),
    reviewer_time VARCHAR(32),
    single_dose_amount DECIMAL(18, 4),
    daily_dosage INT,
    single_dose_usage VARCHAR(64),
    usage_name VARCHAR(64),
    dosage VARCHAR(64),
    medication_taboo VARCHAR(255),
    additional_notes VARCHAR(255),
    daily_frequency INT,
    print_time VARCHAR(32),
    examine_status INT,
    KEY idx_outpatient_no (outpatient_no)
);

CREATE TABLE IF NOT EXISTS out_prescription_drug (
    id INT PRIMARY KEY AUTO_INCREMENT,
    tenant_id INT,
    prescription_no VARCHAR(64),
    third_code VARCHAR(64),
    drug_name VARCHAR(128),
    quantity DECIMAL(18, 4),
    quantity_unit VARCHAR(16),
    medication_days INT,
    single_dose VARCHAR(32),
    dose_unit VARCHAR(16),
    drug_usage VARCHAR(64),
    frequency VARCHAR(64),
    KEY idx_prescription_no (prescription_no)
);

CREATE TABLE IF NOT EXISTS sys_drug_number_relation (
    id INT PRIMARY KEY AUTO_INCREMENT,
    tenant_id INT,
    third_code VARCHAR(64),
    number INT,
    KEY idx_third_code (third_code, tenant_id)
);

CREATE TABLE IF NOT EXISTS fl_data_call_back (
    id INT PRIMARY KEY AUTO_INCREMENT,
    dataitem_methodname VARCHAR(128),
    dataitem_content TEXT,
    push_msgid VARCHAR(128),
    bill_code VARCHAR(128),
    fromrefentid VARCHAR(128),
    fromentname VARCHAR(255),
    torefentid VARCHAR(128),
    toentname VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_department (
    id VARCHAR(32) PRIMARY KEY,
    department_name VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS ord_see_doctor_record (
    id INT PRIMARY KEY AUTO_INCREMENT,
    department_id VARCHAR(32),
    doctor_id INT,
    see_date DATE,
    KEY idx_see_date (see_date)
);

CREATE TABLE IF NOT EXISTS patient (
    id INT PRIMARY KEY AUTO_INCREMENT,
    birthday DATE,
    insured_city VARCHAR(64),
    insured_county VARCHAR(64),
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS out_admission (
    id INT PRIMARY KEY AUTO_INCREMENT,
    patient_id INT,
    outpatient_no VARCHAR(64),
    visit_type INT,
    diagnosis VARCHAR(255),
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS out_order (
    id INT PRIMARY KEY AUTO_INCREMENT,
    outpatient_no VARCHAR(64),
    patient_name VARCHAR(64),
    fee_type VARCHAR(32),
    fund_pay_type VARCHAR(64),
    amount DECIMAL(18, 2),
    create_time DATETIME
);
