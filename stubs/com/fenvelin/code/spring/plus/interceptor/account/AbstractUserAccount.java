package com.fenvelin.code.spring.plus.interceptor.account;

/**
 * 替身: 登录拦截器的用户信息
 */
public abstract class AbstractUserAccount {
}
