package com.syrino.android.extensions

import kotlin.reflect.KClass

/** Whether this value equals any of [values]. */
fun <T> T.isEqualAny(vararg values: T): Boolean = values.any { it == this }

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null

/** The simple name of this object's class, for log messages. */
fun Any?.simpleName(): String = if (this == null) "null" else this::class.java.simpleName

fun Any?.isInstanceOf(type: KClass<*>): Boolean = type.isInstance(this)

/** [ifTrue] when [condition] holds, otherwise [ifFalse]: an if-expression that fits in an argument list. */
fun <T> iff(condition: Boolean, ifTrue: T, ifFalse: T): T = if (condition) ifTrue else ifFalse
