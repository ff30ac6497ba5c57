/*
 * Maps an experiment to a graph node labelled experiment through Neo4j OGM. Each field is stored
 * under the property key named in its @Property annotation. The class only carries state: getters
 * and setters read and write the fields directly with no checks, so any field may be null and no
 * call order is required.
 */
package com.valsarix.kg.entity;

import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.neo4j.ogm.annotation.NodeEntity;
import org.neo4j.ogm.annotation.Property;

@NodeEntity(label = "experiment")
public class Experiment1Entity{

    /**
     * Identifier marked with the javax.persistence Id and GeneratedValue annotations; setId
     * overwrites it without any check.
     */
    @Id @GeneratedValue private Long id;
    @Property(name = "device_id")
    private  Integer device_id;
    @Property(name = "device_name")
    private String device_name;
    /**
     * The Java field is name, but the stored key is experiment_name, so queries against the node
     * must use experiment_name.
     */
    @Property(name = "experiment_name")
    private String name;
    /**
     * Holds java.util.Date, while ExperimentEntity uses java.sql.Date. A java.sql.Date value can
     * be assigned here directly because it extends java.util.Date, but going the other way needs a
     * conversion.
     */
    @Property(name = "start_time")
    private Date start_time;
    @Property(name = "end_time")
    private Date end_time;
    @Property(name = "data_type")
    private String data_type;
    @Property(name = "source_id")
    private Integer source_id;
    @Property(name = "origin_data_path")
    private String origin_data_path;
    @Property(name = "algorithm_id")
    private Integer algorithm_id;
    @Property(name = "algorithm_name")
    private String algorithm_name;
    @Property(name = "process_data_path")
    private String process_data_path;
    /**
     * An Integer kept under key mysql_id; nothing in this class links it to another record or
     * checks that it refers to anything.
     */
    @Property(name = "mysql_id")
    private Integer mysqlId;


    public Long getId() {
        return this.id;
    }

    public Integer getDevice_id() {
        return this.device_id;
    }

    public String getDevice_name() {
        return this.device_name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the stored Date object itself, so changing the returned value also changes this
     * entity's start time; getEnd_time behaves the same way.
     */
    public Date getStart_time() {
        return this.start_time;
    }

    public Date getEnd_time() {
        return this.end_time;
    }

    public String getData_type() {
        return this.data_type;
    }

    public Integer getSource_id() {
        return this.source_id;
    }

    public String getOrigin_data_path() {
        return this.origin_data_path;
    }

    public Integer getAlgorithm_id() {
        return this.algorithm_id;
    }

    public String getAlgorithm_name() {
        return this.algorithm_name;
    }

    public String getProcess_data_path() {
        return this.process_data_path;
    }

    public Integer getMysqlId() {
        return this.mysqlId;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setDevice_id(final Integer device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(final String device_name) {
        this.device_name = device_name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setStart_time(final Date start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(final Date end_time) {
        this.end_time = end_time;
    }

    public void setData_type(final String data_type) {
        this.data_type = data_type;
    }

    public void setSource_id(final Integer source_id) {
        this.source_id = source_id;
    }

    public void setOrigin_data_path(final String origin_data_path) {
        this.origin_data_path = origin_data_path;
    }

    public void setAlgorithm_id(final Integer algorithm_id) {
        this.algorithm_id = algorithm_id;
    }

    public void setAlgorithm_name(final String algorithm_name) {
        this.algorithm_name = algorithm_name;
    }

    public void setProcess_data_path(final String process_data_path) {
        this.process_data_path = process_data_path;
    }

    public void setMysqlId(final Integer mysqlId) {
        this.mysqlId = mysqlId;
    }

}
