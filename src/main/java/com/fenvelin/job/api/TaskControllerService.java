/*
 * Feign client bound to the named service; it declares no request methods.
 */
package com.fenvelin.job.api;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(name = "IZHAOWOJOBSERVICE")
public interface TaskControllerService {

}
