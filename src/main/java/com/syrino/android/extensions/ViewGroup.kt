package com.syrino.android.extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** Removes every direct child that has the given id. */
fun ViewGroup.deleteViewsWithId(@IdRes id: Int)
{
    for (index in childCount - 1 downTo 0)
    {
        if (getChildAt(index).id == id) removeViewAt(index)
    }
}
