// Stand-in for AudioClientException of the audio client inside the Amazon Chime SDK for Android
// (com.xodee), which is not served here: the error the meeting's audio raises.
package com.xodee.client.audio.audioclient

class AudioClientException(message: String) : Exception(message)
