/*
 * MyBatis mapper for fault rows, adding a list-all query and a name search to the generic
 * tk.mybatis Mapper methods.
 */
package com.valsarix.kg.dao;

import com.valsarix.kg.entity.FaultEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * The name search binds its argument as the parameter "name".
 */
@Repository
public interface FaultDao extends Mapper<FaultEntity> {
    /**
     * 获取全部数据
     * @return
     */
    List<FaultEntity> listAll();

    /**
     * 查找故障
     * @param name
     * @return
     */
    List<FaultEntity> findByName(@Param("name") String name);
}
