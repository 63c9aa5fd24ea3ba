/*
 * Injects a ProvisionActivity with three services taken straight from a parent AppComponent: the
 * base-class preference repository, a provision repository and a network receiver. No module holds
 * state, so the Builder needs only the AppComponent, and build() throws IllegalStateException
 * without it. Each dependency is null-checked as it is fetched.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.ui.activity.ProvisionActivity;
import com.jalraren.android.ui.activity.ProvisionActivity_MembersInjector;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class DaggerProvisionActivityComponent implements ProvisionActivityComponent {
  private AppComponent appComponent;

  private DaggerProvisionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ProvisionActivity activity) {
    injectProvisionActivity(activity);
  }

  /**
   * The preference repository is injected first, then the provision repository, then the network
   * receiver. A null from one of these parent methods leaves the injections after it unset.
   */
  private ProvisionActivity injectProvisionActivity(ProvisionActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ProvisionActivity_MembersInjector.injectProvisionRepository(instance, Preconditions.checkNotNull(appComponent.provisionRepository(), "Cannot return null from a non-@Nullable component method"));
    ProvisionActivity_MembersInjector.injectNetworkReceiver(instance, Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public ProvisionActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProvisionActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Null throws NullPointerException; any ActivityModule passed here is otherwise ignored.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
