/*
 * Serves aircraft type records through AircraftDao, a tk.mybatis mapper for AircraftEntity, and
 * returns Result objects carrying Chinese status messages. addAndCheck and edit also write an
 * Aircraft1Entity through Aircraft1Dao, linked to the AircraftEntity row by a mysqlId field that
 * holds the row's id. Plain add and delete touch only AircraftEntity rows.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.Aircraft1Dao;
import com.valsarix.kg.dao.AircraftDao;
import com.valsarix.kg.entity.Aircraft1Entity;
import com.valsarix.kg.entity.AircraftEntity;

import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class AircraftService {

    @Autowired
    private AircraftDao aircraftDao;
    @Autowired
    private Aircraft1Dao aircraft1Dao;

    public List<AircraftEntity> listAll() {
        return aircraftDao.listAll();
    }

    public List<AircraftEntity> getAllRecord() {
        // An Example with no criteria matches every row.
        Example example = new Example(AircraftEntity.class);
        return aircraftDao.selectByExample(example);
    }

    public Result<String> add(AircraftEntity data) {
        // The id is cleared so the insert leaves the key to the database; insertSelective returns
        // the number of rows written, and 0 counts as failure.
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = aircraftDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg = "添加信息失败!";
        } else {
            msg = "添加信息成功!";
        }
        return Result.result(flag, msg, msg);
    }

    public Aircraft1Entity getAircraft1EntitiesByMysqlId(Integer id) {
        return aircraft1Dao.getAircraft1EntitiesByMysqlId(id);
    }

    public Result<String> addAndCheck(AircraftEntity data) {
        boolean flag = true;
        String msg = "";

        Example example = new Example(AircraftEntity.class);
        // A type that equals an existing aircraft_type exactly is rejected without any insert.
        example.createCriteria().andEqualTo("aircraft_type", data.getAircraft_type());
        List<AircraftEntity> lst = aircraftDao.selectByExample(example);
        if (lst.size() > 0) {
            flag = false;
            msg = "机型已存在!";
        } else {
            int index = aircraftDao.insertSelective(data);
            //同步保存对应的 Aircraft1Entity
            Aircraft1Entity aircraft1 = new Aircraft1Entity();
            aircraft1.setName(data.getAircraft_type());
            aircraft1.setAircraftDescribe(data.getAircraft_describe());
            // The mirror's mysqlId relies on insertSelective having written the generated id back
            // into data.
            aircraft1.setMysqlId(data.getId());
            // The Aircraft1Entity is saved before the insert count is checked, whatever that count
            // is.
            aircraft1Dao.save(aircraft1);
            if (index == 0) {
                flag = false;
                msg = "添加机型失败!";
            } else {
                msg = "添加机型成功!";
            }
        }
        return Result.result(flag, msg, msg);
    }

    public Result<String> addAircraft1(Aircraft1Entity data) {
        aircraft1Dao.save(data);
        return Result.success("添加成功!");
    }

    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";
        // Each id is deleted separately and the loop continues after a failure; for ids [3, 4]
        // where only 3 exists, msg ends as "信息删除成功!3;信息删除失败!4;" and flag is false.
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            int index = aircraftDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg += "信息删除失败!" + id + ";";
            } else {
                msg += "信息删除成功!" + id + ";";
            }
        }
        return Result.result(flag, msg, msg);
    }

    public Result<String> edit(AircraftEntity data) {
        boolean flag = true;
        String msg = "";
        AircraftEntity tmpData = aircraftDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            // updateByPrimaryKeySelective writes only non-null fields, so the row is read again to
            // get its full values before copying them into the mirror.
            int index = aircraftDao.updateByPrimaryKeySelective(data);
            data = aircraftDao.selectByPrimaryKey(data.getId());
            Aircraft1Entity aircraft1 = aircraft1Dao.getAircraft1EntitiesByMysqlId(data.getId());
            // When no Aircraft1Entity carries this mysqlId, none is created.
            if (aircraft1 != null) {
                aircraft1.setName(data.getAircraft_type());
                aircraft1.setAircraftDescribe(data.getAircraft_describe());
                aircraft1.setMysqlId(data.getId());
                aircraft1Dao.save(aircraft1);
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


    public Result<List<AircraftEntity>> findByName(String name) {
        if (name == null || "".equals(name)) {
            return Result.result(false, "名称不能为空", null);
        } else {
            // A non-empty name is wrapped in % wildcards, e.g. "737" becomes "%737%", so the
            // lookup matches names containing it.
            List<AircraftEntity> list = aircraftDao.findByName("%" + name + "%");
            return Result.success(list);
        }
    }

    public AircraftEntity getAircraft(Integer id) {
        return aircraftDao.selectByPrimaryKey(id);
    }
}
