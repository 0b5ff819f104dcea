package com.fenvelin.account.service.account.vo;

/**
 * 替身: 账户服务的用户信息
 */
public class UserAccountVO {

    private String userId;
    private String name;
    private String roleId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
