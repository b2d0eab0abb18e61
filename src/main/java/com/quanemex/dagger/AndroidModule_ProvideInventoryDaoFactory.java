/*
 * Dagger Factory for DealershipInventoryDao. get() first pulls a DatabaseHelper from its provider,
 * and the module then wraps that helper's inventory DAO. The helper is resolved on every call
 * rather than captured at construction, so which helper instance is used depends on the provider's
 * scoping.
 */
package com.quanemex.dagger;

import com.quanemex.storage.DatabaseHelper;
import com.quanemex.storage.DealershipInventoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideInventoryDaoFactory implements Factory<DealershipInventoryDao> {
  private final AndroidModule module;

  /**
   * Held as a Provider and resolved lazily, so the helper need not exist when this factory is
   * created.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public AndroidModule_ProvideInventoryDaoFactory(
      AndroidModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public DealershipInventoryDao get() {
    return provideInventoryDao(module, databaseHelperProvider.get());
  }

  public static AndroidModule_ProvideInventoryDaoFactory create(
      AndroidModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new AndroidModule_ProvideInventoryDaoFactory(module, databaseHelperProvider);
  }

  /** Proxies {@link AndroidModule#provideInventoryDao(DatabaseHelper)}. */
  public static DealershipInventoryDao provideInventoryDao(
      AndroidModule instance, DatabaseHelper databaseHelper) {
    // A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideInventoryDao(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
