/*
 * Stores vehicle appraisals and the style options they point to, through two ORMLite DAOs. Both
 * save methods stamp the record with the current time before createOrUpdate.
 * clearExpiredAppraisals uses a single 7-day cutoff to drop unsaved appraisals and then style
 * options that no saved appraisal references. getSavedStyledAppraisals joins each saved appraisal
 * to its style options by vehicle style id, giving callers both in one StyledAppraisal.
 */
package com.quanemex.storage;

import android.text.TextUtils;

import com.quanemex.api.model.VehiclePSS;
import com.quanemex.storage.model.StyleOptions;
import com.quanemex.storage.model.VehicleAppraisal;
import com.google.common.collect.Lists;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleAppraisalDao {

    /**
     * Pairs an appraisal with its style options; styleOptions is null when the appraisal has no
     * style id or no matching options row exists.
     */
    public static class StyledAppraisal {

        private VehicleAppraisal appraisal;

        private StyleOptions styleOptions;

        public StyledAppraisal(VehicleAppraisal appraisal, StyleOptions styleOptions) {
            this.appraisal = appraisal;
            this.styleOptions = styleOptions;
        }

        public VehicleAppraisal getAppraisal() {
            return appraisal;
        }

        public StyleOptions getStyleOptions() {
            return styleOptions;
        }

        public void setAppraisal(VehicleAppraisal appraisal) {
            this.appraisal = appraisal;
        }

        public void setStyleOptions(StyleOptions styleOptions) {
            this.styleOptions = styleOptions;
        }

    }

    private static final Logger LOG = LoggerFactory.getLogger("VehicleAppraisalDao");

    /**
     * 7 days is 604,800,000 ms; this is the age limit for both unsaved appraisals and unreferenced
     * style options.
     */
    private static final long DATA_EXPIRATION_MS = TimeUnit.DAYS.toMillis(7L);

    private final RuntimeExceptionDao<VehicleAppraisal, Integer> appraisalDao;

    private final RuntimeExceptionDao<StyleOptions, String> styleOptionsDao;

    public VehicleAppraisalDao(RuntimeExceptionDao<VehicleAppraisal, Integer> appraisalDao,
                               RuntimeExceptionDao<StyleOptions, String> styleOptionsDao) {
        this.appraisalDao = appraisalDao;
        this.styleOptionsDao = styleOptionsDao;
    }

    /**
     * Both deletes share one cutoff. Any Exception is caught and logged, so a failure in the first
     * delete skips the style cleanup without reaching the caller.
     */
    public void clearExpiredAppraisals() {
        try {

            long expirationTime = System.currentTimeMillis() - DATA_EXPIRATION_MS;

            // clear not saved appraisals
            DeleteBuilder<VehicleAppraisal, Integer> deleteBuilder = appraisalDao.deleteBuilder();

            // Appraisals with saved true are kept however old they are.
            deleteBuilder.where().lt("update_date", expirationTime)
                    .and()
                    .eq("saved", Boolean.FALSE);

            int deleted = deleteBuilder.delete();

            LOG.info("Expired appraisals deleted count: {}", deleted);

            // clear not related style options
            List<String> vehicleStyleIds = Lists.newArrayList();

            List<VehicleAppraisal> savedAppraisals = getSavedAppraisals();
            for (VehicleAppraisal savedAppraisal : savedAppraisals) {
                if (!TextUtils.isEmpty(savedAppraisal.getVehicleStyleId())) {
                    vehicleStyleIds.add(savedAppraisal.getVehicleStyleId());
                }
            }

            DeleteBuilder<StyleOptions, String> deleteStyleBuilder = styleOptionsDao.deleteBuilder();

            // Example: an options row last updated ten days ago is deleted unless its styleId
            // belongs to a saved appraisal; a row updated two days ago is kept either way.
            deleteStyleBuilder.where().lt("update_date", expirationTime)
                    .and()
                    .notIn("styleId", vehicleStyleIds);
            int deletedStyles = deleteStyleBuilder.delete();

            LOG.info("Expired styles deleted count: {}", deletedStyles);

        } catch (Exception e) {
            LOG.error("Cannot clear expired appraisals", e);
        }
    }

    /**
     * The five equality tests are joined with AND; modelNiceId is not part of this match. Returns
     * the first match or null, and a SQLException is wrapped in a RuntimeException.
     */
    public VehicleAppraisal findBy(String make, String model, int year, String submodel, VehiclePSS pss) {
        try {
            QueryBuilder<VehicleAppraisal, Integer> queryBuilder = appraisalDao.queryBuilder();
            Where<VehicleAppraisal, Integer> where = queryBuilder.where();
            where.eq("make", make).and()
                    .eq("model", model).and()
                    .eq("year", year).and()
                    .eq("submodel", submodel).and()
                    .eq("pss", pss);
            return appraisalDao.queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null or empty id returns null without a query; otherwise the lookup is by primary key and
     * gives null when no row matches.
     */
    public StyleOptions findStyleOptionsBy(String styleId) {
        if (TextUtils.isEmpty(styleId)) {
            return null;
        }
        return styleOptionsDao.queryForId(styleId);
    }

    public RuntimeExceptionDao<VehicleAppraisal, Integer> getAppraisalRuntimeExceptionDao() {
        return appraisalDao;
    }

    public List<VehicleAppraisal> getSavedAppraisals() {
        return appraisalDao.queryForEq("saved", Boolean.TRUE);
    }

    /**
     * Runs one options lookup per saved appraisal and keeps the order returned by
     * getSavedAppraisals.
     */
    public List<StyledAppraisal> getSavedStyledAppraisals() {
        List<VehicleAppraisal> savedAppraisals = getSavedAppraisals();
        List<StyledAppraisal> styledAppraisals = Lists.newArrayList();
        for (VehicleAppraisal savedAppraisal : savedAppraisals) {
            StyleOptions styleOptions = findStyleOptionsBy(savedAppraisal.getVehicleStyleId());
            StyledAppraisal appraisal = new StyledAppraisal(savedAppraisal, styleOptions);
            styledAppraisals.add(appraisal);
        }
        return styledAppraisals;
    }

    public RuntimeExceptionDao<StyleOptions, String> getStyleOptionsRuntimeExceptionDao() {
        return styleOptionsDao;
    }

    /**
     * Stamps the update date with the current time before inserting or updating by id.
     */
    public void saveAppraisal(VehicleAppraisal appraisal) {
        appraisal.setUpdateDate(System.currentTimeMillis());
        appraisalDao.createOrUpdate(appraisal);
    }

    public void saveOptions(StyleOptions styleOptions) {
        // Stamps the update date with the current time before the write.
        styleOptions.setUpdateDate(System.currentTimeMillis());
        styleOptionsDao.createOrUpdate(styleOptions);
    }

}
