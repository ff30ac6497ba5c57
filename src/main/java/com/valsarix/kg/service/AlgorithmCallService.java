/*
 * Keeps algorithm-call rows in the relational table and mirrors each one into a second store of
 * node and relation entities. add inserts the row, links the experiment node to the algorithm node
 * with a "调用" relation, then reads the row stored under the generated key back to build an
 * AlgorithmCall1Entity and links it from the algorithm node with a "结果" relation. edit updates the
 * row and rewrites the mirror found by its mysqlId from the stored row, while delete works on the
 * relational table only. findExperimentKg returns
 * both relation sets under fixed map keys.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.Algorithm1Dao;
import com.valsarix.kg.dao.AlgorithmCall1Dao;
import com.valsarix.kg.dao.AlgorithmCallDao;
import com.valsarix.kg.dao.AlgorithmDao;
import com.valsarix.kg.dao.AlgorithmResultsRelationDao;
import com.valsarix.kg.dao.Experiment1Dao;
import com.valsarix.kg.dao.ExperimentAlgorithmRelationDao;
import com.valsarix.kg.dao.ExperimentDao;
import com.valsarix.kg.entity.Algorithm1Entity;
import com.valsarix.kg.entity.AlgorithmCall1Entity;
import com.valsarix.kg.entity.AlgorithmCallEntity;
import com.valsarix.kg.entity.AlgorithmResultsRelationEntity;
import com.valsarix.kg.entity.Experiment1Entity;
import com.valsarix.kg.entity.ExperimentAlgorithmRelationEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class AlgorithmCallService {
    @Resource
    private AlgorithmCallDao algorithmCallDao;
    @Resource
    private AlgorithmCall1Dao algorithmCall1Dao;
    @Resource
    private AlgorithmDao algorithmDao;
    @Resource
    private Algorithm1Dao algorithm1Dao;
    @Resource
    private ExperimentDao experimentDao;
    @Resource
    private Experiment1Dao experiment1Dao;
    @Resource
    private ExperimentAlgorithmRelationDao experimentAlgorithmRelationDao;
    @Resource
    private AlgorithmResultsRelationDao algorithmResultsRelationDao;

    public List<AlgorithmCallEntity> listAll() {
        return algorithmCallDao.listAll();
    }


    /**
     * Clearing id makes the insert generate a key even if the caller sent one. Order matters: the
     * insert writes that key back into data, and the mirror is built from the row stored under it.
     * Both lookups by mysqlId expect experiment and algorithm nodes to exist already for data's
     * experiment_id and algorithm_id. The returned flag reflects only the insert count.
     */
    public Result<String> add(AlgorithmCallEntity data) {
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = algorithmCallDao.insertSelective(data);

        ExperimentAlgorithmRelationEntity experimentAlgorithmRelationEntity = new ExperimentAlgorithmRelationEntity();
        Experiment1Entity experiment1Entity = experiment1Dao.getExperiment1EntitiesByMysqlId(data.getExperiment_id());
        Algorithm1Entity algorithm1Entity = algorithm1Dao.getAlgorithm1EntitiesByMysqlId(data.getAlgorithm_id());
        experimentAlgorithmRelationEntity.setStartNode(experiment1Entity);
        experimentAlgorithmRelationEntity.setEndNode(algorithm1Entity);
        experimentAlgorithmRelationEntity.setRelation("调用");
        experimentAlgorithmRelationDao.save(experimentAlgorithmRelationEntity);

        AlgorithmResultsRelationEntity algorithmResultsRelationEntity = new AlgorithmResultsRelationEntity();

        // Reads back the stored row by the generated id rather than using data, so the mirror gets
        // the row's values.
        AlgorithmCallEntity algorithmCallEntity = algorithmCallDao.selectByPrimaryKey(data.getId());
        AlgorithmCall1Entity algorithmCall1Entity = new AlgorithmCall1Entity();
        algorithmCall1Entity.setExperiment_id(algorithmCallEntity.getExperiment_id());
        algorithmCall1Entity.setAlgorithm_id(algorithmCallEntity.getAlgorithm_id());
        algorithmCall1Entity.setCalling_time(algorithmCallEntity.getCalling_time());
        // The mirror's name is taken from predict_results; edit uses the same mapping.
        algorithmCall1Entity.setName(algorithmCallEntity.getPredict_results());
        algorithmCall1Entity.setDiagnosis_results(algorithmCallEntity.getDiagnosis_results());
        algorithmCall1Entity.setRemarks(algorithmCallEntity.getRemarks());
        algorithmCall1Entity.setMysqlId(algorithmCallEntity.getId());
        // Reuses the algorithm node loaded above as the start node, so the call result hangs off
        // the same node the experiment links to.
        algorithmResultsRelationEntity.setStartNode(algorithm1Entity);
        algorithmResultsRelationEntity.setEndNode(algorithmCall1Entity);
        algorithmResultsRelationEntity.setRelation("结果");
        algorithmResultsRelationDao.save(algorithmResultsRelationEntity);

        if (index == 0) {
            flag = false;
            msg = "添加算法记录失败!";
        } else {
            msg = "添加算法记录成功!";
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * Deletes each id separately and keeps going after a miss; any miss makes flag false. Example:
     * ids [3, 7] with only 3 present gives flag false and a message of a success entry for 3 then
     * a failure entry for 7, each ended by ';'. An empty list gives flag true and an empty
     * message. Mirror nodes and relations are not touched.
     */
    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            int index = algorithmCallDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg = msg + "算法记录删除失败!" + id + ";";
            } else {
                msg = msg + "算法记录删除成功!" + id + ";";
            }
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * Checks that the row exists first, so an unknown id yields the 不存在 message and no write
     * happens. On a hit it updates only non-null fields of the row, then copies every field of
     * the stored row onto the mirror found by the same id, if there is one, and saves it.
     */
    public Result<String> edit(AlgorithmCallEntity data) {

        boolean flag = true;
        String msg = "";
        AlgorithmCallEntity tmpData = algorithmCallDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            int index = algorithmCallDao.updateByPrimaryKeySelective(data);
            data = algorithmCallDao.selectByPrimaryKey(data.getId());
            AlgorithmCall1Entity algorithmCall1Entity = algorithmCall1Dao.getAlgorithmCall1EntitiesByMysqlId(data.getId());
            if (algorithmCall1Entity != null) {
                algorithmCall1Entity.setExperiment_id(data.getExperiment_id());
                algorithmCall1Entity.setAlgorithm_id(data.getAlgorithm_id());
                algorithmCall1Entity.setCalling_time(data.getCalling_time());
                algorithmCall1Entity.setName(data.getPredict_results());
                algorithmCall1Entity.setDiagnosis_results(data.getDiagnosis_results());
                algorithmCall1Entity.setRemarks(data.getRemarks());
                algorithmCall1Entity.setMysqlId(data.getId());
                algorithmCall1Dao.save(algorithmCall1Entity);
            }
            if (index == 0) {
                flag = false;
                msg = "算法记录修改失败";
            } else {
                msg = "算法记录修改成功";
            }
        } else {
            flag = false;
            msg = "算法记录不存在!";
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * Null or empty input is rejected before any query; otherwise "svm" becomes "%svm%" for a
     * LIKE-style contains match.
     */
    public Result<List<AlgorithmCallEntity>> getByResult(String name) {
        if (name != null && !"".equals(name)) {
            List<AlgorithmCallEntity> list = algorithmCallDao.getByResult("%" + name + "%");
            return Result.success(list);  //返回正确消息
        } else {
            return Result.result(false, "名称不能为空", null);  //构造返回消息
        }
    }

    public AlgorithmCallEntity getAlgorithmCall(Integer id) {
        return algorithmCallDao.selectByPrimaryKey(id);
    }

    /**
     * The tk.mybatis criterion compares the entity property experiment_id for equality and returns
     * every matching call.
     */
    public List<AlgorithmCallEntity> getByExperimentId(int id) {
        Example example = new Example(AlgorithmCallEntity.class);
        example.createCriteria().andEqualTo("experiment_id", id);
        return algorithmCallDao.selectByExample(example);
    }

    public List<AlgorithmCallEntity> getByAlgorithmId(int id) {
        Example example = new Example(AlgorithmCallEntity.class);
        example.createCriteria().andEqualTo("algorithm_id", id);
        return algorithmCallDao.selectByExample(example);
    }

    /**
     * The experiment id is passed unchanged to both relation lookups; the map keys
     * ExperimentAlgorithmRe and AlgorithmResultsRe hold the two result sets, and success is always
     * reported.
     */
    public Result<Map<String,Object>> findExperimentKg(Integer experimentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("ExperimentAlgorithmRe",algorithmCall1Dao.findExperimentAlgorithmReById(experimentId));
        map.put("AlgorithmResultsRe",algorithmCall1Dao.findAlgorithmResultsReById(experimentId));
        return Result.success(map);  //返回正确消息

    }
}
