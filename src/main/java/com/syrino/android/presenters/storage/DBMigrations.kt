package com.syrino.android.presenters.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 2 of [MNDatabase] keeps each log line's priority, by which the log console colours it;
 * the lines written before it count as info.
 */
val MIGRATION_COLORED_LOGS = object : Migration(1, 2)
{
    override fun migrate(db: SupportSQLiteDatabase)
    {
        db.execSQL("ALTER TABLE logs ADD COLUMN priority INTEGER NOT NULL DEFAULT 4")
    }
}
