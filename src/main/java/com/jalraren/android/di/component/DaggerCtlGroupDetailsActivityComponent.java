/*
 * Injects a CtlGroupDetailsActivity from a single AppComponent, with no modules and no use cases.
 * inject() first sets the preference repository through the base activity injector, then sets the
 * activity's event receiver; each value comes straight from the AppComponent.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.ui.activity.ctl_group_details.CtlGroupDetailsActivity;
import com.jalraren.android.ui.activity.ctl_group_details.CtlGroupDetailsActivity_MembersInjector;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * The only dependency source is the AppComponent, so there are no getters or module fields.
 */
public final class DaggerCtlGroupDetailsActivityComponent implements CtlGroupDetailsActivityComponent {
  private AppComponent appComponent;

  private DaggerCtlGroupDetailsActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CtlGroupDetailsActivity activity) {
    injectCtlGroupDetailsActivity(activity);
  }

  /**
   * A null from preferenceRepository() or eventReceiver() throws NullPointerException. A null
   * preference repository throws before the event receiver is set.
   */
  private CtlGroupDetailsActivity injectCtlGroupDetailsActivity(CtlGroupDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    CtlGroupDetailsActivity_MembersInjector.injectEventReceiver(
        instance,
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Without an AppComponent this throws IllegalStateException.
     */
    public CtlGroupDetailsActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCtlGroupDetailsActivityComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A null argument is rejected immediately.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
