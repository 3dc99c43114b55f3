/*
 * Empty class; ReportLogger.log returns early while its marker field is non-null.
 */
package com.ralrotia.report.inspector;

public class InspectorMarker {
}
