/*
 * Injects only a preference repository into BarcodeReaderFragment, read from the AppComponent that
 * the Builder must receive before build(). No view-model factory or module is involved.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.BarcodeReaderFragment;

import dagger.internal.Preconditions;

public final class DaggerBarcodeReaderComponent implements BarcodeReaderComponent {
  private AppComponent appComponent;

  private DaggerBarcodeReaderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Initialize the component with the related Builder values
   * @param builder
   *            the Builder values
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
  }


  @Override public void inject(BarcodeReaderFragment target) {
    injectBarcodeReaderFragment(target);
  }
  /**
   * Returns the {@link BarcodeReaderFragment} inject
   */
  private BarcodeReaderFragment injectBarcodeReaderFragment(BarcodeReaderFragment target) {
    // The AppComponent is asked on each inject call, so a null preference repository throws
    // NullPointerException here rather than at build time.
    BaseFragment_MembersInjector.injectPreference(target, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    return target;
  }
  public static final class Builder {
    private AppComponent appComponent;
    private Builder() {
    }

    /**
     * Fails with IllegalStateException when appComponent was never set; the Builder has no other
     * required state.
     */
    public BarcodeReaderComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBarcodeReaderComponent(this);
    }

    /**
     * Only rejects null; the fragment module is discarded because nothing in this component reads
     * it.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    
    /**
     * set the appComponent of the component
     * @param appComponent
     *           the dependent component
     * @return this builder
     */
    public Builder appComponent(AppComponent appComponent) {
      // When called twice the last value wins, since the field is simply overwritten.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

}
