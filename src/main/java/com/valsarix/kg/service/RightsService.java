/*
 * Serves rights records through RightsDao and checks them against roles read through RoleDao.
 * RightsTool.testRights decides whether a role's rights string covers a right's id. haveRights
 * looks up the role and then the right by path, and listAllByRole uses the same check to mark
 * every right with isHave. The write methods return Result.result(flag, msg, msg), so the same
 * message is passed in both text positions.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.RightsDao;
import com.valsarix.kg.dao.RoleDao;
import com.valsarix.kg.entity.RightsEntity;
import com.valsarix.kg.entity.RoleEntity;
import com.valsarix.kg.utils.RightsTool;

import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * 提供与权限相关的服务
 */
@Service
public class RightsService {
    /** 数据库接口 */
    private RightsDao rightsDao;
    /**
     * Only haveRights and listAllByRole read roles, and only to get their rights string.
     */
    private RoleDao roleDao;

    /**
     * 构造方法
     * @param rightsDao RightsDao 数据库接口
     * @param roleDao 数据库角色接口
     */
    public RightsService(RightsDao rightsDao, RoleDao roleDao) {
        /// 初始化
        this.roleDao = roleDao;
        this.rightsDao = rightsDao;
    }

    /**
     * 获取所有的权限
     * @return List<RightsEntity> 列表
     */
    public List<RightsEntity> getAllRights() {
        /// 获取并返回
        return rightsDao.selectAll();
    }

    /**
     * 根据ID获取权限
     * @param id Integer 权限ID
     * @return RightsEntity
     */
    public RightsEntity getRights(Integer id) {
        /// 获取并返回
        return rightsDao.selectByPrimaryKey(id);
    }

    /**
     * 根据 PATH 获取权限
     * @param path 权限 PATH
     * @return RightsEntity
     */
    public RightsEntity getRightsByPath(String path) {
        /// 拼接查询
        Example example = new Example(RightsEntity.class);
        // addAndCheck refuses a second right with the same path, which keeps this lookup to one
        // matching row; add does no such check.
        example.createCriteria().andEqualTo("rightsPath", path);
        /// 获取并返回
        return rightsDao.selectOneByExample(example);
    }

    /**
     * 根据角色ID与当前路径判断是否拥有权限
     * @param path 当前路径
     * @param roleId ID
     * @return boolean 是 true
     */
    public boolean haveRights(String path, Integer roleId) {
        /// 初始化
        boolean flag = true;
        /// 获取角色信息
        RoleEntity roleEntity = roleDao.selectByPrimaryKey(roleId);
        /// 判断角色信息是否存在
        if (roleEntity != null) {
            /// 获取权限信息
            RightsEntity rightsEntity = getRightsByPath(path);
            /// 判断权限信息是否存在
            if (rightsEntity != null) {
                /// 调用方法判断
                flag = RightsTool.testRights(roleEntity.getRights(), rightsEntity.getId());
            }
        } else {
            // A missing role is refused. An existing role with a path that has no right record
            // keeps flag true, so unregistered paths are allowed.
            flag = false;
        }
        return flag;
    }

    /**
     * 添加权限
     * @param data RightsEntity 信息
     * @return result
     */
    public Result<String> add(RightsEntity data) {
        // Clearing the id makes insertSelective leave that column out, since selective inserts
        // skip null fields.
        data.setId(null);
        /// 初始化
        boolean flag = true;
        String msg = "";
        /// 添加
        int index = rightsDao.insertSelective(data);
        /// 判断添加是否失败
        if (index == 0) {
            // insertSelective returns the count of inserted rows, so 0 means nothing was written.
            flag = false;
            msg = "添加权限失败!";
        } else {
            msg = "添加权限成功!";
        }
        /// 返回结果
        return Result.result(flag, msg, msg);
    }

