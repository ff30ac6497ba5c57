/*
 * Wraps the image-record DAO with read, add, checked-add, edit and batch-delete operations. Each
 * write turns the DAO's affected-row count into a success flag and a message, both carried in a
 * Result. The only state is the injected DAO, so the methods can be called in any order.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.ImgsDao;
import com.valsarix.kg.entity.ImgsEntity;

import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class ImgsService {

    private ImgsDao imgsDao;


    public ImgsService(ImgsDao imgsDao) {
        this.imgsDao = imgsDao;
    }

    public List<ImgsEntity> getAllImgs() {
        return imgsDao.selectAll();
    }

    public ImgsEntity getImgs(Integer id) {
        return imgsDao.selectByPrimaryKey(id);
    }

    /**
     * 无条件添加
     */
    public Result<String> add(ImgsEntity data) {
        // Clearing the id lets insertSelective leave the key column out so the database assigns
        // it; this also changes the caller's object.
        data.setId(null);
        boolean flag = true;
        String msg = "";
        // insertSelective writes only non-null fields and returns the number of affected rows, so
        // 0 means nothing was inserted.
        int index = imgsDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg = "添加图片资料失败!";
        } else {
            msg = "添加图片资料成功!";
        }

        return Result.result(flag, msg, msg);
    }

    /**
     * 有条件添加
     */
    public Result<String> addAndCheck(ImgsEntity data) {
        boolean flag = true;
        String msg = "";

        Example example = new Example(ImgsEntity.class);
        // The duplicate check matches on the id the caller passed. A found row stops the insert
        // with flag false, and unlike add the id is not cleared before inserting.
        example.createCriteria().andEqualTo("id", data.getId());

        ImgsEntity tmpData = imgsDao.selectOneByExample(example);
        if (tmpData != null) {
            flag = false;
            msg = "图片资料已存在!";
        } else {
            int index = imgsDao.insertSelective(data);
            if (index == 0) {
                flag = false;
                msg = "添加图片资料失败!";
            } else {
                msg = "添加图片资料成功!";
            }
        }

        return Result.result(flag, msg, msg);
    }


    public Result<String> edit(ImgsEntity data) {

        boolean flag = true;
        String msg = "";

        // The row is read first so a missing id is reported as not existing rather than as a
        // failed update; updateByPrimaryKeySelective then writes only the non-null fields of data.
        ImgsEntity tmpData = imgsDao.selectByPrimaryKey(data.getId());

        if (tmpData != null) {
            int index = imgsDao.updateByPrimaryKeySelective(data);
            if (index == 0) {
                flag = false;
                msg = "图片资料修改失败!";
            } else {
                msg = "图片资料修改成功!";
            }

        } else {
            flag = false;
            msg = "图片资料不存在!";
        }

        return Result.result(flag, msg, msg);
    }

    public Result<String> delete(List<Integer> ids) {

        boolean flag = true;
        String msg = "";

        int index = 0;

        // Each id is deleted on its own, and one failure sets flag false without stopping the
        // loop. For ids [3, 7] with only 3 present, the message holds a success entry for 3 and a
        // failure entry for 7, and flag is false. An empty list gives true and an empty message,
        // and a null list throws NullPointerException.
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            index = imgsDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg += "图片资料删除失败!" + id + ";";
            } else {
                msg += "图片资料删除成功!" + id + ";";
            }
        }

        return Result.result(flag, msg, msg);
    }
}
