/*
 * Manages device records in the relational tables and mirrors each one as a Device1Entity in a
 * second store of nodes and relations, where mysqlId holds the row id. add inserts the row and,
 * for device_type 0, 1 or 2, re-reads it and links a new node under its aircraft, system or
 * subsystem node with a start-node/end-node relation. edit copies the updated row onto the
 * existing node. delete removes the row and calls deleteNR with the same id. The find methods pass
 * their queries to the DAOs, and some wrap the results in Result.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.Aircraft1Dao;
import com.valsarix.kg.dao.AircraftDao;
import com.valsarix.kg.dao.AircraftSystemRelationDao;
import com.valsarix.kg.dao.Device1Dao;
import com.valsarix.kg.dao.DeviceDao;
import com.valsarix.kg.dao.SubsystemDeviceRelationDao;
import com.valsarix.kg.dao.SystemSubsystemRelationDao;
import com.valsarix.kg.entity.Aircraft1Entity;
import com.valsarix.kg.entity.AircraftEntity;
import com.valsarix.kg.entity.AircraftSystemRelationEntity;
import com.valsarix.kg.entity.Device1Entity;
import com.valsarix.kg.entity.DeviceEntity;
import com.valsarix.kg.entity.SubsystemDeviceRelationEntity;
import com.valsarix.kg.entity.SystemSubsystemRelationEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class DeviceService {

    @Resource
    private DeviceDao deviceDao;
    @Resource
    private Device1Dao device1Dao;
    @Resource
    private AircraftDao aircraftDao;
    @Resource
    private Aircraft1Dao aircraft1Dao;
    @Resource
    private AircraftSystemRelationDao aircraftSystemRelationDao;
    @Resource
    private SystemSubsystemRelationDao systemSubsystemRelationDao;
    @Resource
    private SubsystemDeviceRelationDao subsystemDeviceRelationDao;


    /**
     * Only the insert count from insertSelective decides the returned flag and message; the
     * node-side save in the switch does not change them.
     */
    public Result<String> add(DeviceEntity data) {
        // Clearing the id lets the database assign the key. The cases below read data.getId()
        // after the insert, so they depend on the insert writing the generated key back into data.
        data.setId(null);
        boolean flag = true;
        Integer deviceType=data.getDevice_type();
        String msg = "";
        int index = deviceDao.insertSelective(data);
        // A null device_type maps to -1, so the switch falls to default and no relation is
        // created. Only 0, 1 and 2 link the new device to a parent.
        switch (deviceType == null ? -1 : deviceType){
            case 0: {
                // Type 0 hangs the device under its aircraft. The aircraft row is loaded by
                // aircraft_id, and its id is used to find the aircraft node, which becomes the
                // start node.
                AircraftEntity aircraft = aircraftDao.selectByPrimaryKey(data.getAircraft_id());
                AircraftSystemRelationEntity aircraftSystemRelation = new AircraftSystemRelationEntity();
                Aircraft1Entity aircraft1=aircraft1Dao.getAircraft1EntitiesByMysqlId(aircraft.getId());
                aircraftSystemRelation.setStartNode(aircraft1);
                // The row is read back instead of copying data, so the node gets the stored
                // values, including columns the selective insert left to database defaults.
                DeviceEntity device=deviceDao.selectByPrimaryKey(data.getId());
                Device1Entity device1=new Device1Entity();
                device1.setName(device.getDevice_name());
                device1.setDevice_type(device.getDevice_type());
                device1.setDevice_describe(device.getDevice_describe());
                device1.setAircraft_id(device.getAircraft_id());
                device1.setAircraft_type(device.getAircraft_type());
                device1.setSyst_id(device.getSyst_id());
                device1.setSyst_name(device.getSyst_name());
                device1.setSubsys_id(device.getSubsys_id());
                device1.setSubsys_name(device.getSubsys_name());
                // mysqlId ties the new node to its row; edit later finds the node through this
                // value with getDevice1EntitiesByMysqlId.
                device1.setMysqlId(device.getId());
                aircraftSystemRelation.setEndNode(device1);
                // The same relation label is used in all three cases.
                aircraftSystemRelation.setRelation("包含");
                aircraftSystemRelationDao.save(aircraftSystemRelation);
            }break;
            // Type 1 uses the node whose mysqlId equals syst_id as the start node, so the parent
            // system must already exist as a device node.
            case 1:
            {
                SystemSubsystemRelationEntity systemSubsystemRelation=new SystemSubsystemRelationEntity();
                Device1Entity system1=device1Dao.getDevice1EntitiesByMysqlId(data.getSyst_id());
                systemSubsystemRelation.setStartNode(system1);
                DeviceEntity device=deviceDao.selectByPrimaryKey(data.getId());
                Device1Entity device1=new Device1Entity();
                device1.setName(device.getDevice_name());
                device1.setDevice_type(device.getDevice_type());
                device1.setDevice_describe(device.getDevice_describe());
                device1.setAircraft_id(device.getAircraft_id());
                device1.setAircraft_type(device.getAircraft_type());
                device1.setSyst_id(device.getSyst_id());
                device1.setSyst_name(device.getSyst_name());
                device1.setSubsys_id(device.getSubsys_id());
                device1.setSubsys_name(device.getSubsys_name());
                device1.setMysqlId(device.getId());
                systemSubsystemRelation.setEndNode(device1);
                systemSubsystemRelation.setRelation("包含");
                systemSubsystemRelationDao.save(systemSubsystemRelation);
            }break;
            // Type 2 does the same with subsys_id, which makes the subsystem's node the parent of
            // the new node.
            case 2:
            {
                SubsystemDeviceRelationEntity subsystemDeviceRelation=new SubsystemDeviceRelationEntity();
                Device1Entity subsystem1=device1Dao.getDevice1EntitiesByMysqlId(data.getSubsys_id());
                subsystemDeviceRelation.setStartNode(subsystem1);
                DeviceEntity device=deviceDao.selectByPrimaryKey(data.getId());
                Device1Entity device1=new Device1Entity();
                device1.setName(device.getDevice_name());
                device1.setDevice_type(device.getDevice_type());
                device1.setDevice_describe(device.getDevice_describe());
                device1.setAircraft_id(device.getAircraft_id());
                device1.setAircraft_type(device.getAircraft_type());
                device1.setSyst_id(device.getSyst_id());
                device1.setSyst_name(device.getSyst_name());
                device1.setSubsys_id(device.getSubsys_id());
                device1.setSubsys_name(device.getSubsys_name());
                device1.setMysqlId(device.getId());
                subsystemDeviceRelation.setEndNode(device1);
                subsystemDeviceRelation.setRelation("包含");
                subsystemDeviceRelationDao.save(subsystemDeviceRelation);
            }break;

            default:break;

        }
        // index is the number of inserted rows, so 0 means the row was not stored.
        if (index == 0) {
            flag = false;
            msg += "添加信息失败!";
        } else {
            msg += "添加信息成功!";
        }
        return Result.result(flag, msg, msg);
    }
    /**
     * Saves a caller-built relation as given, without touching the relational tables, and reports
     * success once save returns.
     */
    public Result<String> addAircraftSystemRelation(AircraftSystemRelationEntity aircraftSystemRelationEntity) {

        aircraftSystemRelationDao.save(aircraftSystemRelationEntity);
        return Result.success("添加成功!");
    }

    /**
     * Deletes each id in turn and keeps going after a miss; flag ends false if any id matched no
     * row. For ids [3, 7] where only 3 exists, msg gets a success entry for 3 and then a failure
     * entry for 7, each followed by the id and a semicolon. An empty list returns flag true and an
     * empty message.
     */
    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            int index=deviceDao.deleteByPrimaryKey(id);
            // deleteNR is called with the same id whether or not the row delete matched.
            device1Dao.deleteNR(id);
            if (index == 0) {
                flag = false;
                msg += "删除失败!"+id+";";
            } else {
                msg += "删除成功!"+id+";";
            }
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * Requires an existing row with data's id; otherwise it returns the not-found message and
     * updates nothing.
     */
    public Result<String> edit(DeviceEntity data) {
        boolean flag = true;
        String msg = "";
        DeviceEntity tmpData = deviceDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            // updateByPrimaryKeySelective writes only the non-null fields of data, so a request
            // carrying just id and device_name keeps every other column.
            int index = deviceDao.updateByPrimaryKeySelective(data);
            // Re-reading gives the merged row, so the node below gets full values instead of the
            // nulls in a partial request.
            data = deviceDao.selectByPrimaryKey(data.getId());
            Device1Entity device1=device1Dao.getDevice1EntitiesByMysqlId(data.getId());
            // A row without a matching node is updated in the table only; no node is created here.
            if (device1 != null) {
                device1.setName(data.getDevice_name());
                device1.setDevice_type(data.getDevice_type());
                device1.setDevice_describe(data.getDevice_describe());
                device1.setAircraft_id(data.getAircraft_id());
                device1.setAircraft_type(data.getAircraft_type());
                device1.setSyst_id(data.getSyst_id());
                device1.setSyst_name(data.getSyst_name());
                device1.setSubsys_id(data.getSubsys_id());
                device1.setSubsys_name(data.getSubsys_name());
                device1.setMysqlId(data.getId());
                device1Dao.save(device1);
            }
            // The reported result follows the table update count, not the node save.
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

    public Result<List<AircraftSystemRelationEntity>> findAllAircraftSystemRe(){
        List<AircraftSystemRelationEntity> list=device1Dao.findAllAircraftSystemRe();
        return Result.success(list);
    }

    /**
     * Filters on the device_type property with an equality criterion, so each call returns devices
     * of exactly one type.
     */
    public List<DeviceEntity> listAll(int deviceType) {
        Example example = new Example(DeviceEntity.class);
        example.createCriteria().andEqualTo("device_type", deviceType);
        return deviceDao.selectByExample(example);
    }

    /**
     * A null deviceType returns every device of the aircraft; any other value narrows the result
     * to that type.
     */
    public List<DeviceEntity> findByAir(Integer airId,Integer deviceType){
        if (deviceType==null||"".equals(deviceType)) {
            return deviceDao.findByAir(airId);
        } else {
            return deviceDao.findByAirAndType(airId,deviceType);
        }


    }
    /**
     * Same rule as findByAir, applied to the devices of one system.
     */
    public List<DeviceEntity> findBySys(Integer sysId,Integer deviceType){
        if (deviceType==null||"".equals(deviceType)) {
            return deviceDao.findBySys(sysId);
        }else {
            return deviceDao.findBySysAndType(sysId,deviceType);
        }
    }

    public List<DeviceEntity> findBySubSys(Integer subSysId){
        return deviceDao.findBySubSys(subSysId);
    }

    public DeviceEntity getDevice(Integer id) {
        return deviceDao.selectByPrimaryKey(id);
    }

    /**
     * A non-empty name is wrapped in SQL % wildcards, so "pump" is passed as "%pump%". A null or
     * empty name returns a failure Result with null data.
     */
    public Result<List<DeviceEntity>> findByName(String name,Integer deviceType) {
        if (name != null && !"".equals(name)) {
            if (deviceType==null||"".equals(deviceType)) {
                return Result.success(deviceDao.findByName("%" + name + "%"));
            } else {
                return Result.success(deviceDao.findByNameAndType("%" + name + "%",deviceType));
            }
        } else {
            return Result.result(false, "名称不能为空", null);
        }
    }

    /**
     * Runs three relation queries for the aircraft name and returns them in one map under the keys
     * AircraftSystemRe, SystemSubsystemRe and SubsystemDeviceRe, one for each level of the
     * aircraft, system, subsystem and device chain.
     */
    public Result<Map<String,Object>> findAircraftKg(String name){
        Map<String,Object> map=new HashMap<>();
        map.put("AircraftSystemRe",device1Dao.findAircraftSystemReByAircraft(name));
        map.put("SystemSubsystemRe",device1Dao.findSystemSubsystemReByAircraft(name));
        map.put("SubsystemDeviceRe",device1Dao.findSubsystemDeviceReByAircraft(name));
        return Result.success(map);
    }
}
