/*
 * Connects the game's channel layer to the Baidu game SDK. init configures and starts the SDK, and
 * login, buy, logout and exit each call into it. Each asynchronous SDK response is turned into a
 * numeric result code and passed to an IDispatcherCb. The SDK session-invalid listener is
 * installed only when init succeeds. A successful login shows the floating view and installs an
 * account-switch listener. Both listeners rely on state kept in fields (loginCallback,
 * loginResponse, userInfo, isSwitch), and buy reads userInfo.uid, so it depends on an earlier
 * login or switch.
 */
package prj.chameleon.baidu;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.ijunhai.sdk.common.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.SingleSDK;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.util.JsonMaker;

/**
 * Holds login state across SDK callbacks; the constants at the end of the class are the raw SDK
 * status codes that each callback switches on.
 */
public class BaiduChannelAPI extends SingleSDK {
    /**
     * Value of the BDGameVersion manifest meta-data, read in init and appended to every session
     * ID; it stays empty if the package lookup fails, and a missing key gives the text "null"
     * because String.valueOf is used.
     */
    private String sdkVersion = "";
    /**
     * Handler built by the last login call that reached the SDK; the session-invalid listener
     * reuses it to log in again, so that result goes to that call's callback.
     */
    private IResponse<Void> loginResponse;
    /**
     * Callback of the most recent login call, including one skipped because of a switch;
     * account-switch results are reported through it.
     */
    private IDispatcherCb loginCallback;

    /**
     * Set while an init call waits for the SDK response; the response clears it whatever its code.
     */
    private boolean isInitFinish = false;

