package com.fenvelin.job.task.bean;

import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.web.client.RestTemplate;

/**
 * 寻址调用
 */
public class RegisterRemoteCallCronTask implements Job {

    /**
     * Uses the ClassicsRemoteCallCronTask logger, so entries appear under that class name.
     */
    private static Logger logger = Logger.getLogger(ClassicsRemoteCallCronTask.class);

    public static final String REST_TEMPLATE = "rest_template";
    public static final String HOST = "host";
    public static final String URL = "url";

    public void execute(JobExecutionContext context) throws JobExecutionException {

        String url = context.getJobDetail().getJobDataMap().getString(URL);
        String host = context.getJobDetail().getJobDataMap().getString(HOST);
        // The RestTemplate is stored as an object in the job data; a missing entry gives null and
        // fails on the next line.
        RestTemplate restTemplate = (RestTemplate) context.getJobDetail().getJobDataMap().get(REST_TEMPLATE);
        restTemplate.getForObject("http://" + host + url, String.class);
        logger.info("[call " + url + " message: true]");
    }
}
