/*
 * Dagger module that binds the same types as DialogBindingModule under other method names: each
 * method returns its argument. FacebookLogin2, TwitterLoginBean2 and GoogleLogin3 become qualified
 * ActivityDialogs, while AccountLoginTask, SignedLogin and UserInfoLoader become TextDialogHost,
 * TextDialog and MessageDialog.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.beans.login.AccountLoginTask;
import com.privetix.system.beans.login.FacebookLogin2;
import com.privetix.system.beans.login.GoogleLogin3;
import com.privetix.system.beans.login.SignedLogin;
import com.privetix.system.beans.login.TwitterLoginBean2;
import com.privetix.system.beans.login.UserInfoLoader;
import com.privetix.system.di.NetworkQualifiers.SessionQualifier;
import com.privetix.system.di.NetworkQualifiers.ShareQualifier;
import com.privetix.system.di.NetworkQualifiers.TaskQualifier;

import dagger.Module;
import dagger.Provides;

@Module
public class DialogHostModule {

    @Provides
    public TextDialogHost provideHostDialog(AccountLoginTask login) {
        return login;
    }

    @Provides
    public TextDialog provideTextHostDialog(SignedLogin bean) {
        return bean;
    }

    @Provides
    @ShareQualifier
    public ActivityDialog provideHostActivityDialog(FacebookLogin2 bean) {
        return bean;
    }

    @Provides
    @TaskQualifier
    public ActivityDialog provideTwitterHostDialog(TwitterLoginBean2 login) {
        return login;
    }

    @Provides
    @SessionQualifier
    public ActivityDialog provideGoogleHostDialog(GoogleLogin3 login) {
        return login;
    }

    /**
     * MessageDialogHostFactory uses this method; it returns the same UserInfoLoader it receives.
     */
    @Provides
    public MessageDialog provideHostMessage(UserInfoLoader fetcher) {
        return fetcher;
    }

}
