// Stand-in for the game's channel framework: the base of a channel adapter, holding the channel's
// config, the signed-in user and the listener that login hands it.
package prj.chameleon.channelapi;

import android.app.Activity;

import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;

public abstract class SingleSDK {
    /** The channel's settings, filled in by the framework before init. */
    public static class Config {
        public String appID;
        public String appKey;
        public boolean landscape;
    }

    public Config config = new Config();
    public UserInfo userInfo;
    public String mGameChannelId;
    protected IAccountActionListener accountActionListener;

    public abstract void init(Activity activity, boolean isDebug, IDispatcherCb cb);

    public void login(Activity activity, IDispatcherCb cb, IAccountActionListener listener) {
        accountActionListener = listener;
    }

    public abstract void logout(Activity activity, IDispatcherCb cb);

    public void buy(Activity activity, PayParam payParam, IDispatcherCb cb) {
    }

    public abstract void exit(Activity activity, IDispatcherCb cb);

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
