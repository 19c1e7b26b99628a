/*
 * Keeps a process-wide map from notice id to Notice, loaded lazily from a private
 * SharedPreferences entry holding a JSON array. Each entry is mirrored into an AlarmManager alarm
 * that broadcasts to NotifyReceiver. add and remove change the map and the alarm but not storage,
 * so save() must follow them to persist; clear() saves by itself. restart() re-arms alarms from
 * the stored map, and register, unregister, save and load catch and log their exceptions instead
 * of throwing.
 */
package loong.notify;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;

import loong.lib.AppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

// 通知管理 保存到文件
public final class NoticeMgr {
    public final static String TAG = "Loong";
    private final static String noticeFileName = "notice";
    private final static String noticeDataKey = "noticeDic";
    /**
     * Stays null until the first getData(); after that every method works on this same instance,
     * so edits are seen without reloading.
     */
    private static HashMap<Integer, Notice> map = null; //通知 map

    public static HashMap<Integer, Notice> getData() {
        if (null == map) {
            map = load();
        }
        return map;
    }

    public static void add(int id, String uniqueId, String title, String content, long mills, long interval) {
        Notice notice = new Notice(id, uniqueId, title, content, mills, interval);
        add(notice);
    }

    /**
     * Here mills is a delay, not a timestamp: 60000 schedules the first firing one minute from
     * now.
     */
    public static void addFromNow(int id, String uniqueId, String title, String content, long mills, long interval) {
        add(id, uniqueId, title, content, mills + System.currentTimeMillis(), interval);
    }

    //移除通知
    public static void remove(int id) {
        HashMap<Integer, Notice> map = getData();
        // An unknown id does nothing; otherwise the alarm and any shown notification are cancelled
        // before the entry is dropped, and storage is left unchanged.
        if (!map.containsKey(id)) {
            return;
        }
        unregister(id);
        map.remove(id);
    }

    //重启通知
    public static void restart() {
        HashMap<Integer, Notice> map = getData();
        Log.d(TAG, "restart: " + map.size());
        // Re-registers the stored notices. register() moves repeating ones past now; a one-shot
        // notice whose time has passed has already fired and is skipped.
        for (Notice it : map.values()) {
            if (it.repeat > 0 || it.triggerMills > System.currentTimeMillis()) {
                register(it);
            }
        }
    }

    //保存文件
    public static void save() {
        HashMap<Integer, Notice> map = getData();
        save(map);
    }

    public static void clear() {
        HashMap<Integer, Notice> map = getData();
        // Cancels every alarm before emptying the map, then writes the empty array so storage
        // matches.
        for (Integer id : map.keySet()) {
            unregister(id);
        }
        map.clear();
        save(map);
    }

    public static boolean contains(int id) {
        HashMap<Integer, Notice> map = getData();
        return map.containsKey(id);
    }

    public static long getRepeat(int id) {
        HashMap<Integer, Notice> map = getData();
        // An absent id reports 0, the same value a one-shot notice has.
        return map.containsKey(id) ? map.get(id).repeat : 0;
    }

    public static String getJson() {
        SharedPreferences sp = getContext().getSharedPreferences(noticeFileName, Context.MODE_PRIVATE);
        // Returns the raw stored JSON, or an empty string if nothing was ever saved.
        String str = sp.getString(noticeDataKey, "");
        return str;
    }

    //注册通知
    private static void register(Notice it) {
        register(it.id, it.name, it.title, it.content, it.triggerMills, it.repeat);
    }

