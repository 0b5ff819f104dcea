package com.fenvelin.code.spring.plus.interceptor.account;

/**
 * 替身: 登录拦截器取请求端登录信息的接口
 */
public interface AccountRequest {

    AbstractUserAccount getAbstractUserAccount(String token);
}
