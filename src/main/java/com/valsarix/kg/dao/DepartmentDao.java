package com.valsarix.kg.dao;

import com.valsarix.kg.entity.DepartmentEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * 数据库操作接口
 */
@Repository
public interface DepartmentDao extends Mapper<DepartmentEntity> {

    /**
     * 获取全部信息
     * @return
     */
    List<DepartmentEntity> listAll();

    /**
     * 批量获取用户下的所有子用户信息
     * @return
     */
    List<DepartmentEntity> listsub(Integer parentId);

    /**
     * 根据给定的条件查找返回数据
     * @param name 条件
     * @return
     */
    List<DepartmentEntity> findByName(@Param("name") String name);

}
