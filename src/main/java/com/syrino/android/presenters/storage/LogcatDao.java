/*
 * Room supplies the bodies of the abstract queries. The public methods convert between the stored
 * LogcatRow and the LogcatEntry callers use. The blocking queries are wrapped in Completable or
 * Single, and the live query is mapped through LiveData, so no caller touches the rows directly.
 */
package com.syrino.android.presenters.storage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrino.android.data.models.LogcatEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;

/**
 * The stored log lines, oldest first. The Rx calls run when subscribed, on the subscriber's
 * scheduler.
 */
@Dao
public abstract class LogcatDao
{
    /** Lines older than this are old: {@link #deleteOldLogs()} drops them. */
    private static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(1);

    @Insert
    abstract void insert(LogcatRow row);

    /**
     * The cutoff is in milliseconds, and a line stamped exactly at it is kept.
     */
    @Query("DELETE FROM logs WHERE timestamp < :before")
    abstract void deleteBefore(long before);

    @Query("SELECT * FROM logs ORDER BY id")
    abstract List<LogcatRow> rows();

    @Query("SELECT * FROM logs ORDER BY id")
    abstract LiveData<List<LogcatRow>> liveRows();

    public Completable insertLogs(LogcatEntry entry)
    {
        return Completable.fromAction(() -> insert(LogcatRow.of(entry)));
    }

    public Completable deleteOldLogs()
    {
        // The cutoff is computed on each subscription, so resubscribing later drops whatever has
        // aged past one day by then.
        return Completable.fromAction(() -> deleteBefore(System.currentTimeMillis() - MAX_AGE_MILLIS));
    }

    public Single<List<LogcatEntry>> getLogs()
    {
        return Single.fromCallable(() -> toEntries(rows()));
    }

    public LiveData<List<LogcatEntry>> getLiveLogs()
    {
        // Each list Room emits is converted again, so observers always get LogcatEntry lists; the
        // cast gives the method reference the function type map takes.
        return Transformations.map(liveRows(), (Function1<List<LogcatRow>, List<LogcatEntry>>) LogcatDao::toEntries);
    }

    private static List<LogcatEntry> toEntries(List<LogcatRow> rows)
    {
        // The capacity is set to the row count, which the result will hold exactly.
        List<LogcatEntry> entries = new ArrayList<>(rows.size());
        for (LogcatRow row : rows) entries.add(row.toEntry());
        return entries;
    }
}
