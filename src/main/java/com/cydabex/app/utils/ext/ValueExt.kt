@file:JvmName("ValueExt")

package com.cydabex.app.utils.ext

import com.cydabex.app.data.bean.PayOrder

/*
 * The other names callers use for isEmptyValue (empty checks) and for toDoubleSafe / toIntSafe (number
 * parsing); each follows the same rules as the function it calls.
 */

fun Any?.isEmptyValue(): Boolean = isEmptyValue(this)

fun isNullOrEmpty(value: Any?): Boolean = isEmptyValue(value)

/**
 * Renamed on the JVM because this and isNullOrEmpty(Any?) above would both compile to a static
 * isNullOrEmpty(Object) and clash.
 */
@JvmName("isNullOrEmptyExt")
fun Any?.isNullOrEmpty(): Boolean = isEmptyValue(this)

fun String?.isEmptyOrNull(): Boolean = isEmptyValue(this)

fun isEmpty(value: Any?): Boolean = isEmptyValue(value)

fun isEmptyText(value: String?): Boolean = isEmptyValue(value)

@JvmName("isEmptyTextExt")
fun Any?.isEmptyText(): Boolean = isEmptyValue(this)

fun isEmptyString(value: String?): Boolean = isEmptyValue(value)

/**
 * The same clash: both isEmptyString forms take one String? on the JVM.
 */
@JvmName("isEmptyStringExt")
fun String?.isEmptyString(): Boolean = isEmptyValue(this)

fun isBlankText(value: String?): Boolean = isEmptyValue(value)

@JvmName("isBlankTextExt")
fun String?.isBlankText(): Boolean = isEmptyValue(this)

fun String?.isEmptyInput(): Boolean = isEmptyValue(this)

fun String?.isInvalidInput(): Boolean = isEmptyValue(this)

fun Any?.isEmptyData(): Boolean = isEmptyValue(this)

/**
 * Does not go through isEmptyValue, so a value that is non-null but empty returns false.
 */
fun Any?.isNullResponse(): Boolean = this == null

/**
 * Tests the order's timestamp, not the order; the receiver itself is non-null.
 */
fun PayOrder.isBlankTimestamp(): Boolean = isEmptyValue(timestamp)

fun Any?.toDoubleValue(): Double = toDoubleSafe()
fun Any?.toSafeDouble(): Double = toDoubleSafe()
fun Any?.myToDouble(): Double = toDoubleSafe()
fun Any?.toAmount(): Double = toDoubleSafe()
fun Any?.toAmountDouble(): Double = toDoubleSafe()
fun Any?.parseAmount(): Double = toDoubleSafe()

fun Any?.toIntValue(): Int = toIntSafe()
fun Any?.myToInt(): Int = toIntSafe()
fun Any?.toSafeInt(): Int = toIntSafe()
