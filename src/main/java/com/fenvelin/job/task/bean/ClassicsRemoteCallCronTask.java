/*
 * Quartz job that sends an HTTP GET to the URL stored in its job data under the url key.
 */
package com.fenvelin.job.task.bean;

import com.fenvelin.code.base.utils.HttpUtil;

import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 在给出的URL中触发指定的http方法
 */
public class ClassicsRemoteCallCronTask implements Job {

    private static Logger logger = Logger.getLogger(ClassicsRemoteCallCronTask.class);

    public static final String URL = "url";

    public void execute(JobExecutionContext context) throws JobExecutionException {

        // getString returns null when the key is absent and fails when the stored value is not a
        // String.
        String url = context.getJobDetail().getJobDataMap().getString(URL);
        HttpUtil.get(url,null,null);
        // The message always says true, because the GET result is discarded.
        logger.info("[call " + url + " message: true]");
    }
}
