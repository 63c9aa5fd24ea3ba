/*
 * Builds the object graph for AddCameraFragment from an AppComponent and three modules. The
 * Builder collects them, and build fills in default modules and requires the AppComponent. inject
 * then sets the fragment's preference repository and view model factory. Every get method
 * constructs a new instance on each call and nothing is cached, so each inject creates new use
 * case objects while the repositories come from the AppComponent. The database use cases take the
 * cache repository and the add-camera use case takes the cloud repository, each passed through the
 * matching module's provide method.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBCameraUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBGroupsUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideAddDeviceCameraUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideAddCameraViewModelFactory;
import com.jalraren.android.domain.interactor.api.add_device_camera.AddCameraUseCase;
import com.jalraren.android.domain.interactor.api.add_device_camera.AddCameraUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCaseImpl;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.add_camera.AddCameraFragment;
import com.jalraren.android.ui.fragment.add_camera.AddCameraFragment_MembersInjector;
import com.jalraren.android.ui.fragment.add_camera.AddCameraViewModel;

import dagger.internal.Preconditions;

public final class DaggerAddCameraFragmentComponent implements AddCameraFragmentComponent {
  /**
   * Supplies every repository; it is the only input with no default, so build fails without it.
   */
  private AppComponent appComponent;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private DaggerAddCameraFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new groups use case over the app's cache repository; checkNotNull turns a
   * null repository into an immediate exception.
   */
  private DBGroupsUseCaseImpl getDBGroupsUseCaseImpl() {
    return new DBGroupsUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBGroupsUseCase getDBGroupsUseCase() {
    // The implementation goes through the module's provide method, which decides the
    // DBGroupsUseCase returned, using the module instance held from the Builder.
    return DBUseCaseModule_ProvideDBGroupsUseCaseFactory.proxyProvideDBGroupsUseCase(dBUseCaseModule, getDBGroupsUseCaseImpl());
  }

  private DBCameraUseCaseImpl getDBCameraUseCaseImpl() {
    return new DBCameraUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBCameraUseCase getDBCameraUseCase() {
    return DBUseCaseModule_ProvideDBCameraUseCaseFactory.proxyProvideDBCameraUseCase(dBUseCaseModule, getDBCameraUseCaseImpl());
  }

  private AddCameraUseCaseImpl getAddCameraUseCaseImpl() {
    // Unlike the two database use cases, this one is built over the cloud repository.
    return new AddCameraUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddCameraUseCase getAddCameraUseCase() {
    return UseCaseModule_ProvideAddDeviceCameraUseCaseFactory.proxyProvideAddDeviceCameraUseCase(useCaseModule, getAddCameraUseCaseImpl());
  }

  private AddCameraViewModel.Factory getFactory() {
    // Arguments are built in the order groups, camera, add-camera, matching the module method's
    // parameters; a new factory is made on each call.
    return ViewModelModule_ProvideAddCameraViewModelFactory.proxyProvideAddCameraViewModel(viewModelModule, getDBGroupsUseCase(), getDBCameraUseCase(), getAddCameraUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(AddCameraFragment fragment) {
    injectAddCameraFragment(fragment);
  }

  private AddCameraFragment injectAddCameraFragment(AddCameraFragment instance) {
    // BaseFragment's field is filled first, then the subclass's view model factory; a null
    // preference repository throws before any use case is built.
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    AddCameraFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    /**
     * Missing modules get fresh default instances, so callers need set only appComponent:
     * builder().appComponent(c).build() works, while builder().build() throws
     * IllegalStateException.
     */
    public AddCameraFragmentComponent build() {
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
      return new DaggerAddCameraFragmentComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Null is still rejected even though the module is then dropped.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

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
