/*
 * Alternative Dagger module that binds the message builder interface to
 * MsgAlert_4SDK.MsgAlertBuilder_4SDK instead, and also includes the adapter-class binding.
 */
package com.privetix.framework.beans.msgAlert.module;

import com.privetix.framework.beans.msgAlert.IMsgAlertBuilder;
import com.privetix.framework.beans.msgAlert.impl.MsgAlert_4SDK;

import dagger.Module;
import dagger.Provides;

@Module(includes = {MsgAlertAdapterModule.class} )
public class MsgAlertBuilderModule_4SDK {

    @Provides
    public IMsgAlertBuilder provideMsgAlertBuilder(MsgAlert_4SDK.MsgAlertBuilder_4SDK msgAlertBuilder){
        return msgAlertBuilder;
    }
}
