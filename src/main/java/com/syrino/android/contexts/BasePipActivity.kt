package com.syrino.android.contexts

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities that may play on in picture-in-picture mode; a caller that learns the
 * activity left that mode without returning finishes it.
 */
abstract class BasePipActivity : AppCompatActivity()
