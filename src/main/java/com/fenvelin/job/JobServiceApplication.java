/*
 * Starts the Spring Boot job service, scanning components under every com.fenvelin package, and
 * provides the one RestTemplate bean the application injects.
 */
package com.fenvelin.job;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.loadbalancer.LoadBalanced;
import org.springframework.context.annotation.Bean;
import org.springframework.web.client.RestTemplate;

/**
 * job 服务启动类
 */
@SpringBootApplication(scanBasePackages = "com.fenvelin")
public class JobServiceApplication {

    @Bean
    @LoadBalanced
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }

    public static void main(String[] args) {
        SpringApplication.run(JobServiceApplication.class, args);
    }
}
