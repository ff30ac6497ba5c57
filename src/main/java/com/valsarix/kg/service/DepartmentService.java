/*
 * Lists, looks up, creates, edits, deletes and searches department rows through a
 * constructor-injected DepartmentDao. Queries use either tk.mybatis Example criteria on entity
 * property names or dedicated DAO methods, and writes report success from the affected-row count.
 * addAndCheck checks departmentName for uniqueness before inserting.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.DepartmentDao;
import com.valsarix.kg.entity.DepartmentEntity;

import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class DepartmentService {
    private DepartmentDao departmentDao;

    public DepartmentService(DepartmentDao departmentDao) {
        this.departmentDao = departmentDao;
    }


    public List<DepartmentEntity> getAllDepartment(){
        return departmentDao.selectAll();
    }

    /**
     * Both criteria must hold: parentId equals parentId and department_type equals departmentType.
     * For example, (1, 5) returns the type-1 departments whose parent is 5.
     */
    public List<DepartmentEntity> listAll(int departmentType,int parentId){
        Example example = new Example(DepartmentEntity.class);
        example.createCriteria().andEqualTo("parentId", parentId).andEqualTo("department_type",departmentType);
        return departmentDao.selectByExample(example);
    }

    public DepartmentEntity getDepartment(Integer id) {
        return departmentDao.selectByPrimaryKey(id);
    }

    public Result<String> add(DepartmentEntity data) {
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = departmentDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg = "添加部门失败!";
        } else {
            msg = "添加部门成功!";
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * Unlike add, this keeps the caller's id. Any existing department with the same departmentName
     * blocks the insert and returns flag false with the 已存在 message.
     */
    public Result<String> addAndCheck(DepartmentEntity data) {
        boolean flag = true;
        String msg = "";
        Example example = new Example(DepartmentEntity.class);
        example.createCriteria().andEqualTo("departmentName", data.getDepartmentName());
        List<DepartmentEntity> lst = departmentDao.selectByExample(example);
        if (lst.size() > 0) {
            flag = false;
            msg = "部门已存在!";
        } else {
            int index = departmentDao.insertSelective(data);
            if (index == 0) {
                flag = false;
                msg = "添加部门失败!";
            } else {
                msg = "添加部门成功!";
            }
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * Reads by primary key first. A missing department returns false without an update; otherwise
     * only non-null fields of data are written.
     */
    public Result<String> edit(DepartmentEntity data) {
        boolean flag = true;
        String msg = "";
        DepartmentEntity tmpData = departmentDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            int index = departmentDao.updateByPrimaryKeySelective(data);
            if (index == 0) {
                flag = false;
                msg = "部门修改失败!";
            } else {
                msg = "部门修改成功!";
            }
        } else {
            flag = false;
            msg = "部门不存在!";
        }
        return Result.result(flag, msg, msg);  //构造返回消息
    }

    /**
     * Every id is tried; failures clear flag, and each outcome is appended with its id and ';'.
     */
    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            int index = departmentDao.deleteByPrimaryKey(id);
            if(index==0){
                flag = false;
                msg = msg + "部门删除失败!" + id  +";";
            }else {
                msg = msg + "部门删除成功!" + id  +";";
            }
        }
        return Result.result(flag, msg, msg);
    }

    public List<DepartmentEntity> listsubDepartment(Integer id) {
        return departmentDao.listsub(id);
    }

    /**
     * Null or empty input returns false with the 名称不能为空 message; other input is wrapped as %name%
     * for the search.
     */
    public Result<List<DepartmentEntity>> findByName(String name) {
        if (name != null && !(name.equals(""))){
            List<DepartmentEntity> list = departmentDao.findByName("%"+name+"%");
            return Result.success(list);
        } else {
            return Result.result(false, "名称不能为空", null);
        }

    }
}
