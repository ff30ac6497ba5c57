package com.valsarix.kg.dao;

import com.valsarix.kg.entity.ImgsEntity;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * 数据库操作接口
 */
@Repository
public interface ImgsDao extends Mapper<ImgsEntity> {
}
