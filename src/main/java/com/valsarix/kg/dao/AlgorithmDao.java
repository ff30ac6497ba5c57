package com.valsarix.kg.dao;

import com.valsarix.kg.entity.AlgorithmEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * 数据库操作接口
 */
@Repository
public interface AlgorithmDao extends Mapper<AlgorithmEntity> {

    /**
     * 获取全部信息
     * @return
     */
    List<AlgorithmEntity> listAll();

    /**
     * 获取当前算法的个数
     * @return
     */
    Integer getCount();

    /**
     * 根据给定的条件查找返回数据
     * @param name 条件
     * @return
     */
    List<AlgorithmEntity> findByName(@Param("name") String name);

    /**
     * 获取最后一条数据
     * @return
     */
    AlgorithmEntity getLastInsert();



}
