CREATE TABLE IF NOT EXISTS t_user (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_name VARCHAR(64) NOT NULL,
    password VARCHAR(128),
    real_name VARCHAR(64),
    department_id INT,
    role_id INT,
    img VARCHAR(255) DEFAULT '',
    is_enable INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_role (
    id INT AUTO_INCREMENT PRIMARY KEY,
    role_name VARCHAR(64),
    rights TEXT DEFAULT ''
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_rights (
    id INT AUTO_INCREMENT PRIMARY KEY,
    rights_path VARCHAR(255),
    rights_name VARCHAR(255),
    remark VARCHAR(255),
    is_hide INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_department (
    id INT AUTO_INCREMENT PRIMARY KEY,
    department_name VARCHAR(128),
    parent_id INT DEFAULT 0,
    department_type INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_major (
    id INT AUTO_INCREMENT PRIMARY KEY,
    major VARCHAR(128)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_log (
    id INT AUTO_INCREMENT PRIMARY KEY,
    begin_time VARCHAR(32),
    finish_time VARCHAR(32),
    user_ip VARCHAR(64),
    request_url VARCHAR(255),
    request_description VARCHAR(255),
    arguments TEXT,
    user_id INT,
    real_name VARCHAR(64),
    exec_status INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_data_source (
    id INT AUTO_INCREMENT PRIMARY KEY,
    source_name VARCHAR(128),
    source_ip VARCHAR(64),
    port_number INT,
    source_status INT,
    remarks VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_fault (
    id INT AUTO_INCREMENT PRIMARY KEY,
    fault_name VARCHAR(128),
    fault_describe TEXT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_flight_data (
    id INT AUTO_INCREMENT PRIMARY KEY,
    aircraft_type VARCHAR(128),
    aircraft_id INT,
    input_time DATETIME,
    file_path VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_aircraft (
    id INT AUTO_INCREMENT PRIMARY KEY,
    aircraft_type VARCHAR(128),
    aircraft_describe VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_device (
    id INT AUTO_INCREMENT PRIMARY KEY,
    device_name VARCHAR(128),
    device_type INT,
    device_describe VARCHAR(255),
    aircraft_id INT,
    aircraft_type VARCHAR(128),
    syst_id INT,
    syst_name VARCHAR(128),
    subsys_id INT,
    subsys_name VARCHAR(128)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_algorithm (
    id INT AUTO_INCREMENT PRIMARY KEY,
    algorithm_type VARCHAR(128),
    algorithm_name VARCHAR(128),
    algorithm_format VARCHAR(64),
    device_name VARCHAR(128),
    create_time DATETIME,
    algorithm_path VARCHAR(255),
    remarks VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_algorithm_call (
    id INT AUTO_INCREMENT PRIMARY KEY,
    experiment_id INT,
    algorithm_id INT,
    calling_time DATETIME,
    predict_results VARCHAR(255),
    diagnosis_results VARCHAR(255),
    remarks VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_experiment (
    id INT AUTO_INCREMENT PRIMARY KEY,
    device_id INT,
    device_name VARCHAR(128),
    experiment_name VARCHAR(128),
    start_time DATETIME,
    end_time DATETIME,
    data_type VARCHAR(64),
    source_id INT,
    origin_data_path VARCHAR(255),
    algorithm_id INT,
    algorithm_name VARCHAR(128),
    process_data_path VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_repair_manual (
    id INT AUTO_INCREMENT PRIMARY KEY,
    major VARCHAR(128),
    aircraft VARCHAR(128),
    manual_system VARCHAR(128),
    fault_part VARCHAR(128),
    manual_number VARCHAR(128),
    manual_name VARCHAR(255),
    fault_describe TEXT,
    fault_reason TEXT,
    repair_plan TEXT,
    file_path VARCHAR(255),
    img_path VARCHAR(255),
    subsystem VARCHAR(128),
    hmc VARCHAR(128),
    mfl VARCHAR(128),
    pfl VARCHAR(128),
    gmp VARCHAR(128)
) DEFAULT CHARSET = utf8mb4;
