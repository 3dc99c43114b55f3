/*
 * Serializable login outcome carried in the broadcast extra.
 */
package com.ralrotia.login.QQ;

import java.io.Serializable;

/**
 * @Description 类描述 : QQ登录信息
 */

public class QQLoginParam implements Serializable {
    public int code;
    public String json;
    public String message;
}
