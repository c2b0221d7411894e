/*
 * Gives static access to a Room database that stores LogcatEntry rows. The database is built
 * lazily on first use, with the migrations listed here. Writes run on the io scheduler and their
 * results are ignored. Reads come back either as the DAO's LiveData or through a callback on the
 * main thread.
 */
package com.syrino.android.presenters.storage

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.room.migration.Migration
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.LogcatEntry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DBPresenter {

    @SuppressLint("CheckResult")
    companion object {

        private var counter = 0

        /**
         * Built once, on the first call from any method below, from the application context and
         * the file name mn_database.
         */
        private val database: MNDatabase by lazy {
            Room.databaseBuilder(MBApplication.getContext(), MNDatabase::class.java, "mn_database")
                .addMigrations(*getMigrations())
                .build()
        }

        /**
         * Room needs a migration for each schema version step, so a new version must add its
         * Migration here.
         */
        private fun getMigrations(): Array<Migration> {
            return arrayOf(MIGRATION_COLORED_LOGS)
        }

        @SuppressLint("CheckResult")
        fun addLog(logcatEntry: LogcatEntry) {
            val logcat = logcatEntry
            // Runs the insert on an io thread and does nothing with the result.
            database.logcatDao().insertLogs(logcat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    //no-op
                }
        }

        @SuppressLint("CheckResult")
        @JvmStatic
        fun deleteOldLogs() {
            // Which entries count as old is decided by the DAO query, not here.
            database.logcatDao().deleteOldLogs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    //no-op
                }
        }

        @JvmStatic
        @SuppressLint("CheckResult")
        fun getLiveLogs(): LiveData<List<LogcatEntry>> {
            // Returned as the DAO provides it, with no scheduler applied here.
            return database.logcatDao().liveLogs
        }

        @JvmStatic
        @SuppressLint("CheckResult")
        fun getLogs(onSuccess: MNConsumer<List<LogcatEntry>>) {
            // Queries on an io thread and delivers the result on the main thread.
            database.logcatDao().logs
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onSuccess.accept(it)
                    },
                    {
                        // A failed query reaches the caller as an empty list, so a caller cannot
                        // tell an error from having no logs.
                        onSuccess.accept(emptyList())
                    }
                )
        }
    }
}
