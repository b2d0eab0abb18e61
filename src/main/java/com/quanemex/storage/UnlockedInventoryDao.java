/*
 * Keeps one UnlockedInventory record per inventoryId and records two flags on it: whether the
 * unlock bubble was shown and whether the price was unlocked. Both mark methods load the existing
 * record or build a new one through findOrCreate, set one flag and write it with createOrUpdate.
 * markUnlocked also notifies the single registered listener after the write.
 */
package com.quanemex.storage;

import com.quanemex.storage.model.UnlockedInventory;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

public class UnlockedInventoryDao {

    /**
     * Called with the inventory id once markUnlocked has written the unlocked flag.
     */
    public interface OnUnlockedListener {
        void onUnlocked(String inventoryId);
    }

    private final RuntimeExceptionDao<UnlockedInventory, Integer> unlockedInventoryDao;

    /**
     * Holds at most one listener; each setOnUnlockedListener call replaces it, and null turns
     * notification off.
     */
    private OnUnlockedListener onUnlockedListener;


    public UnlockedInventoryDao(RuntimeExceptionDao<UnlockedInventory, Integer> unlockedInventoryDao) {
        this.unlockedInventoryDao = unlockedInventoryDao;
    }

    /**
     * Returns an unsaved new object when no record exists. The id is set in both cases, so the
     * caller's createOrUpdate inserts or updates correctly.
     */
    private UnlockedInventory findOrCreate(String inventoryId) {
        UnlockedInventory unlockedInventory = findByInventoryId(inventoryId);
        if (unlockedInventory == null) {
            unlockedInventory = new UnlockedInventory();
        }
        unlockedInventory.setInventoryId(inventoryId);
        return unlockedInventory;
    }

    public RuntimeExceptionDao<UnlockedInventory, Integer> getRuntimeExceptionDao() {
        return unlockedInventoryDao;
    }

    public void markBubbleShown(String inventoryId) {
        UnlockedInventory unlockedInventory = findOrCreate(inventoryId);
        unlockedInventory.setIsUnlockBubbleShown(true);
        unlockedInventoryDao.createOrUpdate(unlockedInventory);
    }

    public void markUnlocked(String inventoryId) {
        UnlockedInventory unlockedInventory = findOrCreate(inventoryId);
        unlockedInventory.setIsPriceUnlocked(true);
        unlockedInventoryDao.createOrUpdate(unlockedInventory);
        // Runs synchronously after the write, so a listener that reads the store already sees the
        // unlocked flag.
        if (onUnlockedListener != null) {
            onUnlockedListener.onUnlocked(inventoryId);
        }
    }

    public void setOnUnlockedListener(OnUnlockedListener onUnlockedListener) {
        this.onUnlockedListener = onUnlockedListener;
    }

    /**
     * Returns the first record with this inventoryId, or null; a SQLException is wrapped in a
     * RuntimeException.
     */
    public UnlockedInventory findByInventoryId(String inventoryId) {
        try {
            QueryBuilder<UnlockedInventory, Integer> queryBuilder = unlockedInventoryDao.queryBuilder();
            Where<UnlockedInventory, Integer> where = queryBuilder.where();

            where.eq("inventoryId", inventoryId);
            return unlockedInventoryDao.queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
