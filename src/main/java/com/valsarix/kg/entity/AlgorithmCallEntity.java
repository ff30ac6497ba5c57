/*
 * Row of t_algorithm_call recording one run of an algorithm within an experiment: when it was
 * called, its prediction and diagnosis text, and remarks.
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
 * 算法调用记录实体类
 */
@Data
@Table(name = "t_algorithm_call")
public class AlgorithmCallEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    /**
     * Snake_case field names give Lombok accessors such as getExperiment_id and JSON keys such as
     * experiment_id.
     */
    @Column(name = "experiment_id")
    private Integer experiment_id;
    @Column(name = "algorithm_id")
    private Integer algorithm_id;
    @Column(name = "calling_time")
    private Date calling_time;
    @Column(name = "predict_results")
    private String predict_results;
    @Column(name = "diagnosis_results")
    private String diagnosis_results;
    @Column(name = "remarks")
    private String remarks;
}
