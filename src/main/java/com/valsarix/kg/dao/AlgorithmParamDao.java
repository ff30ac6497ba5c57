package com.valsarix.kg.dao;

import com.valsarix.kg.entity.AlgorithmParamEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * 数据库操作接口
 */
@Repository
public interface AlgorithmParamDao extends Mapper<AlgorithmParamEntity> {

    /**
     * 返回表内所有算法参数
     * @return AlgorithmParamEntity数据集合
     */
    List<AlgorithmParamEntity> listAll();

    /**
     * 计算总个数
     * @return
     */
    Integer getCount();

    /**
     * 模糊查询返回结果
     * @param condition 查询条件
     * @return AlgorithmParamEntity集合
     */
    List<AlgorithmParamEntity> findByName(@Param("name") String condition);
}
