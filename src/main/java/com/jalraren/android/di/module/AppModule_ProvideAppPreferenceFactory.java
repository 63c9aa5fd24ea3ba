/*
 * Exposes a PreferenceRepositoryImpl under the PreferenceRepository interface by passing it
 * through AppModule.provideAppPreference. The implementation comes from its own provider and is
 * resolved on every get() call, so any work needed to build it happens before the module method
 * runs. The module's return value is then null-checked.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.repository.preference.PreferenceRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppPreferenceFactory implements Factory<PreferenceRepository> {
  private final AppModule module;

  private final Provider<PreferenceRepositoryImpl> preferenceRepositoryProvider;

  public AppModule_ProvideAppPreferenceFactory(AppModule module,
      Provider<PreferenceRepositoryImpl> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public PreferenceRepository get() {
    return provideInstance(module, preferenceRepositoryProvider);
  }

  public static PreferenceRepository provideInstance(AppModule module,
      Provider<PreferenceRepositoryImpl> preferenceRepositoryProvider) {
    // The implementation is resolved here and not at factory construction, so nothing is built
    // when the factory is created, only when an instance is asked for.
    return proxyProvideAppPreference(module, preferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideAppPreferenceFactory create(AppModule module,
      Provider<PreferenceRepositoryImpl> preferenceRepositoryProvider) {
    return new AppModule_ProvideAppPreferenceFactory(module, preferenceRepositoryProvider);
  }

  public static PreferenceRepository proxyProvideAppPreference(AppModule instance,
      PreferenceRepositoryImpl preferenceRepository) {
    return Preconditions.checkNotNull(instance.provideAppPreference(preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
