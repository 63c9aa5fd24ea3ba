/*
 * Injects the new snap details fragment with a preference repository and a view-model factory,
 * drawing both from a parent AppComponent. The factory combines the parent's event receiver with a
 * sky snap database use case built over the parent's cache repository and passed through
 * DBUseCaseModule. The Builder defaults DBUseCaseModule and ViewModelModule and rejects a missing
 * parent. Each inject call builds a fresh use case and factory, so nothing is shared between
 * injected fragments.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBSkySnapUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideNewSnapDetailsFactory;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.sky_snap.NewSnapDetailsFragment;
import com.jalraren.android.ui.fragment.details.sky_snap.NewSnapDetailsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.sky_snap.NewSnapDetailsViewModel;

import dagger.internal.Preconditions;

public final class DaggerNewSnapDetailsComponent implements NewSnapDetailsComponent {
  /**
   * Required parent; build throws before construction when it is missing, so getters dereference
   * it without checks.
   */
  private AppComponent appComponent;

  private DBUseCaseModule dBUseCaseModule;

  private ViewModelModule viewModelModule;

  private DaggerNewSnapDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DBSkySnapUseCaseImpl getDBSkySnapUseCaseImpl() {
    // checkNotNull converts a null cache repository into a NullPointerException carrying this
    // message.
    return new DBSkySnapUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBSkySnapUseCase getDBSkySnapUseCase() {
    return DBUseCaseModule_ProvideDBSkySnapUseCaseFactory.proxyProvideDBSkySnapUseCase(dBUseCaseModule, getDBSkySnapUseCaseImpl());
  }

  private NewSnapDetailsViewModel.Factory getFactory() {
    // The provider here is proxyProvideNewSnapDetails, taking the event receiver before the use
    // case; each call returns a new factory.
    return ViewModelModule_ProvideNewSnapDetailsFactory.proxyProvideNewSnapDetails(viewModelModule, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDBSkySnapUseCase());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(NewSnapDetailsFragment fragment) {
    injectNewSnapDetailsFragment(fragment);
  }

  /**
   * The preference is injected first, so a null preference repository throws before any use case
   * is created.
   */
  private NewSnapDetailsFragment injectNewSnapDetailsFragment(NewSnapDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    NewSnapDetailsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    /**
     * Missing modules get default instances; only the parent is mandatory, and its absence raises
     * IllegalStateException.
     */
    public NewSnapDetailsComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewSnapDetailsComponent(this);
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Only checks the argument for null; the module is not stored, so it has no effect on the
     * built component.
     */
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
     * Must be called before build; null is rejected immediately with a NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
