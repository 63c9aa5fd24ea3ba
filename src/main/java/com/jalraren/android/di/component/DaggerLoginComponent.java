/*
 * Injects a LoginFragment with the preference repository, the network receiver and a
 * LoginViewModel.Factory. On every injection the factory is built from two use cases: a login use
 * case and an SNS endpoint registration use case. Each wraps the AppComponent's cloud repository
 * and passes through UseCaseModule. ViewModelModule then receives both. The Builder defaults
 * UseCaseModule and ViewModelModule, insists on an AppComponent, and treats FragmentModule as a
 * null-checked no-op.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideLoginUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideRegisterEndpointSnsUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideLoginViewModelFactory;
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCase;
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCaseImpl;
import com.jalraren.android.domain.interactor.api.auth.LoginUseCase;
import com.jalraren.android.domain.interactor.api.auth.LoginUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.login.LoginFragment;
import com.jalraren.android.ui.fragment.login.LoginFragment_MembersInjector;
import com.jalraren.android.ui.fragment.login.LoginViewModel;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private AppComponent appComponent;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new login implementation per call on the cloud repository; a null repository raises
   * NullPointerException with the message below.
   */
  private LoginUseCaseImpl getLoginUseCaseImpl() {
    return new LoginUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The module's provide method takes the implementation and decides which LoginUseCase reaches
   * the factory.
   */
  private LoginUseCase getLoginUseCase() {
    return UseCaseModule_ProvideLoginUseCaseFactory.proxyProvideLoginUseCase(
        useCaseModule, getLoginUseCaseImpl());
  }

  /**
   * Uses its own cloudRepository call, separate from the login use case's.
   */
  private RegisterEndpointSnsUseCaseImpl getRegisterEndpointSnsUseCaseImpl() {
    return new RegisterEndpointSnsUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private RegisterEndpointSnsUseCase getRegisterEndpointSnsUseCase() {
    return UseCaseModule_ProvideRegisterEndpointSnsUseCaseFactory
        .proxyProvideRegisterEndpointSnsUseCase(
            useCaseModule, getRegisterEndpointSnsUseCaseImpl());
  }

  /**
   * The login use case is built before the registration use case because arguments evaluate left
   * to right, and the provide method expects them in that order.
   */
  private LoginViewModel.Factory getFactory() {
    return ViewModelModule_ProvideLoginViewModelFactory.proxyProvideLoginViewModel(
        viewModelModule, getLoginUseCase(), getRegisterEndpointSnsUseCase());
  }

  private void initialize(final Builder builder) {
    // Copies the builder's values. build has guaranteed all three are non-null, with modules
    // defaulted where they were unset.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    // Injection order is preference, then network receiver, then factory. If a later step throws,
    // the earlier fields are already assigned.
    BaseFragment_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    // The network receiver is null-checked like the other AppComponent getters before it is
    // assigned.
    LoginFragment_MembersInjector.injectNetworkReceiver(
        instance,
        Preconditions.checkNotNull(
            appComponent.networkReceiver(),
            "Cannot return null from a non-@Nullable component method"));
    LoginFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(app).build() creates new UseCaseModule and ViewModelModule
     * instances. Calling build without appComponent throws IllegalStateException naming
     * AppComponent.
     */
    public LoginComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Only rejects null; the module is not stored and changes nothing.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * A supplied module replaces the default, and null throws NullPointerException at once.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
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
