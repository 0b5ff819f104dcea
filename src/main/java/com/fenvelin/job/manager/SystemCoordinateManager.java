/*
 * Elects one master among the instances of this service and, on that master only, runs the
 * configured cron tasks in Quartz's default scheduler. Each call takes the smallest URI among the
 * instances with the local service id as master, and returns early when the resulting role is
 * unchanged. On a role change the scheduler is cleared. A follower stops there, while a master
 * schedules one job per task and starts the scheduler. The method is synchronized because the role
 * field is shared between calls.
 */
package com.fenvelin.job.manager;

import com.fenvelin.job.task.bean.ClassicsRemoteCallCronTask;
import com.fenvelin.job.task.bean.RegisterRemoteCallCronTask;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.quartz.CronScheduleBuilder;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.client.ServiceInstance;
import org.springframework.cloud.client.discovery.DiscoveryClient;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 系统协调: 选出 master, master 调度 job.tasks
 */
@Component
@ConfigurationProperties("job")
public class SystemCoordinateManager {

    private static Logger logger = Logger.getLogger(SystemCoordinateManager.class);

    /**
     * Bound from the job.tasks[n].* properties. Each map needs a String under "cron", and whether
     * it holds the RegisterRemoteCallCronTask.HOST key picks the job class.
     */
    private List<Map<String, Object>> tasks = new ArrayList<>();

    @Autowired
    private DiscoveryClient discoveryClient;

    @Autowired
    private RestTemplate restTemplate;

    /**
     * Null until the first call, so the first call always reaches the scheduler setup.
     */
    private ServiceRole role;

    public List<Map<String, Object>> getTasks() {
        return tasks;
    }

    public synchronized void startSystemCoordinateManager() throws Exception {
        ServiceInstance local = discoveryClient.getLocalServiceInstance();
        URI master = discoveryClient.getInstances(local.getServiceId()).stream()
                .map(ServiceInstance::getUri).min(URI::compareTo).orElse(local.getUri());
        ServiceRole now = master.equals(local.getUri()) ? ServiceRole.MASTER : ServiceRole.FOLLOWER;
        if (now == role) {
            return;
        }
        role = now;
        logger.info("#[role: " + role + "]");
        Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
        // Clearing drops every job and trigger, so a demoted instance stops running tasks and a
        // re-elected master does not schedule them twice.
        scheduler.clear();
        if (role == ServiceRole.FOLLOWER) {
            return;
        }
        for (Map<String, Object> task : tasks) {
            // The template is written into the configured map itself, then copied into the
            // JobDataMap so the job can read it.
            task.put(RegisterRemoteCallCronTask.REST_TEMPLATE, restTemplate);
            // A "cron" value that is not a String fails the cast. Each task gets its own job and
            // trigger under keys generated by Quartz.
            scheduler.scheduleJob(JobBuilder.newJob(task.containsKey(RegisterRemoteCallCronTask.HOST)
                    ? RegisterRemoteCallCronTask.class : ClassicsRemoteCallCronTask.class).usingJobData(new JobDataMap(task)).build(),
                    TriggerBuilder.newTrigger().withSchedule(CronScheduleBuilder.cronSchedule((String) task.get("cron"))).build());
        }
        scheduler.start();
    }
}
