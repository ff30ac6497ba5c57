/*
 * Thin layer over three repositories for movies, people and the relations between them. It offers
 * add, lookup by id and delete for each, plus lookups by title and by person name. Add and delete
 * methods always return a success Result; a repository error surfaces as an exception rather than
 * a false flag.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.BaseRelationDao;
import com.valsarix.kg.dao.MovieDao;
import com.valsarix.kg.dao.PersonDao;
import com.valsarix.kg.entity.BaseRelationEntity;
import com.valsarix.kg.entity.MovieEntity;
import com.valsarix.kg.entity.PersonEntity;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class MovieService {

    @Resource
    private MovieDao movieDao;

    @Resource
    private PersonDao personDao;

    @Resource
    private BaseRelationDao baseRelationDao;


    public Result<String> addMovie(MovieEntity movieEntity) {
        movieDao.save(movieEntity);
        return Result.success("添加成功!");
    }

    public Result<String> addPerson(PersonEntity personEntity) {
        personDao.save(personEntity);
        return Result.success("添加成功!");
    }

    public Result<String> addRelation(BaseRelationEntity baseRelationEntity) {
        baseRelationDao.save(baseRelationEntity);
        return Result.success("添加成功!");
    }

    public MovieEntity getMovieById(Long id) {
        // findById yields an Optional, and an absent id becomes null here, so callers must check
        // for null.
        return movieDao.findById(id).orElse(null);
    }

    public PersonEntity getPersonById(Long id) {
        return personDao.findById(id).orElse(null);
    }


    public Result<String> deleteMovie(Long id) {
        // No existence check is made, so success is returned whether or not a record with that id
        // was there.
        movieDao.deleteById(id);
        return Result.success("删除成功!");
    }

    public Result<String> deletePerson(Long id) {
        personDao.deleteById(id);
        return Result.success("删除成功!");
    }

    public Result<String> deleteRelation(Long id) {
        baseRelationDao.deleteById(id);
        return Result.success("删除成功!");
    }

    public MovieEntity getMovieByTitle(String name) {

        // The DAO result is returned as is; how the title is matched and what comes back when
        // nothing matches depend on that query.
        return movieDao.getMovieEntitiesByTitle(name);
    }

    public Result<List<BaseRelationEntity>> getMovieByPerson(String name) {
        List<BaseRelationEntity> list = baseRelationDao.findAllByPerson(name);
        return Result.success(list);
    }

    /**
     * Same as getMovieByPerson but backed by the DAO's findAllByPerson1 query; the list is always
     * wrapped in a success Result.
     */
    public Result<List<BaseRelationEntity>> getMovieByPerson1(String name) {
        List<BaseRelationEntity> list = baseRelationDao.findAllByPerson1(name);
        return Result.success(list);
    }

}
