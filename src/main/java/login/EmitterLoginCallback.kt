package login

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import io.reactivex.ObservableEmitter

/**
 * Hands the outcome of a Facebook login to [emitter]: the result on success, then completion; an
 * error when the login is cancelled or fails.
 */
class EmitterLoginCallback(private val emitter: ObservableEmitter<Any>) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        emitter.onNext(result)
        emitter.onComplete()
    }

    override fun onCancel() {
        emitter.tryOnError(FacebookException("Facebook login cancelled"))
    }

    override fun onError(error: FacebookException) {
        emitter.tryOnError(error)
    }
}
