package loong.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import loong.CleanState;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NoticeMgrTest {
    private static final long MINUTE = 60000;
    private Application app;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        CleanState.reset();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private ScheduledAlarm onlyAlarm() {
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        return scheduled.get(0);
    }

    private void fire(ScheduledAlarm alarm) {
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addRegistersAnExactAlarmAndUpdatesInPlace() {
        long at = System.currentTimeMillis() + MINUTE;
        NoticeMgr.add(1, "daily", "Title", "Content", at, 0);
        ScheduledAlarm alarm = onlyAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(at, alarm.triggerAtTime);
        Intent sent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("phantom.loong.NOTIFY", sent.getAction());
        assertEquals("Title", sent.getStringExtra("title"));

        Notice held = NoticeMgr.getData().get(1);
        NoticeMgr.add(1, "daily", "New title", "Content", at + MINUTE, 0);
        assertEquals("New title", held.title);
        assertEquals(1, NoticeMgr.getData().size());
        assertEquals(at + MINUTE, onlyAlarm().triggerAtTime);
    }

    @Test
    public void repeatingNoticeIsScheduledAtItsNextSlot() {
        long before = System.currentTimeMillis();
        NoticeMgr.addFromNow(2, "hourly", "T", "C", -90 * MINUTE, 60 * MINUTE);
        long at = onlyAlarm().triggerAtTime;
        assertTrue(at > before && at <= before + 30 * MINUTE + 1000);
        assertEquals(60 * MINUTE, NoticeMgr.getRepeat(2));
    }

    @Test
    public void removeAndClearCancelTheAlarmAndTheShownNotification() {
        NoticeMgr.add(1, "a", "T", "C", System.currentTimeMillis() - 1000, 0);
        fire(onlyAlarm());
        assertEquals(1, notifications.size());
        NoticeMgr.remove(1);
        assertFalse(NoticeMgr.contains(1));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, notifications.size());

        NoticeMgr.addFromNow(2, "b", "T", "C", MINUTE, 0);
        NoticeMgr.addFromNow(3, "c", "T", "C", MINUTE, MINUTE);
        NoticeMgr.clear();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals("[]", NoticeMgr.getJson());
    }

    @Test
    public void savedNoticesReloadFromPreferences() throws Exception {
        NoticeMgr.addFromNow(1, "a", "Title", "Content", MINUTE, 0);
        NoticeMgr.addFromNow(2, "b", "T2", "C2", MINUTE, 5 * MINUTE);
        assertEquals("", NoticeMgr.getJson());
        NoticeMgr.save();
        assertEquals(2, new JSONArray(NoticeMgr.getJson()).length());

        CleanState.reset();
        assertEquals("Title", NoticeMgr.getData().get(1).title);
        assertEquals("Content", NoticeMgr.getData().get(1).content);
        assertTrue(NoticeMgr.contains(2));
        assertEquals(5 * MINUTE, NoticeMgr.getRepeat(2));
        assertEquals(0, NoticeMgr.getRepeat(1));
        assertFalse(NoticeMgr.contains(3));
    }

    @Test
    public void firedAlarmPostsTheNotificationThatOpensTheApp() {
        NoticeMgr.add(7, "daily", "Title", "Long content", System.currentTimeMillis() - 1000, 0);
        fire(onlyAlarm());
        Notification shown = notifications.getNotification(7);
        assertEquals("Title", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Long content", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(app.getApplicationInfo().icon, shown.getSmallIcon().getResId());
        assertEquals("phantom.loong", shown.getChannelId());
        assertEquals("phantom.loong", notifications.getNotificationChannels().get(0).getId());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("phantom.loong.MainActivity", opens.getComponent().getClassName());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void firedRepeatingAlarmRegistersTheNextOne() {
        NoticeMgr.add(8, "hourly", "T", "C", System.currentTimeMillis() - 1000, 60 * MINUTE);
        long before = System.currentTimeMillis();
        fire(onlyAlarm());
        assertTrue(onlyAlarm().triggerAtTime >= before + 60 * MINUTE);
        assertTrue(notifications.getNotification(8) != null);
    }

    @Test
    public void anotherActionPostsNothing() {
        new NotifyReceiver().onReceive(app, new Intent("other.app.NOTIFY").putExtra("id", 9));
        assertNull(notifications.getNotification(9));
    }

    @Test
    public void bootReRegistersStoredNoticesButNotFiredOnesOncePerProcess() throws Exception {
        NoticeMgr.addFromNow(1, "a", "T", "C", MINUTE, 0);
        NoticeMgr.addFromNow(2, "b", "T", "C", MINUTE, MINUTE);
        NoticeMgr.addFromNow(3, "fired", "T", "C", -MINUTE, 0);
        NoticeMgr.save();
        alarms.getNextScheduledAlarm();
        alarms.getNextScheduledAlarm();
        alarms.getNextScheduledAlarm();
        CleanState.reset();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, alarms.getScheduledAlarms().size());

        alarms.getNextScheduledAlarm();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
