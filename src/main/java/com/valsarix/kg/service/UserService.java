package com.valsarix.kg.service;

import com.valsarix.kg.base.Result;
import com.valsarix.kg.dao.UserDao;
import com.valsarix.kg.entity.UserEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * 提供与用户相关的服务
 */
@Service
public class UserService {
    /** 数据库接口 */
    private UserDao userDao;

    /**
     * 构造方法
     * @param userDao UserDao 数据库接口
     */
    public UserService(UserDao userDao) {
        /// 初始化
        this.userDao = userDao;
    }

    /**
     * 获取所有的用户信息
     * @return List<UserEntity> 列表
     */
    public List<UserEntity> getAllUser() {
        /// 创建查询
        Example example = new Example(UserEntity.class);
        /// 排除 ID 为 1 的用户
        example.createCriteria().andNotEqualTo("id", 1);
        /// 获取并返回
        return userDao.selectByExample(example);
    }

    public List<UserEntity> listAll() {
        return userDao.listAll();
    }

    /**
     * 根据不同条件查询用户
     * @param departmentId Integer 部门 ID
     *        roleId Integer 角色 ID
     *        nameType Integer 名称类型 (0/1)
     *        name String 名称
     * @return List<UserEntity> 列表
     */
    public List<UserEntity> searchAllUser(Integer departmentId, Integer roleId,
                                          Integer nameType, String name) {
        /// 创建查询
        Example example = new Example(UserEntity.class);
        Example.Criteria criteria = example.createCriteria();
        /// 添加搜索
        if (departmentId != 0) {
            criteria.andEqualTo("departmentId", departmentId);
        }
        if (roleId != 0) {
            criteria.andEqualTo("roleId", roleId);
        }
        if (name != null) {
            if (nameType == 0) {
                criteria.andLike("userName", "%" + name + "%");
            } else {
                criteria.andLike("realName", "%" + name + "%");
            }
        }
        /// 判断是否查询
        if (criteria.isValid()) {
            criteria.andNotEqualTo("id", 1);
            /// 查询并返回
            return userDao.selectByExample(example);
        }
        return getAllUser();
    }

    /**
     * 根据ID获取用户信息
     * @param id Integer 用户ID
     * @return UserEntity
     */
    public UserEntity getUser(Integer id) {
        /// 获取并返回
        return userDao.selectByPrimaryKey(id);
    }

    /**
     * 根据用户名称获取用户
     * @param userName 用户名称
     * @return UserEntity
     */
    public UserEntity getUserByName(String userName) {
        /// 查询
        Example example = new Example(UserEntity.class);
        example.createCriteria().andEqualTo("userName", userName);
        return userDao.selectOneByExample(example);
    }

    /**
     * 获取用户数量
     * @return 数量
     */
    public Integer getCount() {
        return userDao.getCount();
    }

    /**
     * 添加用户
     * @param data UserEntity 用户信息
     * @return result
     */
    public Result<String> add(UserEntity data) {
        data.setId(null);
        /// 初始化
        boolean flag = true;
        String msg = "";
        /// 添加
        int index = userDao.insertSelective(data);
        /// 判断添加是否失败
        if (index == 0) {
            flag = false;
            msg = "添加用户失败!";
        } else {
            msg = "添加用户成功!";
        }
        /// 返回结果
        return Result.result(flag, msg, msg);
    }

    /**
     * 添加用户并检查
     * @param data UserEntity 用户信息
     * @return result
     */
    public Result<String> addAndCheck(UserEntity data) {
        /// 初始化
        boolean flag = true;
        String msg = "";
        /// 创建查询
        Example example = new Example(UserEntity.class);
        example.createCriteria().andEqualTo("userName", data.getUserName());
        /// 查询
        List<UserEntity> lst = userDao.selectByExample(example);
        /// 检查是否存在
        if (lst.size() > 0) {
            flag = false;
            msg = "用户已存在!";
        } else {
            /// 添加
            int index = userDao.insertSelective(data);
            /// 判断添加是否失败
            if (index == 0) {
                flag = false;
                msg = "添加用户失败!";
            } else {
                msg = "添加用户成功!";
            }
        }
        /// 返回结果
        return Result.result(flag, msg, msg);
    }

    /**
     * 编辑用户
     * @param data UserEntity 用户信息
     * @return result
     */
    public Result<String> edit(UserEntity data) {
        /// 初始化
        boolean flag = true;
        String msg = "";
        /// 判断用户是否存在
        UserEntity tmpData = userDao.selectByPrimaryKey(data.getId());
        /// 条件判断
        if (tmpData != null) {
            int index = userDao.updateByPrimaryKeySelective(data);
            /// 判断编辑是否失败
            if (index == 0) {
                flag = false;
                msg = "用户修改失败!";
            } else {
                msg = "用户修改成功!";
            }
        } else {
            flag = false;
            msg = "用户不存在!";
        }
        /// 返回结果
        return Result.result(flag, msg, msg);
    }

    /**
     * 判断用户是否有图片
     * @param userEntity UserEntity 用户类
     * @return boolean 是true
     */
    public boolean getImg(UserEntity userEntity) {
        /// 初始化
        boolean result = false;
        /// 判断用户是否存在且图片名称不为空且长度大于 15
        if (userEntity != null && userEntity.getImg() != null && userEntity.getImg().compareTo("") != 0 &&
                userEntity.getImg().length() > 15) {
            result = true;
        }
        /// 返回结果
        return result;
    }

    /**
     * 删除用户
     * @param ids 列表
     * @return result
     */
    public Result<String> delete(List<Integer> ids) {
        /// 初始化
        boolean flag = true;
        String msg = "";
        List<String> files = new ArrayList<>();
        /// 遍历删除
        Iterator<Integer> iter = ids.iterator();
        /// 遍历列表
        while (iter.hasNext()) {
            /// 获取单条id
            Integer id = iter.next();
            UserEntity userEntity = userDao.selectByPrimaryKey(id);
            if (getImg(userEntity)) {
                files.add("image/" + userEntity.getImg());
            }
            int index = userDao.deleteByPrimaryKey(id);
            /// 判断删除是否失败
            if (index == 0) {
                flag = false;
                msg += "用户删除失败!" + id + ";";
            } else {
                msg += "用户删除成功!" + id + ";";
            }
        }
        /// 返回结果
        return Result.result(flag, msg, msg);
    }

    /**
     * 根据用户名称查询（模糊搜索）
     * @param name 用户名称
     * @return 表格
     */
    public Result<List<UserEntity>> findByName(String name) {
        /// 判断参数校验
        if (name == null || "".equals(name)) {
            return Result.result(false, "名称不能为空！", null);
        }
        /// 模糊搜索
        List<UserEntity> list = userDao.findByName("%" + name + "%");
        /// 返回结果
        return Result.success(list);
    }

    /**
     * 根据用户信息查询用户
     * @param user 用户信息
     * @return 用户列表
     */
    public Result<List<UserEntity>> findByUser(UserEntity user) {
        /// 查询
        List<UserEntity> list = userDao.findByUser(user);
        /// 返回结果
        return Result.success(list);
    }
}