    /**
     * 添加权限并检查
     * @param data RightsEntity 信息
     * @return result
     */
    public Result<String> addAndCheck(RightsEntity data) {
        /// 初始化
        boolean flag = true;
        String msg = "";
        /// 拼接查询
        Example example = new Example(RightsEntity.class);
        // Name and path are queried separately, and a match on either blocks the insert.
        example.createCriteria().andEqualTo("rightsName", data.getRightsName());
        /// 拼接查询
        Example pathExample = new Example(RightsEntity.class);
        pathExample.createCriteria().andEqualTo("rightsPath", data.getRightsPath());
        /// 查询
        List<RightsEntity> lst = rightsDao.selectByExample(example);
        List<RightsEntity> pathLst =  rightsDao.selectByExample(pathExample);
        /// 检查是否存在
        if (lst.size() <= 0 && pathLst.size() <= 0) {
            /// 添加
            int index = rightsDao.insertSelective(data);
            /// 判断添加是否失败
            if (index == 0) {
                flag = false;
                msg = "添加权限失败!";
            } else {
                msg = "添加权限成功!";
            }
        } else {
            // When both the name and the path collide, the name message is reported.
            if (lst.size() > 0) {
                flag = false;
                msg = "权限已存在!";
            } else {
                flag = false;
                msg = "路径已存在!";
            }
        }
        /// 返回结果
        return Result.result(flag, msg, msg);
    }

    /**
     * 编辑权限
     * @param data RightsEntity 权限信息
     * @return result
     */
    public Result<String> edit(RightsEntity data) {
        /// 初始化
        boolean flag = true;
        // The id is looked up first so a missing record gets its own message.
        // updateByPrimaryKeySelective then writes only the non-null fields of data.
        String msg = "";
        /// 判断权限是否存在
        RightsEntity tmpData = rightsDao.selectByPrimaryKey(data.getId());
        /// 条件判断
        if (tmpData != null) {
            /// 更新
            int index = rightsDao.updateByPrimaryKeySelective(data);
            /// 判断编辑是否失败
            if (index == 0) {
                flag = false;
                msg = "权限修改失败!";
            } else {
                msg = "权限修改成功!";
            }
        } else {
            flag = false;
            msg = "权限不存在!";
        }
        /// 返回结果
        return Result.result(flag, msg, msg);
    }

    /**
     * 删除权限
     * @param ids 列表
     * @return result
     */
    public Result<String> delete(List<Integer> ids) {
        /// 初始化
        boolean flag = true;
        String msg = "";
        /// 遍历删除
        Iterator<Integer> iter = ids.iterator();
        /// 遍历列表
        while (iter.hasNext()) {
            /// 获取单条id
            Integer id = iter.next();
            // Each id is deleted on its own, and a failed id neither stops the loop nor undoes
            // earlier deletes. For ids [3, 9] where only 3 exists, flag ends false and msg reads
            // "权限删除成功!3;权限删除失败!9;". An empty list gives flag true.
            int index = rightsDao.deleteByPrimaryKey(id);
            /// 判断删除是否失败
            if (index == 0) {
                flag = false;
                msg += "权限删除失败!" + id + ";";
            } else {
                msg += "权限删除成功!" + id + ";";
            }
        }
        /// 返回结果
        return Result.result(flag, msg, msg);
    }

    /**
     * 根据角色获取所有的权限
     * @param roleId Integer 角色ID
     * @return List<RightsEntity> 权限列表
     */
    public List<RightsEntity> listAllByRole(Integer roleId) {
        /// 获取所有的权限
        List<RightsEntity> rightsList = rightsDao.listAll();
        /// 角色不为默认时进行判断
        if (roleId != 0) {
            /// 查询角色
            RoleEntity roleEntity = roleDao.selectByPrimaryKey(roleId);
            /// 判断角色信息是否存在且存在权限
            if (roleEntity != null && roleEntity.getRights().compareTo("") != 0) {
                /// 遍历所有权限
                Iterator<RightsEntity> iter = rightsList.iterator();
                // Each right gets isHave set to 1 or 0 by testRights on the role's rights string.
                // The loop is skipped when roleId is 0, when the role is not found, or when its
                // rights string is empty. In those cases isHave keeps whatever listAll returned.
                while (iter.hasNext()) {
                    /// 获取单个权限
                    RightsEntity rightEntity = iter.next();
                    /// 判断角色权限中的每一个权限是否存在
                    rightEntity.setIsHave(RightsTool.testRights(roleEntity.getRights(), rightEntity.getId()) ? 1 : 0);
                }
            }
        }
        /// 返回结果
        return rightsList;
    }
}
