/*
 * Maps a Neo4j relationship of type Relation from a PersonEntity node to a MovieEntity node; the
 * relation field holds the relationship's text on the edge.
 */
package com.valsarix.kg.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.neo4j.ogm.annotation.EndNode;
import org.neo4j.ogm.annotation.Property;
import org.neo4j.ogm.annotation.RelationshipEntity;
import org.neo4j.ogm.annotation.StartNode;

/**
 * 人物和电影间的关系
 * @ClassName BaseRelationEntity
 **/
@RelationshipEntity(type = "Relation")
public class BaseRelationEntity {
    @Id
    @GeneratedValue
    private Long id;

    /**
     * The field types fix the direction: the person is always the start and the movie the end.
     */
    @StartNode
    private PersonEntity startNode;

    @EndNode
    private MovieEntity endNode;

    /**
     * Stored as a property of the edge itself rather than of either node.
     */
    @Property
    private String relation;

    public Long getId() {
        return id;
    }

    public PersonEntity getStartNode() {
        return startNode;
    }

    public MovieEntity getEndNode() {
        return endNode;
    }

    public String getRelation() {
        return relation;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartNode(PersonEntity startNode) {
        this.startNode = startNode;
    }

    public void setEndNode(MovieEntity endNode) {
        this.endNode = endNode;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
