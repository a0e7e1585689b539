/*
 * Defines the contract between the user-info screen and its presenter: the view is told which
 * field changed, and the presenter updates fields by the key constants declared here.
 */
package com.sydara.tech.modules.account.userinfo;

public interface UserInfoContract {
    interface View2 extends com.landavo.base.app.mvp.BaseView {
        void onFieldUpdated(String fieldName);
    }

    interface Presenter {
        String KEY_PROFILE_PHOTO = "profile_photo";
        String KEY_NICKNAME = "nickname";

        void updateField(String fieldName, String fieldValue);
    }
}
