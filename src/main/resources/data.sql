INSERT IGNORE INTO t_role (id, role_name, rights) VALUES (1, '超级管理员', '');
INSERT IGNORE INTO t_user (id, user_name, password, real_name, department_id, role_id, img, is_enable)
VALUES (1, 'admin', 'admin123', '超级管理员', 0, 1, '', 0);
