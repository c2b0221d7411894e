/*
 * Fans one result value out to a single optional callback, and an integer mode picks how the value
 * is cast, changed and delivered. Error modes cast the value to CommandError. Local-file modes
 * unwrap an MNOptional, asset modes pass AssetData through, and list modes pass or reshape
 * ListData. Some branches do something first, such as closing the loading dialog or resetting the
 * deep-link state. Branches that call callback!! throw a NullPointerException when no callback was
 * given. Other branches go through MNCallback.safeInvoke or callback?. instead.
 */
package app.callbacks2

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.gif.TenorGifData
import com.syrino.android.data.models.MemberMention
import com.syrino.android.features.ai.json.response.AiChatTextData
import com.syrino.android.features.content.gifs.data.Gifs
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.ui.dialogs.LoadingDialog

import java.io.Serializable

import timber.log.Timber

internal class ResultCallbackDispatcher(
    val mode: Int,
    val callback: MNConsumer<Any?>?
) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(value: Any) {
        when (mode) {
            // Modes 0 through 8 all cast the value to CommandError and forward it unchanged.
            0 -> {
                val commandError = value as CommandError
                callback!!.accept(commandError)
            }
            1 -> {
                val commandError = value as CommandError
                callback!!.accept(commandError)
            }
            2 -> {
                val commandError = value as CommandError
                callback!!.accept(commandError)
            }
            3 -> {
                val commandError = value as CommandError
                callback!!.accept(commandError)
            }
            4 -> {
                val commandError = value as CommandError
                callback!!.accept(commandError)
            }
            5 -> {
                val commandError = value as CommandError
                callback!!.accept(commandError)
            }
            6 -> {
                val commandError = value as CommandError
                callback!!.accept(commandError)
            }
            7 -> {
                val commandError = value as CommandError
                callback!!.accept(commandError)
            }
            8 -> {
                val commandError = value as CommandError
                callback!!.accept(commandError)
            }
            // Modes 9 to 11 forward the file only when it is an image. An empty optional or a
            // non-image file ends the call and the callback is never invoked.
            9 -> {
                val result = value as MNOptional<*>
                (result.value as LocalFileInfo?)?.let { file ->
                    if (file.isImage()) {
                        MNCallback.safeInvoke(callback, file)
                    }
                }
            }
            10 -> {
                val result = value as MNOptional<*>
                (result.value as LocalFileInfo?)?.let { file ->
                    if (file.isImage()) {
                        MNCallback.safeInvoke(callback, file)
                    }
                }
            }
            11 -> {
                val result = value as MNOptional<*>
                (result.value as LocalFileInfo?)?.let { file ->
                    if (file.isImage()) {
                        MNCallback.safeInvoke(callback, file)
                    }
                }
            }
            // Unlike modes 9 to 11, this forwards any file, image or not. With a null callback,
            // callback?. skips the call.
            12 -> {
                val result = value as MNOptional<*>
                (result.value as LocalFileInfo?)?.let { file ->
                    callback?.accept(file)
                }
            }
            13 -> {
                val commandError = value as CommandError
                MNCallback.safeInvoke(callback, commandError)
            }
            14 -> {
                val assetData = value as AssetData
                Timber.d("Asset URL Upload Success!")
                MNCallback.safeInvoke(callback, assetData)
            }
            15 -> {
                val commandError = value as CommandError
                Timber.w("Asset URL Failure: %s", commandError.message)
                MNCallback.safeInvoke(callback, commandError)
            }
            16 -> {
                val assetData = value as AssetData
                Timber.d("Base64 Image Upload Success!")
                MNCallback.safeInvoke(callback, assetData)
            }
            17 -> {
                val commandError = value as CommandError
                Timber.w("Base64 Image Upload Failure: %s", commandError.message)
                MNCallback.safeInvoke(callback, commandError)
            }
            // The deep-link state is reset to READY before the callback runs, so the manager is
            // ready again even if the callback throws. The error reaches the callback wrapped in
            // an endpoint-error DeepLinkResult.
            18 -> {
                val commandError = value as CommandError
                Timber.e("Deep Link Endpoint Failed: " + commandError.message)
                DeepLinkManager.processingState = DeepLinkState.READY
                MNCallback.safeInvoke(callback, DeepLinkResult.endpointError(commandError))
            }
            // Gifs.deliverGifs and Gifs.deliverError decide how the callback receives GIF data or
            // the error.
            19 -> {
                val tenorGifData = value as TenorGifData
                Gifs.deliverGifs(callback, tenorGifData)
            }
            20 -> {
                val commandError = value as CommandError
                Gifs.deliverError(callback, commandError)
            }
            // Modes 21 and 22 close the loading dialog first and only then report the error.
            21 -> {
                val commandError = value as CommandError
                LoadingDialog.close()
                MNCallback.safeInvoke(callback, commandError)
            }
            22 -> {
                val commandError = value as CommandError
                LoadingDialog.close()
                MNCallback.safeInvoke(callback, commandError)
            }
            23 -> {
                // Each item must be a SearchResultData. Its user becomes one MemberMention, so a
                // page of 3 results gives 3 mentions in the same order.
                val listData = value as ListData<*>
                val memberMentions = listData.items.map { item ->
                    val searchResultData = item as SearchResultData
                    MemberMention(searchResultData.user)
                }
                callback!!.accept(memberMentions)
            }
            24 -> {
                val listData = value as ListData<*>
                callback!!.accept(listData)
            }
            25 -> {
                // Modes 25 and 26 pass on only the text field of the AI chat response.
                val aiChatTextData = value as AiChatTextData
                callback!!.accept(aiChatTextData.text)
            }
            26 -> {
                val aiChatTextData = value as AiChatTextData
                callback!!.accept(aiChatTextData.text)
            }
            // An empty page yields a default ConversationData() instead of throwing. Otherwise
            // only the first item is used and the rest are ignored.
            27 -> {
                val listData = value as ListData<*>
                val conversationData = if (listData.items.isEmpty()) {
                    ConversationData()
                } else {
                    listData.items[0] as ConversationData
                }
                callback!!.accept(conversationData)
            }
            28 -> {
                val listData = value as ListData<*>
                callback!!.accept(listData)
            }
            else -> {
                val listData = value as ListData<*>
                callback!!.accept(listData)
            }
        }
    }
}
