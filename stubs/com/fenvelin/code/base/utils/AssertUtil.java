package com.fenvelin.code.base.utils;

/**
 * 替身: 基础库的判断工具
 */
public class AssertUtil {

    public static boolean isNull(Object object) {
        return object == null;
    }
}
