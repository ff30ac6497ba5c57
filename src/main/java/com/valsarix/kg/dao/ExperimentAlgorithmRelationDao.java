package com.valsarix.kg.dao;

import com.valsarix.kg.entity.ExperimentAlgorithmRelationEntity;

import org.springframework.data.neo4j.repository.Neo4jRepository;
import org.springframework.stereotype.Repository;

/**
 * 数据库操作接口
 */
@Repository
public interface ExperimentAlgorithmRelationDao extends Neo4jRepository<ExperimentAlgorithmRelationEntity,Long> {

}
