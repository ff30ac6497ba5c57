/*
 * Keeps algorithm rows in the relational table in step with a mirrored Algorithm1Entity in a
 * second store. add inserts the row, takes the generated id that the insert writes back, and saves
 * a new mirror carrying that id as mysqlId. edit updates the row, then loads the mirror by the same
 * mysqlId and overwrites its fields from the stored row. delete and the read methods use only the
 * relational DAO.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.Algorithm1Dao;
import com.valsarix.kg.dao.AlgorithmDao;
import com.valsarix.kg.entity.Algorithm1Entity;
import com.valsarix.kg.entity.AlgorithmEntity;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AlgorithmService {
    @Resource
    private AlgorithmDao algorithmDao;
    @Resource
    private Algorithm1Dao algorithm1Dao;

    public List<AlgorithmEntity> listAll() {
        return algorithmDao.listAll();
    }

    public Integer getCount() {
        return algorithmDao.getCount();
    }

    /**
     * The mirror's fields come from data, and its mysqlId is the key that the insert writes back
     * into data; the flag reports only the insert count.
     */
    public Result<String> add(AlgorithmEntity data) {
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = algorithmDao.insertSelective(data);
        Algorithm1Entity algorithm1Entity = new Algorithm1Entity();
        algorithm1Entity.setAlgorithmType(data.getAlgorithm_type());
        algorithm1Entity.setName(data.getAlgorithm_name());
        algorithm1Entity.setDeviceName(data.getDevice_name());
        algorithm1Entity.setAlgorithmFormat(data.getAlgorithm_format());
        algorithm1Entity.setAlgorithmPath(data.getAlgorithm_path());
        algorithm1Entity.setCreateTime(data.getCreate_time());
        algorithm1Entity.setRemarks(data.getRemarks());
        algorithm1Entity.setMysqlId(data.getId());
        algorithm1Dao.save(algorithm1Entity);
        if (index == 0) {
            flag = false;
            msg = "添加算法信息失败!";
        } else {
            msg = "添加算法信息成功!";
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * Removes relational rows only. Each failed id is recorded in the message and clears flag,
     * while an empty list yields flag true and an empty message.
     */
    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            int index = algorithmDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg = msg + "算法删除失败!" + id + ";";
            } else {
                msg = msg + "算法删除成功!" + id + ";";
            }
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * An unknown id stops before any write. A known id gets a selective row update, and its mirror,
     * when there is one, is looked up by the same id, has every field rewritten from the stored
     * row, including mysqlId, and is then saved.
     */
    public Result<String> edit(AlgorithmEntity data) {

        boolean flag = true;
        String msg = "";
        AlgorithmEntity tmpData = algorithmDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            int index = algorithmDao.updateByPrimaryKeySelective(data);
            data = algorithmDao.selectByPrimaryKey(data.getId());
            Algorithm1Entity algorithm1Entity = algorithm1Dao.getAlgorithm1EntitiesByMysqlId(data.getId());
            if (algorithm1Entity != null) {
                algorithm1Entity.setAlgorithmType(data.getAlgorithm_type());
                algorithm1Entity.setName(data.getAlgorithm_name());
                algorithm1Entity.setDeviceName(data.getDevice_name());
                algorithm1Entity.setAlgorithmFormat(data.getAlgorithm_format());
                algorithm1Entity.setAlgorithmPath(data.getAlgorithm_path());
                algorithm1Entity.setCreateTime(data.getCreate_time());
                algorithm1Entity.setRemarks(data.getRemarks());
                algorithm1Entity.setMysqlId(data.getId());
                algorithm1Dao.save(algorithm1Entity);
            }
            if (index == 0) {
                flag = false;
                msg = "算法信息修改失败";
            } else {
                msg = "算法信息修改成功";
            }
        } else {
            flag = false;
            msg = "算法信息不存在!";
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * A null or empty name returns flag false with no query; otherwise %name% is passed to the
     * DAO.
     */
    public Result<List<AlgorithmEntity>> findByName(String name) {
        if (name != null && !"".equals(name)) {
            List<AlgorithmEntity> list = algorithmDao.findByName("%" + name + "%");
            return Result.success(list);  //返回正确消息
        } else {
            return Result.result(false, "名称不能为空", null);  //构造返回消息
        }
    }

    public AlgorithmEntity getAlgorithm(Integer id) {
        return algorithmDao.selectByPrimaryKey(id);
    }
}
