package com.valsarix.kg.dao;

import com.valsarix.kg.entity.Aircraft1Entity;

import org.springframework.data.neo4j.repository.Neo4jRepository;
import org.springframework.stereotype.Repository;

/**
 * 数据库操作接口
 */
@Repository
public interface Aircraft1Dao extends Neo4jRepository<Aircraft1Entity,Long> {

    /**
     * 根据mysqlId查找节点
     * @param mysqlId
     * @return
     */
    public Aircraft1Entity getAircraft1EntitiesByMysqlId(Integer mysqlId);

}
