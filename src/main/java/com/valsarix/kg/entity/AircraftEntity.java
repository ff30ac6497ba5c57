/*
 * Describes a row of table t_aircraft with Lombok @Data, which generates the accessors, equals,
 * hashCode and toString from the three fields.
 */
package com.valsarix.kg.entity;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Table(name = "t_aircraft")
public class AircraftEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    @Column(name = "aircraft_type")
    private String aircraft_type;
    @Column(name = "aircraft_describe")
    private String aircraft_describe;
}
