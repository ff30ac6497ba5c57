/*
 * Manages repair manual records through the generic mapper plus custom DAO queries. It lists and
 * filters records, adds, edits and batch-deletes them, and runs five searches by part of a term on
 * different DAO queries. It also maps an office-document path to the same path ending in .pdf.
 * Writes turn the affected-row count into a Result flag and message, and searches reject a null or
 * empty term before touching the DAO. The only state is the autowired DAO.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.RepairManualDao;
import com.valsarix.kg.entity.RepairManualEntity;
import com.valsarix.kg.utils.FileTypeUtil;

import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class RepairManualService {


    /**
     * Field-injected; every method goes through this single DAO.
     */
    @Autowired
    private RepairManualDao repairManualDao;

    public List<RepairManualEntity> listAll() {
        return repairManualDao.listAll();
    }

    public List<RepairManualEntity> getAllRecord() {
        // Builds an id <> 1 criterion, so every row except the one with id 1 is returned.
        Example example = new Example(RepairManualEntity.class);
        example.createCriteria().andNotEqualTo("id", 1);
        return repairManualDao.selectByExample(example);
    }

    public List<RepairManualEntity> listByAircraft(String aircraftName) {
        Example example = new Example(RepairManualEntity.class);
        // Exact match on the aircraft property; a partial or differently spelled name returns an
        // empty list.
        example.createCriteria().andEqualTo("aircraft", aircraftName);
        return repairManualDao.selectByExample(example);
    }

    /**
     * 无条件添加
     */
    public Result<String> add(RepairManualEntity data) {
        // Nulling the id lets the database assign the key, since insertSelective skips null
        // fields; the caller's object is changed.
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = repairManualDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg = "添加信息失败!";
        } else {
            msg = "添加信息成功!";
        }

        return Result.result(flag, msg, msg);
    }


    public Result<String> delete(List<Integer> ids) {

        boolean flag = true;
        String msg = "";

        int index = 0;

        // Each id is deleted separately. For ids [2, 5] where only 2 exists, msg gets a success
        // entry for 2 and a failure entry for 5, and flag ends false. An empty list returns true
        // with an empty message.
        Iterator<Integer> iter = ids.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            index = repairManualDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg += "信息删除失败!" + id + ";";
            } else {
                msg += "信息删除成功!" + id + ";";
            }
        }

        return Result.result(flag, msg, msg);
    }

    /**
     * 编辑信息
     */
    public Result<String> edit(RepairManualEntity data) {

        boolean flag = true;
        String msg = "";

        // Reads the row first so an unknown id is reported as missing; updateByPrimaryKeySelective
        // then writes only non-null fields, and 0 updated rows counts as failure.
        RepairManualEntity tmpData = repairManualDao.selectByPrimaryKey(data.getId());

        if (tmpData != null) {
            int index = repairManualDao.updateByPrimaryKeySelective(data);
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


    public Result<List<RepairManualEntity>> findByName(String name) {
        // A null or empty term returns a false Result with null data and skips the query.
        // Otherwise the term goes to the DAO as %term%, e.g. "pump" becomes "%pump%".
        if (name == null || "".equals(name)) {
            return Result.result(false, "名称不能为空", null);
        }
        List<RepairManualEntity> list = repairManualDao.findByName("%" + name + "%");
        return Result.success(list);
    }

    /**
     * findByHmc, findByMfl, findByPfl and findByGmp repeat the same guard and % wrapping and
     * differ only in which DAO query receives the pattern.
     */
    public Result<List<RepairManualEntity>> findByHmc(String name) {
        if (name == null || "".equals(name)) {
            return Result.result(false, "名称不能为空！", null);
        }
        List<RepairManualEntity> list = repairManualDao.findByHmc("%" + name + "%");
        return Result.success(list);
    }

    public Result<List<RepairManualEntity>> findByMfl(String name) {
        if (name == null || "".equals(name)) {
            return Result.result(false, "名称不能为空！", null);
        }
        List<RepairManualEntity> list = repairManualDao.findByMfl("%" + name + "%");
        return Result.success(list);
    }

    public Result<List<RepairManualEntity>> findByPfl(String name) {
        if (name == null || "".equals(name)) {
            return Result.result(false, "名称不能为空！", null);
        }
        List<RepairManualEntity> list = repairManualDao.findByPfl("%" + name + "%");
        return Result.success(list);
    }

    public Result<List<RepairManualEntity>> findByGmp(String name) {
        if (name == null || "".equals(name)) {
            return Result.result(false, "名称不能为空！", null);
        }
        List<RepairManualEntity> list = repairManualDao.findByGmp("%" + name + "%");
        return Result.success(list);
    }

    public Result<String> browse(String filepath) {
        // Only the path text changes: for DOC, DOCX, PPT and PPTX the final extension is replaced
        // with .pdf, e.g. "files/m1.docx" becomes "files/m1.pdf". Any other type is returned
        // unchanged. No file is read, checked or converted here.
        FileTypeUtil.Type fileType = FileTypeUtil.getFileType(filepath);
        if (fileType == FileTypeUtil.Type.DOC) {
            // Each pattern ends with $ so only the trailing extension is replaced, never matching
            // text earlier in the path.
            filepath = filepath.replaceAll("\\.doc$", ".pdf");
        }
        if(fileType == FileTypeUtil.Type.DOCX) {
            filepath = filepath.replaceAll("\\.docx$",".pdf");
        }
        if (fileType == FileTypeUtil.Type.PPT) {
            filepath= filepath.replaceAll("\\.ppt$",".pdf");
        }
        if(fileType == FileTypeUtil.Type.PPTX) {
            filepath= filepath.replaceAll("\\.pptx$",".pdf");
        }
        return Result.success(filepath);
    }

    /**
     * selectByPrimaryKey returns null when no row has this id.
     */
    public RepairManualEntity getManual(Integer id) {
        return repairManualDao.selectByPrimaryKey(id);
    }
}
