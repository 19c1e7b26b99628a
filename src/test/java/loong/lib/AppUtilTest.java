package loong.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;

import java.time.Duration;

import loong.CleanState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {
    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() throws Exception {
        CleanState.reset();
        ShadowProcess.clearKilledProcesses();
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void getCurIsTheRunningApplication() {
        assertSame(app, AppUtil.getCur());
    }

    @Test
    public void existFindsInstalledPackagesAndTipsOnMissingOnes() {
        install("com.other.app");
        assertTrue(AppUtil.exist("phantom.loong"));
        assertTrue(AppUtil.exist("com.other.app"));
        assertFalse(AppUtil.existAndShowTip("com.missing.app"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("com.missing.app"));
    }

    @Test
    public void startUpLaunchesTheApp() {
        AppUtil.startUp("phantom.loong");
        Intent started = shadowApp.getNextStartedActivity();
        assertEquals("phantom.loong.MainActivity", started.getComponent().getClassName());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void startUpActivityOpensTheNamedActivityWithItsExtra() {
        AppUtil.startUpActivity("phantom.loong", null, "level", "3");
        assertNull(shadowApp.getNextStartedActivity());

        AppUtil.startUpActivity("phantom.loong", "phantom.loong.MainActivity", "level", "3");
        Intent started = shadowApp.getNextStartedActivity();
        assertEquals("phantom.loong", started.getComponent().getPackageName());
        assertEquals("phantom.loong.MainActivity", started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("level"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void startStoreOpensTheAppsPageInTheStore() {
        install("com.store");
        AppUtil.startStore("com.store", "");
        assertNull(shadowApp.getNextStartedActivity());

        AppUtil.startStore("com.store", "com.game");
        Intent started = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.game", started.getDataString());
        assertEquals("com.store", started.getPackage());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void restartByAlarmSchedulesTheLaunchThenKillsTheProcess() {
        long before = System.currentTimeMillis();
        AppUtil.restartByAlarm(30);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.triggerAtTime >= before + 100);
        Intent launch = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("phantom.loong.MainActivity", launch.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void restartBySvsHandsTheRelaunchToTheService() {
        AppUtil.restartBySvs(5);
        Intent sent = shadowApp.getNextStartedService();
        assertEquals(RestartService.class.getName(), sent.getComponent().getClassName());
        assertEquals("phantom.loong", sent.getStringExtra("PkgName"));
        assertEquals(20L, sent.getLongExtra("Delay", 0));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        RestartService service = Robolectric.buildService(RestartService.class, sent).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).getLastForegroundNotification() != null);
        assertNull(shadowApp.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Intent launch = shadowApp.getNextStartedActivity();
        assertEquals("phantom.loong.MainActivity", launch.getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
