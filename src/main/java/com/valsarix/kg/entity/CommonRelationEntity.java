/*
 * Maps a Neo4j relationship of type CommonRelation through the OGM, storing a label and the name
 * and id of its start and end nodes as plain properties, each read and written through an
 * unchecked getter and setter.
 */
package com.valsarix.kg.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.neo4j.ogm.annotation.Property;
import org.neo4j.ogm.annotation.RelationshipEntity;

@RelationshipEntity(type = "CommonRelation")
public class CommonRelationEntity {

    @Id @GeneratedValue
    private Long id;

    /**
     * The graph type is fixed by the class annotation, so every relation value is stored under the
     * same CommonRelation type.
     */
    @Property
    private String relation;

    @Property
    private String startNode;

    /**
     * No code here ties the stored ids to the node names or to the real endpoints, so callers must
     * set each pair together.
     */
    @Property
    private Long startNodeId;

    @Property
    private String endNode;

    @Property
    private Long endNodeId;

    public Long getId() {
        return id;
    }

    public String getRelation() {
        return relation;
    }

    public String getStartNode() {
        return startNode;
    }

    public Long getStartNodeId() {
        return startNodeId;
    }

    public String getEndNode() {
        return endNode;
    }

    public Long getEndNodeId() {
        return endNodeId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setStartNode(String startNode) {
        this.startNode = startNode;
    }

    public void setStartNodeId(Long startNodeId) {
        this.startNodeId = startNodeId;
    }

    public void setEndNode(String endNode) {
        this.endNode = endNode;
    }

    public void setEndNodeId(Long endNodeId) {
        this.endNodeId = endNodeId;
    }
}
