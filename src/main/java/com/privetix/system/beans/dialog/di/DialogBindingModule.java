/*
 * Dagger module that exposes login types as dialog interfaces: each provides method returns its
 * argument unchanged, so the injected object and the dialog are the same instance. Scoping comes
 * from the argument's own binding, because no method here carries a scope.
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
public class DialogBindingModule {

    /**
     * This compiles only because AccountLoginTask is a TextDialogHost; PlainDialogFactory calls
     * this method.
     */
    @Provides
    public TextDialogHost provideDialogHost(AccountLoginTask login) {
        return login;
    }

    @Provides
    public TextDialog provideTextDialog(SignedLogin bean) {
        return bean;
    }

    /**
     * Three methods here return ActivityDialog; the qualifiers keep them apart, and without them
     * Dagger would report duplicate bindings.
     */
    @Provides
    @ShareQualifier
    public ActivityDialog provideActivityDialog(FacebookLogin2 bean) {
        return bean;
    }

    @Provides
    @TaskQualifier
    public ActivityDialog provideTwitterActivityDialog(TwitterLoginBean2 login) {
        return login;
    }

    @Provides
    @SessionQualifier
    public ActivityDialog provideGoogleActivityDialog(GoogleLogin3 login) {
        return login;
    }

    @Provides
    public MessageDialog provideMessageDialog(UserInfoLoader loader) {
        return loader;
    }

}
