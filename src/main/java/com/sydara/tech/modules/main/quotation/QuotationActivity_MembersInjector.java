package com.sydara.tech.modules.main.quotation;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import javax.inject.Provider;

/**
 * The activity has only a fragment injector to fill, and it is handed to BaseActivityInjector.
 */
public final class QuotationActivity_MembersInjector implements g.g_2<QuotationActivity> {
  private final Provider<dagger.android.j_2<Fragment>> fragmentInjector;

  public QuotationActivity_MembersInjector(
      Provider<dagger.android.j_2<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static g.g_2<QuotationActivity> create(
      Provider<dagger.android.j_2<Fragment>> fragmentInjector) {
    return new QuotationActivity_MembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(QuotationActivity instance) {
    BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector.get());
  }
}
