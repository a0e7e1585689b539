/*
 * Reads and writes the device-wide screen brightness setting through the content resolver taken at
 * construction, and can also override brightness for a single activity window. System writes go
 * through clampBrightness, so any value outside 0–255 is pinned to the nearest end before it is
 * stored.
 */
package com.landavo.player.brightness;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * 亮度管理器
 */
public class BrightnessManager {

    private ContentResolver contentResolver;
    /**
     * getBrightness returns this value, and nothing in this class changes it from 255.
     */
    private int brightness = 255;

    public BrightnessManager(Context context) {
        contentResolver = context.getContentResolver();
    }

    public int getSystemBrightness() {
        // Falls back to 255 when the setting is missing, instead of throwing.
        return Settings.System.getInt(contentResolver,
                Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public int getBrightness() {
        return brightness;
    }

    /**
     * 关闭自动调节亮度
     */
    public void disableAutoBrightnessMode() {
        try {
            // This getInt overload has no default, so a missing mode setting throws
            // SettingNotFoundException, which is caught and only printed. Only the automatic mode
            // is switched to manual; any other value is left as it is.
            if (Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setWindowBrightness(float brightness, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Applies to this window alone, in the range 0 to 1 (for example 0.5 for half brightness).
        // A negative value such as -1 defers to the system level.
        params.screenBrightness = brightness;
        window.setAttributes(params);
    }

    public void setSystemBrightness(int brightness) {
        // Writing system settings needs the WRITE_SETTINGS permission to be granted.
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS,
                clampBrightness(brightness));
    }

    private int clampBrightness(int brightness) {
        // Example: 300 becomes 255, -5 becomes 0, and 128 is returned unchanged.
        if (brightness < 0) {
            brightness = 0;
        } else if (brightness > 255) {
            brightness = 255;
        }
        return brightness;
    }

}
