/*
 * Manages major records: list and count through custom DAO queries, add, edit and batch delete
 * through the generic mapper, and a search by part of a name. Each write turns the affected-row
 * count into a success flag and a message inside a Result, and searches reject an empty term
 * before any query.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.MajorDao;
import com.valsarix.kg.entity.MajorEntity;

import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class MajorService {

    private MajorDao majorDao;


    public MajorService(MajorDao majorDao) {
        this.majorDao = majorDao;
    }

    public List<MajorEntity> listAll() {
        return majorDao.listAll();
    }

    public Integer getCount(){
        return majorDao.getCount();
    }


    /**
     * 无条件添加
     */
    public Result<String> add(MajorEntity data) {
        // Clearing the id leaves key assignment to the database, because insertSelective omits
        // null fields; the passed object is changed.
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = majorDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg = "添加专业信息失败!";
        } else {
            msg = "添加专业信息成功!";
        }

        return Result.result(flag, msg, msg);
    }



    public Result<String> delete(List<Integer> ids) {

        boolean flag = true;
        String msg = "";

        int index = 0;

        // One delete per id: a zero-row result sets flag false but the loop continues, so msg ends
        // with one entry per id, e.g. "…成功!4;…失败!9;" for ids [4, 9] when 9 is absent.
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            index = majorDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg += "装备专业删除失败!" + id + ";";
            } else {
                msg += "装备专业删除成功!" + id + ";";
            }
        }

        return Result.result(flag, msg, msg);
    }

    /**
     * 编辑专业信息
     */
    public Result<String> edit(MajorEntity data) {

        boolean flag = true;
        String msg = "";

        // Existence is checked first so an unknown id yields the not-exists message; the update
        // then writes only non-null fields.
        MajorEntity tmpData = majorDao.selectByPrimaryKey(data.getId());

        if (tmpData != null) {
            int index = majorDao.updateByPrimaryKeySelective(data);
            if (index == 0) {
                flag = false;
                msg = "专业信息修改失败";
            } else {
                msg = "专业信息修改成功";
            }

        } else {
            flag = false;
            msg = "专业信息不存在!";
        }

        return Result.result(flag, msg, msg);
    }


    public Result<List<MajorEntity> > findByName(String name) {
        // A null or empty name returns a false Result with null data, and the DAO is never called.
        if (name == null || "".equals(name)) {
            return Result.result(false, "名称不能为空", null);
        }
        // The DAO receives the name with % on both sides, e.g. "radar" becomes "%radar%".
        List<MajorEntity> list = majorDao.findByName("%" + name + "%");
        return Result.success(list);
    }

    public MajorEntity getMajor(Integer id) {
        return majorDao.selectByPrimaryKey(id);
    }
}
