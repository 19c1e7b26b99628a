// Stand-in for Bugly's game-engine bridge, which is not served: it hands crash-report setup on to
// the real CrashReport with the running Application.
package com.tencent.bugly.agent;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public final class GameAgent {
    private static int gameType;

    public static void setGameType(int type) {
        gameType = type;
    }

    public static void initCrashReport(String appId, boolean isDebug) {
        CrashReport.initCrashReport(application(), appId, isDebug);
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}
