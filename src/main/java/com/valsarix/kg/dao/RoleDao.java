package com.valsarix.kg.dao;

import com.valsarix.kg.entity.RoleEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * 角色管理
 */
@Repository
public interface RoleDao extends Mapper<RoleEntity> {
    /**
     * 查询全部的角色权限
     * @return
     */
    List<RoleEntity> listAll();

    /**
     * 根据角色名称模糊查询
     * @param name
     * @return
     */
    List<RoleEntity> getByName(String name);
}