    //注册通知
    public static void register(int id, String uniqueId, String title, String content, long mills, long interval) {
        Context context = AppUtil.getCur();
        try {
            // Only the scheduled time is moved forward; the caller's value is kept so the log
            // shows the shift.
            long givenMills = mills;
            if (interval > 0) {
                mills = Notice.getNextTime(mills, interval);
            }
            Log.d(TAG, "register: " + givenMills + " " + mills + " " + (mills - givenMills));

            Intent intent = new Intent(context, NotifyReceiver.class);
            String action = context.getPackageName() + ".NOTIFY";
            intent.setAction(action);
            intent.putExtra("id", id);
            intent.putExtra("name", uniqueId);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            intent.putExtra("repeat", interval);

            // The notice id is the request code, so each id owns one PendingIntent, and
            // FLAG_CANCEL_CURRENT drops an older one for that id so the new extras take effect.
            PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // SDK 24 and up get exact alarms that also fire in idle mode, SDK 20 to 23 exact
            // alarms, and older versions a plain set.
            if (Build.VERSION.SDK_INT > 23) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mills, sender);
            } else if (Build.VERSION.SDK_INT > 19) {
                am.setExact(AlarmManager.RTC_WAKEUP, mills, sender);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, mills, sender);
            }
            Log.d(TAG, "register suc:" + id + " " + uniqueId + " " + title + " " + " " + content + " " + interval);
        } catch (Exception ex) {
            Log.e(TAG, "register err:" + ex.getMessage());
        }
    }

    //取消注册
    private static void unregister(int id) {
        Context context = getContext();
        try {
            Intent intent = new Intent(context, NotifyReceiver.class);
            intent.setAction(context.getPackageName() + ".NOTIFY");
            // Built with the same receiver, action and request code as in register so it matches
            // the scheduled alarm; extras play no part in that match.
            PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(sender);

            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Also removes a notification already on screen, because the receiver posts it under
            // the same id.
            nm.cancel(id);
            Log.d(TAG, "unregister :" + id);
        } catch (Exception ex) {
            Log.e(TAG, "unregister err:" + ex.getMessage());
        }
    }

    //添加通知
    private static void add(Notice notice) {
        if (null == notice) {
            return;
        }
        HashMap<Integer, Notice> map = getData();
        Integer id = notice.id;
        // An existing id keeps its stored object: the new fields are copied in and the old alarm
        // is cancelled before the new one is set.
        if (map.containsKey(id)) {
            //更新数据
            Notice it = map.get(id);
            it.copy(notice);
            unregister(id);
        } else {
            map.put(id, notice);
        }
        register(notice);
    }

    //保存通知map
    private static void save(HashMap<Integer, Notice> map) {
        try {
            Context context = getContext();
            SharedPreferences.Editor sp = context.getSharedPreferences(noticeFileName, Context.MODE_PRIVATE).edit();

            String str = "";
            // A null map is stored as an empty string, which load() reads back as no data.
            if (null != map) {
                JSONArray arr = new JSONArray();
                for (Notice notice : map.values()) {
                    JSONObject obj = new JSONObject();
                    obj.put("id", notice.id);
                    obj.put("name", notice.name);
                    obj.put("title", notice.title);
                    obj.put("content", notice.content);
                    obj.put("triggerMills", notice.triggerMills);
                    obj.put("repeat", notice.repeat);
                    arr.put(obj);
                }
                str = arr.toString();
            }

            sp.putString(noticeDataKey, str);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            sp.apply();
            Log.d(TAG, "save suc: " + str);
        } catch (Exception ex) {
            Log.e(TAG, "save err: " + ex.getMessage());
        }
    }

    //读取文件
    private static HashMap<Integer, Notice> load() {
        HashMap<Integer, Notice> map = new HashMap<>();
        try {
            SharedPreferences prefs = getContext().getSharedPreferences(noticeFileName, Context.MODE_PRIVATE);
            String jsonstr = prefs.getString(noticeDataKey, "");
            // Missing or empty data yields an empty map.
            if (!jsonstr.isEmpty()) {
                JSONArray arr = new JSONArray(jsonstr);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    Notice notice = new Notice();
                    notice.id = obj.getInt("id");
                    notice.name = obj.getString("name");
                    notice.title = obj.getString("title");
                    notice.content = obj.getString("content");
                    notice.triggerMills = obj.getLong("triggerMills");
                    notice.repeat = obj.getLong("repeat");
                    map.put(notice.id, notice);
                }
                Log.d(TAG, "load NoticeMgr suc: " + map);
            }
        } catch (Exception ex) {
            // On a parse error, entries read before it stay in the returned map.
            Log.e(TAG, "load NoticeMgr err:" + ex.getMessage());
        }
        return map;
    }

    private static Context getContext() {
        return AppUtil.getCur();
    }
}
