/*
 * Dagger module binding the two builder interfaces and pulling in the adapter-class binding. The
 * message builder interface resolves to whatever MsgAlert.MsgAlertBuilder the graph injects. The
 * view builder is constructed fresh from the provided Activity on every request.
 */
package com.privetix.framework.beans.msgAlert.module;

import android.app.Activity;

import com.privetix.framework.beans.msgAlert.IMsgAlertBuilder;
import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.framework.beans.msgAlert.impl.MsgAlert;
import com.privetix.framework.beans.msgAlert.impl.ViewAlert;

import dagger.Module;
import dagger.Provides;

@Module(includes = {MsgAlertAdapterModule.class})
public class MsgAlertBuilderModule {

    @Provides
    public IMsgAlertBuilder provideMsgAlertBuilder(MsgAlert.MsgAlertBuilder msgAlertBuilder) {
        return msgAlertBuilder;
    }

    @Provides
    public IViewAlertBuilder provideViewAlertBuilder(Activity activity){
        return new ViewAlert.ViewAlertBuilder(activity);
    }

}
