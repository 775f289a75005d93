/*
 * Shared no-argument predicate function whose every call returns true.
 */
package com.cysatec.bolley.ui.chat

internal object AlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
