/*
 * Maps an aircraft to a Neo4j graph node labelled aircraft through Neo4j OGM annotations. Its
 * plain getters and setters read and write each field directly and apply no checks.
 */
package com.valsarix.kg.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.neo4j.ogm.annotation.NodeEntity;
import org.neo4j.ogm.annotation.Property;

@NodeEntity(label = "aircraft")
public class Aircraft1Entity {
    @Id
    @GeneratedValue
    private Long id;
    @Property(name = "name")
    private String name;
    @Property(name = "aircraft_describe")
    private String aircraftDescribe;
    /**
     * Stored as the node property mysql_id; it is an Integer, while the node's own id is a Long.
     */
    @Property(name = "mysql_id")
    private Integer mysqlId;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAircraftDescribe() {
        return aircraftDescribe;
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

    public void setAircraftDescribe(String aircraftDescribe) {
        this.aircraftDescribe = aircraftDescribe;
    }

    public void setMysqlId(Integer mysqlId) {
        this.mysqlId = mysqlId;
    }

}
