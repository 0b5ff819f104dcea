package com.fenvelin.code.base.exception;

/**
 * 替身: 基础库的业务异常
 */
public class GeneralBusinessException extends RuntimeException {

    public GeneralBusinessException(String message) {
        super(message);
    }
}
