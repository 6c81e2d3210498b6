-- Tables and seed data of the application; loads unchanged into MariaDB and PostgreSQL.
-- The seeded super user is admin with the password admin, to be changed at the first login.
DROP TABLE IF EXISTS MS_PARAMETER_LEVEL1;
DROP TABLE IF EXISTS MS_PARAMETER_LEVEL2;
DROP TABLE IF EXISTS ms_user;
DROP TABLE IF EXISTS ms_user_group;
DROP TABLE IF EXISTS group_privilege;
DROP TABLE IF EXISTS ms_privilege;
DROP TABLE IF EXISTS lg_activities;
DROP TABLE IF EXISTS ms_exception;

CREATE TABLE MS_PARAMETER_LEVEL1 (
	key_param VARCHAR(100) NOT NULL,
	value1_param VARCHAR(255),
	value2_param VARCHAR(255),
	value3_param VARCHAR(255),
	value4_param VARCHAR(255),
	update_by VARCHAR(50),
	update_date TIMESTAMP NULL,
	created_by VARCHAR(50),
	created_date TIMESTAMP NULL,
	rec_status VARCHAR(1)
);

CREATE TABLE MS_PARAMETER_LEVEL2 (
	key_param VARCHAR(100) NOT NULL,
	value1_param VARCHAR(255),
	value2_param VARCHAR(255),
	value3_param VARCHAR(255),
	value4_param VARCHAR(255),
	update_by VARCHAR(50),
	update_date TIMESTAMP NULL,
	created_by VARCHAR(50),
	created_date TIMESTAMP NULL,
	rec_status VARCHAR(1)
);

CREATE TABLE ms_user (
	user_id VARCHAR(50) NOT NULL PRIMARY KEY,
	user_name VARCHAR(100),
	user_password VARCHAR(64),
	change_password_date TIMESTAMP NULL,
	group_id BIGINT,
	rec_status VARCHAR(1),
	login_tried INTEGER,
	last_login TIMESTAMP NULL,
	create_by VARCHAR(50),
	create_date TIMESTAMP NULL,
	update_by VARCHAR(50),
	update_date TIMESTAMP NULL
);

CREATE TABLE ms_user_group (
	group_id BIGINT NOT NULL PRIMARY KEY,
	group_name VARCHAR(100),
	rec_status VARCHAR(1),
	create_by VARCHAR(50),
	create_date TIMESTAMP NULL,
	update_by VARCHAR(50),
	update_date TIMESTAMP NULL,
	delete_by VARCHAR(50),
	delete_date TIMESTAMP NULL
);

CREATE TABLE group_privilege (
	group_id BIGINT NOT NULL,
	module_id VARCHAR(50) NOT NULL,
	PRIMARY KEY (group_id, module_id)
);

-- path: the action names the module may call, separated by commas.
CREATE TABLE ms_privilege (
	module_id VARCHAR(50) NOT NULL PRIMARY KEY,
	parent_id VARCHAR(50),
	module_name VARCHAR(100),
	type VARCHAR(20),
	url VARCHAR(200),
	path VARCHAR(500),
	fa_icon VARCHAR(50)
);

CREATE TABLE lg_activities (
	module_id VARCHAR(50),
	object_id VARCHAR(100),
	description VARCHAR(255),
	log_by VARCHAR(50),
	log_date TIMESTAMP NULL
);

CREATE TABLE ms_exception (
	error_code VARCHAR(50) NOT NULL PRIMARY KEY,
	error_message VARCHAR(255),
	stack_trace TEXT,
	create_by VARCHAR(50),
	create_date TIMESTAMP NULL
);

INSERT INTO MS_PARAMETER_LEVEL1 (key_param, value1_param, created_by, created_date, rec_status) VALUES
	('system.parameter.jfx.super.group', '1', 'system', CURRENT_TIMESTAMP, 'A'),
	('system.parameter.jfx.super.user', 'admin', 'system', CURRENT_TIMESTAMP, 'A');

INSERT INTO ms_user_group (group_id, group_name, rec_status, create_by, create_date) VALUES
	(1, 'Administrator', 'A', 'system', CURRENT_TIMESTAMP);

-- user_password = md5(password + lower-case user id), as PasswordFcd.getEncryptedPassword makes it
INSERT INTO ms_user (user_id, user_name, user_password, group_id, rec_status, login_tried, create_by, create_date) VALUES
	('admin', 'Administrator', 'f6fdffe48c908deb0f4c3bd36c032e72', 1, 'A', 0, 'system', CURRENT_TIMESTAMP);

INSERT INTO ms_privilege (module_id, parent_id, module_name, type, url, path, fa_icon) VALUES
	('01admin', NULL, 'Administration', 'MENU_FOLDER', NULL, NULL, 'cogs'),
	('0101user', '01admin', 'User', 'MENU', 'UserSearch.action',
		'UserSearch,UserPrepareCreate,UserPrepareUpdate,UserCreate,UserUpdate,UserDelete,PasswordReset', 'user'),
	('0102group', '01admin', 'User Group', 'MENU', 'UserGroupSearch.action',
		'UserGroupSearch,UserGroupPrepareCreate,UserGroupPrepareUpdate,UserGroupCreate,UserGroupUpdate,UserGroupDelete', 'users'),
	('0103activity', '01admin', 'Activity Log', 'MENU', 'LogActivityMenu.action', 'LogActivityMenu,LogActivitySearch', 'list'),
	('0104exception', '01admin', 'Exception Log', 'MENU', 'ExceptionSearch.action', 'ExceptionSearch,ExceptionDetail', 'warning'),
	('0login', NULL, 'Login', 'OTHERS', NULL, NULL, NULL),
	('02logout', NULL, 'Logout', 'OTHERS', NULL, NULL, NULL),
	('05change_password_force', NULL, 'Change Password', 'OTHERS', NULL, NULL, NULL);

INSERT INTO group_privilege (group_id, module_id) VALUES
	(1, '0101user'), (1, '0102group'), (1, '0103activity'), (1, '0104exception');
