package com.valsarix.kg.dao;

import com.valsarix.kg.entity.AircraftSystemRelationEntity;

import org.springframework.data.neo4j.repository.Neo4jRepository;
import org.springframework.stereotype.Repository;

/**
 * 数据库操作接口
 */
@Repository
public interface AircraftSystemRelationDao extends Neo4jRepository<AircraftSystemRelationEntity,Long> {

}
