// Stand-in for the channel framework's logger: hands on to android.util.Log under one tag.
package com.ijunhai.sdk.common.util;

public final class Log {
    private static final String TAG = "ChannelSDK";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
