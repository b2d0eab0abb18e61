/*
 * Supplies VehicleAppraisalDao objects by reading a DatabaseHelper from its provider when get()
 * runs and passing it to AndroidModule.provideVehicleAppraisalDao. A null result from the module
 * is turned into a NullPointerException, so dependents can rely on a non-null DAO.
 */
package com.quanemex.dagger;

import com.quanemex.storage.DatabaseHelper;
import com.quanemex.storage.VehicleAppraisalDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideVehicleAppraisalDaoFactory implements Factory<VehicleAppraisalDao> {
  private final AndroidModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public AndroidModule_ProvideVehicleAppraisalDaoFactory(AndroidModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public VehicleAppraisalDao get() {
    // The helper provider must be non-null by the time get() runs. DaggerAppComponent assigns the
    // helper provider before it creates this factory for that reason.
    return provideVehicleAppraisalDao(module, databaseHelperProvider.get());
  }

  public static AndroidModule_ProvideVehicleAppraisalDaoFactory create(AndroidModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new AndroidModule_ProvideVehicleAppraisalDaoFactory(module, databaseHelperProvider);
  }

  public static VehicleAppraisalDao provideVehicleAppraisalDao(AndroidModule instance,
      DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(instance.provideVehicleAppraisalDao(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
