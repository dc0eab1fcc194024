/*
 * Dagger module that binds the qualified Class key to MsgAlertAdapter.class, so injection sites
 * asking for that qualified Class receive the class object itself, not an instance.
 */
package com.privetix.framework.beans.msgAlert.module;

import com.privetix.framework.beans.msgAlert.impl.MsgAlertAdapter;
import com.privetix.framework.beans.msgAlert.module.QualifierMsgAlertAdapterClass.msgAlertAdapterClass;

import dagger.Module;
import dagger.Provides;

@Module
public class MsgAlertAdapterModule {

    @Provides
    @msgAlertAdapterClass
    public Class provideMsgAlertAdapterClass(){
        return MsgAlertAdapter.class;
    }
}
