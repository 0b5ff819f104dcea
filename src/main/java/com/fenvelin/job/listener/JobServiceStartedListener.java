/*
 * On each context refresh event, prints the refreshed context's parent and display name, fetches
 * the SystemCoordinateManager bean and starts a thread that calls startSystemCoordinateManager
 * every ten seconds. The loop has no exit condition, so the thread keeps running until an
 * exception ends it.
 */
package com.fenvelin.job.listener;

import com.fenvelin.job.manager.SystemCoordinateManager;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

/**
 * job 服务启动监听器
 */
@Component
public class JobServiceStartedListener implements ApplicationListener<ContextRefreshedEvent> {

    private static Logger logger = Logger.getLogger(JobServiceStartedListener.class);

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        System.out.println("#############event.getApplicationContext().getParent(): " + event.getApplicationContext().getParent());
        System.out.println("############event.getApplicationContext().getDisplayName():" + event.getApplicationContext().getDisplayName());
        logger.info("#[service start success begin sytem coordinate]");
        // 在独立线程中每 10 秒进行一次系统协调
        SystemCoordinateManager manager = event.getApplicationContext().getBean(SystemCoordinateManager.class);
        // Each refresh event received starts another such thread, so several refreshes give
        // several coordination loops.
        new Thread(() -> {
            try {
                for (;;) {
                    // Sleeping before the call means the first coordination runs ten seconds after
                    // the thread starts.
                    Thread.sleep(10000);
                    manager.startSystemCoordinateManager();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
