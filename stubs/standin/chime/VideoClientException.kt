// Stand-in for VideoClientException of the video client inside the Amazon Chime SDK for Android
// (com.xodee), which is not served here: the error the meeting's video raises.
package com.xodee.client.video

class VideoClientException(message: String) : Exception(message)
