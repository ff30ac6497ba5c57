package com.valsarix.kg.dao;

import com.valsarix.kg.entity.AlgorithmCall1Entity;
import com.valsarix.kg.entity.AlgorithmResultsRelationEntity;
import com.valsarix.kg.entity.ExperimentAlgorithmRelationEntity;

import java.util.List;

import org.springframework.data.neo4j.annotation.Query;
import org.springframework.data.neo4j.repository.Neo4jRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * 数据库操作接口
 */
@Repository
public interface AlgorithmCall1Dao extends Neo4jRepository<AlgorithmCall1Entity,Long> {

    /**
     * 根据mysqlId查找节点
     * @param mysqlId
     * @return
     */
    public AlgorithmCall1Entity getAlgorithmCall1EntitiesByMysqlId(Integer mysqlId);

    /**
     * 根据id删除
     * @param id
     */
    @Query("MATCH (n:algorithmCall)-[r]-() WHERE n.mysql_id={id} DELETE n,r")
    public void deleteNR(@Param("id") Integer id);

    /**
     * 通过id查找
     * @param id
     * @return
     */
    @Query("match p= (ne:experiment)-[re:RelationEA]->(na:algorithm) WHERE ne.mysql_id={name} return p")
    public List<ExperimentAlgorithmRelationEntity> findExperimentAlgorithmReById(@Param("name") Integer id);

    /**
     * 通过id查找
     * @param id
     * @return
     */
    @Query("match p= (na:algorithm)-[re:RelationAR]->(nr:algorithmCall) WHERE nr.experiment_id={name} return p")
    public List<AlgorithmResultsRelationEntity> findAlgorithmResultsReById(@Param("name") Integer id);
}
