package prj.chameleon.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.baidu.gamesdk.BDGameSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;

@RunWith(RobolectricTestRunner.class)
public class BaiduChannelAPITest {
    private final List<String> events = new ArrayList<>();
    private final List<JSONObject> data = new ArrayList<>();
    private final IDispatcherCb cb = new IDispatcherCb() {
        @Override
        public void onFinished(int retCode, JSONObject json) {
            events.add(Integer.toString(retCode));
            data.add(json);
        }
    };
    private final IAccountActionListener listener = new IAccountActionListener() {
        @Override
        public void onAccountLogout() {
            events.add("logout");
        }
    };
    private Activity activity;
    private BaiduChannelAPI api;

    @Before
    public void setUp() {
        BDGameSDK.initResult = 0;
        BDGameSDK.loginResult = 0;
        BDGameSDK.payResult = -31;
        BDGameSDK.logout();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        api = new BaiduChannelAPI();
        api.config.appID = "10001";
        api.config.appKey = "key";
        api.config.landscape = true;
        api.mGameChannelId = "baidu";
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void initAndLogin() {
        api.init(activity, false, cb);
        idle();
        api.login(activity, cb, listener);
        idle();
        events.clear();
        data.clear();
    }

    private String lastSessionId() throws Exception {
        return data.get(data.size() - 1).getString("session_id");
    }

    private static String sessionId(String token) {
        return Base64.encodeToString((token + "#1.0.0").getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
    }

    @Test
    public void initReportsSuccessAndIgnoresACallWhileOneIsPending() {
        api.init(activity, false, cb);
        api.init(activity, false, cb);
        idle();
        assertEquals(List.of("0"), events);

        BDGameSDK.initResult = -10;
        api.init(activity, false, cb);
        idle();
        assertEquals(List.of("0", "4"), events);
    }

    @Test
    public void loginReportsTheLoginJson() throws Exception {
        api.init(activity, false, cb);
        idle();
        api.login(activity, cb, listener);
        idle();
        assertEquals(List.of("0", "0"), events);
        JSONObject login = data.get(1);
        assertEquals(BDGameSDK.getLoginUid(), login.getString("uid"));
        assertEquals("name", login.getString("name"));
        assertEquals(sessionId(BDGameSDK.getLoginAccessToken()), login.getString("session_id"));
        assertEquals("baidu", login.getString("channel"));
        assertEquals(BDGameSDK.getLoginUid(), api.userInfo.uid);
    }

    @Test
    public void loginReportsCancelAndFailure() {
        BDGameSDK.loginResult = -20;
        api.login(activity, cb, listener);
        idle();
        BDGameSDK.loginResult = -21;
        api.login(activity, cb, listener);
        idle();
        assertEquals(List.of("1", "4"), events);
    }

    @Test
    public void accountSwitchReportsLogoutThenTheNewLogin() throws Exception {
        initAndLogin();
        String oldUid = api.userInfo.uid;
        BDGameSDK.switchAccount(0);
        assertEquals(List.of("logout", "0"), events);
        assertNotEquals(oldUid, data.get(0).getString("uid"));
        assertEquals(sessionId(BDGameSDK.getLoginAccessToken()), lastSessionId());

        BDGameSDK.loginResult = -21;
        api.login(activity, cb, listener);
        idle();
        assertEquals(List.of("logout", "0"), events);
    }

    @Test
    public void cancelledAccountSwitchLetsTheNextLoginSignIn() {
        initAndLogin();
        BDGameSDK.switchAccount(-20);
        api.login(activity, cb, listener);
        idle();
        assertEquals(List.of("1", "0"), events);
    }

    @Test
    public void invalidSessionReportsLogoutThenLogsInAgain() throws Exception {
        initAndLogin();
        String oldUid = api.userInfo.uid;
        BDGameSDK.invalidateSession();
        idle();
        assertEquals(List.of("logout", "0"), events);
        assertNotEquals(oldUid, api.userInfo.uid);
        assertEquals(sessionId(BDGameSDK.getLoginAccessToken()), lastSessionId());
    }

    @Test
    public void buyHandsTheOrderOnAndReportsItsResult() {
        initAndLogin();
        PayParam order = new PayParam("order-1", "Gems", 600);
        api.buy(activity, order, cb);
        idle();
        assertEquals("order:order-1 ,product:Gems ,cents:600 ,uid:" + api.userInfo.uid + " ,ext:order-1",
                BDGameSDK.lastOrder.toString());
        BDGameSDK.payResult = 0;
        api.buy(activity, order, cb);
        BDGameSDK.payResult = -30;
        api.buy(activity, order, cb);
        idle();
        assertEquals(List.of("11", "0", "12"), events);
    }

    @Test
    public void logoutReports22() {
        initAndLogin();
        api.logout(activity, cb);
        assertEquals(List.of("22"), events);
        assertNull(BDGameSDK.getLoginUid());
    }

    @Test
    public void exitReports25WhenTheSdkConfirms() throws Exception {
        api.exit(activity, cb);
        assertEquals(List.of("25"), events);
        assertEquals("退出游戏", data.get(0).getString("msg"));
        assertEquals(32, data.get(0).getInt("content"));
    }

    @Test
    public void lifecycleReachesTheSdk() {
        ShadowLog.clear();
        api.onResume(activity);
        api.onPause(activity);
        api.onStop(activity);
        api.onDestroy(activity);
        List<ShadowLog.LogItem> sdkLog = ShadowLog.getLogsForTag("BDGameSDK");
        assertEquals(2, sdkLog.size());
        assertEquals("onResume", sdkLog.get(0).msg);
        assertEquals("onPause", sdkLog.get(1).msg);
        assertTrue(events.isEmpty());
    }
}
