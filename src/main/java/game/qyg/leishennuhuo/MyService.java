package game.qyg.leishennuhuo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

public class MyService extends Service
{
	int  mStartMode;       // indicates how to behave if the service is killed
    IBinder mBinder;      // interface for clients that bind
    boolean mAllowRebind; // indicates whether onRebind should be used

    public MyService()
    {
    	
    }
    public void onCreate() 
    {
    	
    }
    public int onStartCommand(Intent intent, int flags, int startId) 
    {
    	AlarmManager am;
        Intent i;
        PendingIntent pi;
        // Each start sets an alarm 20 hours out (20*60*60*1000 = 72,000,000 ms, which fits in an
        // int). An equal PendingIntent replaces an earlier alarm, so repeated starts push it back
        // instead of stacking.
        am=(AlarmManager)getSystemService(Context.ALARM_SERVICE);
        i = new Intent("android.intent.action.STARTMYAP");
        pi=PendingIntent.getBroadcast(this,0,i, Intent.FILL_IN_ACTION);
        
        // fire the broadcast again after 20 hours
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+20*60*60*1000,pi);
	    // mStartMode is never assigned, so this returns 0.
	    return mStartMode;
    }
    public IBinder onBind(Intent intent) 
    {
    	return mBinder;
    }
    public boolean onUnbind(Intent intent) 
    {
    	return mAllowRebind;
    }
    public void onRebind(Intent intent) 
    {
    	
    }	
    public void onDestroy()
    {
    	
    }


}
