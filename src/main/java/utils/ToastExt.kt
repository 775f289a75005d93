package utils

/** Toasts this text (nothing for null or empty). */
fun String?.toast() = ToastUtils.showText(this)

/** Toasts the string resource with this id. */
fun Int.toast() = ToastUtils.showRes(this)
