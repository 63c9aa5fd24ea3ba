/*
 * Gives a water heater details fragment its preference repository and a
 * WaterHeaterDetailsViewModel.Factory. The factory needs only the event receiver and a DB water
 * heater use case, built over the cache repository and routed through the DB use case module.
 * Builder requires an AppComponent, creates default view model and DB modules when unset, and
 * copies all three into the component.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBWaterHeaterFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideWaterHeaterDetailsFactory;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.water_heater.WaterHeaterDetailsFragment;
import com.jalraren.android.ui.fragment.details.water_heater.WaterHeaterDetailsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.water_heater.WaterHeaterDetailsViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerWaterHeaterDetailsComponent implements WaterHeaterDetailsComponent {
  /**
   * Provides the cache repository, the event receiver and the preference repository at each
   * injection.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerWaterHeaterDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new instance on every call; a null cache repository throws NullPointerException with the
   * shown message.
   */
  private DBWaterHeaterUseCaseImpl getDBWaterHeaterUseCaseImpl() {
    return new DBWaterHeaterUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBWaterHeaterUseCase getDBWaterHeaterUseCase() {
    return DBUseCaseModule_ProvideDBWaterHeaterFactory.proxyProvideDBWaterHeater(dBUseCaseModule, getDBWaterHeaterUseCaseImpl());
  }

  /**
   * Unlike the activity factory, this takes no network receiver and no cloud use cases: only the
   * event receiver and the DB water heater use case, in that order.
   */
  private WaterHeaterDetailsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideWaterHeaterDetailsFactory.proxyProvideWaterHeaterDetails(viewModelModule, Preconditions.checkNotNull(
        appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDBWaterHeaterUseCase());
  }

  /**
   * Reference copy; changes to the builder after build() do not reach this component.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(WaterHeaterDetailsFragment fragment) {
    injectWaterHeaterDetailsFragment(fragment);
  }

  /**
   * The preference is set first, then the freshly built factory; nothing is cached, so each
   * injection yields its own use case and factory.
   */
  private WaterHeaterDetailsFragment injectWaterHeaterDetailsFragment(
      WaterHeaterDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(
            appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    WaterHeaterDetailsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;

    private Builder() {
    }

    /**
     * Example: builder().appComponent(app).build() creates both default modules, while omitting
     * appComponent throws IllegalStateException.
     */
    public WaterHeaterDetailsComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWaterHeaterDetailsComponent(this);
    }

    /**
     * Only null-checks its argument.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Checks for null only; this component holds no use case module field.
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
     * Required before build(); null throws NullPointerException at once.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
