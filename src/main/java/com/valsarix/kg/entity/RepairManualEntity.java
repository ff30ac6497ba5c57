/*
 * Maps one row of t_repair_manual to an object through JPA annotations, with each field naming its
 * column explicitly. Lombok @Data generates the accessors, equals, hashCode and toString. Because
 * the fields keep underscore names, the generated accessors do too, for example getManual_system
 * and setFault_part.
 */
package com.valsarix.kg.entity;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 维修手册实体
 * @ClassName RepairManualEntity
 */
@Data
@Table(name = "t_repair_manual")
public class RepairManualEntity {
    /**
     * 主键
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * 专业
     */
    @Column(name="major")
    private String major;

    /**
     * 飞机型号
     */
    @Column(name="aircraft")
    private String aircraft;

    /**
     * 手册系统
     */
    @Column(name="manual_system")
    private String manual_system;

    /**
     * 故障部件
     */
    @Column(name="fault_part")
    private String fault_part;

    /**
     * 手册编号
     */
    @Column(name="manual_number")
    private String manual_number;

    /**
     * 手册名称
     */
    @Column(name="manual_name")
    private String manual_name;

    /**
     * 故障描述
     */
    @Column(name="fault_describe")
    private String fault_describe;

    /**
     * 故障原因
     */
    @Column(name="fault_reason")
    private String fault_reason;

    /**
     * 维修方案
     */
    @Column(name="repair_plan")
    private String repair_plan;

    /**
     * 文件路径
     */
    @Column(name = "file_path")
    private String file_path;

    /**
     * 图片路径
     */
    @Column(name = "img_path")
    private String img_path;

    /**
     * 子系统
     */
    @Column(name="subsystem")
    private String subsystem;


    /**
     * hmc, mfl, pfl and gmp are plain string columns mapped under their own names, and nothing in
     * this class constrains what they hold.
     */
    @Column(name="hmc")
    private String hmc;

    @Column(name="mfl")
    private String mfl;

    @Column(name="pfl")
    private String pfl;

    @Column(name="gmp")
    private String gmp;

}
