/*
 * Offers the same table-only add, delete, edit and get operations as the fault service, here for
 * flight data records held through FlightDataDao. Each outcome is returned as a Result built from
 * the affected-row count.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.FlightDataDao;
import com.valsarix.kg.entity.FlightDataEntity;

import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class FlightDataService {

    private FlightDataDao flightDataDao;

    public FlightDataService(FlightDataDao flightDataDao) {
        this.flightDataDao = flightDataDao;
    }

    public List<FlightDataEntity> listAll() {
        return flightDataDao.listAll();
    }

    public Result<String> add(FlightDataEntity data) {
        // The id is cleared before insertSelective so the stored key comes from the database, and
        // only non-null fields are inserted.
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = flightDataDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg += "添加飞参数据失败!";
        } else {
            msg += "添加飞参数据成功!";
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * Processes every id even after a failure; flag is false if any delete matched no row, and msg
     * holds one entry per id with the id and a semicolon appended.
     */
    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            int index=flightDataDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg += "飞参数据删除失败!"+id+";";
            } else {
                msg += "飞参数据删除成功!"+id+";";
            }
        }
        return Result.result(flag, msg, msg);
    }

    public Result<String> edit(FlightDataEntity data) {
        boolean flag = true;
        String msg = "";
        // A missing record returns the not-found message before any update; otherwise
        // updateByPrimaryKeySelective writes only the non-null fields of data.
        FlightDataEntity tmpData = flightDataDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            int index = flightDataDao.updateByPrimaryKeySelective(data);
            if (index == 0) {
                flag = false;
                msg = "飞参数据修改失败";
            } else {
                msg = "飞参数据修改成功";
            }
        } else {
            flag = false;
            msg = "飞参数据不存在!";
        }
        return Result.result(flag, msg, msg);
    }

    public FlightDataEntity getFlightData(Integer id) {
        return flightDataDao.selectByPrimaryKey(id);
    }
}
