package com.syrino.android.app.callbacks

/**
 * A screen that decides what happens when the user goes back from it: it runs [onBack]'s
 * [onContinueBack] when the back navigation may go on (at once, or after asking the user), and
 * leaves it unrun to stay.
 */
fun interface OnFragmentBackListener
{
    fun onBack(onContinueBack: MNAction?)
}
