package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.beans.dialog.login.AccountLoginTask;
import com.privetix.system.beans.login.FacebookLoginBean;
import com.privetix.system.beans.login.GoogleLogin2;
import com.privetix.system.beans.login.ShareplusLoginBean;
import com.privetix.system.beans.login.TwitterLoginBean;
import com.privetix.system.beans.login.UserInfoFetcher;
import com.privetix.system.di.SessionQualifier;
import com.privetix.system.di.ShareQualifier;
import com.privetix.system.di.TaskQualifier;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the same keys as DialogBindingModule, qualifiers included, to other beans; installing both
 * in one component is a duplicate binding error.
 */
@Module
public class DialogHostModule {

    @Provides
    public TextDialogHost provideHostDialog(AccountLoginTask login) {
        return login;
    }

    @Provides
    public TextDialog provideTextHostDialog(ShareplusLoginBean bean) {
        return bean;
    }

    /**
     * Injection points need ShareQualifier, TaskQualifier or SessionQualifier to get an
     * ActivityDialog; no unqualified binding exists here.
     */
    @Provides
    @ShareQualifier
    public ActivityDialog provideHostActivityDialog(FacebookLoginBean bean) {
        return bean;
    }

    @Provides
    @TaskQualifier
    public ActivityDialog provideTitledHostDialog(TwitterLoginBean login) {
        return login;
    }

    @Provides
    @SessionQualifier
    public ActivityDialog provideHostMessageDialog(GoogleLogin2 login) {
        return login;
    }

    @Provides
    public MessageDialog provideHostMessage(UserInfoFetcher fetcher) {
        return fetcher;
    }

}
