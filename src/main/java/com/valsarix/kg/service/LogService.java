/*
 * Manages log records through the generic mapper: read all or one, add with or without a
 * duplicate-id check, edit after an existence check, and batch delete. Each write reports its
 * affected-row count as a Result flag plus message. Two extra lookups filter logs by a sample
 * record through a custom DAO query and by exact realName through a tk.mybatis Example.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.LogDao;
import com.valsarix.kg.entity.LogEntity;

import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class LogService {

    private LogDao logDao;


    public LogService(LogDao logDao) {
        this.logDao = logDao;
    }

    public List<LogEntity> getAllLog() {
        return logDao.selectAll();
    }

    public LogEntity getLog(Integer id) {
        return logDao.selectByPrimaryKey(id);
    }

    /**
     * 无条件添加
     */
    public Result<String> add(LogEntity data) {
        // Nulling the id makes insertSelective skip the key column so the database assigns it; the
        // caller's object is modified.
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = logDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg = "添加日志失败!";
        } else {
            msg = "添加日志成功!";
        }

        return Result.result(flag, msg, msg);
    }

    /**
     * 有条件添加
     */
    public Result<String> addAndCheck(LogEntity data) {
        boolean flag = true;
        String msg = "";

        Example example = new Example(LogEntity.class);
        // Looks for a row with the same id. If one is found nothing is inserted and flag is false;
        // otherwise the record is inserted with its id as given.
        example.createCriteria().andEqualTo("id", data.getId());

        LogEntity tmpData = logDao.selectOneByExample(example);
        if (tmpData != null) {
            flag = false;
            msg = "日志已存在!";
        } else {
            int index = logDao.insertSelective(data);
            if (index == 0) {
                flag = false;
                msg = "添加日志失败!";
            } else {
                msg = "添加日志成功!";
            }
        }

        return Result.result(flag, msg, msg);
    }


    public Result<String> edit(LogEntity data) {

        boolean flag = true;
        String msg = "";

        LogEntity tmpData = logDao.selectByPrimaryKey(data.getId());

        if (tmpData != null) {
            // Only non-null fields of data are written; 0 updated rows is reported as a failure
            // even though the row was found just before.
            int index = logDao.updateByPrimaryKeySelective(data);
            if (index == 0) {
                flag = false;
                msg = "日志修改失败!";
            } else {
                msg = "日志修改成功!";
            }

        } else {
            flag = false;
            msg = "日志不存在!";
        }

        return Result.result(flag, msg, msg);
    }

    public Result<String> delete(List<Integer> ids) {

        boolean flag = true;
        String msg = "";

        int index = 0;

        // Deletes id by id, appending one entry per id to msg. Any zero-row delete makes the
        // overall flag false while later ids are still processed; an empty list returns true with
        // an empty message.
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            index = logDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg += "日志删除失败!" + id + ";";
            } else {
                msg += "日志删除成功!" + id + ";";
            }
        }

        return Result.result(flag, msg, msg);
    }


    /**
     * Matching rules live entirely in the DAO query; whatever list it returns, even an empty one,
     * is wrapped in a success Result.
     */
    public Result<List<LogEntity>> findByLog(LogEntity log) {
        List<LogEntity> list = logDao.findByLog(log);
        return Result.success(list);
    }

    public List<LogEntity> listByName(String realName) {
        Example example = new Example(LogEntity.class);
        // Exact equality on the realName property with no wildcards, so a partial name matches
        // nothing and an empty list comes back.
        example.createCriteria().andEqualTo("realName",realName);
        return logDao.selectByExample(example);
    }
}
