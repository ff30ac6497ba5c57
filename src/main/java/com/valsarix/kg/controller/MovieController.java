/*
 * Exposes a movie graph stored in Neo4j under api/movie: adding and deleting movie and person
 * nodes, adding and deleting relations, and lookups by id or name. Most endpoints hand off to
 * MovieService and either return its Result or wrap its value in one. getMovieTitles instead
 * queries the database directly through the injected Neo4j driver and returns a bare JSON list of
 * titles. The service comes in by field injection and the driver through the constructor, so both
 * are set before any request is handled.
 */
package com.valsarix.kg.controller;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.BaseRelationEntity;
import com.valsarix.kg.entity.MovieEntity;
import com.valsarix.kg.entity.PersonEntity;
import com.valsarix.kg.service.MovieService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import javax.annotation.Resource;

import org.neo4j.driver.Driver;
import org.neo4j.driver.Session;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "电影图谱接口")
@RequestMapping("api/movie")
@CrossOrigin(allowCredentials = "false")
@RestController
public class MovieController {
    /**
     * Field-injected by Spring after construction, unlike the driver, which comes through the
     * constructor.
     */
    @Resource
    private MovieService movieService;

    /**
     * In this class only getMovieTitles uses it, opening a new short-lived session on each call.
     */
    private final Driver neo4jDriver;

    public MovieController(Driver neo4jDriver) {
        this.neo4jDriver = neo4jDriver;
    }

    @ApiOperation(value = "增加电影节点")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("addMovie")
    public Result<String> addMovie(@RequestBody MovieEntity movieEntity){
        return movieService.addMovie(movieEntity);
    }

    @ApiOperation(value = "增加人物节点")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("addPerson")
    public Result<String> addPerson(@RequestBody PersonEntity personEntity){
        return movieService.addPerson(personEntity);
    }

    @ApiOperation(value = "增加关系")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("addRelation")
    public Result<String> addRelation(@RequestBody BaseRelationEntity baseRelationEntity){
        return movieService.addRelation(baseRelationEntity);
    }

    @ApiOperation(value = "删除关系")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("deleteRelation")
    public Result<String> deleteRelation(@RequestParam Long id){
        return movieService.deleteRelation(id);
    }
    @ApiOperation(value = "查看电影节点")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("getMovieById")
    public Result<MovieEntity> getMovieById(@RequestParam Long id){
        return Result.success(movieService.getMovieById(id));
    }

    @ApiOperation(value = "查看人物节点")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("getPersonById")
    public Result<PersonEntity> getPersonById(@RequestParam Long id){
        return Result.success(movieService.getPersonById(id));
    }

    @ApiOperation(value = "删除电影节点")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("deleteMovie")
    public Result<String> deleteMovie(@RequestParam Long id){
        return movieService.deleteMovie(id);
    }

    @ApiOperation(value = "删除人物节点")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("deletePerson")
    public Result<String> deletePerson(@RequestParam Long id){
        return movieService.deletePerson(id);
    }

    @ApiOperation(value = "根据名称查询电影")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("getMovieByTitle")
    public Result<List<BaseRelationEntity>> getMovieByTitle(@RequestParam String name){
        // The title query is served by getMovieByPerson: name is passed unchanged and that call's
        // Result of relations is returned.
        return movieService.getMovieByPerson(name);
    }

    @ApiOperation(value = "根据名称查询电影1")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("getMovieByTitle1")
    public Result<List<BaseRelationEntity>> getMovieByTitle1(@RequestParam String name){
        // Same as getMovieByTitle, but goes through getMovieByPerson1.
        return movieService.getMovieByPerson1(name);
    }

    @GetMapping(path = "/movies", produces = "application/json")
    public List<String> getMovieTitles() {
        // try-with-resources closes the session once the method returns, so every record must be
        // read before then.
        try (Session session = neo4jDriver.session()) {
            final String query = "MATCH (m:Movie) RETURN m ORDER BY m.title ASC";
            // list reads all records while the session is open and maps each node m to its title
            // string, keeping the query's ascending title order.
            return session.run(query).list(
                    r -> r.get("m").asNode().get("title").asString());
        }
    }
}
