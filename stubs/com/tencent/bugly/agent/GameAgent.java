// Stand-in for Bugly's game-engine bridge, which is not served: it hands crash-report setup on to
// the real CrashReport with the running Application.
package com.tencent.bugly.agent;

import com.tencent.bugly.crashreport.CrashReport;

import loong.lib.AppUtil;

public final class GameAgent {
    private static int gameType;

    public static void setGameType(int type) {
        gameType = type;
    }

    public static void initCrashReport(String appId, boolean isDebug) {
        CrashReport.initCrashReport(AppUtil.getCur(), appId, isDebug);
    }
}
