// Stand-in for Geetest OneLogin's com.geetest.onelogin.config.OneLoginThemeConfig (see
// OneLoginHelper): the look of the carrier's auth page. No auth page is shown here, so the builder
// keeps none of it. Written from this project's callers only.
package com.geetest.onelogin.config;

import android.graphics.Typeface;

public class OneLoginThemeConfig {

    private OneLoginThemeConfig() {
    }

    public static class Builder {

        public Builder setDialogTheme(boolean dialog, int width, int height, int x, int y, boolean bottom, boolean webDialog) {
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            return this;
        }

        public Builder setNavigationBar(int color, UserInterfaceStyle style, boolean light) {
            return this;
        }

        public Builder setStatusBar(int color, UserInterfaceStyle style, boolean light) {
            return this;
        }

        public Builder setAuthNavLayout(int color, int height, boolean fitsSystemWindow, boolean hidden) {
            return this;
        }

        public Builder setAuthNavReturnImgView(String image, int width, int height, boolean hidden, int offsetX) {
            return this;
        }

        public Builder setAuthNavTextView(String text, int color, int size, boolean hidden, String webText, int webColor, int webSize) {
            return this;
        }

        public Builder setLogoImgView(String image, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setSlogan(boolean shown) {
            return this;
        }

        public Builder setSloganText(String text) {
            return this;
        }

        public Builder setSloganView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setNumberViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnLayout(String image, String uncheckedImage, int width, int height, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            return this;
        }

        public Builder setLogBtnLoadingView(String image, int width, int height, int offsetRightX) {
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(boolean shown, String text) {
            return this;
        }

        public Builder setPrivacyCheckBox(String uncheckedImage, String checkedImage, boolean checked, int width, int height, int offsetY) {
            return this;
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetBottomY, int offsetX, boolean center) {
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            return this;
        }

        public Builder setPrivacyClauseViewTypeface(Typeface baseTypeface, Typeface clauseTypeface) {
            return this;
        }

        public Builder setPrivacyClauseTextStrings(String head, String clauseName, String clauseUrl, String separator,
                String clauseName2Prefix, String clauseName2, String clauseUrl2, String tail) {
            return this;
        }

        public Builder setPrivacyTextView(String head, String separator1, String separator2, String tail) {
            return this;
        }

        public Builder setPrivacyAddFrenchQuotes(boolean quotes) {
            return this;
        }

        public Builder setProtocolShakeStyle(ProtocolShakeStyle style) {
            return this;
        }

        /**
         * build always returns an empty config, so nothing passed to the setters reaches it; the
         * OneLogin builder instead carries those values into the config that styles its auth page.
         */
        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
