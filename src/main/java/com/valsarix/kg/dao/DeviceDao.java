package com.valsarix.kg.dao;

import com.valsarix.kg.entity.DeviceEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

@Repository
public interface DeviceDao extends Mapper<DeviceEntity> {

    /**
     * 获取总个数
     * @return
     */
    Integer getCount();

    /**
     * 获取最后一条数据
     * @return
     */
    DeviceEntity getLastInsert();

    /**
     * 根据飞行器Id查询数据
     * @param airId
     * @return
     */
    List<DeviceEntity> findByAir(@Param("airId") Integer airId);

    /**
     * 根据飞行器Id和设备类型查询数据
     * @param airId
     * @param deviceType
     * @return
     */
    List<DeviceEntity> findByAirAndType(@Param("airId") Integer airId, @Param("deviceType") Integer deviceType);

    /**
     * 根据系统Id查询数据
     * @param sysId
     * @return
     */
    List<DeviceEntity> findBySys(@Param("sysId") Integer sysId);

    /**
     * 根据系统Id和设备类型查询数据
     * @param sysId
     * @param deviceType
     * @return
     */
    List<DeviceEntity> findBySysAndType(@Param("sysId") Integer sysId, @Param("deviceType") Integer deviceType);

    /**
     * 根据子系统id查询数据
     * @param subSysId
     * @return
     */
    List<DeviceEntity> findBySubSys(@Param("subSysId") Integer subSysId);

    /**
     * 根据名称模糊查询
     * @param name
     * @return
     */
    List<DeviceEntity> findByName(@Param("name") String name);

    /**
     * 根据名称和设备类型查询数据
     * @param condition
     * @param deviceType
     * @return
     */
    List<DeviceEntity> findByNameAndType(@Param("name") String condition, @Param("deviceType") Integer deviceType);
}
