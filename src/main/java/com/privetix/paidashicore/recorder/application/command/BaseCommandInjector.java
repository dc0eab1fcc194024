/*
 * Fills the injected fields of a BaseRecorderCommand from three providers: ApplicationState goes
 * into authorizer, and the two Context providers go into packageContext and applicationContext.
 * The constructor and create only store the providers; each call to injectMembers or injectCommand
 * pulls a value from every provider at that moment, so the command gets whatever the providers
 * return at injection time. The static inject methods set one field each.
 */
package com.privetix.paidashicore.recorder.application.command;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.privetix.paidashicore.recording.ApplicationState;

public final class BaseCommandInjector
        implements MembersInjector<BaseRecorderCommand> {
    private final Provider<ApplicationState> commandProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Context> applicationContextProvider;

    @Override
    public void injectMembers(final BaseRecorderCommand instance) {
        injectCommand(instance);
    }

    public BaseCommandInjector(
            final Provider<ApplicationState> commandProvider,
            final Provider<Context> contextProvider,
            final Provider<Context> applicationContextProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider is stored
        // and throws later at get().
        assert commandProvider != null;
        this.commandProvider = commandProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert applicationContextProvider != null;
        this.applicationContextProvider = applicationContextProvider;
    }

    public static MembersInjector<BaseRecorderCommand> create(
            final Provider<ApplicationState> commandProvider,
            final Provider<Context> contextProvider,
            final Provider<Context> applicationContextProvider) {
        return new BaseCommandInjector(commandProvider, contextProvider,
                applicationContextProvider);
    }

    public void injectCommand(final BaseRecorderCommand instance) {
        // A null instance is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        instance.authorizer = commandProvider.get();
        instance.packageContext = contextProvider.get();
        instance.applicationContext = applicationContextProvider.get();
    }

    /**
     * Unlike injectCommand, the static setters do not check instance, so a null instance throws
     * NullPointerException when the field is written.
     */
    public static void injectCommandProvider(
            final BaseRecorderCommand instance,
            final Provider<ApplicationState> commandProvider) {
        instance.authorizer = commandProvider.get();
    }

    public static void injectContext(
            final BaseRecorderCommand instance,
            final Provider<Context> contextProvider) {
        instance.packageContext = contextProvider.get();
    }

    public static void injectApplicationContext(
            final BaseRecorderCommand instance,
            final Provider<Context> applicationContextProvider) {
        instance.applicationContext = applicationContextProvider.get();
    }
}
