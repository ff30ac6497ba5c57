package com.valsarix.kg.dao;

import com.valsarix.kg.entity.AlgorithmCallEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * 数据库操作接口
 */
@Repository
public interface AlgorithmCallDao extends Mapper<AlgorithmCallEntity> {

    /**
     * 查询全部数据
     * @return
     */
    List<AlgorithmCallEntity> listAll();

    /**
     * 检索数据
     * @param name
     * @return
     */
    List<AlgorithmCallEntity> getByResult(@Param("name") String name);

    /**
     * 获取最后一条数据
     * @return
     */
    AlgorithmCallEntity getLastInsert();
}
