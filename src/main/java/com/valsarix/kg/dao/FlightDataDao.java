/*
 * MyBatis mapper for flight-data rows, adding list-all, count and name search to the generic
 * tk.mybatis Mapper methods.
 */
package com.valsarix.kg.dao;

import com.valsarix.kg.entity.FlightDataEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * findByName passes condition under the parameter name "name"; getCount returns a boxed Integer.
 */
@Repository
public interface FlightDataDao extends Mapper<FlightDataEntity> {
    /**
     * 查询所有数据
     * @return
     */
    List<FlightDataEntity> listAll();

    /**
     * 获取个数
     * @return
     */
    Integer getCount();

    /**
     * 根据飞行器名查询出飞行数据集
     * @param condition
     * @return
     */
    List<FlightDataEntity> findByName(@Param("name") String condition);
}
