/*
 * Opens the PlanWar activity whenever this receiver gets a broadcast, whatever the intent holds.
 */
package game.qyg.leishennuhuo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver
{
	public final String MYTAG="Ray";
	public AlarmReceiver()
	{
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		 Intent in=new Intent();
		 in.setClass(context,PlanWar.class);
		 // Needed because a receiver's context has no activity task to start into.
		 in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 context.startActivity(in);
	}
	
	

}
