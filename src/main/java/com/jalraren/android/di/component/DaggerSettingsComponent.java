/*
 * Wires a SettingsFragment with a preference repository and a view-model factory that combines the
 * network receiver, the preference repository, and register and unregister endpoint use cases. The
 * Builder demands a parent AppComponent and defaults both modules; initialize copies them into the
 * component. inject calls injectSettingsFragment, which sets preference and then asks getFactory.
 * getFactory pulls the network receiver and preference repository from appComponent and builds
 * both use cases, each wrapping a separately fetched appComponent.cloudRepository(). Nothing is
 * cached between inject calls.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideRegisterEndpointSnsUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideUnregisterEndpointSnsUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideSettingsViewModelFactory;
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCase;
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCaseImpl;
import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCase;
import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.settings.SettingsFragment;
import com.jalraren.android.ui.fragment.settings.SettingsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.settings.SettingsViewModel;

import dagger.internal.Preconditions;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * Parent that provides the network receiver and the cloud and preference repositories; build()
   * guarantees it is non-null.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  /**
   * Shared by both endpoint-use-case providers; it is replaced by a new UseCaseModule in build()
   * when not supplied.
   */
  private UseCaseModule useCaseModule;

  private DaggerSettingsComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh Impl each call; cloudRepository() is asked again rather than reused from the
   * unregister path, and a null result throws NullPointerException.
   */
  private RegisterEndpointSnsUseCaseImpl getRegisterEndpointSnsUseCaseImpl() {
    return new RegisterEndpointSnsUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private RegisterEndpointSnsUseCase getRegisterEndpointSnsUseCase() {
    return UseCaseModule_ProvideRegisterEndpointSnsUseCaseFactory.proxyProvideRegisterEndpointSnsUseCase(useCaseModule, getRegisterEndpointSnsUseCaseImpl());
  }

  /**
   * Mirrors the register path: a new Impl around cloudRepository(), with null rejected before
   * construction.
   */
  private UnregisterEndpointSnsUseCaseImpl getUnregisterEndpointSnsUseCaseImpl() {
    return new UnregisterEndpointSnsUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private UnregisterEndpointSnsUseCase getUnregisterEndpointSnsUseCase() {
    return UseCaseModule_ProvideUnregisterEndpointSnsUseCaseFactory.proxyProvideUnregisterEndpointSnsUseCase(useCaseModule, getUnregisterEndpointSnsUseCaseImpl());
  }

  /**
   * Arguments are passed as network receiver, preference, register use case, then unregister use
   * case. Both appComponent lookups are null-checked before either use case is built.
   */
  private SettingsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideSettingsViewModelFactory.proxyProvideSettingsViewModel(viewModelModule, Preconditions.checkNotNull(
        appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"), getRegisterEndpointSnsUseCase(), getUnregisterEndpointSnsUseCase());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  /**
   * Preference is injected before the factory, so a null preference repository stops injection
   * before any use case is created. The factory then asks appComponent for the preference
   * repository a second time.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(
        appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    /**
     * Missing modules become new instances. A missing appComponent throws IllegalStateException
     * naming AppComponent's canonical class, so no component is ever built without a parent.
     */
    public SettingsComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    /**
     * Null throws NullPointerException here; skipping this call makes build() throw instead.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
