package app.signup

import com.syrino.android.app.callbacks.MNAction

/**
 * What runs once a sign-up succeeded.
 */
fun interface SignUpAction : MNAction
