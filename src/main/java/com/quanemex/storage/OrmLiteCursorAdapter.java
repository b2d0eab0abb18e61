/*
 * ResourceCursorAdapter that turns each cursor row into a typed object with an OrmLite
 * GenericRowMapper, so subclasses bind views from T instead of raw columns. It starts without a
 * cursor and is built with autoRequery set to true.
 */
package com.quanemex.storage;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.stmt.GenericRowMapper;

import java.sql.SQLException;

public abstract class OrmLiteCursorAdapter<T> extends ResourceCursorAdapter {
    private final GenericRowMapper<T> rowMapper;

    public OrmLiteCursorAdapter(Context context, @LayoutRes int layout, GenericRowMapper<T> rowMapper) {
        super(context, layout, null, true);
        this.rowMapper = rowMapper;
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        bindView(view, context, getTypedItem(cursor));
    }

    public abstract void bindView(View view, Context context, T typedItem);

    public T getTypedItem(int position) {
        return getTypedItem((Cursor) getItem(position));
    }

    public T getTypedItem(Cursor cursor) {
        try {
            // Wraps the cursor without an object cache; the mapper reads whichever row the cursor
            // is positioned on, so getItem must move the cursor first.
            return rowMapper.mapRow(new AndroidDatabaseResults(cursor, null, false));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
