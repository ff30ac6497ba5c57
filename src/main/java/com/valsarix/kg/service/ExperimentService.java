/*
 * Manages experiment records in the experiment table and keeps a matching Experiment1Entity for
 * each, linked back by mysqlId. add inserts the row and saves a node copied from the request. edit
 * updates the row and then refreshes the node from the re-read row. Lookups read only the table.
 * delete removes only table rows, while deleteExperiment removes only a node, by the node's own
 * Long id.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.Experiment1Dao;
import com.valsarix.kg.dao.ExperimentDao;
import com.valsarix.kg.entity.Experiment1Entity;
import com.valsarix.kg.entity.ExperimentEntity;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class ExperimentService {

    @Resource
    private ExperimentDao experimentDao;
    @Resource
    private Experiment1Dao experiment1Dao;

    /**
     * Uses the DAO's listAll query, whereas getAllRecord builds its list from an Example.
     */
    public List<ExperimentEntity> listAll() {
        return experimentDao.listAll();
    }

    public List<ExperimentEntity> getAllRecord() {
        // An Example with no criteria selects every row of the experiment table.
        Example example = new Example(ExperimentEntity.class);
        return  experimentDao.selectByExample(example);
    }

    /**
     * flag and msg depend only on the insert count.
     */
    public Result<String> add(ExperimentEntity data) {
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = experimentDao.insertSelective(data);
        // The node copies fields from the request object, not from a re-read row, so columns left
        // null in data stay null on the node. setMysqlId relies on the insert having filled in
        // data's id.
        Experiment1Entity experiment1=new Experiment1Entity();
        experiment1.setDevice_id(data.getDevice_id());
        experiment1.setDevice_name(data.getDevice_name());
        experiment1.setName(data.getExperiment_name());
        experiment1.setStart_time(data.getStart_time());
        experiment1.setEnd_time(data.getEnd_time());
        experiment1.setData_type(data.getData_type());
        experiment1.setSource_id(data.getSource_id());
        experiment1.setOrigin_data_path(data.getOrigin_data_path());
        experiment1.setAlgorithm_id(data.getAlgorithm_id());
        experiment1.setAlgorithm_name(data.getAlgorithm_name());
        experiment1.setProcess_data_path(data.getProcess_data_path());
        experiment1.setMysqlId(data.getId());
        experiment1Dao.save(experiment1);
        if (index == 0) {
            flag = false;
            msg += "添加实验信息失败!";
        } else {
            msg += "添加实验信息成功!";
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * Removes table rows only. flag turns false if any id matched no row, and msg lists one entry
     * per id, in order.
     */
    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            int index=experimentDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg += "信息删除失败!"+id+";";
            } else {
                msg += "信息删除成功!"+id+";";
            }
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * The id here is the node's own id, not the table row id. Success is reported once deleteById
     * returns.
     */
    public Result<String> deleteExperiment(Long id) {
        experiment1Dao.deleteById(id);
        return Result.success("删除成功!");
    }

    public Result<String> edit(ExperimentEntity data) {
        boolean flag = true;
        String msg = "";
        ExperimentEntity tmpData = experimentDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            // The selective update keeps columns whose fields are null in data; the re-read on the
            // next line gives the merged row that is copied onto the node.
            int index = experimentDao.updateByPrimaryKeySelective(data);
            data = experimentDao.selectByPrimaryKey(data.getId());
            Experiment1Entity experiment1=experiment1Dao.getExperiment1EntitiesByMysqlId(data.getId());
            // If no node carries this row id, only the table is updated.
            if (experiment1 != null) {
                experiment1.setDevice_id(data.getDevice_id());
                experiment1.setDevice_name(data.getDevice_name());
                experiment1.setName(data.getExperiment_name());
                experiment1.setStart_time(data.getStart_time());
                experiment1.setEnd_time(data.getEnd_time());
                experiment1.setData_type(data.getData_type());
                experiment1.setSource_id(data.getSource_id());
                experiment1.setOrigin_data_path(data.getOrigin_data_path());
                experiment1.setAlgorithm_id(data.getAlgorithm_id());
                experiment1.setAlgorithm_name(data.getAlgorithm_name());
                experiment1.setProcess_data_path(data.getProcess_data_path());
                experiment1.setMysqlId(data.getId());
                experiment1Dao.save(experiment1);
            }
            if (index == 0) {
                flag = false;
                msg = "信息修改失败";
            } else {
                msg = "信息修改成功";
            }
        } else {
            flag = false;
            msg = "信息不存在!";
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * A name like "rig" is searched as "%rig%"; a null or empty name returns a failure Result with
     * null data.
     */
    public Result<List<ExperimentEntity>> findByName(String name) {
        if (name != null && !"".equals(name)) {
            List<ExperimentEntity> list = experimentDao.findByName("%" + name + "%");
            return Result.success(list);
        } else {
            return Result.result(false, "名称不能为空", null);
        }
    }

    public ExperimentEntity getExperiment(Integer id) {
        return experimentDao.selectByPrimaryKey(id);
    }
}
