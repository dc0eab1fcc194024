/*
 * Dagger module with no bindings of its own; like GoplayContextDependentModule, it only includes
 * MsgAlertBuilderModule.
 */
package com.privetix.system.module;

import com.privetix.framework.beans.msgAlert.module.MsgAlertBuilderModule;

import dagger.Module;

@Module(
        includes = {
                MsgAlertBuilderModule.class
        }
)
public class PrivetixContextDependentModule {
}
