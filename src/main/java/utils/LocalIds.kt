/*
 * Hands out local message ids from one atomic counter.
 */
package utils

import java.util.concurrent.atomic.AtomicLong

/**
 * Starts at the clock's current milliseconds. incrementAndGet keeps the ids unique and increasing
 * across threads within one process.
 */
private val lastLocalId = AtomicLong(System.currentTimeMillis())

/** An id for a message made on this device before the server gives it one; increasing. */
fun newLocalId(): Long = lastLocalId.incrementAndGet()
