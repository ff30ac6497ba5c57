/*
 * Maps a row of t_rights (an interface path with its name, remark and hide flag) to a serializable
 * object whose accessors come from Lombok @Data. isHave is @Transient, so it is never read from or
 * written to the table, and it starts at 0 on every new instance.
 */
package com.valsarix.kg.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Data;

/**
 * 权限实体类
 * @ClassName RightsEntity
 */

@Data
@Table(name="t_rights")
public class RightsEntity implements Serializable {
    /**
     * Fixed version id for Java serialization of this class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="id")
    private Integer id;
    /**
     * 接口路径
     */
    @Column(name="rights_path")
    private String rightsPath;
    /**
     * 接口含义
     */
    @Column(name="rights_name")
    private String rightsName;
    /**
     * 备注
     */
    @Column(name="remark")
    private String remark;
    /**
     * 是否拥有，不入库
     */
    @Transient
    private Integer isHave = 0;
    /**
     * 是否隐藏
     */
    @Column(name="is_hide")
    private Integer isHide;
}
