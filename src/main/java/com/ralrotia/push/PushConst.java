package com.ralrotia.push;

/**
 * 常量
 */

public class PushConst {
    /**
     * These values match the tokenType numbers PushManager passes to onRegisterSuccess.
     */
    public static final int TOKEN_TYPE_XIAOMI = 0x01;
    public static final int TOKEN_TYPE_HUAWEI = 0x02;
    public static final int TOKEN_TYPE_MEIZU = 0x03;
    public static final int TOKEN_TYPE_OPPO = 0x04;
    public static final int TOKEN_TYPE_VIVO = 0x05;


    //--------------------- 回调参数 ----------------------//

    public static final String KEY_TYPE = "KEY_TYPE"; // Type : 类型 Int

    public static final String KEY_PUSH_ID = "KEY_PUSH_ID"; // String : pushId

    public static final String KEY_URI = "KEY_URI"; // String : push Uri

    public static final String KEY_CUSTOM_CONTENT = "KEY_CUSTOM_CONTENT"; // String : customContent


    /**
     * Compare TYPE values with ==; they are not bit flags, since 0x05 equals 0x01 | 0x04.
     */
    public static final int TYPE_TEXT_MESSAGE = 0x01; // Type : 文本推送

    public static final int TYPE_CLICK_RESULT = 0x02; // Type : 点击回调

    public static final int TYPE_CLICK_REPORT = 0x04; // Type : 上报回执

    public static final int TYPE_SILENT = 0x05; // Type : 静默推送
}
