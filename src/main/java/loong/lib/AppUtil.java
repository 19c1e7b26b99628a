/*
 * Static helpers that find the running Application by reflection, check whether a package is
 * installed, open another app, one of its activities or its store page, and restart the current
 * app. getCur caches the Application in a static field, and every other method goes through it and
 * does nothing when it yields null. The launch helpers first call existAndShowTip, which shows a
 * toast when the package is missing. The restart helpers schedule a relaunch and then kill their
 * own process, so the scheduling must be done before the kill.
 */
package loong.lib;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class AppUtil {
    /**
     * Null until a getCur call succeeds, and after that it is kept for the life of the process;
     * existAndShowTip reads it directly and relies on exist having just called getCur.
     */
    private static Application cur=null;

    /**
     * currentActivityThread is static, so it is invoked with a null target, and
     * mInitialApplication is read after setAccessible. Any failure is logged and null is returned,
     * and because cur stays null the next call tries again.
     */
    public static Application getCur(){
        if(cur==null){
            try {
                Class<?> threadClass = Class.forName("android.app.ActivityThread");
                Field f=threadClass.getDeclaredField("mInitialApplication");
                Method m=threadClass.getMethod("currentActivityThread");
                Object obj=m.invoke(null);
                f.setAccessible(true);
                cur=(Application)f.get(obj);
            }catch(Exception e){
                Log.e("Loong","get cur app err:"+e.getMessage());
            }
        }//if i
        return cur; 
    }//end getCur

    /**
     * Does a linear scan of getInstalledPackages(0) for an exact name match; it returns false when
     * there is no Application, the list is null or empty, or no name matches.
     */
    public static boolean exist(String pkgName){
        boolean rslt=false;
        Application cur2=getCur();
        if(cur2!=null){
            PackageManager manager =cur2.getPackageManager();
            List<PackageInfo> infos=manager.getInstalledPackages(0);
            if( (infos!=null) && (infos.size()>=1) ){
                for(int i=0;i<infos.size();i++){
                    PackageInfo info=infos.get(i);
                    if( info.packageName.equals(pkgName) ){
                        rslt=true;
                        break;
                    }//if is
                }//for i
            }//if i
        }//if i
        return rslt;
    }//end of exist
    
    /**
     * Returns exactly what exist returns; the toast appears only on a miss, and only if an
     * Application was found.
     */
    public static boolean existAndShowTip(String pkgName){
        boolean rslt=exist(pkgName);
        if( (rslt==false) && (cur!=null) ){
            String err="包名为:"+pkgName+"的app未安装!";
            Toast.makeText(cur,err,Toast.LENGTH_SHORT).show();
        }//if i
        return rslt;
    }//end of existAndShowTip

    //inputMs:如果小于100则设定为100
    public static void restartByAlarm(long inputMs){
        // Clamps short delays, so 30 becomes 100 and the relaunch fires 100 ms after now.
        if(inputMs<100){
            inputMs=100;
        }
        Application cur2=getCur();
        if(cur2!=null){
            PackageManager packageManager=cur2.getPackageManager();
            String pkgName=cur2.getPackageName();
            // Uses the app's own launcher intent, so the alarm reopens its main entry activity.
            Intent intent=packageManager.getLaunchIntentForPackage(pkgName);

            // FLAG_ONE_SHOT lets this pending intent be sent only once, which is enough for a
            // single relaunch.
            PendingIntent restartIntent=PendingIntent.getActivity(
                                    cur2/*context*/,0/*requestCode*/,intent,
                                    PendingIntent.FLAG_ONE_SHOT/*flags*/);
            AlarmManager mgr=(AlarmManager)cur2.getSystemService(Context.ALARM_SERVICE);

            // Wall-clock trigger time, for example now plus 500 ms when inputMs is 500.
            long triggerAt=System.currentTimeMillis()+inputMs;
            //27.void setExact (int type, long triggerAtMillis, PendingIntent operation)
            //在系统启动之后，如果是安卓版本不超过4.4则使用单次闹钟，超过则使用精准闹钟。
            //设置以后，程序重启时间为上面指定的毫秒
            if (Build.VERSION.SDK_INT>23){
                // RTC_WAKEUP is a wall-clock time, which matches currentTimeMillis above. Level 24
                // and up use the variant that also fires in idle mode.
                mgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,triggerAt,restartIntent);
            }else if(Build.VERSION.SDK_INT>19){
                // Levels 20 to 23 take this exact alarm, and level 19 and below fall to plain set.
                mgr.setExact(AlarmManager.RTC_WAKEUP,triggerAt,restartIntent);
            }else{
                mgr.set(AlarmManager.RTC_WAKEUP,triggerAt,restartIntent);
            }
            //只要杀死app,闹钟依旧启动了app
            android.os.Process.killProcess(android.os.Process.myPid());
        }//if i
        // Reached only when getCur gave null, because otherwise the kill above ends the process
        // first.
        return;
    }//end of restartByAlarm
    
    public static void restartBySvs(int delayMs){
        // Widened to long, so the Delay extra is stored as a long and has to be read back as one.
        // Values under 20 are raised, so 5 becomes 20.
        long newMs=delayMs;
        if(newMs<20){
            newMs=20;
        }

        Application cur2=getCur();
        if(cur2==null){
            return;
        }
        Intent nextIntent=new Intent(cur2,RestartService.class);
        nextIntent.putExtra("PkgName",cur2.getPackageName());
        nextIntent.putExtra("Delay",newMs);

        // From level 26 the platform requires startForegroundService here, and the started service
        // must then promote itself to the foreground.
        if(Build.VERSION.SDK_INT>25){
            cur2.startForegroundService(nextIntent);
        }else{
            cur2.startService(nextIntent);
        }
        // Killed right after the start request, so the RestartService given the PkgName and Delay
        // extras outlives this process.
        android.os.Process.killProcess(android.os.Process.myPid());
        return;
    }//end of restartBySvs

    /**
     * Any exception from building or starting the launch intent is caught, logged and shown as a
     * toast rather than thrown to the caller.
     */
    public static void startUp(String pkgName){
        if(existAndShowTip(pkgName)){
            Application cur2=getCur();
            if(cur2!=null){
                try{
                    PackageManager pm=cur2.getPackageManager();
                    Intent intent=pm.getLaunchIntentForPackage(pkgName);
                    cur2.startActivity(intent);
                }catch(Exception e){
                    String err="startUp:"+pkgName+", err:"+e.getMessage();
                    Log.e("Loong",err);
                    if(cur2!=null){
                        Toast.makeText(cur2,err,Toast.LENGTH_SHORT).show();
                    }
                }//end try
            }//if i  
        }//if i 
        return; 
    }//end of startUp

    /**
     * Nothing happens when activityName is null or the package is missing. A Bundle is added only
     * when argName is non-null, while argVal itself may be null.
     */
    public static void startUpActivity(String pkgName,String activityName,String argName,String argVal){
        if(activityName!=null){
            if(existAndShowTip(pkgName)){
                Application cur2=getCur();
                if(cur2!=null){
                    try{
                        Intent intent=new Intent();
                        intent.setClassName(pkgName,activityName);
                        // NEW_TASK is needed because the start comes from an Application context,
                        // not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle data=null;
                        if(argName!=null){
                            data=new Bundle();
                            data.putString(argName,argVal);
                        }//if i
                        if(data!=null){
                            intent.putExtras(data);
                        }//if i
                        cur2.startActivity(intent);
                    }catch(Exception e){
                        String err="startUpActivity pkgName:"+pkgName+", activityName:"+activityName+" err:"+e.getMessage();
                        Log.e("Loong",err);
                        if(cur2!=null){
                            Toast.makeText(cur2,err,Toast.LENGTH_SHORT).show();
                        }
                    }//end try
                }//if i  
            }//if i 
        }//if i 
        return; 
    }//end of startUpActivity
    
    //安卓跳转应用商店app详情
    //marketBundleID:当前安卓系统中的商店包名
    //appBundleID:跳转的app包名
    public static void startStore(String marketBundleID,String appBundleID){
        // Both ids must be non-null and non-empty, and the store package must be installed, before
        // any intent is built.
        if( (marketBundleID!=null) && (marketBundleID.equals("")==false) ){
        if( (appBundleID!=null) && (appBundleID.equals("")==false) ){
        if(existAndShowTip(marketBundleID)){
            Application cur2=null;
            try{
                cur2=getCur();
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String url="market://details?id="+appBundleID;
                Uri uri=Uri.parse(url);
                intent.setData(uri);
                // setPackage restricts the view intent to the given store, so no chooser of other
                // handlers is offered.
                intent.setPackage(marketBundleID);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    
                cur2.startActivity(intent);
    
            }catch(Exception e){
                String err="startStore "+marketBundleID+" on "+appBundleID+", fail:"+e.getMessage();
                Log.e("Loong",err);
                if(cur2!=null){
                    Toast.makeText(cur2,err,Toast.LENGTH_SHORT).show();
                }
            }//end try
        }//if i
        }//if i
        }//if i
        return;
    }//end of startStore

}//end of AppUtil
