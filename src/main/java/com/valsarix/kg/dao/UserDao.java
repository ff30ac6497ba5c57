package com.valsarix.kg.dao;

import com.valsarix.kg.entity.UserEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

@Repository
public interface UserDao extends Mapper<UserEntity> {
    /**
     * 获取全部信息
     * @return
     */
    List<UserEntity> listAll();

    /**
     * 获取所有用户的个数
     * @return
     */
    Integer getCount();

    /**
     * 根据给定的条件查找返回数据
     * @param name 条件
     * @return
     */
    List<UserEntity> findByName(@Param("name") String name);

    /**
     * 用户查询
     * @param userEntity
     * @return
     */
    List<UserEntity> findByUser(UserEntity userEntity);
}
