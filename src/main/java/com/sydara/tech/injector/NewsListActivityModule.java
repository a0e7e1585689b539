/*
 * Makes NewsListActivity injectable by binding a module-less subcomponent's builder into the
 * class-keyed injector factory map.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.information.news.NewsListActivity;
import com.landavo.base.inject.PerApp;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NewsListActivityModule.NewsListActivitySubcomponent.class)
public abstract class NewsListActivityModule {

	private NewsListActivityModule() {

	}

	/**
	 * Lookup matches the exact runtime class, so a subclass of NewsListActivity would need its own
	 * entry.
	 */
	@Binds
	@IntoMap
	@ClassKey(NewsListActivity.class)
	abstract AndroidInjector.Factory<?> bindNewsListActivity(NewsListActivitySubcomponent.NewsListActivitySubcomponentBuilder builder);

	@PerApp
	@Subcomponent()
	public interface NewsListActivitySubcomponent extends AndroidInjector<NewsListActivity> {

		@Subcomponent.Builder
		abstract class NewsListActivitySubcomponentBuilder extends AndroidInjector.Builder<NewsListActivity> {
		}

	}
}
