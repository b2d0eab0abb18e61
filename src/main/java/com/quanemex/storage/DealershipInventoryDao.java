/*
 * Wraps OrmLite's RuntimeExceptionDao for DealershipInventory rows. Lookups, inserts and deletes
 * key on vin or inventoryId rather than the row id. A soft-delete cycle runs markAllNotDeleted,
 * then markDeleted on chosen _id values, then removeAllDeleted. The two addColumn overloads issue
 * raw ALTER TABLE statements and are called by DatabaseHelper during upgrades. Checked
 * SQLExceptions are rethrown as RuntimeException.
 */
package com.quanemex.storage;

import com.quanemex.api.model.DealershipInventory;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DealershipInventoryDao {
    private static final Logger LOG = LoggerFactory.getLogger("DealershipInventoryDao");

    private RuntimeExceptionDao<DealershipInventory, Integer> dealershipInventoryDao;

    /**
     * columnName and type are pasted in verbatim, and the flag becomes 1 or 0. For example,
     * ("usedPlus", "INTEGER", false) gives ALTER TABLE `<table>` ADD COLUMN usedPlus INTEGER
     * DEFAULT 0; with the table name taken from OrmLite's mapping of DealershipInventory.
     */
    public void addColumn(String columnName, String type, boolean defaultValue) {
        String tableName = DatabaseTableConfig.extractTableName(DealershipInventory.class);
        getRuntimeExceptionDao().executeRaw("ALTER TABLE `"
                + tableName + "` ADD COLUMN " + columnName + " " + type + " DEFAULT " + (defaultValue ? 1 : 0) + ";");
    }

    /**
     * With no DEFAULT clause, rows that already exist get NULL in the new column.
     */
    public void addColumn(String columnName, String type) {
        String tableName = DatabaseTableConfig.extractTableName(DealershipInventory.class);
        getRuntimeExceptionDao().executeRaw("ALTER TABLE `"
                + tableName + "` ADD COLUMN " + columnName + " " + type + ";");
    }

    public DealershipInventoryDao(RuntimeExceptionDao<DealershipInventory, Integer> dealershipInventoryDao) {
        this.dealershipInventoryDao = dealershipInventoryDao;
    }

    /**
     * If a row with the same vin is already stored, that stored row replaces the passed object. In
     * that case only lastViewed is refreshed, and the other field values of the argument are
     * dropped.
     */
    public void createOrUpdate(DealershipInventory data) {
        final DealershipInventory existing = findByVin(data.getVin());

        if (existing != null) {
            data = existing;
        }
        data.setLastViewed(System.currentTimeMillis());
        dealershipInventoryDao.createOrUpdate(data);
    }

    /**
     * Deletes every row whose vin matches, not just the row with the argument's id.
     */
    public void delete(DealershipInventory data) {
        try {
            final DeleteBuilder<DealershipInventory, Integer> deleteBuilder = dealershipInventoryDao.deleteBuilder();
            deleteBuilder.where().eq("vin", data.getVin());
            deleteBuilder.delete();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public DealershipInventory findByInventoryId(String inventoryId) {
        try {
            // queryForFirst returns null when nothing matches, and only the first row when several
            // do.
            return dealershipInventoryDao.queryForFirst(dealershipInventoryDao
                    .queryBuilder().where().eq("inventoryId", inventoryId).prepare());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public DealershipInventory findByVin(String vin) {
        try {
            return dealershipInventoryDao.queryForFirst(dealershipInventoryDao
                    .queryBuilder().where().eq("vin", vin).prepare());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public RuntimeExceptionDao<DealershipInventory, Integer> getRuntimeExceptionDao() {
        return dealershipInventoryDao;
    }

    /**
     * No where clause is set, so the flag is cleared on every row in the table.
     */
    public void markAllNotDeleted() {
        try {
            UpdateBuilder<DealershipInventory, Integer> updateBuilder = dealershipInventoryDao.updateBuilder();
            updateBuilder.updateColumnValue("isDeleted", false);
            updateBuilder.update();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only flags the rows whose _id is in the set; they stay in the table until removeAllDeleted
     * runs.
     */
    public void markDeleted(Set<Long> idsToDelete) {
        try {
            UpdateBuilder<DealershipInventory, Integer> updateBuilder = dealershipInventoryDao.updateBuilder();
            updateBuilder.where().in("_id", idsToDelete);
            updateBuilder.updateColumnValue("isDeleted", true);
            updateBuilder.update();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Physically removes the rows flagged by markDeleted.
     */
    public void removeAllDeleted() {
        try {
            DeleteBuilder<DealershipInventory, Integer> deleteBuilder = dealershipInventoryDao.deleteBuilder();
            deleteBuilder.where().eq("isDeleted", true);
            deleteBuilder.delete();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Inserts only items whose vin is not already stored, and existing rows are left unchanged. If
     * the list holds two items with the same vin, the first is inserted and the second is skipped,
     * because the lookup then finds the first.
     */
    public void saveAll(List<DealershipInventory> items) {
        for (DealershipInventory item : items) {
            if (findByVin(item.getVin()) == null) {
                dealershipInventoryDao.create(item);
            }
        }
    }

    public void updateOptions(String inventoryId, List<String> val) {
        // A null list throws a NullPointerException here, before any update runs.
        LOG.debug("Update options. id: {}, options size: {}", inventoryId, val.size());
        try {
            UpdateBuilder<DealershipInventory, Integer> updateBuilder = dealershipInventoryDao.updateBuilder();
            updateBuilder.where().eq("inventoryId", inventoryId);
            // Writes the list into the options column of every row with this inventoryId;
            // DatabaseHelper adds that column as a BLOB when upgrading from version 3.
            updateBuilder.updateColumnValue("options", val);
            updateBuilder.update();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
