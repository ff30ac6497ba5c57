/*
 * Row of t_fault with a fault's name and description; the snake_case fields become JSON keys such
 * as fault_name.
 */
package com.valsarix.kg.entity;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 故障实体类
 */
@Data
@Table(name = "t_fault")
public class FaultEntity {
    /**
     * Filled by the identity column on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    @Column(name = "fault_name")
    private String fault_name;
    @Column(name = "fault_describe")
    private String fault_describe;
}
