/*
 * Row of t_role pairing a role name with the rights it holds.
 */
package com.valsarix.kg.entity;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 角色实体类, rights 记录角色拥有的权限ID
 */
@Data
@Table(name = "t_role")
public class RoleEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    @Column(name = "role_name")
    private String roleName;
    /**
     * Comma-separated right ids, read and rewritten through RightsTool, e.g. "3,7".
     */
    @Column(name = "rights")
    private String rights;
}
