/*
 * Maps one algorithm call to a Neo4j node labelled algorithmCall, storing the experiment and
 * algorithm ids, call time, results, remarks and mysql_id as properties. It is the end node type
 * of the RelationAR relationship entity, and its accessors copy values in and out with no checks.
 */
package com.valsarix.kg.entity;

import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.neo4j.ogm.annotation.NodeEntity;
import org.neo4j.ogm.annotation.Property;

@NodeEntity(label = "algorithmCall")
public class AlgorithmCall1Entity {
    @Id
    @GeneratedValue
    private Long id;
    @Property(name = "experiment_id")
    private Integer experiment_id;
    /**
     * The algorithm appears in this class only as an Integer property; the graph edge to an
     * algorithm node is modelled by the RelationAR relationship entity.
     */
    @Property(name = "algorithm_id")
    private Integer algorithm_id;
    @Property(name = "calling_time")
    private Date calling_time;
    /**
     * The Java field is name but the node property is predict_results, so getName and setName read
     * and write the prediction results stored on the node.
     */
    @Property(name = "predict_results")
    private String name;
    @Property(name = "diagnosis_results")
    private String diagnosis_results;
    @Property(name = "remarks")
    private String remarks;
    @Property(name = "mysql_id")
    private Integer mysqlId;


    public Long getId() {
        return id;
    }

    public Integer getExperiment_id() {
        return experiment_id;
    }

    public Integer getAlgorithm_id() {
        return algorithm_id;
    }

    public Date getCalling_time() {
        return calling_time;
    }

    public String getName() {
        return name;
    }

    public String getDiagnosis_results() {
        return diagnosis_results;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getMysqlId() {
        return mysqlId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setExperiment_id(Integer experiment_id) {
        this.experiment_id = experiment_id;
    }

    public void setAlgorithm_id(Integer algorithm_id) {
        this.algorithm_id = algorithm_id;
    }

    public void setCalling_time(Date calling_time) {
        this.calling_time = calling_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDiagnosis_results(String diagnosis_results) {
        this.diagnosis_results = diagnosis_results;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setMysqlId(Integer mysqlId) {
        this.mysqlId = mysqlId;
    }
}
