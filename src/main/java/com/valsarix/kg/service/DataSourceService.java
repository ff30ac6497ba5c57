/*
 * Provides create, delete, update and name search for data-source rows through a
 * constructor-injected DataSourceDao. Each write turns the DAO's row count into a flag plus a
 * message.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.DataSourceDao;
import com.valsarix.kg.entity.DataSourceEntity;

import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class DataSourceService {
    private DataSourceDao dataSourceDao;

    public DataSourceService(DataSourceDao dataSourceDao) {
        this.dataSourceDao = dataSourceDao;
    }

    public List<DataSourceEntity> listAll() {
        return dataSourceDao.listAll();
    }

    /**
     * id is cleared so the key is generated on insert; a return of 0 rows marks failure.
     */
    public Result<String> add(DataSourceEntity data) {
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = dataSourceDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg = "添加数据源失败!";
        } else {
            msg = "添加数据源成功!";
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * Keeps deleting after a failure and appends one entry ending in the id and ';' per id, so the
     * message lists outcomes in input order. Any zero count makes flag false.
     */
    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            int index = dataSourceDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg = msg + "数据源删除失败!" + id + ";";
            } else {
                msg = msg + "数据源删除成功!" + id + ";";
            }
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * Looks the row up first. An absent id skips the update and returns false, and a present one
     * gets only its non-null fields written.
     */
    public Result<String> edit(DataSourceEntity data) {

        boolean flag = true;
        String msg = "";
        DataSourceEntity tmpData = dataSourceDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            int index = dataSourceDao.updateByPrimaryKeySelective(data);
            if (index == 0) {
                flag = false;
                msg = "数据源修改失败";
            } else {
                msg = "数据源修改成功";
            }
        } else {
            flag = false;
            msg = "算法信息不存在!";
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * Rejects null or empty input; otherwise searches with the name wrapped in % wildcards.
     */
    public Result<List<DataSourceEntity>> findByName(String name) {
        if (name != null && !"".equals(name)) {
            List<DataSourceEntity> list = dataSourceDao.findByName("%" + name + "%");
            return Result.success(list);  //返回正确消息
        } else {
            return Result.result(false, "名称不能为空", null);  //构造返回消息
        }
    }

    /**
     * Plain primary-key read that returns whatever the DAO gives, including for a missing id.
     */
    public DataSourceEntity getDataSource(Integer id) {
        return dataSourceDao.selectByPrimaryKey(id);
    }
}
