/*
 * Shows the about layout, with the version text taken from the package manager's record for this
 * app; launch is how the page is opened.
 */
package com.sydara.tech.modules.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sydara.tech.R;

/**
 * About page: the app's name and the installed version.
 */
public class AboutActivity extends AppCompatActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(R.string.about);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // With no package info found, the version is empty, so the about_version text is shown
            // with an empty argument.
            version = "";
        }
        ((TextView) findViewById(R.id.version_tv)).setText(getString(R.string.about_version, version));
    }
}
