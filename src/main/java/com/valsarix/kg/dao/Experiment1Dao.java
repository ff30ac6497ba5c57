package com.valsarix.kg.dao;

import com.valsarix.kg.entity.Experiment1Entity;

import org.springframework.data.neo4j.repository.Neo4jRepository;
import org.springframework.stereotype.Repository;

/**
 * 数据库操作接口
 */
@Repository
public interface Experiment1Dao extends Neo4jRepository<Experiment1Entity,Long> {

    /**
     * 根据mysqlId查找节点
     * @param mysqlId
     * @return
     */
    public Experiment1Entity getExperiment1EntitiesByMysqlId(Integer mysqlId);
}
