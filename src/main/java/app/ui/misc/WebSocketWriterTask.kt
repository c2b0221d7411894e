/*
 * Writes one web socket frame per run as an OkHttp task, asking to run again at once after a frame
 * is written and stopping otherwise.
 */
package app.ui.misc

import java.io.IOException

import okhttp3.internal.concurrent.Task
import okhttp3.internal.ws.RealWebSocket

class WebSocketWriterTask(
    val socket: RealWebSocket
) : Task(socket.m + " writer") {

   override fun runOnce(): Long {
      try {
         if (socket.writeOneFrame()) return 0L
      } catch (e: IOException) {
         // An I/O error fails the socket and leads to returning -1L, which stops the task.
         socket.failWebSocket(e, null)
      }

      return -1L
   }
}
