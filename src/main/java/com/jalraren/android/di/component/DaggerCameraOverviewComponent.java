/*
 * Injects a CameraOverviewFragment. The Builder collects an AppComponent and three modules, and
 * build() creates default modules for any left unset. inject() then sets the fragment's preference
 * repository and its view-model factory. That factory comes from a chain of getters: two use cases
 * built on the cloud repository and one built on the cache repository, each passed through its
 * module's provider, are handed with the app's event receiver to the view-model module. The
 * getters keep no fields, so every injection creates new Impl objects over the repositories that
 * the AppComponent returns.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBCameraUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideCameraMoveUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvidePresetUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideCameraOverviewViewModelFactory;
import com.jalraren.android.domain.interactor.api.camera.movement.move.CameraMoveUseCase;
import com.jalraren.android.domain.interactor.api.camera.movement.move.CameraMoveUseCaseImpl;
import com.jalraren.android.domain.interactor.api.camera.movement.preset.CameraPresetUseCase;
import com.jalraren.android.domain.interactor.api.camera.movement.preset.CameraPresetUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.camera.CameraOverviewFragment;
import com.jalraren.android.ui.fragment.overview.camera.CameraOverviewFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.camera.CameraOverviewViewModel;

import dagger.internal.Preconditions;

public final class DaggerCameraOverviewComponent implements CameraOverviewComponent {
  /**
   * Every getter reads repositories and the event receiver from this, so it must be non-null,
   * which build() enforces before the constructor runs.
   */
  private AppComponent appComponent;

  /**
   * The three module fields are non-null after build(), because missing ones are replaced with new
   * default instances.
   */
  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerCameraOverviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new Impl is created on each call. checkNotNull turns a null cloudRepository() into a
   * NullPointerException with the given message instead of passing null into the constructor.
   */
  private CameraMoveUseCaseImpl getCameraMoveUseCaseImpl() {
    return new CameraMoveUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The module's provider method receives the Impl, and its return value, typed as the interface,
   * is what the view model gets.
   */
  private CameraMoveUseCase getCameraMoveUseCase() {
    return UseCaseModule_ProvideCameraMoveUseCaseFactory.proxyProvideCameraMoveUseCase(
        useCaseModule, getCameraMoveUseCaseImpl());
  }

  /**
   * This is the same pattern as the move use case, again wrapping the cloud repository.
   */
  private CameraPresetUseCaseImpl getCameraPresetUseCaseImpl() {
    return new CameraPresetUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private CameraPresetUseCase getCameraPresetUseCase() {
    return UseCaseModule_ProvidePresetUseCaseFactory.proxyProvidePresetUseCase(
        useCaseModule, getCameraPresetUseCaseImpl());
  }

  /**
   * This Impl wraps the cache repository rather than the cloud one.
   */
  private DBCameraUseCaseImpl getDBCameraUseCaseImpl() {
    return new DBCameraUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBCameraUseCase getDBCameraUseCase() {
    return DBUseCaseModule_ProvideDBCameraUseCaseFactory.proxyProvideDBCameraUseCase(
        dBUseCaseModule, getDBCameraUseCaseImpl());
  }

  /**
   * The arguments follow the module method's parameter order: event receiver, move, preset, then
   * DB camera use case. Reordering them here would break the call.
   */
  private CameraOverviewViewModel.Factory getFactory() {
    return ViewModelModule_ProvideCameraOverviewViewModelFactory.proxyProvideCameraOverviewViewModel(
        viewModelModule,
        Preconditions.checkNotNull(
            appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"),
        getCameraMoveUseCase(),
        getCameraPresetUseCase(),
        getDBCameraUseCase());
  }

  /**
   * Only references are copied, so later setter calls on the same Builder do not change a
   * component that has already been built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(CameraOverviewFragment fragment) {
    injectCameraOverviewFragment(fragment);
  }

  /**
   * Preference injection runs first. If preferenceRepository() returns null, the
   * NullPointerException is thrown before vmFactory is set.
   */
  private CameraOverviewFragment injectCameraOverviewFragment(CameraOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    CameraOverviewFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private Builder() {}

    /**
     * Only the AppComponent is required. For example, builder().appComponent(app).build() succeeds
     * with default modules, while builder().build() throws IllegalStateException naming
     * AppComponent. The defaults are assigned before that check.
     */
    public CameraOverviewComponent build() {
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
      return new DaggerCameraOverviewComponent(this);
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Null is rejected right away with a NullPointerException. A later call replaces the earlier
     * module, and the Builder is returned for chaining.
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
     * This is the only value build() insists on.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
