/*
 * Plain holder with public, mutable fields. The constructor sets title, params, details, value and
 * time, and extras stays null until a caller fills it.
 */
package com.ralrotia.report.inspector;

import java.util.Map;

/**
 * One logged report event: its name, its parameters and when it was logged. The list row shows
 * the parameters as details, which the filter keyword is matched against.
 */
public class InspectorItem {
    public String title;
    public String details;
    public String value;
    public Map params;
    public Map extras;
    public long time;

    public InspectorItem(String title, Map params) {
        this.title = title;
        this.params = params;
        // String.valueOf yields the text "null" for a null map, so details and value are never
        // null here.
        this.details = String.valueOf(params);
        this.value = details;
        // Wall-clock milliseconds at construction, not at the moment of the event if the item is
        // built later.
        this.time = System.currentTimeMillis();
    }
}
