/*
 * Prints a one-off report of a full start instead of asserting. The app is launched, and then the
 * service PlanWar asked for is built and started by hand, because Robolectric records started
 * services without running them. The alarm that service schedules is read back. A missing service
 * or alarm shows up as a NullPointerException on the print lines.
 */
package game.qyg.leishennuhuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Starts the app the way a phone does, with Robolectric as the host: the host makes the
 * application named in the manifest and opens the launcher activity, on to resumed. Run it with
 * mvn test -Dtest=Start; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Application app = RuntimeEnvironment.getApplication();
		PlanWar activity = PlanWarTest.launch().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The host runs the service that PlanWar asked for.
		Intent service = shadowOf(app).getNextStartedService();
		// Flags 0 and start ID 1 mirror a first plain start.
		Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);
		ShadowAlarmManager.ScheduledAlarm alarm =
				shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		System.out.println("application: " + app.getClass().getName());
		System.out.println("launched: " + activity.getClass().getName() + " resumed");
		System.out.println("SMS_TYPE: " + PlanWar.SMS_TYPE);
		System.out.println("content view: " + content.getChildAt(0).getClass().getName());
		System.out.println("service started: " + service.getComponent().getClassName());
		System.out.println("alarm: type " + alarm.getType() + " at " + alarm.getTriggerAtMs() + " ms for "
				+ shadowOf(alarm.operation).getSavedIntent().getAction());
	}
}
