package com.syrino.android.presenters.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.syrino.android.data.models.LogcatEntry;

/**
 * One stored log line, a row of the table "logs"; the rows keep the order they were written in.
 */
@Entity(tableName = "logs")
public class LogcatRow
{
    @PrimaryKey(autoGenerate = true) public long id;
    public long timestamp;
    public int priority;
    @Nullable public String tag;
    @NonNull public String message = "";

    static LogcatRow of(LogcatEntry entry)
    {
        LogcatRow row = new LogcatRow();
        row.timestamp = entry.timestamp;
        row.priority = entry.priority;
        row.tag = entry.tag;
        row.message = entry.message;
        return row;
    }

    LogcatEntry toEntry()
    {
        return new LogcatEntry(timestamp, priority, tag, message);
    }
}
