package com.valsarix.kg.dao;

import com.valsarix.kg.entity.AircraftEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

@Repository
public interface AircraftDao extends Mapper<AircraftEntity> {
    /**
     * 获取数据表的所有数据
     * @return
     */
    List<AircraftEntity> listAll();

    /**
     * 添加不存在的飞行器
     * @param aircraftEntity
     * @return
     */
    Integer addNotExist(AircraftEntity aircraftEntity);

    /**
     * 将原始文件中录入的名称转为标准名称
     * @param condition 原始文件中录入的名称
     * @return 飞行器标准名称
     */
    List<AircraftEntity> findByName(@Param("name") String condition);

    /**
     * 获取最小的id
     * @return
     */
    Integer findMinId();

    /**
     * 获取最后一条数据
     * @return
     */
    AircraftEntity getLastInsert();
}
