package com.valsarix.kg.dao;

import com.valsarix.kg.entity.MovieEntity;

import org.springframework.data.neo4j.repository.Neo4jRepository;
import org.springframework.stereotype.Repository;

/**
 * 数据库操作接口
 */
@Repository
public interface MovieDao extends Neo4jRepository<MovieEntity,Long> {

    /**
     * 根据名称查找节点
     * @param title
     * @return
     */
    public MovieEntity getMovieEntitiesByTitle(String title);

}
