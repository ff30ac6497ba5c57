/*
 * Bulk request body: delete calls send ids, and role rights calls also send id.
 */
package com.valsarix.kg.entity;

import java.util.List;

import lombok.Data;

/**
 * 批量操作参数: 对象ID与ID列表
 */
@Data
public class DeleteEntity {
    private Integer id;
    private List<Integer> ids;
}
