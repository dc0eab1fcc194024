package com.privetix.paidashi;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.presentation.activity.DashboardActivityV2;
import com.privetix.protocol.paidashi.event.GetPublishNumberEvent;
import com.privetix.protocol.paidashi.event.RequestReadyStateEvent;
import com.privetix.protocol.paidashi.event.ResponseReadyStateEvent;
import com.privetix.protocol.paidashi.event.ReturnPublishNumberEvent;
import com.privetix.protocol.paidashi.event.StartDashboardEvent;
import com.privetix.protocols.event.BusEvent;
import com.privetix.protocols.updater.IOnUpdateDownloadListener;
import com.privetix.protocols.updater.Response;
import com.privetix.protocols.updater.Updater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * The add-on start, run in Robolectric (README): this class does the host's part and no more. It
 * hands the add-on its container activities through ProxyAPI.initialize, which calls
 * AddonMain.main, then asks whether the add-on is ready and posts the host event that opens the
 * dashboard, and prints what the add-on answered and which screen opened. Run it with `mvn -B -q test -Dtest=HostStartTest`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostStartTest {

    /** What a host hands over: the callback that receives the add-on's events. */
    public static class HostCallback {
        final List<Object> answers = new ArrayList<>();

        public void onResult(Object event) {
            answers.add(event);
            System.out.println("add-on answered: " + event.getClass().getSimpleName()
                    + (event instanceof BusEvent ? " " + ((BusEvent) event).getType() + " = " + ((BusEvent) event).getData() : ""));
        }
    }

    /** The add-on's context, naming the add-on's package. */
    public static class AddonContext extends ContextWrapper {
        AddonContext(Application base) {
            super(base);
        }

        public String getAddonPackageName() {
            return "com.privetix.paidashi";
        }
    }

    @Test
    public void hostOpensTheDashboard() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        HostCallback callback = new HostCallback();
        String[] containers = {"host.ContainerActivity", "host.ShareContainerActivity",
                "host.UserCenterContainerActivity", "host.VideoContainerActivity"};
        // the add-on's start runs on its background thread: held there until the host has asked
        final CountDownLatch held = new CountDownLatch(1);
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    held.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        ProxyAPI.initialize(host, new AddonContext(host), containers, "/data/app/paidashi.apk",
                new Bundle(), callback);

        ProxyAPI.postEvent(new RequestReadyStateEvent("ready", "1"));
        // the host asks again until the add-on is ready; then what it asks is answered
        ResponseReadyStateEvent ready = (ResponseReadyStateEvent) callback.answers.get(0);
        assertFalse("not ready while its start runs", ready.isReady());
        held.countDown();
        for (int i = 0; i < 200 && !ready.isReady(); i++) {
            Thread.sleep(50);
            ProxyAPI.postEvent(new RequestReadyStateEvent("ready", "1"));
            ready = (ResponseReadyStateEvent) callback.answers.get(callback.answers.size() - 1);
        }
        ProxyAPI.postEvent(new GetPublishNumberEvent());
        Object works = callback.answers.get(callback.answers.size() - 1);
        ProxyAPI.postEvent(new StartDashboardEvent());

        Intent opened = shadowOf(host).getNextStartedActivity();
        System.out.println("container: " + opened.getComponent().getClassName());
        System.out.println("screen: " + opened.getStringExtra("__target_activity_class__"));
        assertEquals("1", ready.getToken());
        assertTrue("the started add-on is ready", ready.isReady());
        assertEquals(0, ((ReturnPublishNumberEvent) works).getData());
        // the dashboard runs in the host's user-centre container (index 2)
        assertEquals(containers[2], opened.getComponent().getClassName());
        assertEquals(DashboardActivityV2.class.getName(), opened.getStringExtra("__target_activity_class__"));
    }

    /** A download listener that notes each outcome of the add-on update's download. */
    private static IOnUpdateDownloadListener outcomesOf(final List<String> outcomes) {
        return new IOnUpdateDownloadListener() {
            public void onStartUpdate(int max) {
            }

            public void onProgressUpdate(int progress) {
            }

            public void onSuccessUpdate() {
                outcomes.add("success");
            }

            public void onFailUpdate() {
                outcomes.add("fail");
            }

            public void onCancelUpdate() {
                outcomes.add("cancel");
            }
        };
    }

    @Test
    public void aFailedAddonUpdateDownloadIsReportedAndCanBeRetried() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        final List<String> outcomes = new ArrayList<>();
        IOnUpdateDownloadListener listener = outcomesOf(outcomes);
        Updater updater = new Updater(host, "paidashi", "/data/app/paidashi.apk");
        // the host's check found a newer add-on; its download then fails (no update server, or no such file)
        ReflectionHelpers.setField(updater, "canUpdate", true);
        for (int attempt = 1; attempt <= 2; attempt++) {
            updater.dowaload(listener);
            for (int i = 0; i < 100 && outcomes.size() < attempt; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        }
        assertEquals(Arrays.asList("fail", "fail"), outcomes);
    }

    @Test
    public void anAddonUpdateWhoseDownloadFailedIsVerifiedWhenTheRetryArrives() throws Exception {
        final byte[] apk = "the newer add-on".getBytes("UTF-8");
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(apk)) {
            md5.append(String.format("%02x", b & 0xff));
        }
        final String versions = "[{\"version\":7,\"md5\":\"" + md5 + "\",\"size\":" + apk.length + "}]";
        // the update server (as AppGraph serves it; other URLs are refused as offline) lists version 7;
        // its file comes through once the device is back online
        final boolean[] online = {false};
        AppGraph.offline();
        AppGraph.beforeRefusing = new Consumer<URL>() {
            public void accept(URL url) {
                boolean list = url.getQuery().startsWith("format=json");
                if (list || online[0]) {
                    AppGraph.served.put(url.toString(), list ? versions.getBytes() : apk);
                }
            }
        };
        final List<String> outcomes = new ArrayList<>();
        IOnUpdateDownloadListener listener = outcomesOf(outcomes);
        try {
            Updater updater = new Updater(RuntimeEnvironment.getApplication(), "paidashi", "/data/app/paidashi.apk");
            updater.checkUpdate(new Updater.IOnCheckUpdateResultListener() {
                public void onCheckUpdateResult(int resultCode, String info) {
                    outcomes.add(resultCode + " " + info);
                }
            });
            waitFor(outcomes, 1);
            updater.dowaload(listener);
            waitFor(outcomes, 2);
            online[0] = true;
            updater.dowaload(listener);
            waitFor(outcomes, 3);
        } finally {
            AppGraph.beforeRefusing = null;
            AppGraph.served.clear();
        }
        assertEquals(Arrays.asList(Response.RESULT_FOUND_NEW + " " + versions, "fail", "success"), outcomes);
    }

    @Test
    public void aHostThreadWaitingForTheUpdateCheckGoesOnOnceItIsAnswered() throws Exception {
        // no update server: the check is answered with an error
        AppGraph.offline();
        final Updater updater = new Updater(RuntimeEnvironment.getApplication(), "paidashi", "/data/app/paidashi.apk");
        final List<String> outcomes = new ArrayList<>();
        updater.checkUpdate(new Updater.IOnCheckUpdateResultListener() {
            public void onCheckUpdateResult(int resultCode, String info) {
                outcomes.add(String.valueOf(resultCode));
            }
        });
        Thread host = new Thread(new Runnable() {
            public void run() {
                updater.waitFinish();
            }
        });
        host.setDaemon(true);
        host.start();
        waitFor(outcomes, 1);
        host.join(5000);
        assertEquals(1, outcomes.size());
        assertFalse("waitFinish returns once the check is answered", host.isAlive());
    }

    private static void waitFor(List<String> outcomes, int count) throws InterruptedException {
        for (int i = 0; i < 100 && outcomes.size() < count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
