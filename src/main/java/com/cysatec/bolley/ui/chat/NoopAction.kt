/*
 * Shared no-argument function object whose invocation does nothing.
 */
package com.cysatec.bolley.ui.chat

internal object NoopAction : () -> Unit {
    override fun invoke() = Unit
}
