@file:JvmName("StringHelper")

package util

/** True when the text is made of digits only (and is not empty); null is not numeric. */
fun String?.isNumeric(): Boolean = !isNullOrEmpty() && all { it.isDigit() }
