/*
 * Injects a CtlGroupsFragment with the preference repository and a CtlGroupsViewModel.Factory
 * built from a device use case and the event receiver. The Builder holds a DBUseCaseModule, a
 * ViewModelModule and the AppComponent, which is required; build() adds default modules and the
 * constructor copies everything through initialize. On each injection the component constructs a
 * new DBDeviceUseCaseImpl over cacheRepository, passes it through dBUseCaseModule, and hands the
 * result to the view-model module with the event receiver.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideCtlGroupsViewModelFactory;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.ctl_group.CtlGroupsFragment;
import com.jalraren.android.ui.fragment.ctl_group.CtlGroupsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.ctl_group.CtlGroupsViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCtlGroupsComponent implements CtlGroupsComponent {
  private DBUseCaseModule dBUseCaseModule;

  private ViewModelModule viewModelModule;

  // Source of the cache repository, the event receiver and the preference repository. build()
  // guarantees it is set.
  private AppComponent appComponent;

  private DaggerCtlGroupsComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // A new Impl on every call. A null cacheRepository() fails at once with a NullPointerException.
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(
        dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  // Takes only the device use case and the event receiver. The event receiver is null-checked
  // after the device use case has already been built.
  private CtlGroupsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideCtlGroupsViewModelFactory.proxyProvideCtlGroupsViewModel(
        viewModelModule,
        getDBDeviceUseCase(),
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(CtlGroupsFragment fragment) {
    injectCtlGroupsFragment(fragment);
  }

  // The preference field is injected before the view-model factory, so a null preference
  // repository stops injection before getFactory runs.
  private CtlGroupsFragment injectCtlGroupsFragment(CtlGroupsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    CtlGroupsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Only two modules get defaults here, because this component keeps no UseCaseModule.
     */
    public CtlGroupsComponent build() {
      if (dBUseCaseModule == null) {
        dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCtlGroupsComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // Validates the argument and discards it, so a custom UseCaseModule has no effect on this
      // component.
      Preconditions.checkNotNull(useCaseModule);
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
