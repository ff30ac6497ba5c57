/*
 * MyBatis mapper for data-source rows; generic insert, select, update and delete methods come from
 * the tk.mybatis Mapper base.
 */
package com.valsarix.kg.dao;

import com.valsarix.kg.entity.DataSourceEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * findByName binds its condition argument under the parameter name "name", not "condition".
 */
@Repository
public interface DataSourceDao extends Mapper<DataSourceEntity> {
    /**
     * 获取全部数据
     * @return
     */
    List<DataSourceEntity> listAll();

    /**
     * 获取当前数据集的个数
     * @return
     */
    Integer getCount();

    /**
     * 根据条件查找符合名称的数据
     * @param condition
     * @return
     */
    List<DataSourceEntity> findByName(@Param("name") String condition);
}
