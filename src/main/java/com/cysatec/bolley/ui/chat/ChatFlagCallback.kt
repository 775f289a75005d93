/*
 * A function object that takes a flag and a count and does nothing when invoked.
 */
package com.cysatec.bolley.ui.chat

object ChatFlagCallback : (Boolean, Int) -> Unit {
    override fun invoke(flag: Boolean, count: Int) {
    }
}
