/*
 * Robolectric tests of the game activity's start-up, carrier detection, message dispatch,
 * analytics and native-library loading, plus static helpers that PaymentTest, ReminderTest and
 * Start reuse. launch builds PlanWar from the manifest's launcher intent, so the manifest's
 * application class and launcher activity are what runs. logged counts ShadowLog lines per tag,
 * which is how SDK calls are observed. idle drains the main looper. setSubscriberId sets the
 * shadow TelephonyManager's subscriber ID before the carrier is read.
 */
package game.qyg.leishennuhuo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.nio.file.Files;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlanWarTest {
	/** Opens PlanWar from the manifest's launcher intent, on to resumed, as the host does. */
	static ActivityController<PlanWar> launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() drives create, start, postCreate, resume and visible, so the activity is resumed
		// when returned.
		return Robolectric.buildActivity(PlanWar.class, launcher).setup();
	}

	/** How many lines the tag logged that hold the text. */
	static long logged(String tag, String text) {
		// Matching is by substring, so "pay 2" also counts "pay 2 complete false". Pick texts that
		// no longer line of the same tag contains by accident.
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
	}

	/** Umeng logs this for each game call that it refuses. */
	static long umengRefusals() {
		return logged("MobclickAgent", "can't be use in no-game scenario");
	}

	static void idle() {
		// Runs the tasks now due on the main looper. Posted work, and whatever it posts in turn,
		// waits until this call.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void setSubscriberId(String id) {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(id);
	}

	@Before
	public void logUmeng() {
		// The Umeng SDK writes its log lines, including the refusal that umengRefusals counts,
		// only with logging on.
		UMConfigure.setLogEnabled(true);
	}

	@Test
	public void appStartsFromManifestIntoTheGameScreen() {
		// This must come before launch, since the carrier is read at start-up. Prefix 46003 is
		// expected to give SMS_TYPE 3, as in the carrier cases below.
		setSubscriberId("460030912121001");
		PlanWar activity = launch().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof LApplication);
		assertEquals(1, logged("UnitedPayLoader", "loadSdk game.qyg.leishennuhuo.LApplication"));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Cocos2dxActivity sets onCreateView's result as the content view, and getInstance returns
		// the view made last, so both must be the same object.
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		assertEquals(3, PlanWar.SMS_TYPE);
		assertEquals(MyService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertEquals(0, umengRefusals());
	}

	@Test
	public void carrierFollowsTheSubscriberIdPrefix() {
		PlanWar activity = launch().get();
		// Prefixes 46000, 46002 and 46007 map to 1, 46001 to 2 and 46003 to 3. Any other ID,
		// including empty and null, maps to 0.
		String[][] cases = {{"460001234567890", "1"}, {"460021234567890", "1"}, {"460071234567890", "1"},
				{"460011234567890", "2"}, {"460031234567890", "3"}, {"310260000000000", "0"}, {"", "0"}, {null, "0"}};
		for (String[] c : cases) {
			setSubscriberId(c[0]);
			// The subscriber ID is the failure message, so a broken case names itself; null prints
			// as "null".
			assertEquals(c[0], Integer.parseInt(c[1]), PlanWar.IMSI(activity));
		}
	}

	@Test
	public void showMessageDispatchesOnWhat() {
		PlanWar activity = launch().get();
		Application app = RuntimeEnvironment.getApplication();

		// Code 5 should do nothing visible: no activity and no toast.
		PlanWar.ShowMessage(5);
		idle();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(0, ShadowToast.shownToastCount());

		// Code 0 is expected to open the exit dialog that EgamePay.exit builds.
		PlanWar.ShowMessage(0);
		idle();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		// The negative button runs the listener's cancel(), which must leave the activity running.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());

		PlanWar.ShowMessage(2);
		idle();
		// EgamePay.moreGame shows this toast.
		assertEquals("More games", ShadowToast.getTextOfLatestToast());

		PlanWar.ShowMessage(6);
		idle();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:000-00000000", dial.getDataString());
	}

	@Test
	public void playAnalyticsReachUmeng() {
		launch();
		// Clearing drops launch-time lines, so the refusal count covers only the calls below.
		ShadowLog.clear();
		PlanWar.TalkingSDK_Level_Begin(1, 3);
		PlanWar.TalkingSDK_Level_Begin(2, 7);
		PlanWar.TalkingSDK_level_Completed(1, 3);
		PlanWar.TalkingSDK_level_Failed(1, 4, 1);
		PlanWar.TalkingSDK_level_Failed(2, 7, 1);
		PlanWar.TalkingSDK_GetWuPin_Three(5);
		PlanWar.TalkingSDK_Pay_Begin("3", "coins", 19, "CNY", 1, "shop");
		PlanWar.TalkingSDK_Pay_Success("3");
		assertEquals(0, umengRefusals());
	}

	@Test
	public void sessionAnalyticsFollowResumeAndPause() {
		ActivityController<PlanWar> game = launch();
		game.pause();
		game.resume();
		assertEquals(1, logged("EgameAgent", "onPause PlanWar"));
		// launch already resumed once, so the explicit resume makes two.
		assertEquals(2, logged("EgameAgent", "onResume PlanWar"));
		assertEquals(0, umengRefusals());
	}

	@Test
	public void loadEncryptedSoWritesAMissingLibraryAndLoadsWhatIsThere() throws Exception {
		PlanWar activity = launch().get();
		File dir = activity.getDir("so_original", Context.MODE_PRIVATE);
		// The copy on java.library.path is the reference for both checks.
		byte[] game = Files.readAllBytes(new File(System.getProperty("java.library.path"), "libgame.so").toPath());

		// libgame.so is a class-path resource in the test run; it is written out, then loaded.
		PlanWar.loadEncryptedSo(false, activity, "libgame.so", 0);
		// The written file must match the reference byte for byte.
		assertArrayEquals(game, Files.readAllBytes(new File(dir, "libgame.so").toPath()));

		// No resource has this name, so only the file already there can be loaded.
		File present = new File(dir, "present.so");
		Files.write(present.toPath(), game);
		PlanWar.loadEncryptedSo(false, activity, "present.so", 0);
		// Loading must leave the existing file unchanged.
		assertArrayEquals(game, Files.readAllBytes(present.toPath()));
	}
}
