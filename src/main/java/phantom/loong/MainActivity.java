/*
 * Starts the Unity player activity, then sets up Bugly crash reporting in two independent steps.
 */
package phantom.loong;

import android.os.Bundle;
import android.util.Log;

import com.tencent.bugly.agent.GameAgent;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	private static final String TAG="MainActivity";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so the Unity player is created even if crash reporting setup throws.
        super.onCreate(savedInstanceState);
		String bid = "YOUR_BUGLY_APP_ID";
        try{
            GameAgent.setGameType(2);
            GameAgent.initCrashReport(bid,false);
        }catch (Exception e) {
            Log.e(TAG, "onCreate,GameAgent.initCrashReport err:" + e.getMessage());
        }
        // A separate try block, so a failure in the game agent setup above is only logged and does
        // not skip this call.
        try{
            CrashReport.initCrashReport(this);
        }catch (Exception e) {
            Log.d(TAG, "onCreate,CrashReport.initCrashReport err:" + e.getMessage());
        }


		Log.d(TAG, "Loong onCreate phantom.lib.MainActivity");
    }
}
