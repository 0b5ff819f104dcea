/*
 * Resolves a request token to the logged-in user by asking the account service client, and throws
 * a business exception when no account comes back. One method wraps the user id, name and role id
 * in a UserAccountBean for the AccountRequest contract; the other returns the whole account view
 * as a JSON object.
 */
package com.fenvelin.job.service.account.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvelin.account.api.UserAccountControllerService;
import com.fenvelin.account.service.account.vo.UserAccountVO;
import com.fenvelin.code.base.exception.GeneralBusinessException;
import com.fenvelin.code.base.utils.AssertUtil;
import com.fenvelin.code.spring.plus.interceptor.account.AbstractUserAccount;
import com.fenvelin.code.spring.plus.interceptor.account.AccountRequest;
import com.fenvelin.job.service.account.bean.UserAccountBean;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 请求端登录信息
 */
@Service
public class AccountValidateService implements AccountRequest{

    @Autowired
    private UserAccountControllerService userAccountControllerService;

    public AbstractUserAccount getAbstractUserAccount(final String token) {

        final UserAccountVO vo = userAccountControllerService.getUserAccountVOByToken(token);
        // A null view means the token matches no logged-in account, so the request is rejected
        // here.
        if (AssertUtil.isNull(vo)) {
            throw new GeneralBusinessException("未登陆");
        }
        return new UserAccountBean(vo.getUserId(), vo.getName(), vo.getRoleId());
    }

    /**
     * Same lookup and null check as above, but keeps every serialized field of the view instead of
     * three.
     */
    public JSONObject getUserAccount(String token) {
        final UserAccountVO vo = userAccountControllerService.getUserAccountVOByToken(token);
        if (AssertUtil.isNull(vo)) {
            throw new GeneralBusinessException("未登陆");
        }
        // Round-trips through a JSON string so the result is a JSONObject keyed by the view's
        // serialized property names.
        return JSON.parseObject(JSON.toJSONString(vo));
    }
}
