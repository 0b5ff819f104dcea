package com.fenvelin.job;

import com.fenvelin.code.base.exception.GeneralBusinessException;
import com.fenvelin.job.component.AbstractJobEndpoint;
import com.fenvelin.job.service.account.service.AccountValidateService;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * 启动整个服务
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = {"server.port=18731",
        "job.tasks[0].cron=* * * * * ?", "job.tasks[0].url=http://localhost:18731/classics",
        "job.tasks[1].cron=* * * * * ?", "job.tasks[1].url=/register", "job.tasks[1].host=CLIENT",
        "CLIENT.ribbon.listOfServers=localhost:18731",
        "spring.cloud.discovery.client.simple.instances.IZHAOWOJOBSERVICE[0].uri=http://a:1",
        "account.tokens.t1.name=Li"})
public class JobServiceApplicationTests {

    // Concurrent set, because Quartz worker threads add ids while the test thread reads the size.
    // It is static so the static Endpoints class can reach it.
    private static final Set<String> CALLED = ConcurrentHashMap.newKeySet();

    @Autowired
    private AccountValidateService accountValidateService;

    @Autowired
    private SimpleDiscoveryProperties simpleDiscoveryProperties;

    @TestConfiguration
    static class Endpoints {

        @Bean
        public AbstractJobEndpoint classics() {
            return endpoint("classics");
        }

        @Bean
        public AbstractJobEndpoint register() {
            return endpoint("register");
        }

        /**
         * Builds an endpoint whose jobAction records its id. The ids match the paths in the two
         * task URLs.
         */
        static AbstractJobEndpoint endpoint(String id) {
            return new AbstractJobEndpoint(id) {
                public void jobAction() {
                    CALLED.add(id);
                }
            };
        }
    }

    @Test
    public void masterCallsBothTasks() throws Exception {
        // follower 在 a:1 下线后接任
        Thread.sleep(11000);
        // Emptying the instance list leaves nothing to compare, so a later coordination pass falls
        // back to the local URI and this instance becomes master.
        simpleDiscoveryProperties.getInstances().clear();
        // Polls for up to 30 seconds and stops early once both ids are recorded.
        for (int i = 0; i < 30 && CALLED.size() < 2; i++) {
            Thread.sleep(1000);
        }
        Assert.assertEquals(2, CALLED.size());
    }

    @Test
    public void tokenGivesAccount() {
        // Token t1 exists only through the account.tokens.t1.name=Li property.
        Assert.assertNotNull(accountValidateService.getAbstractUserAccount("t1"));
        Assert.assertEquals("Li", accountValidateService.getUserAccount("t1").getString("name"));
    }

    @Test(expected = GeneralBusinessException.class)
    public void unknownTokenIsRefused() {
        // The token "nobody" is not configured, so the lookup must end in
        // GeneralBusinessException.
        accountValidateService.getUserAccount("nobody");
    }
}
