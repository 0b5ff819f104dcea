/*
 * Exposes a Spring Boot actuator endpoint whose invocation hands the subclass's jobAction to a
 * shared thread pool and at once returns an empty ResultBean, without waiting for the job to run.
 * Subclasses supply the endpoint id and the job body.
 */
package com.fenvelin.job.component;

import com.fenvelin.code.base.view.ResultBean;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;
import org.springframework.boot.actuate.endpoint.AbstractEndpoint;

/**
 * 自定义端点,用于接收请求,执行job
 */
public abstract class AbstractJobEndpoint extends AbstractEndpoint<ResultBean> {

    /**
     * Static, so every subclass endpoint shares these ten threads; calls beyond ten running jobs
     * wait in the pool's queue.
     */
    private static final ExecutorService exe = Executors.newScheduledThreadPool(10);

    private static Logger logger=Logger.getLogger(AbstractJobEndpoint.class);

    public AbstractJobEndpoint(String id) {
        super(id);
    }

    @Override
    public ResultBean invoke() {
        exe.execute(() -> {
            // 执行JobAction
            jobAction();
        });
        // Logged as soon as the job is queued, so it says nothing about whether jobAction later
        // succeeds.
        logger.info("#call job success");
        return new ResultBean();
    }

    /**
     * 自定义定时计划任务
     */
    public abstract void jobAction();
}
