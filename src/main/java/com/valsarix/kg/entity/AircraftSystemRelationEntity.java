/*
 * Maps a Neo4j relationship of type RelationAS from an Aircraft1Entity node to a Device1Entity
 * node, with a text property on the edge naming the relation; it has the same shape as
 * BaseRelationEntity but different end types.
 */
package com.valsarix.kg.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.neo4j.ogm.annotation.EndNode;
import org.neo4j.ogm.annotation.Property;
import org.neo4j.ogm.annotation.RelationshipEntity;
import org.neo4j.ogm.annotation.StartNode;

/**
 * 飞行器和系统间的关系
 * @ClassName AircraftSystemRelationEntity
 **/
@RelationshipEntity(type = "RelationAS")
public class AircraftSystemRelationEntity {
    @Id
    @GeneratedValue
    private Long id;

    /**
     * The field types fix the direction: these edges always run from the aircraft to the device.
     */
    @StartNode
    private Aircraft1Entity startNode;

    @EndNode
    private Device1Entity endNode;

    /**
     * Kept on the edge itself, not on either node.
     */
    @Property
    private String relation;

    public Long getId() {
        return id;
    }

    public Aircraft1Entity getStartNode() {
        return startNode;
    }

    public Device1Entity getEndNode() {
        return endNode;
    }

    public String getRelation() {
        return relation;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartNode(Aircraft1Entity startNode) {
        this.startNode = startNode;
    }

    public void setEndNode(Device1Entity endNode) {
        this.endNode = endNode;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
