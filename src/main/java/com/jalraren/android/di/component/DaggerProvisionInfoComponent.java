/*
 * Injects a ProvisionInfoFragment with the preference repository and a
 * ProvisionInfoViewModel.Factory, which the ViewModelModule builds from the AppComponent's
 * provision repository, preference repository and network receiver. The Builder requires an
 * AppComponent and substitutes a default ViewModelModule when none is given. No use cases are
 * built here, so the component holds only those two fields.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideProvisionInfoViewModelFactory;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.provision.info.ProvisionInfoFragment;
import com.jalraren.android.ui.fragment.provision.info.ProvisionInfoFragment_MembersInjector;
import com.jalraren.android.ui.fragment.provision.info.ProvisionInfoViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProvisionInfoComponent implements ProvisionInfoComponent {
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DaggerProvisionInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Fetches the three AppComponent objects on each call, and each must be non-null or checkNotNull
  // throws before the provider runs. The argument order, provision then preference then network
  // receiver, must match the provider's parameters.
  private ProvisionInfoViewModel.Factory getFactory() {
    return ViewModelModule_ProvideProvisionInfoViewModelFactory.proxyProvideProvisionInfoViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.provisionRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
  }

  @Override
  public void inject(ProvisionInfoFragment provisionInfoFragment) {
    injectProvisionInfoFragment(provisionInfoFragment);
  }

  // Preference is injected before the view model factory; getFactory queries appComponent again
  // instead of reusing the repository fetched here.
  private ProvisionInfoFragment injectProvisionInfoFragment(ProvisionInfoFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ProvisionInfoFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    /**
     * Only the ViewModelModule gets a default; if appComponent was never set, build() throws
     * IllegalStateException.
     */
    public ProvisionInfoComponent build() {
      if (viewModelModule == null) {
        viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProvisionInfoComponent(this);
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
      // Still checks for null, so useCaseModule(null) throws even though the argument is otherwise
      // discarded.
      Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    /**
     * Mandatory before build(); a null argument fails immediately here.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
