/*
 * Handles the app's own notify broadcast by posting a notification and, for repeating notices,
 * scheduling the next alarm. Boot and media broadcasts instead ask NoticeMgr to re-arm all stored
 * alarms. The notice arrives in the intent extras that NoticeMgr.register attached, so showing it
 * needs no stored state. Tapping the notification opens the app's launch activity.
 */
package loong.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.File;

// 通知接收器
public class NotifyReceiver extends BroadcastReceiver {
    public static final String TAG = "Loong";
    /**
     * Static, so in one process only the first boot or media broadcast calls restart(), and later
     * ones are ignored.
     */
    private static boolean isRestart = false;
    /**
     * Channel id cached by getChannelID on its first call within this receiver instance.
     */
    private String channelID = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            return;
        }
        String action = intent.getAction();
        if (null == action) {
            return;
        }
        Log.d(TAG, "onReceive:  " + action);
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)
                || action.equals(Intent.ACTION_MEDIA_MOUNTED)
                || action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
            //开机启动 ，sd卡
            if (!isRestart) {
                isRestart = true;
                NoticeMgr.restart();
            }
        } else {
            try {
                String packageName = context.getPackageName();
                String targetAction = packageName + ".NOTIFY";

                if (action.equals(targetAction)) {
                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    PackageManager pm = context.getPackageManager();
                    ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
                    // Brings an existing activity to the front instead of stacking a new copy.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Request code 0 with FLAG_UPDATE_CURRENT makes all these notifications share
                    // one content PendingIntent.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    int id = intent.getIntExtra("id", 0);
                    String title = intent.getStringExtra("title");
                    String content = intent.getStringExtra("content");
                    String name = intent.getStringExtra("name");
                    long repeat = intent.getLongExtra("repeat", 0);
                    // The next firing is scheduled before the notification is built, so the repeat
                    // chain goes on even if posting throws. Now plus repeat is already after now,
                    // so getNextTime in register leaves it unchanged.
                    if (repeat > 0) {
                        //继续注册
                        long mills = System.currentTimeMillis() + repeat;
                        NoticeMgr.register(id, name, title, content, mills, repeat);
                    }

                    String channelId = getChannelID(info, packageName);
                    Notification notification;
                    // One fixed file path serves as the sound in both branches below.
                    String sound = "/system/media/audio/ringtones/Luna.ogg";

                    Notification.BigTextStyle contentStyle = new Notification.BigTextStyle();
                    contentStyle.bigText(content);

                    // SDK 26 and up need a channel, so sound, vibration and lights go on the
                    // channel; older versions set them on the notification itself.
                    if (Build.VERSION.SDK_INT > 25) {
                        // The notice's name string becomes the channel's visible name.
                        NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
                        channel.enableLights(true);
                        channel.enableVibration(true);
                        channel.setSound(Uri.fromFile(new File(sound)), null);
                        // Wait 0 ms, vibrate 1000 ms, pause 1000 ms, vibrate 1000 ms.
                        long[] vibratePattern = {0, 1000, 1000, 1000};
                        channel.setVibrationPattern(vibratePattern);
                        channel.setLightColor(Color.GREEN);
                        channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                        nm.createNotificationChannel(channel);
                        notification = new Notification.Builder(context, channelId)
                                .setSmallIcon(info.icon)
                                .setContentTitle(title)
                                .setWhen(System.currentTimeMillis())
                                .setContentIntent(contentIntent)
                                .setVisibility(Notification.VISIBILITY_PUBLIC)  //锁屏
                                .setAutoCancel(true)  //自动删除
                                .setStyle(contentStyle)
                                .build();
                        Log.d(TAG, "onReceive (gtr 25) notify id:" + id + " ,channelID:" + channelId);
                    } else {
                        notification = new Notification.Builder(context)
                                .setSmallIcon(info.icon)
                                .setContentTitle(title)
                                .setWhen(System.currentTimeMillis())
                                .setContentIntent(contentIntent)
                                .setAutoCancel(true)  //自动删除
                                .setSound(Uri.fromFile(new File(sound)))
                                .setVibrate(new long[]{0, 1000, 1000, 1000})
                                .setLights(Color.GREEN, 1000, 1000)
                                .setPriority(Notification.PRIORITY_HIGH)
                                .setStyle(contentStyle)
                                .build();
                        Log.d(TAG, "onReceive (les 26) notify id:" + id);
                    }
                    // Posting under the notice id lets a later firing of that id replace this
                    // notification and lets NoticeMgr's unregister cancel it.
                    nm.notify(id, notification);
                }
            } catch (Exception ex) {
                // A failure, such as a missing launch intent, is logged at debug level and no
                // notification is posted.
                Log.d(TAG, "onReceive err:" + ex.getMessage());
            }
        }
    }

    /**
     * Uses a positive integer under this meta-data key as the channel id and otherwise the package
     * name; an absent meta-data bundle throws inside the try and also falls back to the package
     * name. The result is cached after the first call.
     */
    private String getChannelID(ApplicationInfo info, String packageName) {
        try {
            if (null == this.channelID) {
                String key = "JH_GAME_CHANNEL_ID";
                if (info.metaData.containsKey(key)) {
                    int id = info.metaData.getInt(key, 0);
                    if (id > 0) {
                        this.channelID = Integer.toString(id);
                    }
                }
            }
        } catch (Exception ex) {
            this.channelID = packageName;
        }
        if (null == this.channelID) {
            this.channelID = packageName;
        }
        return this.channelID;
    }
}
