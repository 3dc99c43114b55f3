/*
 * A serializable value holder. Key, name, value and extra are set at construction, while data and
 * the enabled flag can be changed later. The shorter constructors chain to the four-argument one,
 * leaving value and extra null when omitted. Label, hint, tag, desc, count, level, mode and type
 * are never assigned in this class, so they read as null or 0.
 */
package report;

import java.io.Serializable;

public class ReportData implements Serializable {
    private int count;
    private String desc;
    private byte[] data;
    private boolean enabled;
    private String extra;
    private int level;
    private String hint;
    private String key;
    private String label;
    private int mode;
    private String name;
    private String tag;
    private int type;
    private String value;

    /**
     * Leaves value and extra null.
     */
    public ReportData(String key, String name) {
        this(key, name, null);
    }

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getMode() {
        return this.mode;
    }

    public String getExtra() {
        return this.extra;
    }

    public int getCount() {
        return this.count;
    }

    public int getLevel() {
        return this.level;
    }

    public String getHint() {
        return this.hint;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public String getTag() {
        return this.tag;
    }

    public String getDesc() {
        return this.desc;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Stores the array reference as given, so getData returns that same array, and later changes
     * to it show through.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ReportData(String key, String name, String value) {
        this(key, name, value, null);
    }

    public ReportData(String key, String name, String value, String extra) {
        this.key = key;
        this.name = name;
        this.value = value;
        this.extra = extra;
    }
}
