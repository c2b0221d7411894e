package com.syrino.android.app.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message

/**
 * A started service that does its work off the main thread: every start command is handed, with its
 * intent, to [parseMessage] on the service's own worker thread; messages sent to that thread's
 * handler go to [handleMessage]. [getStartCommandFlag] says what Android does with the service when
 * its process is killed.
 */
abstract class MNService : Service()
{
    private lateinit var workerThread: HandlerThread
    private lateinit var handler: Handler

    override fun onCreate()
    {
        super.onCreate()
        workerThread = HandlerThread(javaClass.simpleName).apply { start() }
        handler = WorkerHandler(workerThread.looper)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
    {
        val message = handler.obtainMessage(MESSAGE_START, startId, flags, intent)
        handler.sendMessage(message)
        return getStartCommandFlag()
    }

    /** Started services are not bound to. */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy()
    {
        workerThread.quitSafely()
        super.onDestroy()
    }

    /** One of [Service.START_STICKY], [Service.START_NOT_STICKY], [Service.START_REDELIVER_INTENT]. */
    open fun getStartCommandFlag(): Int = START_NOT_STICKY

    /** A start command: [intent] is what the service was started with. Runs on the worker thread. */
    abstract fun parseMessage(msg: Message, intent: Intent?)

    /** A message sent to the worker thread's handler that is not a start command. */
    abstract fun handleMessage(msg: Message)

    private inner class WorkerHandler(looper: Looper) : Handler(looper)
    {
        override fun handleMessage(msg: Message)
        {
            if (msg.what == MESSAGE_START) parseMessage(msg, msg.obj as Intent?)
            else this@MNService.handleMessage(msg)
        }
    }

    private companion object
    {
        const val MESSAGE_START = 1
    }
}
