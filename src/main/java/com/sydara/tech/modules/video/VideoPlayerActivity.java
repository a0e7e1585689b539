package com.sydara.tech.modules.video;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.player.fragment.PlayerControlFragment;
import com.sydara.tech.route.RoutePaths;

import dagger.android.AndroidInjection;

/**
 * Plays one video: the caller's extras (the URL under "key_source_url") become the arguments of the
 * PlayerControlFragment it hosts. The manifest keeps it through rotation, so fullscreen moves the
 * player's views instead of recreating the screen.
 */
@Route(path = RoutePaths.VIDEO_PLAYER)
public class VideoPlayerActivity extends AppCompatActivity {

    /** Opens the player on a video's address. */
    public static void start(String videoUrl) {
        ARouter.getInstance().build(RoutePaths.VIDEO_PLAYER).withString("key_source_url", videoUrl).navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PlayerControlFragment fragment = new PlayerControlFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }
}
