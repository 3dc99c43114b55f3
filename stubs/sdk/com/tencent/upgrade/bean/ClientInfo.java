/*
 * Stand-in for the upgrade SDK's dialog text of a strategy (not served).
 */
package com.tencent.upgrade.bean;

public class ClientInfo {
    public String title = "";
    public String description = "";

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
