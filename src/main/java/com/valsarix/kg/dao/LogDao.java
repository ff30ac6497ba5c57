/*
 * MyBatis mapper for log rows, built on the generic tk.mybatis Mapper methods.
 */
package com.valsarix.kg.dao;

import com.valsarix.kg.entity.LogEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * findByLog takes a whole LogEntity as its search criteria.
 */
@Repository
public interface LogDao extends Mapper<LogEntity> {
    /**
     * 按条件搜索日志
     * @param logEntity
     * @return
     */
    List<LogEntity> findByLog(LogEntity logEntity);
}
