/*
 * Immutable holder that pairs an id with a process name and a URL; only the id and URL have
 * getters, while toString prints all three fields.
 */
package com.tencent.rfix.lib.atta;

public class ATTARecord {

    private final int id;

    private final String url;

    private final String process;

    public ATTARecord(int id, String process, String url) {
        this.id = id;
        this.process = process;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ATTARecord{" +
                "id=" + id +
                ", process='" + process + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
