/*
 * Assembles the dependencies of ThMitsubishiGraphFragment: a Builder collects an AppComponent and
 * optional modules, build() fills in default modules and creates the component, and inject() then
 * sets the fragment's preference repository and view-model factory. The factory is rebuilt on
 * every injection by chaining getDBDeviceUseCaseImpl, getDBDeviceUseCase and getFactory, so no use
 * case is kept between calls. Repositories are read from the AppComponent each time they are
 * needed rather than stored here.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThMitsubishiGraphViewModelFactory;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.thermostat.mitsubishi.ThMitsubishiGraphFragment;
import com.jalraren.android.ui.fragment.graph.thermostat.mitsubishi.ThMitsubishiGraphFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.thermostat.mitsubishi.ThMitsubishiGraphViewModel;

import dagger.internal.Preconditions;

public final class DaggerThMitsubishiGraphComponent implements ThMitsubishiGraphComponent {
  /**
   * Module and AppComponent fields are assigned only in initialize, from a Builder that build()
   * has already filled, so they are non-null for the component's lifetime.
   */
  private DBUseCaseModule dBUseCaseModule;

  private ViewModelModule viewModelModule;

  private AppComponent appComponent;

  private DaggerThMitsubishiGraphComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    // A fresh impl wraps the AppComponent's cache repository; if that method returns null,
    // checkNotNull throws NullPointerException with this message instead of passing null on.
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    // The DBUseCaseModule provider turns the concrete impl into the DBDeviceUseCase the factory
    // needs; the module instance is the one from the Builder, or the default made in build().
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private ThMitsubishiGraphViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThMitsubishiGraphViewModelFactory.proxyProvideThMitsubishiGraphViewModel(viewModelModule, getDBDeviceUseCase());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(ThMitsubishiGraphFragment fragment) {
    injectThMitsubishiGraphFragment(fragment);
  }

  /**
   * Preference goes in first, so a null preference repository throws before any use case or
   * factory is created; each call builds a new DBDeviceUseCaseImpl for the factory.
   */
  private ThMitsubishiGraphFragment injectThMitsubishiGraphFragment(ThMitsubishiGraphFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ThMitsubishiGraphFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Modules have no-arg defaults but the AppComponent does not. Example: builder().build()
     * throws IllegalStateException naming AppComponent, while builder().appComponent(app).build()
     * succeeds with both modules defaulted.
     */
    public ThMitsubishiGraphComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerThMitsubishiGraphComponent(this);
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    @Deprecated
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = Preconditions.checkNotNull(dBUseCaseModule);
      return this;
    }

    /**
     * Required dependency supplying the cache and preference repositories; a null argument throws
     * NullPointerException here rather than at build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
