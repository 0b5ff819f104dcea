package com.fenvelin.account.api;

import com.fenvelin.account.service.account.vo.UserAccountVO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 替身: 账户服务, 按配置 account.tokens 查用户
 */
@Component
@ConfigurationProperties("account")
public class UserAccountControllerService {

    private Map<String, UserAccountVO> tokens = new HashMap<>();

    public Map<String, UserAccountVO> getTokens() {
        return tokens;
    }

    public UserAccountVO getUserAccountVOByToken(String token) {
        return tokens.get(token);
    }
}
