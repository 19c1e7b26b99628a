// Stand-in for the game's channel framework: how an adapter reports a result code and its data.
package prj.chameleon.channelapi;

import org.json.JSONObject;

public interface IDispatcherCb {
    void onFinished(int retCode, JSONObject data);
}
