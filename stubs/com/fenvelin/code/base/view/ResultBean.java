package com.fenvelin.code.base.view;

/**
 * 替身: 基础库的接口返回结果
 */
public class ResultBean {

    private boolean success = true;

    public boolean isSuccess() {
        return success;
    }
}
