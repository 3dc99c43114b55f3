/*
 * Mutable table entry that holds class names as strings, not Class objects; flags default to 0.
 */
package com.ralrotia.route;

/**
 * One route of the table: the activity it opens, its interceptor class (or null) and the intent
 * flags it starts with.
 */
public class DMRouterMeta {
    public String targetClassName;
    public String interceptClassName;
    public int flags;
}
