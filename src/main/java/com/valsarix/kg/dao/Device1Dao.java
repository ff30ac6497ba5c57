package com.valsarix.kg.dao;

import com.valsarix.kg.entity.AircraftSystemRelationEntity;
import com.valsarix.kg.entity.Device1Entity;
import com.valsarix.kg.entity.SubsystemDeviceRelationEntity;
import com.valsarix.kg.entity.SystemSubsystemRelationEntity;

import java.util.List;

import org.springframework.data.neo4j.annotation.Query;
import org.springframework.data.neo4j.repository.Neo4jRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * 数据库操作接口
 */
@Repository
public interface Device1Dao extends Neo4jRepository<Device1Entity,Long> {

    /**
     * 根据mysqlId查找节点
     * @param mysqlId
     * @return
     */
    public Device1Entity getDevice1EntitiesByMysqlId(Integer mysqlId);

    /**
     * 根据id删除
     * @param id
     */
    @Query("MATCH (n:device)-[r]-() WHERE n.mysql_id={id} DELETE n,r")
    public void deleteNR(@Param("id") Integer id);

    /**
     * aircraft->system查找
     * @return
     */
    @Query("match p= (na:aircraft)-[re:RelationAS]->(nb:device) return p")
    public List<AircraftSystemRelationEntity> findAllAircraftSystemRe();

    /**
     * system->subsystem
     * @return
     */
    @Query("match p= (na:device)-[re:RelationSysSub]->(nb:device) return p")
    public List<SystemSubsystemRelationEntity> findAllSystemSubsystemRe();

    /**
     * subsystem->device
     * @return
     */
    @Query("match p= (na:device)-[re:RelationSubD]->(nb:device) return p")
    public List<SubsystemDeviceRelationEntity> findAllSubsystemDeviceRe();

    /**
     * aircraftType
     * @param airType
     * @return
     */
    @Query("match p= (na:aircraft)-[re:RelationAS]->(nb:device) WHERE na.name={name} return p")
    public List<AircraftSystemRelationEntity> findAircraftSystemReByAircraft(@Param("name") String airType);

    /**
     * airType->system
     * @param airType
     * @return
     */
    @Query("match p= (na:device)-[re:RelationSysSub]->(nb:device) WHERE na.aircraft_type={name} return p")
    public List<SystemSubsystemRelationEntity> findSystemSubsystemReByAircraft(@Param("name") String airType);

    /**
     * airType->subSystem
     * @param airType
     * @return
     */
    @Query("match p= (na:device)-[re:RelationSubD]->(nb:device) WHERE na.aircraft_type={name} return p")
    public List<SubsystemDeviceRelationEntity> findSubsystemDeviceReByAircraft(@Param("name") String airType);
}
