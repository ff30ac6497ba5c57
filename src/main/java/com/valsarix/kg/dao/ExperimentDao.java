package com.valsarix.kg.dao;

import com.valsarix.kg.entity.ExperimentEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * 数据库操作接口
 */
@Repository
public interface ExperimentDao extends Mapper<ExperimentEntity> {

    /**
     * 获取表中的所有数据
     * @return
     */
    List<ExperimentEntity> listAll();

    /**
     * 试验对象不重复时添加分配id
     * @param experimentEntity
     * @return
     */
    Integer addNotExist(ExperimentEntity experimentEntity);

    /**
     * 根据给定条件模糊查找返回试验数据
     * @param name
     * @return
     */
    List<ExperimentEntity> findByName(@Param("name") String name);

    /**
     * 获取最后一条数据
     * @return
     */
    ExperimentEntity getLastInsert();
}
