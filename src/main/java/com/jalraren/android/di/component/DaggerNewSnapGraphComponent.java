/*
 * Wires a NewSnapGraphFragment with its dependencies, taking repositories from a parent
 * AppComponent and building everything else on demand. A caller gets a Builder from builder(),
 * must supply the AppComponent, may supply the three modules, and then calls build(). The private
 * constructor copies the builder's references into the component's fields. Each inject call then
 * sets the fragment's preference repository and a view-model factory built from a cache-backed
 * device use case and a cloud-backed graph use case. Nothing is cached, so every inject constructs
 * fresh use-case objects.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideGraphNewSnapUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideNewSnapGraphViewModelFactory;
import com.jalraren.android.domain.interactor.api.graph.new_snap.GraphNewSnapUseCase;
import com.jalraren.android.domain.interactor.api.graph.new_snap.GraphNewSnapUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.sky_snap.NewSnapGraphFragment;
import com.jalraren.android.ui.fragment.graph.sky_snap.NewSnapGraphFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.sky_snap.NewSnapGraphViewModel;

import static dagger.internal.Preconditions.checkNotNull;

public final class DaggerNewSnapGraphComponent implements NewSnapGraphComponent {
  /**
   * Parent component whose repositories back every use case here; it is never null after
   * construction because build() refuses to proceed without it.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  /**
   * Reachable only through Builder.build(), which guarantees the builder's fields are filled
   * before they are copied.
   */
  private DaggerNewSnapGraphComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new DBDeviceUseCaseImpl over the parent's cache repository on each call. If the
   * AppComponent returns null, Dagger's checkNotNull throws a NullPointerException with this
   * message at injection time, not at build().
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(checkNotNull(appComponent.cacheRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Hands the freshly built implementation to the DB use-case module's provide method through the
   * factory's static proxy, so the module decides which DBDeviceUseCase reaches the view model.
   */
  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(
        dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * Backed by the cloud repository rather than the cache, unlike the device use case above.
   */
  private GraphNewSnapUseCaseImpl getGraphNewSnapUseCaseImpl() {
    return new GraphNewSnapUseCaseImpl(checkNotNull(appComponent.cloudRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private GraphNewSnapUseCase getGraphNewSnapUseCase() {
    return UseCaseModule_ProvideGraphNewSnapUseCaseFactory.proxyProvideGraphNewSnapUseCase(
        useCaseModule, getGraphNewSnapUseCaseImpl());
  }

  /**
   * Builds the view-model factory with the device use case first and the graph use case second;
   * both are constructed anew each time this runs.
   */
  private NewSnapGraphViewModel.Factory getFactory() {
    return ViewModelModule_ProvideNewSnapGraphViewModelFactory.proxyProvideNewSnapGraphViewModel(
        viewModelModule, getDBDeviceUseCase(), getGraphNewSnapUseCase());
  }

  /**
   * Runs only from the constructor, after build() has filled in default modules and checked the
   * AppComponent, so none of these fields is null afterwards.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(NewSnapGraphFragment newSnapGraphFragment) {
    injectNewSnapGraphFragment(newSnapGraphFragment);
  }

  private NewSnapGraphFragment injectNewSnapGraphFragment(
      NewSnapGraphFragment newSnapGraphFragment) {
    // Sets the base fragment's preference repository, null-checked against the parent, before the
    // subclass's view-model factory.
    BaseFragment_MembersInjector.injectPreference(newSnapGraphFragment,
        checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    NewSnapGraphFragment_MembersInjector.injectVmFactory(newSnapGraphFragment, getFactory());
    return newSnapGraphFragment;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    /**
     * Fills in a default for each module left unset, then requires the AppComponent. For example,
     * builder().appComponent(app).build() gets new ViewModelModule, DBUseCaseModule and
     * UseCaseModule instances, while builder().build() throws IllegalStateException naming
     * AppComponent. The defaults are assigned before that check, so they stay on the builder even
     * when the build fails.
     */
    public NewSnapGraphComponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewSnapGraphComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance was not created.
     *     This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // The argument is still null-checked, so passing null throws even though the module is
      // discarded.
      checkNotNull(fragmentModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // Rejects null at once, so an explicit null can never reach build() and be replaced there by
      // a default.
      this.useCaseModule = checkNotNull(useCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = checkNotNull(viewModelModule);
      return this;
    }

    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = checkNotNull(dBUseCaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
