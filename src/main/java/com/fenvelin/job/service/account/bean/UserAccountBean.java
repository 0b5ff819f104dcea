/*
 * Carries the logged-in user's id, name and role id as an AbstractUserAccount, and the values can
 * be set only through the constructor.
 */
package com.fenvelin.job.service.account.bean;

import com.fenvelin.code.spring.plus.interceptor.account.AbstractUserAccount;

/**
 * 登录用户
 */
public class UserAccountBean extends AbstractUserAccount {

    private String userId;
    private String name;
    private String roleId;

    public UserAccountBean(String userId, String name, String roleId) {
        this.userId = userId;
        this.name = name;
        this.roleId = roleId;
    }
}
