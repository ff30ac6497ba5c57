/*
 * Row of t_log for one API call: its start and finish times, caller IP and user, URL, description,
 * arguments and outcome.
 */
package com.valsarix.kg.entity;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 操作日志实体类
 */
@Data
@Table(name = "t_log")
public class LogEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    /**
     * Times are stored as text rather than as dates.
     */
    @Column(name = "begin_time")
    private String beginTime;
    @Column(name = "finish_time")
    private String finishTime;
    @Column(name = "user_ip")
    private String userIp;
    @Column(name = "request_url")
    private String requestUrl;
    @Column(name = "request_description")
    private String requestDescription;
    @Column(name = "arguments")
    private String arguments;
    @Column(name = "user_id")
    private Integer userId;
    @Column(name = "real_name")
    private String realName;
    /**
     * The tests read 0 for a call that succeeded and 1 for one that failed.
     */
    @Column(name = "exec_status")
    private Integer execStatus;
}
