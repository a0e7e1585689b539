/*
 * Makes VideoPlayerActivity injectable by binding a module-less subcomponent's builder into the
 * class-keyed injector factory map.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.video.VideoPlayerActivity;
import com.landavo.base.inject.PerApp;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VideoPlayerActivityModule.VideoPlayerActivitySubcomponent.class)
public abstract class VideoPlayerActivityModule {

	private VideoPlayerActivityModule() {

	}

	@Binds
	@IntoMap
	@ClassKey(VideoPlayerActivity.class)
	abstract AndroidInjector.Factory<?> bindVideoPlayerActivity(VideoPlayerActivitySubcomponent.VideoPlayerActivitySubcomponentBuilder builder);

	@PerApp
	@Subcomponent
	public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {

		@Subcomponent.Builder
		abstract class VideoPlayerActivitySubcomponentBuilder extends AndroidInjector.Builder<VideoPlayerActivity> {
		}

	}
}
