/*
 * Maps a graph relationship of type RelationEA that runs from an Experiment1Entity start node to
 * an Algorithm1Entity end node and carries one string property. Both ends are plain fields that
 * the setters replace with no checks.
 */
package com.valsarix.kg.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.neo4j.ogm.annotation.EndNode;
import org.neo4j.ogm.annotation.Property;
import org.neo4j.ogm.annotation.RelationshipEntity;
import org.neo4j.ogm.annotation.StartNode;

@RelationshipEntity(type="RelationEA")
public class ExperimentAlgorithmRelationEntity {
    @Id
    @GeneratedValue
    private Long id;

    @StartNode private Experiment1Entity startNode;

    @EndNode private Algorithm1Entity endNode;
    /**
     * No name is given, so the property key is the field name, relation.
     */
    @Property
    private String relation;

    public Long getId() {
        return this.id;
    }

    public Experiment1Entity getStartNode() {
        return this.startNode;
    }

    public Algorithm1Entity getEndNode() {
        return this.endNode;
    }

    public String getRelation() {
        return this.relation;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setStartNode(final Experiment1Entity startNode) {
        this.startNode = startNode;
    }

    public void setEndNode(final Algorithm1Entity endNode) {
        this.endNode = endNode;
    }

    public void setRelation(final String relation) {
        this.relation = relation;
    }
}
