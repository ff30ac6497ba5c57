/*
 * Models a RelationAR edge in the Neo4j graph that runs from an algorithm node to an algorithm
 * call node, carrying one text property.
 */
package com.valsarix.kg.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.neo4j.ogm.annotation.EndNode;
import org.neo4j.ogm.annotation.Property;
import org.neo4j.ogm.annotation.RelationshipEntity;
import org.neo4j.ogm.annotation.StartNode;

@RelationshipEntity(type = "RelationAR")
public class AlgorithmResultsRelationEntity {
    @Id
    @GeneratedValue
    private Long id;

    /**
     * The algorithm node the edge starts from, paired with endNode below; both are plain
     * references filled through the setters.
     */
    @StartNode
    private Algorithm1Entity startNode;

    @EndNode
    private AlgorithmCall1Entity endNode;

    @Property
    private String relation;

    public Long getId() {
        return id;
    }

    public Algorithm1Entity getStartNode() {
        return startNode;
    }

    public AlgorithmCall1Entity getEndNode() {
        return endNode;
    }

    public String getRelation() {
        return relation;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartNode(Algorithm1Entity startNode) {
        this.startNode = startNode;
    }

    public void setEndNode(AlgorithmCall1Entity endNode) {
        this.endNode = endNode;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
