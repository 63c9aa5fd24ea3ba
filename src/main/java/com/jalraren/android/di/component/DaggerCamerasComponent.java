/*
 * Injects a CamerasFragment, using the same Builder and inject flow as the camera overview
 * component but a different chain. The view-model factory takes a device use case and a camera use
 * case, both over the cache repository, plus a delete-device use case over the cloud repository.
 * It also takes two values read straight from the AppComponent: the network receiver and the event
 * receiver. Each getter creates new Impl objects on every call, and each use case is passed
 * through its module's provider method before reaching the view-model module. The preference
 * repository is injected into the fragment first, then the factory.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBCameraUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideCamerasViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.cameras.CamerasFragment;
import com.jalraren.android.ui.fragment.device.cameras.CamerasFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.cameras.CamerasViewModel;

import dagger.internal.Preconditions;

public final class DaggerCamerasComponent implements CamerasComponent {
  /**
   * The repositories and both receivers come from this. build() refuses to proceed while it is
   * null, so the getters can dereference it without checking.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private DaggerCamerasComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new Impl is created over the cache repository on each call. A null repository raises
   * NullPointerException with the given message.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The result is whatever the module's provider returns for this Impl.
   */
  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(
        dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * Unlike the two DB use cases, deletion is built on the cloud repository.
   */
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(
        useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  /**
   * This Impl reads the cache repository again. The repository object is whatever
   * cacheRepository() returns on this second call.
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
   * The argument order must match the module method: device use case, network receiver, event
   * receiver, delete use case, camera use case. The two receivers are null-checked inline because
   * they come straight from the AppComponent.
   */
  private CamerasViewModel.Factory getFactory() {
    return ViewModelModule_ProvideCamerasViewModelFactory.proxyProvideCamerasViewModel(
        viewModelModule,
        getDBDeviceUseCase(),
        Preconditions.checkNotNull(
            appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"),
        getDeleteDeviceUseCase(),
        getDBCameraUseCase());
  }

  /**
   * The fields copy the Builder's references once, so the Builder can be changed or discarded
   * afterwards without affecting this component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(CamerasFragment fragment) {
    injectCamerasFragment(fragment);
  }

  /**
   * A null preference repository throws before the factory is built, so neither field is set in
   * that case.
   */
  private CamerasFragment injectCamerasFragment(CamerasFragment instance) {
    BaseFragment_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    CamerasFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private Builder() {}

    /**
     * The modules fall back to new no-arg instances, and only the AppComponent is required.
     * Calling build() without it throws IllegalStateException even after the defaults have been
     * filled in.
     */
    public CamerasComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCamerasComponent(this);
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Each setter throws NullPointerException for a null argument and returns the Builder so calls
     * can be chained in any order.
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
