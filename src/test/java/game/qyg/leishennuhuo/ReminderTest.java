/*
 * Checks that MyService schedules one wakeup alarm 72,000,000 ms (20 hours) ahead, and that firing
 * its PendingIntent opens PlanWar in a new task.
 */
package game.qyg.leishennuhuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	@Test
	public void reminderAlarmReopensTheGame() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
		service.startCommand(0, 1);
		// The second start must not add a second alarm.
		service.startCommand(0, 2);

		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
		// Robolectric's clock stands still unless advanced, so elapsedRealtime() here equals its
		// value when the alarm was set.
		assertEquals(SystemClock.elapsedRealtime() + 72_000_000L, alarm.getTriggerAtMs());
		assertEquals("android.intent.action.STARTMYAP", shadowOf(alarm.operation).getSavedIntent().getAction());

		alarm.operation.send();
		// send() only dispatches the saved intent; idle lets whatever handles STARTMYAP run and
		// start the activity.
		PlanWarTest.idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(PlanWar.class.getName(), opened.getComponent().getClassName());
		// NEW_TASK is needed because the start comes from outside an activity.
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
