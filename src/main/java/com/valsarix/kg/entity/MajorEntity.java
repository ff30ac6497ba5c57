/*
 * Row of t_major holding one major's name; the database's identity column assigns the id on
 * insert, and Lombok writes the accessors.
 */
package com.valsarix.kg.entity;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 专业实体类
 */
@Data
@Table(name = "t_major")
public class MajorEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    @Column(name = "major")
    private String major;
}
