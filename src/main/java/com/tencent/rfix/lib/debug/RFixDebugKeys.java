package com.tencent.rfix.lib.debug;

/**
 * RFix: debug keys
 */
public class RFixDebugKeys {

    /**
     * 指定RFix读取配置通道
     */
    public static final String KEY_CONFIG_TEST_ENV = "key_config_test_env";

    /**
     * 是否禁用配置获取
     */
    public static final String KEY_DISABLE_CONFIG = "key_disable_config";
}
