package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.RightsDao;
import com.valsarix.kg.dao.RoleDao;
import com.valsarix.kg.entity.RoleEntity;

import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * 提供与角色相关的服务
 */
@Service
public class RoleService {
    /** 数据库接口 */
    private RoleDao roleDao;
    private RightsDao rightDao;

    /**
     * 构造方法
     * @param roleDao RoleDao 数据库接口
     * @param rightDao RightsDao 数据库接口
     */
    public RoleService(RoleDao roleDao, RightsDao rightDao) {
        /// 初始化
        this.roleDao = roleDao;
        this.rightDao = rightDao;
    }

    /**
     * 获取所有的角色信息
     * @return List<RoleEntity> 列表
     */
    public List<RoleEntity> getAllRole() {
        /// 获取并返回
        return roleDao.selectAll();
    }

    /**
     * 获取所有角色
     * @return List<RoleEntity> 角色列表
     */
    public List<RoleEntity> listAll() {
        return roleDao.listAll();
    }

    /**
     * 根据ID角色信息
     * @param id Integer 角色ID
     * @return RoleEntity
     */
    public RoleEntity getRole(Integer id) {
        /// ID 为 1 的角色不返回
        if (id == 1) {
            return null;
        }
        /// 查询并返回
        return roleDao.selectByPrimaryKey(id);
    }

    /**
     * 添加角色
     * @param data RoleEntity 角色信息
     * @return result
     */
    public Result<String> add(RoleEntity data) {
        data.setId(null);
        /// 初始化
        boolean flag = true;
        String msg = "";
        /// 添加
        int index = roleDao.insertSelective(data);
        /// 判断添加是否失败
        if (index == 0) {
            flag = false;
            msg = "添加角色失败!";
        } else {
            msg = "添加角色成功!";
        }
        /// 返回结果
        return Result.result(flag, msg, msg);
    }

    /**
     * 添加角色并检查
     * @param data RoleEntity 角色信息
     * @return result
     */
    public Result<String> addAndCheck(RoleEntity data) {
        /// 初始化
        boolean flag = true;
        String msg = "";
        /// 创建查询
        Example example = new Example(RoleEntity.class);
        example.createCriteria().andEqualTo("roleName", data.getRoleName());
        /// 查询
        List<RoleEntity> lst = roleDao.selectByExample(example);
        /// 检查是否存在
        if (lst.size() > 0) {
            flag = false;
            msg = "角色已存在!";
        } else {
            /// 添加
            int index = roleDao.insertSelective(data);
            /// 判断添加是否失败
            if (index == 0) {
                flag = false;
                msg = "添加角色失败!";
            } else {
                msg = "添加角色成功!";
            }
        }
        /// 返回结果
        return Result.result(flag, msg, msg);
    }

    /**
     * 编辑角色
     * @param data RoleEntity 角色信息
     * @return result
     */
    public Result<String> edit(RoleEntity data) {
        /// 初始化
        boolean flag = true;
        String msg = "";
        /// 判断角色是否存在
        RoleEntity tmpData = roleDao.selectByPrimaryKey(data.getId());
        /// 条件判断
        if (tmpData != null) {
            int index = roleDao.updateByPrimaryKeySelective(data);
            /// 判断编辑是否失败
            if (index == 0) {
                flag = false;
                msg = "角色修改失败!";
            } else {
                msg = "角色修改成功!";
            }
        } else {
            flag = false;
            msg = "角色不存在!";
        }
        /// 返回结果
        return Result.result(flag, msg, msg);
    }

    /**
     * 删除角色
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
            int index = roleDao.deleteByPrimaryKey(id);
            /// 判断删除是否失败
            if (index == 0) {
                flag = false;
                msg += "角色删除失败!" + id + ";";
            } else {
                msg += "角色删除成功!" + id + ";";
            }
        }
        /// 返回结果
        return Result.result(flag, msg, msg);
    }

    /**
     * 根据角色名称搜索
     * @param name 角色名称
     * @return 角色列表
     */
    public List<RoleEntity> listByName(String name) {
        /// 判断
        if (name.compareTo("") == 0) {
            Example all = new Example(RoleEntity.class);
            all.createCriteria().andNotEqualTo("id", 1);
            return roleDao.selectByExample(all);
        }
        /// 创建查询
        Example example = new Example(RoleEntity.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andLike("roleName", "%" + name + "%");
        criteria.andNotEqualTo("id", 1);
        /// 返回
        return roleDao.selectByExample(example);
    }

}
