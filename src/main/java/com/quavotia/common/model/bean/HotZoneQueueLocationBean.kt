/*
 * Pairs a current queue position with the queue's length, both as integers.
 */
package com.quavotia.common.model.bean

data class HotZoneQueueLocationBean(
    val currentLocation: Int,
    val queueLength: Int
)
