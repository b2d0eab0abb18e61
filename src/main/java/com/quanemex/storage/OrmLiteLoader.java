/*
 * LoaderManager callbacks that run an OrmLite query on a background thread and feed the raw
 * Android cursor to a CursorAdapter. prepareQuery is the hook for shaping that query.
 * onLoadFinished swaps the new cursor into the adapter and then calls the onFinished hook.
 * onLoaderReset detaches the cursor. The three loader callbacks are final, so subclasses cannot
 * skip the adapter updates.
 */
package com.quanemex.storage;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

public class OrmLiteLoader<T> implements LoaderManager.LoaderCallbacks<Cursor> {
    private final Context context;

    private CursorAdapter adapter;

    private RuntimeExceptionDao<T, Integer> dao;

    public OrmLiteLoader(Context context, CursorAdapter adapter, RuntimeExceptionDao<T, Integer> dao) {
        this.context = context;
        this.adapter = adapter;
        this.dao = dao;
    }

    /**
     * The default prepares an unfiltered query, which returns every row; override it to add where
     * or order clauses.
     */
    public PreparedQuery<T> prepareQuery(QueryBuilder<T, Integer> queryBuilder) throws SQLException {
        return queryBuilder.prepare();
    }

    @NonNull
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // loadInBackground is overridden so the rows come through the DAO rather than from a
        // content URI.
        return new CursorLoader(context) {
            @Override
            public Cursor loadInBackground() {
                // The cast assumes the Android OrmLite backend. The iterator's cursor is returned
                // without being closed, so the adapter can read it after this method ends.
                try {
                    // hand the raw Android cursor of the query results to the loader
                    return ((AndroidDatabaseResults) dao.iterator(prepareQuery(dao.queryBuilder())).getRawResults())
                            .getRawCursor();
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // swapCursor does not close the old cursor, so closing stays with the loader.
        adapter.swapCursor(data);
        onFinished(loader, data);
    }

    /**
     * No-op hook, called after the adapter already holds the new cursor.
     */
    public void onFinished(Loader<Cursor> loader, Cursor cursor) {

    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        // Detaches the cursor from the adapter, so the adapter holds no cursor once the loader
        // releases it.
        adapter.swapCursor(null);
    }
}