    @Override
    public void init(final Activity activity, boolean isDebug,
                     final IDispatcherCb cb) {
        Log.d("isInitFinish = " + isInitFinish);
        // A call made while the flag is set starts no SDK init, never calls its cb, and clears the
        // flag, so the next call runs init again.
        if (isInitFinish) {
            isInitFinish = false;
            return;
        }

        isInitFinish = true;
        Log.d("baidu init");
        BDGameSDKSetting setting = new BDGameSDKSetting();
        // 必须按照平台分配的数据信息填写 appid, appkey

        setting.setAppID(Integer.valueOf(config.appID));
        setting.setAppKey(config.appKey);
        setting.setDomain(BDGameSDKSetting.Domain.RELEASE);
        // Any config value other than landscape gives portrait.
        if (config.landscape) {
            setting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
        } else {
            setting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        }

        try {
            // GET_META_DATA is needed for metaData to be filled in; a NameNotFoundException is
            // only printed and leaves sdkVersion empty.
            ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Object version = applicationInfo.metaData.get("BDGameVersion");
            sdkVersion = String.valueOf(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        BDGameSDK.init(activity, setting, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                Log.d("baidu init onResponse, resultDesc = " + resultDesc);
                // Cleared for every result, including codes matched by neither case, which also
                // never call cb.
                isInitFinish = false;
                switch (resultCode) {
                    case BDGAME_INIT_SUCCESS: // 状态码为0表示初始化成功。
                        Log.d("baidu init success");
                        setSessionInvalidListener(activity);
                        // The announcement is posted to the UI thread, while cb is called at once
                        // on the response thread without waiting for it.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("百度显示公告");
                                BDGameSDK.getAnnouncementInfo(activity);
                            }
                        });

                        cb.onFinished(0, null);
                        break;
                    case BDGAME_INIT_FAIL:
                        Log.d("baidu init fail");
                        Toast.makeText(activity, "SDK初始化失败",
                                Toast.LENGTH_SHORT).show();
                        // Init failure reports 4, the same code login uses for failure.
                        cb.onFinished(4, null);
                        break;
                }
            }
        });

    }

    /**
     * 百度登陆接口
     */
    @Override
    public void login(final Activity activity, final IDispatcherCb cb, IAccountActionListener listener) {
        // The base class runs before the switch check, so it sees every login call.
        super.login(activity, cb, listener);
        // Stored even when the switch path below starts no SDK login, so later switch results
        // reach the newest callback.
        loginCallback = cb;
        // isSwitch is set by a successful floating-window account switch. That switch has already
        // reported its login through loginCallback, so this call only clears the flag and starts no
        // SDK login.
        if (isSwitch) {
            Log.e("baidu switch account in login..............................");
            isSwitch = false;
        } else {
            Log.d("baidu login");
            loginResponse = new IResponse<Void>() {
                @Override
                public void onResponse(int resultCode, String resultDesc,
                                       Void extraData) {
                    Log.d("resultDesc :" + resultDesc);

                    // Codes given to cb: 0 with the login JSON on success, 1 on cancel, 4 on
                    // failure or any other code; the non-success cases pass an empty JSON object.
                    switch (resultCode) {
                        case BDGAME_LOGIN_SUCCESS: // 状态码为0表示登录成功。
                            Log.d("baidu login success");
                            // The floating view and its account-switch listener are set up only
                            // after a successful login.
                            BDGameSDK.showFloatView(activity);
                            setSuspendWindowChangeAccountListener(activity);
                            userInfo = new UserInfo();
                            userInfo.uid = BDGameSDK.getLoginUid();
                            Log.d("BDGameSDK.getLoginUid(): " + BDGameSDK.getLoginUid());
                            // Joins the access token and sdkVersion with '#' before Base64
                            // URL-safe encoding without line wraps; for token abc and version 3.1
                            // the encoded input is abc#3.1.
                            userInfo.sessionID = Base64.encodeToString((BDGameSDK.getLoginAccessToken() + "#" + sdkVersion).getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
                            userInfo.name = "name";
                            JSONObject data = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name, userInfo.sessionID, mGameChannelId, false, "");
                            Log.d("baidu userinfo : " + userInfo);
                            cb.onFinished(0, data);
                            break;

                        case BDGAME_LOGIN_FAIL: // 状态码为-21表示登录失败。
                            Log.d("baidu login failed");
                            cb.onFinished(4, new JSONObject());
                            break;

                        case BDGAME_LOGIN_CANCEL: // 状态码为-20表示登录取消。
                            Log.d("baidu login cancel");
                            cb.onFinished(1, new JSONObject());
                            break;

                        default:
                            cb.onFinished(4, new JSONObject());
                            break;
                    }
                }

            };
            // The result arrives later through loginResponse.
            BDGameSDK.login(activity, loginResponse);
        }
    }

    private void setSessionInvalidListener(final Activity activity) {
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {

            @Override
            public void onResponse(int resultCode, String resultDesc,
                                   Void extraData) {
                android.util.Log.e("baiduChannel", "worked >>>>>> " + resultCode + " <<<<<< worked");
                // Only code 0 acts: the floating view is closed, the game is told of the logout,
                // then a new SDK login starts whose result loginResponse delivers; other codes are
                // ignored.
                switch (resultCode) {
                    case BDGAME_LOGIN_SUCCESS:
                        BDGameSDK.closeFloatView(activity);
                        accountActionListener.onAccountLogout();
                        BDGameSDK.login(activity, loginResponse);
                        break;
                    default:
                        break;
                }
            }

        });
    }


    /**
     * Shared between the switch listener, which sets it, and login, which reads and clears it.
     */
    public boolean isSwitch;

    private void setSuspendWindowChangeAccountListener(final Activity activity) {
        BDGameSDK.setSuspendWindowChangeAccountListener(activity, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Switch results are dropped while no login has stored a callback, since there is
                // nothing to report to.
                if (loginCallback != null) {
                    switch (resultCode) {
                        case BDGAME_LOGIN_SUCCESS:
                            // Marks that a switch signed in, so the game's next login call does not
                            // start a second SDK login.
                            isSwitch = true;
                            // The game hears of the logout before the new account's login data is
                            // sent, so it sees the old session end first.
                            accountActionListener.onAccountLogout();
                            Log.e("baidu changeAccount success.................");
                            userInfo = new UserInfo();
                            userInfo.uid = BDGameSDK.getLoginUid();
                            Log.d("BDGameSDK.getLoginUid(): " + BDGameSDK.getLoginUid());
                            // Same session ID format as in login.
                            userInfo.sessionID = Base64.encodeToString((BDGameSDK.getLoginAccessToken() + "#" + sdkVersion).getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
                            userInfo.name = "name";
                            JSONObject data = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name, userInfo.sessionID, mGameChannelId, false, "");
                            Log.d("baidu userinfo: " + userInfo);
                            loginCallback.onFinished(0, data);
                            break;

                        // Failure, cancel and unknown codes close the floating view and report 4,
                        // 1 and 4 with an empty JSON object, as login does.
                        case BDGAME_LOGIN_FAIL:
                            Log.d("baidu changeAccount failed");
                            BDGameSDK.closeFloatView(activity);
                            loginCallback.onFinished(4, new JSONObject());
                            break;

                        case BDGAME_LOGIN_CANCEL:
                            Log.d("baidu changeAccount cancel");
                            BDGameSDK.closeFloatView(activity);
                            loginCallback.onFinished(1, new JSONObject());
                            break;

                        default:
                            Log.d("baidu changeAccount failed, unknown response code");
                            BDGameSDK.closeFloatView(activity);
                            loginCallback.onFinished(4, new JSONObject());
                            break;
                    }
                }
            }

        });

    }


    @Override
    public void logout(final Activity activity, final IDispatcherCb cb) {
        Log.e("baidu logout.");
        // The floating view is closed before the SDK logout; cb gets 22 at once, without waiting
        // for any SDK result.
        BDGameSDK.closeFloatView(activity);
        BDGameSDK.logout();
        cb.onFinished(22, null);
    }

    @Override
    public void buy(Activity activity, PayParam jhPayParam, final IDispatcherCb cb) {
        // The base class handles the purchase first.
        super.buy(activity, jhPayParam, cb);
        Log.d("baidu buy");
        PayOrderInfo orderInfo = new PayOrderInfo();
        orderInfo.setCooperatorOrderSerial(jhPayParam.getOrderId());
        orderInfo.setProductName(jhPayParam.getProductName());
        // getRealPayMoney goes unchanged into the total-price field; no conversion happens here.
        orderInfo.setTotalPriceCent(jhPayParam
                .getRealPayMoney());
        // Needs userInfo from an earlier successful login or switch.
        orderInfo.setCpUid(userInfo.uid);

        // The game's order ID is sent both as the cooperator serial and as the extra info.
        orderInfo.setExtInfo(jhPayParam.getOrderId());

        BDGameSDK.pay(activity, orderInfo, null, new IResponse<PayOrderInfo>() {
            @Override
            public void onResponse(int resultCode, String resultDesc,
                                   PayOrderInfo payOrderInfo) {

                String resultStr;

                // Codes given to cb, none with data: 0 paid, 12 cancelled, and 11 for failure, a
                // submitted order with unknown outcome, or any other code.
                switch (resultCode) {
                    /**
                     * 状态码为0表示支付成功。
                     */
                    case PAY_SUCCESS:
                        resultStr = "支付成功:" + resultDesc;
                        Log.d("PAY_SUCCESS resultStr = " + resultStr);
                        cb.onFinished(0, null);
                        break;

                    /**
                     * 状态码为-31表示支付失败。
                     */
                    case PAY_FAIL:
                        resultStr = "支付失败：" + resultDesc;
                        Log.d("PAY_FAIL resultStr = " + resultStr);
                        cb.onFinished(11, null);
                        break;

                    /**
                     * 状态码为-30表示支付取消。
                     */
                    case PAY_CANCEL:
                        resultStr = "取消支付";
                        Log.d("PAY_CANCEL resultStr = " + resultStr);
                        cb.onFinished(12, null);
                        break;

                    /**
                     * 状态码为-32表示订单已经提交，但是支付结果未知
                     */
                    case PAY_SUBMIT_ORDER:
                        resultStr = "订单已经提交，支付结果未知";
                        Log.d("PAY_SUBMIT_ORDER resultStr = " + resultStr);
                        // A submitted order with unknown outcome gets the same 11 as a failure, so
                        // the game cannot tell the two apart from this code.
                        cb.onFinished(11, null);
                        break;

                    default:
                        resultStr = "订单已经提交，支付结果未知";
                        Log.d("pay resultStr = " + resultStr);
                        cb.onFinished(11, null);
                        break;
                }
            }
        });
    }

    @Override
    public void exit(final Activity activity, final IDispatcherCb cb) {
        // cb is called only from onGameExit.
        BDGameSDK.gameExit(activity, new OnGameExitListener() {

            @Override
            public void onGameExit() {
                try {
                    JSONObject cbJson = new JSONObject();
                    cbJson.put("msg", "退出游戏");
                    // Exit reports 25 with a JSON holding msg and content 32; put is declared to
                    // throw JSONException, so the catch is needed to compile.
                    cbJson.put("content", 32);
                    cb.onFinished(25, cbJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onResume(Activity activity) {
        // 恢复游戏运行时调用该方法
        super.onResume(activity);
        // Forwarded to the SDK after the base class has handled the resume.
        BDGameSDK.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        // 暂停游戏运行时调用该方法
        super.onPause(activity);
        // Forwarded to the SDK after the base class has handled the pause.
        BDGameSDK.onPause(activity);
    }

    /**
     * Only the base class is called; the SDK gets no stop call.
     */
    @Override
    public void onStop(final Activity activity) {
        super.onStop(activity);
    }

    /**
     * Only the base class is called; the SDK gets no destroy call.
     */
    @Override
    public void onDestroy(Activity activity) {
        // 销毁游戏时调用该方法
        super.onDestroy(activity);

    }

    /* 登录状态码 */
    private static final int BDGAME_LOGIN_SUCCESS = 0;
    /**
     * Login success shares 0 with pay and init success; each switch reads only its own callback's
     * code, so the overlap never mixes them.
     */
    private static final int BDGAME_LOGIN_FAIL = -21;
    private static final int BDGAME_LOGIN_CANCEL = -20;

    /* 支付状态码 */
    private static final int PAY_SUCCESS = 0;
    /**
     * Pay codes: 0 paid, -31 failed, -30 cancelled, -32 submitted with unknown result.
     */
    private static final int PAY_FAIL = -31;
    private static final int PAY_CANCEL = -30;
    private static final int PAY_SUBMIT_ORDER = -32;

    /* 初始化状态码 */
    private static final int BDGAME_INIT_SUCCESS = 0;
    /**
     * Any init code other than 0 or -10 matches neither case in init.
     */
    private static final int BDGAME_INIT_FAIL = -10;

}
