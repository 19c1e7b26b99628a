// Stand-in for the game's channel framework: builds the login result the game reads.
package prj.chameleon.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMaker {
    public static JSONObject makeLoginResponse(String uid, String name, String sessionID, String channel,
                                               boolean guest, String others) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("name", name);
            json.put("session_id", sessionID);
            json.put("channel", channel);
            json.put("guest", guest);
            json.put("others", others);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
