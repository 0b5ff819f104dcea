package com.fenvelin.job.task.bean;

/**
 * 对应 job 的状态
 */
public enum TaskStatus {

    /**
     * The states a job can be in; START_FAIL is separate from STOP.
     */
    START_FAIL, RUN, PAUSE, STOP;

}
