/*
 * Wires an EditEventActivity using only the AppComponent. No modules or view model factory are
 * involved. inject sets the activity's preference repository and then its event receiver, both
 * read from the parent and null-checked. Builder.build requires the parent component.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.ui.activity.EditEventActivity;
import com.jalraren.android.ui.activity.EditEventActivity_MembersInjector;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEditEventActivityComponent implements EditEventActivityComponent {
  /**
   * The only dependency. If its preferenceRepository or eventReceiver getter returns null,
   * injection fails with a NullPointerException.
   */
  private AppComponent appComponent;

  private DaggerEditEventActivityComponent(Builder builder) {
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
  public void inject(EditEventActivity activity) {
    injectEditEventActivity(activity);
  }

  private EditEventActivity injectEditEventActivity(EditEventActivity instance) {
    // The base class field is set first, so a null preference repository stops injection before
    // the event receiver is set.
    BaseActivity_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    EditEventActivity_MembersInjector.injectEventReceiver(instance, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public EditEventActivityComponent build() {
      // With no modules to default, the only build-time check is that appComponent was set;
      // otherwise IllegalStateException is thrown.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditEventActivityComponent(this);
    }

    /**
     * @deprecated The module is not used by this component; this method only checks it for null.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails immediately rather than at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
