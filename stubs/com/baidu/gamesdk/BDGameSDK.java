// Stand-in for the Baidu game SDK, a sign-in and billing service that is not served: it answers on
// the main thread as the SDK does, signs in with a uid and token made at sign-in, answers pay
// unpaid, and shows nothing. Tests set the next results and fire the listeners the SDK keeps.
package com.baidu.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public final class BDGameSDK {
    private static final String TAG = "BDGameSDK";

    /** Result codes the next init, login and pay answer with; a test may set them. */
    public static int initResult = 0;
    public static int loginResult = 0;
    public static int payResult = -31;

    /** The last order handed to pay. */
    public static PayOrderInfo lastOrder;

    private static String loginUid;
    private static String loginAccessToken;
    private static IResponse<Void> sessionInvalidListener;
    private static IResponse<Void> changeAccountListener;

    public static void init(Activity activity, BDGameSDKSetting setting, final IResponse<Void> response) {
        answer(response, initResult, null);
    }

    public static void login(Activity activity, final IResponse<Void> response) {
        if (loginResult == 0) {
            signIn();
        }
        answer(response, loginResult, null);
    }

    public static void logout() {
        loginUid = null;
        loginAccessToken = null;
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return loginAccessToken;
    }

    public static void pay(Activity activity, PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        lastOrder = order;
        answer(response, payResult, order);
    }

    public static void gameExit(Activity activity, OnGameExitListener listener) {
        listener.onGameExit();
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    /** The session expired: the player is signed out and the kept listener hears code 0. */
    public static void invalidateSession() {
        logout();
        sessionInvalidListener.onResponse(0, "session invalid", null);
    }

    /** The player switches account from the float view; code 0 signs in a new account. */
    public static void switchAccount(int resultCode) {
        if (resultCode == 0) {
            signIn();
        }
        changeAccountListener.onResponse(resultCode, "switch account", null);
    }

    public static void showFloatView(Activity activity) {
    }

    public static void closeFloatView(Activity activity) {
    }

    public static void getAnnouncementInfo(Activity activity) {
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    private static void signIn() {
        loginUid = Long.toString(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
        loginAccessToken = UUID.randomUUID().toString();
    }

    private static <T> void answer(final IResponse<T> response, final int resultCode, final T extraData) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(resultCode, "code " + resultCode, extraData);
            }
        });
    }
}
