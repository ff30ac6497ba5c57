package com.valsarix.kg.dao;

import com.valsarix.kg.entity.MajorEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * 专业查找
 */
@Repository
public interface MajorDao extends Mapper<MajorEntity>{

    /**
     * 获取专业表的全部信息
     * @return
     */
    List<MajorEntity> listAll();

    /**
     * 获取当前专业的个数
     * @return
     */
    Integer getCount();

    /**
     * 根据条件模糊查询
     * @param major
     * @return
     */
    List<MajorEntity> findByName(@Param("major") String major);
}
