package com.valsarix.kg.dao;

import com.valsarix.kg.entity.BaseRelationEntity;

import java.util.List;

import org.springframework.data.neo4j.annotation.Query;
import org.springframework.data.neo4j.repository.Neo4jRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>数据库操作接口</p>
 * @packageName com.valsarix.kg.dao
 */
@Repository
public interface BaseRelationDao extends Neo4jRepository<BaseRelationEntity,Long> {

    /**
     * 查询人物经 Relation1 关系连到的电影
     * @param name 人物名称
     * @return
     */
    @Query("MATCH p=(n:Person)-[:Relation1]->(m:Movie) WHERE n.name={name} RETURN p")
    public List<BaseRelationEntity> findAllByPerson(@Param("name") String name);

    /**
     * 查询人物经 Relation 关系连到的节点
     * @param name1 人物名称
     * @return
     */
    @Query("MATCH p= (tom:Person)-[:Relation]->(tomHanksMovies) WHERE tom.name={name1} RETURN p")
    public List<BaseRelationEntity> findAllByPerson1(@Param("name1") String name1);

}
