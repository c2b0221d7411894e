package com.syrino.android.extensions

import androidx.fragment.app.Fragment
import com.syrino.android.ui.utils.AutoClearedValue

/** A property that is cleared when the fragment's view is destroyed; see [AutoClearedValue]. */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedValue(this)

/** Whether this class carries the annotation. */
fun <T : Annotation> Class<*>.hasAnnotation(annotationClass: Class<T>): Boolean = isAnnotationPresent(annotationClass)
