/*
 * Describes a directed Neo4j relationship of type RelationSubD between two Device1Entity nodes,
 * carrying one text property. The getters and setters only expose the fields, so the object-graph
 * mapper fills them when it loads a relationship and reads them when it saves one.
 */
package com.valsarix.kg.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.neo4j.ogm.annotation.EndNode;
import org.neo4j.ogm.annotation.Property;
import org.neo4j.ogm.annotation.RelationshipEntity;
import org.neo4j.ogm.annotation.StartNode;

/**
 * 子系统和设备间的关系
 * @ClassName SubsystemDeviceRelationEntity
 **/
@RelationshipEntity(type = "RelationSubD")
public class SubsystemDeviceRelationEntity {
    /**
     * Declared as generated, so code creating a new relationship leaves it unset.
     */
    @Id
    @GeneratedValue
    private Long id;

    /**
     * Source end of the relationship, which runs from this node to endNode.
     */
    @StartNode
    private Device1Entity startNode;

    @EndNode
    private Device1Entity endNode;

    /**
     * Stored as a property on the relationship itself, not on either node.
     */
    @Property
    private String relation;

    public Long getId() {
        return id;
    }

    public Device1Entity getStartNode() {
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

    public void setStartNode(Device1Entity startNode) {
        this.startNode = startNode;
    }

    public void setEndNode(Device1Entity endNode) {
        this.endNode = endNode;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
