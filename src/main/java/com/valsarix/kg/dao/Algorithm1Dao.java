package com.valsarix.kg.dao;

import com.valsarix.kg.entity.Algorithm1Entity;

import org.springframework.data.neo4j.repository.Neo4jRepository;
import org.springframework.stereotype.Repository;

/**
 * 数据库操作接口
 */
@Repository
public interface Algorithm1Dao extends Neo4jRepository<Algorithm1Entity,Long> {

    /**
     * 根据mysqlId查找节点
     * @param mysqlId
     * @return
     */
    public Algorithm1Entity getAlgorithm1EntitiesByMysqlId(Integer mysqlId);
}
