// Stand-in for Geetest OneLogin's OneLoginThemeConfig (com.geetest.onelogin.config): the look of the carrier's auth page, kept as given.
package com.geetest.onelogin.config;

public class OneLoginThemeConfig {
    /**
     * Nothing in this stub reads these settings back, because no auth page is ever drawn; they are
     * only held so that the builder calls compile and run.
     */
    private final Builder settings;

    private OneLoginThemeConfig(Builder settings) {
        this.settings = settings;
    }

    public static class Builder {
        String logoImgPath;
        int logoWidth;
        int logoHeight;
        boolean logoHidden;
        int logoOffsetY;
        int logoOffsetY_B;
        int logoOffsetX;
        String logBtnImgPath;
        String logBtnUncheckedImgPath;
        int logBtnWidth;
        int logBtnHeight;
        int logBtnOffsetY;
        int logBtnOffsetY_B;
        int logBtnOffsetX;
        String authBGImgPath;
        int sloganColor;
        int sloganSize;
        int sloganOffsetY;
        int sloganOffsetY_B;
        int sloganOffsetX;
        String[] privacyClauseTextStrings;
        int privacyBaseColor;
        int privacyClauseColor;
        int privacyTextSize;
        String privacyUncheckedImgPath;
        String privacyCheckedImgPath;
        boolean privacyState;
        int privacyCheckBoxWidth;
        int privacyCheckBoxHeight;

        public Builder setLogoImgView(String imgPath, int width, int height, boolean hidden, int offsetY, int offsetY_B, int offsetX) {
            logoImgPath = imgPath;
            logoWidth = width;
            logoHeight = height;
            logoHidden = hidden;
            logoOffsetY = offsetY;
            logoOffsetY_B = offsetY_B;
            logoOffsetX = offsetX;
            return this;
        }

        public Builder setLogBtnLayout(String imgPath, String uncheckedImgPath, int width, int height, int offsetY, int offsetY_B, int offsetX) {
            logBtnImgPath = imgPath;
            logBtnUncheckedImgPath = uncheckedImgPath;
            logBtnWidth = width;
            logBtnHeight = height;
            logBtnOffsetY = offsetY;
            logBtnOffsetY_B = offsetY_B;
            logBtnOffsetX = offsetX;
            return this;
        }

        public Builder setAuthBGImgPath(String imgPath) {
            authBGImgPath = imgPath;
            return this;
        }

        public Builder setSloganView(int color, int size, int offsetY, int offsetY_B, int offsetX) {
            sloganColor = color;
            sloganSize = size;
            sloganOffsetY = offsetY;
            sloganOffsetY_B = offsetY_B;
            sloganOffsetX = offsetX;
            return this;
        }

        public Builder setPrivacyClauseTextStrings(String[] strings) {
            privacyClauseTextStrings = strings == null ? null : strings.clone();
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int textSize) {
            privacyBaseColor = baseColor;
            privacyClauseColor = clauseColor;
            privacyTextSize = textSize;
            return this;
        }

        public Builder setPrivacyCheckBox(String uncheckedImgPath, String checkedImgPath, boolean state, int width, int height) {
            privacyUncheckedImgPath = uncheckedImgPath;
            privacyCheckedImgPath = checkedImgPath;
            privacyState = state;
            privacyCheckBoxWidth = width;
            privacyCheckBoxHeight = height;
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig(this);
        }
    }
}
