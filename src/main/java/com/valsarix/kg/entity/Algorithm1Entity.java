/*
 * Maps an algorithm to a Neo4j node labelled algorithm, holding its type, format, device name,
 * creation time, path, remarks and mysql_id as node properties. Every accessor reads or writes its
 * field with no validation, so null is accepted everywhere. The class is the start node type of
 * the RelationAR relationship entity.
 */
package com.valsarix.kg.entity;

import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.neo4j.ogm.annotation.NodeEntity;
import org.neo4j.ogm.annotation.Property;

@NodeEntity(label = "algorithm")
public class Algorithm1Entity {
    @Id
    @GeneratedValue
    private Long id;
    @Property(name = "algorithm_type")
    private String algorithmType;
    @Property(name = "name")
    private String name;
    @Property(name = "algorithm_format")
    private String algorithmFormat;
    /**
     * Holds the device name as plain text under device_name; no link to a device node is declared
     * here.
     */
    @Property(name = "device_name")
    private String deviceName;
    /**
     * A java.util.Date that the setter stores by reference and the getter returns by reference, so
     * changing the returned object changes this entity's value.
     */
    @Property(name = "create_time")
    private Date createTime;
    @Property(name = "algorithm_path")
    private String algorithmPath;

    @Property(name = "remarks")
    private String remarks;
    /**
     * Integer-valued mysql_id property, kept apart from the Long node id above.
     */
    @Property(name = "mysql_id")
    private Integer mysqlId;

    public Long getId() {
        return id;
    }

    public String getAlgorithmType() {
        return algorithmType;
    }

    public String getName() {
        return name;
    }

    public String getAlgorithmFormat() {
        return algorithmFormat;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getAlgorithmPath() {
        return algorithmPath;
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

    public void setAlgorithmType(String algorithmType) {
        this.algorithmType = algorithmType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlgorithmFormat(String algorithmFormat) {
        this.algorithmFormat = algorithmFormat;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setAlgorithmPath(String algorithmPath) {
        this.algorithmPath = algorithmPath;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setMysqlId(Integer mysqlId) {
        this.mysqlId = mysqlId;
    }
}
