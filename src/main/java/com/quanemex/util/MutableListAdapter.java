/*
 * Gives Android list and spinner widgets an adapter over an ArrayList that can be replaced,
 * extended, merged or cleared at runtime. Each change notifies attached views, and rows come from
 * one shared helper that shows each item's string form in a TextView. Subclasses inherit all of
 * this behaviour.
 */
package com.quanemex.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 ListAdapter, backed by a ArrayList, which can be changed during runtime.
 */
public abstract class MutableListAdapter<T> extends BaseAdapter {

    /**
     * Always a private copy; constructors and setObjects copy the caller's list instead of holding
     * on to it.
     */
    private List<T> objects = new ArrayList<>();
    /**
     * Default row layouts for the closed and the opened spinner; both are inflated by
     * createDefaultView, which needs a TextView as the root of the layout.
     */
    private int viewResourceId = android.R.layout.simple_spinner_item, dropDownViewResourceId = android.R.layout.simple_spinner_dropdown_item;

    public MutableListAdapter() {}

    public MutableListAdapter(final List<T> pObjects) {
        objects = new ArrayList<>(pObjects);
    }

    public void addObject(final T pObject) {
        objects.add(pObject);
        invalidate();
    }

    /**
     * When a comparator is given, the whole list is re-sorted, not only the newly added items.
     */
    public void addObjects(final List<T> pObjects, @Nullable final Comparator<T> pComparator) {
        objects.addAll(pObjects);
        if (pComparator != null) {
            Collections.sort(objects, pComparator);
        }
        invalidate();
    }

    /**
     * Uses notifyDataSetInvalidated rather than invalidate(), which tells views the data is no
     * longer valid instead of merely changed.
     */
    public void clear() {
        objects.clear();
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        return createDefaultView(position, convertView, parent, dropDownViewResourceId);
    }

    @Override
    public Object getItem(final int position) {
        return getObject(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids equal positions, so an item's id shifts whenever the list is sorted or merged.
        return position;
    }

    public T getObject(final int pPosition) {
        return objects.get(pPosition);
    }

    /**
     * The long is cast to int, so values beyond the int range wrap before indexing.
     */
    public T getObject(final long pPosition) {
        return getObject((int) pPosition);
    }

    public List<T> getObjects() {
        // A read-only view of the current list; after setObjects or a merge replaces the list, an
        // earlier view still shows the old one.
        return Collections.unmodifiableList(objects);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return createDefaultView(position, convertView, parent, viewResourceId);
    }

    public void invalidate() {
        super.notifyDataSetChanged();
    }

    public void mergeAndAddObjects(final List<T> pObjects) {
        mergeAndAddObjects(pObjects, null);
    }

    public void mergeAndAddObjects(final List<T> pObjects, @Nullable final Comparator<T> pComparator) {
        // The LinkedHashSet removes duplicates by equals while keeping first-seen order: [a, b]
        // merged with [b, c] gives [a, b, c].
        final Set<T> newSet = Sets.newLinkedHashSet(objects);
        newSet.addAll(pObjects);
        objects = new ArrayList<>(newSet);
        if (pComparator != null) {
            Collections.sort(objects, pComparator);
        }
        invalidate();
    }

    public void setDropDownViewResourceId(final int pDropDownViewResourceId) {
        dropDownViewResourceId = pDropDownViewResourceId;
    }

    public void setObjects(final List<T> pObjects) {
        objects = new ArrayList<>(pObjects);
        invalidate();
    }

    public void setObjects(final T... pObjects) {
        setObjects(Arrays.asList(pObjects));
    }

    public void setViewResourceId(final int pViewResourceId) {
        viewResourceId = pViewResourceId;
    }

    private View createDefaultView(final int position, final View convertView, final ViewGroup parent, final int resourceId) {
        final View view;

        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
        } else {
            view = convertView;
        }

        ((TextView) view).setText("" + getObject(position));

        return view;
    }
}
