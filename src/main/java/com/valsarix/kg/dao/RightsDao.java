/*
 * MyBatis mapper for rights rows, built on the generic tk.mybatis Mapper methods.
 */
package com.valsarix.kg.dao;

import com.valsarix.kg.entity.RightsEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * listAll takes no criteria.
 */
@Repository
public interface RightsDao extends Mapper<RightsEntity> {
    /**
     * 查询出所有权限
     * @return
     */
    List<RightsEntity> listAll();
}
