package com.valsarix.kg.dao;

import com.valsarix.kg.entity.RepairManualEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * 数据库接口
 */
@Repository
public interface RepairManualDao extends Mapper<RepairManualEntity> {

    /**
     * 查询全部
     * @return
     */
    List<RepairManualEntity> listAll();

    /**
     * 批量添加
     * @param data
     * @return
     */
    Integer addBatch(List<RepairManualEntity> data);

    /**
     * 按照名称模糊查询
     * @param name 待查询的名称
     * @return
     */
    List<RepairManualEntity> findByName(@Param("name") String name);

    /**
     * 按照名称检索航材编码
     * @param name
     * @param name1
     * @return
     */
    List<RepairManualEntity> refindByName(@Param("name1") String name, @Param("name2") String name1);

    /**
     * 按照航材编码检索信息
     * @param hmc 待查询的航材编码
     * @return
     */
    List<RepairManualEntity> findByHmc(@Param("name") String hmc);

    /**
     * 按照制造厂家零件号检索信息
     * @param mfl 待查询的制造厂家零件号
     * @return
     */
    List<RepairManualEntity> findByMfl(@Param("name") String mfl);

    /**
     * 按照发动机零件号检索信息
     * @param pfl 待查询的发动机零件号
     * @return
     */
    List<RepairManualEntity> findByPfl(@Param("name") String pfl);

    /**
     * 按照制造公司零件号搜索
     * @param gmp 待查询制造公司零件号
     * @return
     */
    List<RepairManualEntity> findByGmp(@Param("name") String gmp);
}
