/*
 * Neo4j node labelled Person holding an id and a name stored under the key name;
 * BaseRelationEntity edges start at such nodes and end at a Movie node.
 */
package com.valsarix.kg.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.neo4j.ogm.annotation.NodeEntity;
import org.neo4j.ogm.annotation.Property;

@NodeEntity(label = "Person")
public class PersonEntity {
    @Id
    @GeneratedValue
    private Long id;
    @Property(name = "name")
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
