/*
 * Builds what a ProvisionCheckFragment needs and injects it into the fragment. A Builder collects
 * an AppComponent and optional UseCaseModule and ViewModelModule instances. build() fills in
 * missing modules with defaults and refuses to continue without the AppComponent, and initialize
 * then copies those references into the component's fields. Each inject call gives the fragment
 * the preference repository and a ProvisionCheckViewModel.Factory from the ViewModelModule. That
 * factory is built from three AppComponent objects and four use cases, each wrapping the firmware
 * repository and passed through a UseCaseModule provider method, with new implementation objects
 * created on every injection.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideConfigNetworkUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideFirmwareVersionUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSendCodeUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideVisibleNetworksUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideProvisionCheckViewModelFactory;
import com.jalraren.android.domain.interactor.api.config_network.ConfigNetworkUseCase;
import com.jalraren.android.domain.interactor.api.config_network.ConfigNetworkUseCaseImpl;
import com.jalraren.android.domain.interactor.api.firmware_version.FirmwareVersionUseCase;
import com.jalraren.android.domain.interactor.api.firmware_version.FirmwareVersionUseCaseImpl;
import com.jalraren.android.domain.interactor.api.send_code.SendCodeUseCase;
import com.jalraren.android.domain.interactor.api.send_code.SendCodeUseCaseImpl;
import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCase;
import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.provision.check.ProvisionCheckFragment;
import com.jalraren.android.ui.fragment.provision.check.ProvisionCheckFragment_MembersInjector;
import com.jalraren.android.ui.fragment.provision.check.ProvisionCheckViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProvisionCheckComponent implements ProvisionCheckComponent {
  // Source of every repository and receiver used here; it is set once in initialize, and its
  // provision methods are called again on each injection.
  private AppComponent appComponent;

  // Never null after build(), which substitutes a default instance when the builder was given
  // none.
  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private DaggerProvisionCheckComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Creates a fresh implementation on each call around the firmware repository. checkNotNull turns
  // a null from appComponent into a NullPointerException with the given message instead of letting
  // null reach the constructor.
  private SendCodeUseCaseImpl getSendCodeUseCaseImpl() {
    return new SendCodeUseCaseImpl(Preconditions.checkNotNull(appComponent.firmwareRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  // Passes the implementation through the UseCaseModule provider, which decides what is exposed as
  // the SendCodeUseCase interface; the other three use cases below follow the same
  // impl-then-module pattern.
  private SendCodeUseCase getSendCodeUseCase() {
    return UseCaseModule_ProvideSendCodeUseCaseFactory.proxyProvideSendCodeUseCase(useCaseModule, getSendCodeUseCaseImpl());
  }

  private FirmwareVersionUseCaseImpl getFirmwareVersionUseCaseImpl() {
    return new FirmwareVersionUseCaseImpl(Preconditions.checkNotNull(appComponent.firmwareRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private FirmwareVersionUseCase getFirmwareVersionUseCase() {
    return UseCaseModule_ProvideFirmwareVersionUseCaseFactory.proxyProvideFirmwareVersionUseCase(useCaseModule, getFirmwareVersionUseCaseImpl());
  }

  private ConfigNetworkUseCaseImpl getConfigNetworkUseCaseImpl() {
    return new ConfigNetworkUseCaseImpl(Preconditions.checkNotNull(appComponent.firmwareRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private ConfigNetworkUseCase getConfigNetworkUseCase() {
    return UseCaseModule_ProvideConfigNetworkUseCaseFactory.proxyProvideConfigNetworkUseCase(useCaseModule, getConfigNetworkUseCaseImpl());
  }

  private VisibleNetworksUseCaseImpl getVisibleNetworksUseCaseImpl() {
    return new VisibleNetworksUseCaseImpl(Preconditions.checkNotNull(appComponent.firmwareRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private VisibleNetworksUseCase getVisibleNetworksUseCase() {
    return UseCaseModule_ProvideVisibleNetworksUseCaseFactory.proxyProvideVisibleNetworksUseCase(useCaseModule, getVisibleNetworksUseCaseImpl());
  }

  // The argument order must match the provider's parameters: provision repository, preference
  // repository and network receiver from appComponent, then the send-code, firmware-version,
  // config-network and visible-networks use cases. Each call constructs all four use case
  // implementations anew.
  private ProvisionCheckViewModel.Factory getFactory() {
    return ViewModelModule_ProvideProvisionCheckViewModelFactory.proxyProvideProvisionCheckViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.provisionRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), getSendCodeUseCase(), getFirmwareVersionUseCase(), getConfigNetworkUseCase(), getVisibleNetworksUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(ProvisionCheckFragment provisionCheckFragment) {
    injectProvisionCheckFragment(provisionCheckFragment);
  }

  // Sets the base-class preference field before the fragment's own view model factory. The
  // preference repository is fetched from appComponent here separately from the fetch made inside
  // getFactory.
  private ProvisionCheckFragment injectProvisionCheckFragment(
      ProvisionCheckFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ProvisionCheckFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  // Holds the dependencies for one component; only appComponent is required, and the module
  // setters are optional.
  public static final class Builder {
    private AppComponent appComponent;

    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    /**
     * Defaults the missing modules first, then throws IllegalStateException naming AppComponent if
     * it was never set. For example, builder().build() throws, while
     * builder().appComponent(app).build() succeeds with a default UseCaseModule and
     * ViewModelModule.
     */
    public ProvisionCheckComponent build() {
      if (useCaseModule == null) {
        useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProvisionCheckComponent(this);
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
     * checkNotNull rejects null here, so passing null does not fall back to the default; to get
     * the default, skip this call.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    /**
     * Mandatory: without this call build() throws, and a null argument fails here with a
     * NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
