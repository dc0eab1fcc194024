package com.privetix.paidashi.controller.module.activity;

import com.privetix.framework.beans.msgAlert.module.MsgAlertBuilderModule;
import com.privetix.framework.core.BaseActivityModule;

import dagger.Module;

/**
 * Activity
 */
@Module(
        includes = {MsgAlertBuilderModule.class, BaseActivityModule.class}
)
public class ActivityBaseModule {

}
