/*
 * Maps a device to a Neo4j node labelled device, carrying its type and description plus the
 * aircraft, system and subsystem it belongs to as id and name pairs. These fields match the
 * t_device columns of DeviceEntity, except that the device name is stored as name and a mysql_id
 * is added. Accessors assign and return fields directly with no checks. With no equals or hashCode
 * of its own, two instances compare equal only when they are the same object.
 */
package com.valsarix.kg.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.neo4j.ogm.annotation.NodeEntity;
import org.neo4j.ogm.annotation.Property;

@NodeEntity(label = "device")
public class Device1Entity {
    @Id
    @GeneratedValue
    private Long id;
    /**
     * Stored under the plain property name, whereas the relational entity calls the same value
     * device_name.
     */
    @Property(name = "name")
    private String name;
    @Property(name = "device_type")
    private Integer device_type;
    @Property(name = "device_describe")
    private String device_describe;
    /**
     * Aircraft, system and subsystem are each kept as an id plus a separate name, so both values
     * of a pair must be set together to stay consistent.
     */
    @Property(name = "aircraft_id")
    private Integer aircraft_id;
    @Property(name = "aircraft_type")
    private String aircraft_type;
    @Property(name = "syst_id")
    private Integer syst_id;
    @Property(name = "syst_name")
    private String syst_name;
    @Property(name = "subsys_id")
    private Integer subsys_id;
    @Property(name = "subsys_name")
    private String subsys_name;
    /**
     * mysqlId is an Integer property apart from the Long node id.
     */
    @Property(name = "mysql_id")
    private Integer mysqlId;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getDevice_type() {
        return device_type;
    }

    public String getDevice_describe() {
        return device_describe;
    }

    public Integer getAircraft_id() {
        return aircraft_id;
    }

    public String getAircraft_type() {
        return aircraft_type;
    }

    public Integer getSyst_id() {
        return syst_id;
    }

    public String getSyst_name() {
        return syst_name;
    }

    public Integer getSubsys_id() {
        return subsys_id;
    }

    public String getSubsys_name() {
        return subsys_name;
    }

    public Integer getMysqlId() {
        return mysqlId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDevice_type(Integer device_type) {
        this.device_type = device_type;
    }

    public void setDevice_describe(String device_describe) {
        this.device_describe = device_describe;
    }

    public void setAircraft_id(Integer aircraft_id) {
        this.aircraft_id = aircraft_id;
    }

    public void setAircraft_type(String aircraft_type) {
        this.aircraft_type = aircraft_type;
    }

    public void setSyst_id(Integer syst_id) {
        this.syst_id = syst_id;
    }

    public void setSyst_name(String syst_name) {
        this.syst_name = syst_name;
    }

    public void setSubsys_id(Integer subsys_id) {
        this.subsys_id = subsys_id;
    }

    public void setSubsys_name(String subsys_name) {
        this.subsys_name = subsys_name;
    }

    public void setMysqlId(Integer mysqlId) {
        this.mysqlId = mysqlId;
    }
}
