package app.uploads

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.KalturaUploadData

import java.io.Serializable

/**
 * Success of a media file upload: the upload's data goes on to [onUploaded].
 */
class FileUploadConsumer(val onUploaded: MNConsumer<in KalturaUploadData>) : MNConsumer<KalturaUploadData>, Serializable {
    override fun acceptThrows(value: KalturaUploadData) {
        onUploaded.accept(value)
    }
}
