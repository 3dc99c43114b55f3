/*
 * Adds a polaris-env header when a value is stored for this lane. For example, laneId 3 reads
 * lane_header_3, and an empty value adds no header.
 */
package com.ralrotia.bamboo.base

import com.ralrotia.bamboo.util.MmkvHelper
import app.net.model.Request

class LaneHeaderDecorator(
    private val laneId:Int) : RequestDecorator {
    /**
     * Read once at construction, so a later change to the stored value reaches only decorators
     * created afterwards.
     */
    private var laneHeader = MmkvHelper.getString("lane_header_${laneId}")
    override fun decorate(req: Request) {
        if(laneHeader.isNotEmpty()){
            req.addHeader("polaris-env",laneHeader)
        }
    }

}
