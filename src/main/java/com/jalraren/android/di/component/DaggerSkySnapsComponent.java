/*
 * Supplies a SkySnapsFragment with its preference repository and a SkySnapsViewModel.Factory built
 * from database and cloud use cases. The Builder collects three modules and an AppComponent. It
 * creates default modules for any left unset but demands the AppComponent, and the component only
 * stores what it is handed. On each inject call the private getters build new use case
 * implementations over repositories taken from the AppComponent, pass them through the module
 * provide methods, and feed the results into the view model factory.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBSkySnapUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideSkySnapsViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.sky_snaps.SkySnapsFragment;
import com.jalraren.android.ui.fragment.device.sky_snaps.SkySnapsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.sky_snaps.SkySnapsViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerSkySnapsComponent implements SkySnapsComponent {
  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  // Parent component that supplies every repository and receiver used below; build refuses to
  // create this component without it.
  private AppComponent appComponent;

  private DaggerSkySnapsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Creates a new DBDeviceUseCaseImpl over the cache repository on every call; checkNotNull throws
  // NullPointerException with the given message if the AppComponent returns null.
  @SuppressWarnings("unchecked")
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  // Hands the new implementation to DBUseCaseModule, so the module's provide method decides what
  // object is exposed as DBDeviceUseCase.
  @SuppressWarnings("unchecked")
  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  @SuppressWarnings("unchecked")
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  // Calls cacheRepository again instead of reusing the device use case's repository, so whether
  // the two share one instance is up to the AppComponent.
  @SuppressWarnings("unchecked")
  private DBSkySnapUseCaseImpl getDBSkySnapUseCaseImpl() {
    return new DBSkySnapUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private DBSkySnapUseCase getDBSkySnapUseCase() {
    return DBUseCaseModule_ProvideDBSkySnapUseCaseFactory.proxyProvideDBSkySnapUseCase(dBUseCaseModule, getDBSkySnapUseCaseImpl());
  }

  // Arguments are positional and must keep the module method's order: device use case, network
  // receiver, event receiver, delete use case, sky snap use case. Java evaluates them left to
  // right, so a null networkReceiver throws before eventReceiver is ever requested.
  @SuppressWarnings("unchecked")
  private SkySnapsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideSkySnapsViewModelFactory.proxyProvideSkySnapsViewModel(viewModelModule, getDBDeviceUseCase(), Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getDBSkySnapUseCase());
  }

  // Only copies references; build has already filled in default modules and rejected a missing
  // AppComponent, so none of these fields is null here.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
    this.viewModelModule = builder.viewModelModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SkySnapsFragment skySnapsFragment) {
    injectSkySnapsFragment(skySnapsFragment);
  }

  // Sets the preference field declared in BaseFragment first, then the fragment's own view model
  // factory; the instance is returned, but inject discards it.
  @SuppressWarnings("unchecked")
  private SkySnapsFragment injectSkySnapsFragment(SkySnapsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    SkySnapsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The defaults are stored back into the Builder's fields, so a second build on the same
     * Builder reuses these module instances.
     */
    public SkySnapsComponent build() {
      if(dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if(useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if(viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      // AppComponent has no default, so build fails at once with IllegalStateException naming the
      // type that must be set.
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSkySnapsComponent(this);
    }

    /**
     * Checks the argument for null and then drops it; the FragmentModule is not stored and changes
     * nothing this component supplies.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Each setter throws NullPointerException on null and returns the Builder for chaining; a
     * later call replaces an earlier value.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = Preconditions.checkNotNull(dBUseCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
