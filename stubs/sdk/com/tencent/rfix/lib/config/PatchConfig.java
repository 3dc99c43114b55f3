/*
 * Stand-in for the hot-fix SDK's current config (not served): the service's cookie for it and the
 * MD5 of the client info it was matched with.
 */
package com.tencent.rfix.lib.config;

public class PatchConfig {
    public String cookie;
    public String clientInfo;
}
