/*
 * Describes a row of table t_data_source, holding a source name, IP text, port and status, with
 * Lombok @Data generating accessors, equals, hashCode and toString.
 */
package com.valsarix.kg.entity;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Table(name = "t_data_source")
public class DataSourceEntity {
    /**
     * IDENTITY generation leaves the id to the database's identity column on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    @Column(name = "source_name")
    private String source_name;
    @Column(name = "source_ip")
    private String source_ip;
    @Column(name = "port_number")
    private Integer port_number;
    @Column(name = "source_status")
    private Integer source_status;
    @Column(name = "remarks")
    private String remarks;
}
