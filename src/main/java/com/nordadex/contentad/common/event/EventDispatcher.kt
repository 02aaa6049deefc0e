/*
 * One shared listener set, reached through getDefault; post hands the event to each registered
 * listener.
 */
package com.nordadex.contentad.common.event

import java.util.concurrent.CopyOnWriteArraySet

class EventDispatcher private constructor() {
    /**
     * This set is copy-on-write, so post iterates a snapshot and listeners may unregister during
     * it. unregister needs the same lambda instance.
     */
    private val listeners = CopyOnWriteArraySet<(BusEvent) -> Unit>()

    fun register(listener: (BusEvent) -> Unit) {
        listeners.add(listener)
    }

    fun unregister(listener: (BusEvent) -> Unit) {
        listeners.remove(listener)
    }

    fun post(event: BusEvent) {
        listeners.forEach { it(event) }
    }

    companion object {
        private val default = EventDispatcher()

        @JvmStatic
        fun getDefault(): EventDispatcher = default
    }
}
