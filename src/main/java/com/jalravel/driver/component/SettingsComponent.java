/*
 * Dagger component under ActivityScope that injects six activities: settings, feedback, about,
 * user agreement, user-name editing and info editing. SettingsModule is its only module and
 * supplies the AboutView it was built with. Each activity injected through one component instance
 * receives that same view, whichever activity created the module.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.SettingsModule;
import com.jalravel.driver.ui.activity.AboutActivity;
import com.jalravel.driver.ui.activity.EditInfoActivity;
import com.jalravel.driver.ui.activity.EditUserNameActivity;
import com.jalravel.driver.ui.activity.FeedbackActivity;
import com.jalravel.driver.ui.activity.SettingsActivity;
import com.jalravel.driver.ui.activity.UserAgreementActivity;
import dagger.Component;

@ActivityScope
@Component(modules = SettingsModule.class)
public interface SettingsComponent {
    void injectSettingsActivity(SettingsActivity settingsActivity);

    void injectFeedbackActivity(FeedbackActivity feedbackActivity);

    void injectAboutActivity(AboutActivity aboutActivity);

    void injectUserAgreementActivity(UserAgreementActivity userAgreementActivity);

    void injectEditUserNameActivity(EditUserNameActivity editUserNameActivity);

    void injectEditInfoActivity(EditInfoActivity editInfoActivity);
}
