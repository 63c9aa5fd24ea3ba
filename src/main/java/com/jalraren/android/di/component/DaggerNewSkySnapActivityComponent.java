/*
 * Wires the new sky snap activity: it receives a preference repository through its base-activity
 * injector and a view-model factory built from six inputs. Two inputs come straight from the
 * parent AppComponent, the network and event receivers. The other four are use cases built here:
 * the device and sky snap database use cases over the parent's cache repository, passed through
 * DBUseCaseModule, and the delete-device and sky snap cloud use cases over the cloud repository,
 * passed through UseCaseModule. The Builder fills in missing modules with defaults but requires
 * the parent. Each inject call constructs all four use cases anew.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBSkySnapUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSkySnapUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideNewSkySnapViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCase;
import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCaseImpl;
import com.jalraren.android.ui.activity.details_activities.sky_snap.NewSkySnapActivity;
import com.jalraren.android.ui.activity.details_activities.sky_snap.NewSkySnapActivity_MembersInjector;
import com.jalraren.android.ui.activity.details_activities.sky_snap.NewSkySnapViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerNewSkySnapActivityComponent implements NewSkySnapActivityComponent {
  /**
   * Required parent; every repository and receiver is read from it at injection time rather than
   * stored here.
   */
  private AppComponent appComponent;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private DaggerNewSkySnapActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The delete-device and sky snap cloud use cases each call cloudRepository separately, and
   * either fails with a NullPointerException if the parent returns null.
   */
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    // The UseCaseModule instance chosen in the Builder decides which DeleteDeviceUseCase the
    // view-model receives.
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private DBSkySnapUseCaseImpl getDBSkySnapUseCaseImpl() {
    // Both database use cases read cacheRepository independently, each wrapping the result in its
    // own implementation.
    return new DBSkySnapUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBSkySnapUseCase getDBSkySnapUseCase() {
    return DBUseCaseModule_ProvideDBSkySnapUseCaseFactory.proxyProvideDBSkySnapUseCase(dBUseCaseModule, getDBSkySnapUseCaseImpl());
  }

  private SkySnapUseCaseImpl getSkySnapUseCaseImpl() {
    return new SkySnapUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SkySnapUseCase getSkySnapUseCase() {
    return UseCaseModule_ProvideSkySnapUseCaseFactory.proxyProvideSkySnapUseCase(useCaseModule, getSkySnapUseCaseImpl());
  }

  private NewSkySnapViewModel.Factory getFactory() {
    // Arguments are evaluated left to right, so a null network or event receiver throws before any
    // use case is built; the order must match the provider's parameters.
    return ViewModelModule_ProvideNewSkySnapViewModelFactory.proxyProvideNewSkySnapViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getDBDeviceUseCase(), getDBSkySnapUseCase(), getSkySnapUseCase());
  }

  /**
   * Copies the builder's fields; build has already replaced null modules, so none of these is null
   * after construction.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(NewSkySnapActivity activity) {
    injectNewSkySnapActivity(activity);
  }

  /**
   * Preference comes through BaseActivity_MembersInjector, the activity counterpart of the
   * fragment injector, and is set before the view-model factory.
   */
  private NewSkySnapActivity injectNewSkySnapActivity(NewSkySnapActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    NewSkySnapActivity_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    /**
     * Defaults are created for useCaseModule, dBUseCaseModule and viewModelModule in that order;
     * build still throws IllegalStateException afterwards if appComponent is missing.
     */
    public NewSkySnapActivityComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewSkySnapActivityComponent(this);
    }

    /**
     * Only checks the argument for null; the module is not stored, so nothing built here depends
     * on it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Stored and used by both cloud use-case providers; null is rejected at once with a
     * NullPointerException.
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

    /**
     * Must be called before build; a null argument throws immediately rather than at build time.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
