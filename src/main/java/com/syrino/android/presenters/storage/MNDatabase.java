package com.syrino.android.presenters.storage;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's local database: the log lines kept for bug reports. Version 2 keeps each line's
 * priority ({@link DBMigrationsKt#getMIGRATION_COLORED_LOGS()}).
 */
@Database(entities = {LogcatRow.class}, version = 2, exportSchema = false)
public abstract class MNDatabase extends RoomDatabase
{
    public abstract LogcatDao logcatDao();
}
