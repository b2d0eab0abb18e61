/*
 * Persists SubModelDb rows through a wrapped ORMLite RuntimeExceptionDao and treats six columns
 * (make, model, year, subModel, pss, modelNiceId) as the row's identity, found through findBy and
 * findByCoreFields. saveAll, saveOrUpdate and updateStyle look up the stored row first, so a
 * matching row is reused or left alone instead of being inserted a second time. saveOrUpdate and
 * updateLastViewed stamp lastViewed, which clearExpiredSubModels compares against a 14-day cutoff.
 * A soft-delete flow works through the isDeleted column: markAllNotDeleted clears the flag on
 * every row, markDeleted sets it for given ids, and removeAllDeleted then removes the flagged
 * rows.
 */
package com.quanemex.storage;

import android.util.Log;

import com.quanemex.api.model.VehiclePSS;
import com.quanemex.storage.model.SubModelDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubModelDao {

    private static final Logger LOG = LoggerFactory.getLogger("SubModelDao");

    /**
     * 14 days is 1,209,600,000 ms; rows whose lastViewed is older than now minus this are removed
     * by clearExpiredSubModels.
     */
    private static final long DATA_EXPIRATION_MS = TimeUnit.DAYS.toMillis(14L);

    /**
     * Builds a raw ALTER TABLE statement in which the boolean default is written as an integer.
     * For example, ("flag", "INTEGER", true) gives "ALTER TABLE `t` ADD COLUMN flag INTEGER
     * DEFAULT 1;", where t is the table name ORMLite resolves from SubModelDb's mapping, the same
     * table the wrapped DAO uses.
     */
    public void addColumn(String columnName, String columnType, boolean defaultValue) {
        int defValue = defaultValue ? 1 : 0;

        StringBuilder sb = new StringBuilder(100);
        sb.append("ALTER TABLE `");
        sb.append(DatabaseTableConfig.extractTableName(SubModelDb.class));
        sb.append("` ADD COLUMN ");
        sb.append(columnName);
        sb.append(" ");
        sb.append(columnType);
        sb.append(" DEFAULT ");
        sb.append(defValue);
        sb.append(";");

        getRuntimeExceptionDao().executeRaw(sb.toString());
    }

    /**
     * Same statement without a DEFAULT clause, so rows already in the table get NULL in the new
     * column.
     */
    public void addColumn(String columnName, String columnType) {
        StringBuilder sb = new StringBuilder(100);
        sb.append("ALTER TABLE `");
        sb.append(DatabaseTableConfig.extractTableName(SubModelDb.class));
        sb.append("` ADD COLUMN ");
        sb.append(columnName);
        sb.append(" ");
        sb.append(columnType);
        sb.append(";");

        getRuntimeExceptionDao().executeRaw(sb.toString());
    }

    /**
     * Set once by the constructor; getRuntimeExceptionDao hands out this same instance, and
     * addColumn runs its raw SQL through it.
     */
    private RuntimeExceptionDao<SubModelDb, Integer> subModelDao;

    public SubModelDao(RuntimeExceptionDao<SubModelDb, Integer> subModelDao) {
        this.subModelDao = subModelDao;
    }

    /**
     * A SQLException is only logged here, not rethrown, so callers such as startup cleanup carry
     * on when the delete fails.
     */
    public void clearExpiredSubModels() {
        try {

        // Example: with now at 2,000,000,000,000 the cutoff is 1,998,790,400,000, and every row
        // with an earlier lastViewed is deleted.
        long expirationTime = System.currentTimeMillis() - DATA_EXPIRATION_MS;

        DeleteBuilder<SubModelDb, Integer> deleteBuilder = subModelDao.deleteBuilder();

        deleteBuilder.where().lt("lastViewed", expirationTime);

        int deleted = deleteBuilder.delete();

        LOG.info("Expired submodels deleted count: {}", deleted);

        } catch (SQLException e) {
            LOG.error("Cannot clear expired submodels", e);
        }
    }

    /**
     * The six equality tests are joined with AND, and queryForFirst returns the first matching row
     * or null when none matches. A SQLException is wrapped in an unchecked RuntimeException.
     */
    public SubModelDb findBy(String make, String model, int year, String subModel, VehiclePSS pss, String modelNiceId) {
        try {
            QueryBuilder<SubModelDb, Integer> queryBuilder = subModelDao.queryBuilder();
            Where<SubModelDb, Integer> where = queryBuilder.where();
            where.eq("make", make).and()
                    .eq("model", model).and()
                    .eq("year", year).and()
                    .eq("subModel", subModel).and()
                    .eq("pss", pss).and()
                    .eq("modelNiceId", modelNiceId);
            return subModelDao.queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shared lookup for saveAll, saveOrUpdate and updateStyle, so all three agree on when two
     * objects are the same row.
     */
    public SubModelDb findByCoreFields(SubModelDb submodel) {
        String make = submodel.getMake();
        String model = submodel.getModel();
        int year = submodel.getYear();
        String subModel = submodel.getSubModel();
        VehiclePSS pss = submodel.getPss();
        String modelNiceId = submodel.getModelNiceId();
        return findBy(make, model, year, subModel, pss, modelNiceId);
    }

    public RuntimeExceptionDao<SubModelDb, Integer> getRuntimeExceptionDao() {
        return subModelDao;
    }

    /**
     * No where clause, so every row in the table gets isDeleted set to false.
     */
    public void markAllNotDeleted() {
        try {
            UpdateBuilder<SubModelDb, Integer> updateBuilder = subModelDao.updateBuilder();
            updateBuilder.updateColumnValue("isDeleted", Boolean.FALSE);
            updateBuilder.update();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Only rows whose _id is in the set are flagged; all other rows keep their current isDeleted
     * value.
     */
    public void markDeleted(Set<Long> toDeleteId) {
        try {
            UpdateBuilder<SubModelDb, Integer> updateBuilder = subModelDao.updateBuilder();
            Where<SubModelDb, Integer> where = updateBuilder.where();
            where.in("_id", toDeleteId);
            updateBuilder.updateColumnValue("isDeleted", Boolean.TRUE);
            updateBuilder.update();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Removes all subModels marked as deleted.
     */
    public void removeAllDeleted() {
        // Unlike clearExpiredSubModels, a failure here is rethrown as a RuntimeException.
        try {
            DeleteBuilder<SubModelDb, Integer> deleteBuilder = subModelDao.deleteBuilder();
            Where<SubModelDb, Integer> where = deleteBuilder.where();
            where.eq("isDeleted", Boolean.TRUE);
            deleteBuilder.delete();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs one lookup per item and inserts only items with no stored match. Matched items are
     * skipped, not updated, and lastViewed is not stamped for any item.
     */
    public void saveAll(List<SubModelDb> subModels) {
        for (SubModelDb subModel : subModels) {
            SubModelDb storedSubModel = findByCoreFields(subModel);
            if (storedSubModel == null) {
                subModelDao.create(subModel);
            }
        }
    }

    /**
     * When a stored row matches, only the listed fields are copied onto it, so its id and any
     * other columns (such as lastSelectedStyleId) survive, and createOrUpdate updates that row
     * instead of adding a duplicate. The returned object is the stored instance when one matched,
     * otherwise the argument itself.
     */
    public SubModelDb saveOrUpdate(SubModelDb subModel) {
        SubModelDb storedSubModel = findByCoreFields(subModel);
        if (storedSubModel != null) {
            storedSubModel.setQualityPhotos(subModel.getQualityPhotos());
            storedSubModel.setUsedTmvRetail(subModel.getUsedTmvRetail());
            storedSubModel.setUsedTmv(subModel.getUsedTmv());
            storedSubModel.setSubModelName(subModel.getSubModelName());
            storedSubModel.setSubModelId(subModel.getSubModelId());
            storedSubModel.setCityMpg(subModel.getCityMpg());
            storedSubModel.setCombinedMpg(subModel.getCombinedMpg());
            storedSubModel.setHighwayMpg(subModel.getHighwayMpg());
            storedSubModel.setCpo(subModel.getCpo());
            storedSubModel.setLowestMSRP(subModel.getLowestMSRP());
            storedSubModel.setModelNiceId(subModel.getModelNiceId());
            subModel = storedSubModel;
        }
        // Refreshing lastViewed keeps the row out of clearExpiredSubModels for another 14 days.
        subModel.setLastViewed(System.currentTimeMillis());
        subModelDao.createOrUpdate(subModel);
        return subModel;
    }

    /**
     * Matches on the DAO's id column through idEq, not on the subModelId field; a SQLException is
     * only logged at debug level.
     */
    public void updateLastViewed(int subModelId) {
        try {
            UpdateBuilder<SubModelDb, Integer> updateBuilder = subModelDao.updateBuilder();
            updateBuilder.where().idEq(subModelId);
            updateBuilder.updateColumnValue("lastViewed", System.currentTimeMillis());
            updateBuilder.update();
        } catch (SQLException e) {
            Log.d(SubModelDao.class.getSimpleName(), "exception: " + e.getMessage(), e);
        }
    }

    /**
     * Reuses the stored row when one matches, so the style id lands on that row; otherwise the
     * passed object is created. lastViewed is not changed here.
     */
    public void updateStyle(SubModelDb subModelDb, String selectedStyleId) {
        SubModelDb existingSubModel = findByCoreFields(subModelDb);
        if (existingSubModel != null) {
            subModelDb = existingSubModel;
        }
        subModelDb.setLastSelectedStyleId(selectedStyleId);
        subModelDao.createOrUpdate(subModelDb);
    }
}
