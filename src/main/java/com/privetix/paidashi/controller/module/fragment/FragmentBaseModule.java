/*
 * Dagger module for fragments. It holds the Activity passed at construction and exposes it to the
 * fragment's graph, and it also includes the message-alert builder bindings.
 */
package com.privetix.paidashi.controller.module.fragment;

import android.app.Activity;

import com.privetix.framework.beans.msgAlert.module.MsgAlertBuilderModule;
import com.privetix.paidashi.controller.scope.FragmentBaseScope;

import dagger.Module;
import dagger.Provides;

/**
 * Fragment的Module
 */

    @Module(
            includes = MsgAlertBuilderModule.class
    )
    public class FragmentBaseModule {

        /**
         * Set once in the constructor and never changed afterwards.
         */
        private Activity mActivity;

        public FragmentBaseModule(Activity activity) {

            super();
            this.mActivity = activity;
        }

        /**
         * Under FragmentBaseScope this returns the constructor's Activity; if null was passed in,
         * null reaches Dagger's non-null check.
         */
        @Provides
        @FragmentBaseScope
        public Activity provideActivity(){

            return mActivity ;
        }

    }
