/*
 * Opens a single-fragment screen that shows SquareFragment under the gain square title.
 */
package com.sydara.tech.modules.square;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sydara.tech.R;
import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.SingleFragActivity;

/**
 * The gain square (晒单广场): the closed winning orders of every commodity, newest first.
 */
public class GainSquareActivity extends SingleFragActivity {

    public static void launch() {
        // The application context is not an activity, so startActivity needs the NEW_TASK flag to
        // accept the intent.
        App.getInstance().startActivity(new Intent(App.getInstance(), GainSquareActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected Fragment createFragment() {
        return new SquareFragment();
    }

    @Override
    protected void initData() {
        setTitle(R.string.master_gain_square);
    }
}
