/*
 * Layout modes for monitoring lists; their ordinals serve as adapter item types.
 */
package com.syvofen.tenet.module.monitoring.type;

public enum MonitoringListViewType {
    GRID,
    LIST
}
