/*
 * Provides create, delete, update and search over algorithm parameter rows through a
 * constructor-injected AlgorithmParamDao, with no second store. Writes return a flag and message
 * built from the affected-row count, and reads return DAO results directly.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.AlgorithmParamDao;
import com.valsarix.kg.entity.AlgorithmParamEntity;

import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class AlgorithmParamService {
    private AlgorithmParamDao algorithmParamDao;

    public AlgorithmParamService(AlgorithmParamDao algorithmParamDao) {
        this.algorithmParamDao = algorithmParamDao;
    }

    public List<AlgorithmParamEntity> listAll() {
        return algorithmParamDao.listAll();
    }

    public Integer getCount() {
        return algorithmParamDao.getCount();
    }

    /**
     * Clearing id makes the insert generate a key even if the caller sent one; zero inserted rows
     * means failure.
     */
    public Result<String> add(AlgorithmParamEntity data) {
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = algorithmParamDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg = "添加算法信息失败!";
        } else {
            msg = "添加算法信息成功!";
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * Each id is deleted separately and the loop never stops early. One failed id sets flag false,
     * while the message still lists every id in order, e.g. "算法删除成功!4;算法删除失败!9;".
     */
    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            int index = algorithmParamDao.deleteByPrimaryKey(id);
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
     * The existence check runs first, so an unknown id gives flag false with the 不存在 message and
     * no update is tried; otherwise only non-null fields of data are written.
     */
    public Result<String> edit(AlgorithmParamEntity data) {

        boolean flag = true;
        String msg = "";
        AlgorithmParamEntity tmpData = algorithmParamDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            int index = algorithmParamDao.updateByPrimaryKeySelective(data);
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
     * Null or empty names fail before any query; other names become %name% for the contains-style
     * query.
     */
    public Result<List<AlgorithmParamEntity>> findByName(String name) {
        if (name != null && !"".equals(name)) {
            List<AlgorithmParamEntity> list = algorithmParamDao.findByName("%" + name + "%");
            return Result.success(list);  //返回正确消息
        } else {
            return Result.result(false, "名称不能为空", null);  //构造返回消息
        }
    }

    public AlgorithmParamEntity getAlgorithmParam(Integer id) {
        return algorithmParamDao.selectByPrimaryKey(id);
    }

    /**
     * Matches the entity property algorithm_id exactly, returning every parameter tied to that
     * algorithm.
     */
    public List<AlgorithmParamEntity> getByAlgorithmId(int id) {
        Example example = new Example(AlgorithmParamEntity.class);
        example.createCriteria().andEqualTo("algorithm_id",id);
        return algorithmParamDao.selectByExample(example);
    }

}
