package com.privetix.paidashi.controller.module.command;

import dagger.Module;

/**
 * CommandModule
 */

@Module
public class CommandBaseModule {

}
