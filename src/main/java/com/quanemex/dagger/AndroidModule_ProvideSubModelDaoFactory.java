/*
 * Creates SubModelDao objects by pulling a DatabaseHelper from its provider on each get() and
 * passing it to AndroidModule.provideSubModelDao. The static helper enforces a non-null result by
 * throwing NullPointerException with a fixed message.
 */
package com.quanemex.dagger;

import com.quanemex.storage.DatabaseHelper;
import com.quanemex.storage.SubModelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSubModelDaoFactory implements Factory<SubModelDao> {
  private final AndroidModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public AndroidModule_ProvideSubModelDaoFactory(AndroidModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public SubModelDao get() {
    // The module is asked for a new DAO on every call. DaggerAppComponent wraps this factory in
    // DoubleCheck, so there the module method runs only once.
    return provideSubModelDao(module, databaseHelperProvider.get());
  }

  public static AndroidModule_ProvideSubModelDaoFactory create(AndroidModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new AndroidModule_ProvideSubModelDaoFactory(module, databaseHelperProvider);
  }

  public static SubModelDao provideSubModelDao(AndroidModule instance,
      DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(instance.provideSubModelDao(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
