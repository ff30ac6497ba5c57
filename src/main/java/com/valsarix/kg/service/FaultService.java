/*
 * Provides create, read, update and delete for fault records through the FaultDao passed to the
 * constructor. Outcomes are reported as Result objects whose flag follows the affected-row count.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.FaultDao;
import com.valsarix.kg.entity.FaultEntity;

import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class FaultService {

    private FaultDao faultDao;

    /**
     * The DAO arrives through the constructor; the service keeps no other state.
     */
    public FaultService(FaultDao faultDao) {
        this.faultDao = faultDao;
    }

    public List<FaultEntity> listAll() {
        return faultDao.listAll();
    }

    public Result<String> add(FaultEntity data) {
        // Nulling the id leaves key assignment to the database, so an id sent by the client cannot
        // choose the row.
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = faultDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg += "添加故障信息失败!";
        } else {
            msg += "添加故障信息成功!";
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * Each id is deleted on its own, and one missing id sets flag false while later ids are still
     * processed. For example, [4, 9] with 9 absent gives a success entry for 4 and then a failure
     * entry for 9.
     */
    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            int index=faultDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg += "故障删除失败!"+id+";";
            } else {
                msg += "故障删除成功!"+id+";";
            }
        }
        return Result.result(flag, msg, msg);
    }

    public Result<String> edit(FaultEntity data) {
        boolean flag = true;
        String msg = "";
        // The existence check tells a missing record apart from an update that changed no rows;
        // only fields that are non-null in data are written.
        FaultEntity tmpData = faultDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            int index = faultDao.updateByPrimaryKeySelective(data);
            if (index == 0) {
                flag = false;
                msg = "故障信息修改失败";
            } else {
                msg = "故障信息修改成功";
            }
        } else {
            flag = false;
            msg = "故障信息不存在!";
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * Null or empty names are rejected; otherwise the term is wrapped in % wildcards for a
     * contains-style match.
     */
    public Result<List<FaultEntity>> findByName(String name) {
        if (name != null && !"".equals(name)) {
            List<FaultEntity> list = faultDao.findByName("%" + name + "%");
            return Result.success(list);
        } else {
            return Result.result(false, "名称不能为空", null);
        }
    }

    public FaultEntity getFault(Integer id) {
        return faultDao.selectByPrimaryKey(id);
    }
}
