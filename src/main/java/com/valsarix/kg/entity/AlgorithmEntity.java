/*
 * Row of t_algorithm describing one stored algorithm: its type, name, format, target device,
 * creation time, file location and remarks, with accessors generated by Lombok @Data.
 */
package com.valsarix.kg.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 算法实体类
 */
@Data
@Table(name = "t_algorithm")
public class AlgorithmEntity {
    /**
     * The database's identity column fills the id on insert, so a new object starts with null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    @Column(name = "algorithm_type")
    private String algorithm_type;
    @Column(name = "algorithm_name")
    private String algorithm_name;
    @Column(name = "algorithm_format")
    private String algorithm_format;
    @Column(name = "device_name")
    private String device_name;
    @Column(name = "create_time")
    private Date create_time;
    @Column(name = "algorithm_path")
    private String algorithm_path;
    @Column(name = "remarks")
    private String remarks;
}
