/*
 * Row of t_department; departments nest through parentId, and the tests use 0 for a top-level
 * department.
 */
package com.valsarix.kg.entity;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 部门实体类
 */
@Data
@Table(name = "t_department")
public class DepartmentEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    @Column(name = "department_name")
    private String departmentName;
    @Column(name = "parent_id")
    private Integer parentId;
    /**
     * Unlike its neighbours it keeps the underscore, so its JSON key is department_type.
     */
    @Column(name = "department_type")
    private Integer department_type;
}
