/*
 * Row of t_user for one account, tying it to a department and a role by their ids.
 */
package com.valsarix.kg.entity;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 用户实体类
 */
@Data
@Table(name = "t_user")
public class UserEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    @Column(name = "user_name")
    private String userName;
    @Column(name = "password")
    private String password;
    @Column(name = "real_name")
    private String realName;
    @Column(name = "department_id")
    private Integer departmentId;
    @Column(name = "role_id")
    private Integer roleId;
    /**
     * Image name; may be NULL.
     */
    @Column(name = "img")
    private String img;
    /**
     * The tests log in with 0 and get a not-enabled refusal with 1.
     */
    @Column(name = "is_enable")
    private Integer isEnable;
}
