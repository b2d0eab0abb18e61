/*
 * OrmLite SQLite helper that owns the app's local schema and hands out typed DAOs for five
 * entities. The constructor registers two custom field persisters and fetches Crashlytics before
 * any table or DAO work. A fresh file gets the full schema in onCreate. An older file is brought
 * forward in onUpgrade by running, in ascending order, each applyChangesVersionN step whose number
 * is above the stored version. An SQLException from either path is recorded in Crashlytics and
 * rethrown as a RuntimeException, which aborts the open.
 */
package com.quanemex.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quanemex.api.model.DealershipInventory;
import com.quanemex.dagger.Dagger;
import com.quanemex.storage.model.StyleOptions;
import com.quanemex.storage.model.SubModelDb;
import com.quanemex.storage.model.UnlockedInventory;
import com.quanemex.storage.model.VehicleAppraisal;
import com.quanemex.storage.persister.PhotosPersister;
import com.quanemex.storage.persister.QualityPhotosPersister;
import com.quanemex.util.QuanemexUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DataPersisterManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Opens quanemex_data.db at version 9. Fresh installs go through onCreate; existing files go
 * through onUpgrade with their stored version.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "quanemex_data.db";
    private static final int DATABASE_VERSION = 9;

    private static final Logger LOG = LoggerFactory.getLogger("DatabaseHelper");

    private final Context context;

    private final FirebaseCrashlytics firebaseCrashlytics;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // Registering the photo persisters here makes their custom column types known before
        // onCreate, onUpgrade or any DAO maps an entity that uses them.
        DataPersisterManager.registerDataPersisters(QualityPhotosPersister.getSingleton());
        DataPersisterManager.registerDataPersisters(PhotosPersister.getSingleton());
        this.firebaseCrashlytics = Dagger.get(FirebaseCrashlytics.class);
    }

    private void applyChangesVersion2() throws SQLException {
        TableUtils.createTable(connectionSource, SubModelDb.class);
    }

    private void applyChangesVersion3() throws SQLException {
        TableUtils.createTable(connectionSource, DealershipInventory.class);
    }

    private void applyChangesVersion4() throws SQLException {
        TableUtils.createTable(connectionSource, UnlockedInventory.class);
    }

    /**
     * Removes a separate database file named quanemex2.db; deleteDatabase just returns false if
     * that file does not exist.
     */
    private void applyChangesVersion5() {
        // wipe out old db
        context.deleteDatabase("quanemex2.db");
    }

    /**
     * Failures here, such as the column already existing, are only written to the debug log, so
     * the upgrade carries on to the next step.
     */
    private void applyChangesVersion6() {
        try {
            final SubModelDao subModelDao = Dagger.get(SubModelDao.class);
            subModelDao.addColumn("isDeleted", "INTEGER", false);
        } catch (Exception ex) {
            Log.d(DatabaseHelper.class.getSimpleName(), "" + ex.getMessage());
        }
    }

    private void applyChangesVersion7() {
        try {
            final DealershipInventoryDao dao = Dagger.get(DealershipInventoryDao.class);
            dao.addColumn("usedPlus", "INTEGER", false);
        } catch (Exception ex) {
            Log.d(DatabaseHelper.class.getSimpleName(), "" + ex.getMessage());
        }
    }

    /**
     * Unlike steps 6 and 7, a failure here is rethrown as an SQLException, so onUpgrade records it
     * and aborts the upgrade.
     */
    private void applyChangesVersion8() throws SQLException {
        try {
            final SubModelDao subModelDao = Dagger.get(SubModelDao.class);
            subModelDao.addColumn("modelNiceId", "STRING", false);
        } catch (Exception e) {
            throw new SQLException("SQL failure " + e.getMessage(), e);
        }
    }

    /**
     * Each getter returns OrmLite's RuntimeExceptionDao for one entity; its methods throw
     * unchecked exceptions in place of SQLException.
     */
    public RuntimeExceptionDao<DealershipInventory, Integer> getInventoryDbDao() {
        return getRuntimeExceptionDao(DealershipInventory.class);
    }

    public RuntimeExceptionDao<StyleOptions, String> getStyleOptionsDao() {
        return getRuntimeExceptionDao(StyleOptions.class);
    }

    public RuntimeExceptionDao<SubModelDb, Integer> getSubModelDbDao() {
        return getRuntimeExceptionDao(SubModelDb.class);
    }

    public RuntimeExceptionDao<UnlockedInventory, Integer> getUnlockedInventoryDao() {
        return getRuntimeExceptionDao(UnlockedInventory.class);
    }

    public RuntimeExceptionDao<VehicleAppraisal, Integer> getVehicleAppraisalDao() {
        return getRuntimeExceptionDao(VehicleAppraisal.class);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        LOG.debug("onCreate. db version: {}", DATABASE_VERSION);
        QuanemexUtils.trackCrashlyticsEvent("DB created. Version", DATABASE_VERSION);

        try {
            TableUtils.createTable(connectionSource, VehicleAppraisal.class);
            TableUtils.createTable(connectionSource, StyleOptions.class);

            // A fresh install runs only steps 2 to 4, which create tables; the column-adding and
            // cleanup steps 5 to 8 are not run here.
            applyChangesVersion2();
            applyChangesVersion3();
            applyChangesVersion4();
        } catch (SQLException e) {
            firebaseCrashlytics.recordException(e);
            throw new RuntimeException("Cannot create a db table! " + e.getMessage(), e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LOG.debug("onUpgrade. oldVersion: {}, newVersion: {}", oldVersion, newVersion);
        QuanemexUtils.trackCrashlyticsEvent(String.format("DB Upgrated. old: %s, new: %s", oldVersion, newVersion),
                DATABASE_VERSION);

        try {
            // The checks are independent, not else-if, so every pending step runs in order. For
            // example, stored version 3 skips steps 2 and 3, adds the options column, then runs
            // steps 4 to 8; stored version 6 runs only steps 7 and 8.
            if (oldVersion < 2) {
                applyChangesVersion2();
            }
            if (oldVersion < 3) {
                applyChangesVersion3();
            }
            // Only a file stored at exactly version 3 gets the options column, and it has no
            // DEFAULT. addColumn throws unchecked exceptions, so a failure here escapes the
            // SQLException catch below and is not recorded in Crashlytics.
            if (oldVersion == 3) {
                Dagger.get(DealershipInventoryDao.class).addColumn("options", "BLOB");
            }
            if (oldVersion < 4) {
                applyChangesVersion4();
            }
            if (oldVersion < 5) {
                applyChangesVersion5();
            }
            if (oldVersion < 6) {
                applyChangesVersion6();
            }
            if (oldVersion < 7) {
                applyChangesVersion7();
            }
            if (oldVersion < 8) {
                applyChangesVersion8();
            }
        } catch (SQLException e) {
            // Reached only by checked SQLExceptions, such as those from createTable or from step
            // 8.
            firebaseCrashlytics.recordException(e);
            throw new RuntimeException("Cannot upgrade db! " + e.getMessage(), e);
        }
    }
}
