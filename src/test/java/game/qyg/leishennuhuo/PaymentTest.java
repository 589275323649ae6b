/*
 * Robolectric tests of the game's payment flow. Each test launches PlanWar, starts a payment
 * through PlanWar.Pay or game.pay, and ends it through an EgamePay answer or the listener results
 * cancel and fastPayoutCompleted. Outcomes are checked by counting EgamePay and UnitedPay log
 * lines and by reading PlanWar.IS_PAYNOW. PlanWar's statics and EgamePay's answer outlive a test,
 * so openGame resets them first. idle() follows each payment because work posted to the main
 * looper, such as events queued on Cocos2dxGLSurfaceView, runs only when the looper is drained.
 */
package game.qyg.leishennuhuo;

import static game.qyg.leishennuhuo.PlanWarTest.idle;
import static game.qyg.leishennuhuo.PlanWarTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.paysdk.EgamePay;

import com.lemuellabs.payment.UnitedPay;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	private PlanWar game;
	/**
	 * Each complete(boolean) handed to game.pay lands here in order. JUnit makes a new instance
	 * per test, so the list starts empty.
	 */
	private final List<Boolean> results = new ArrayList<Boolean>();

	@Before
	public void openGame() {
		UMConfigure.setLogEnabled(true);
		game = PlanWarTest.launch().get();
		// A test that leaves a payment open, as openPaymentOnNoChannel does, would otherwise make
		// the next test's Pay look like a second payment.
		PlanWar.IS_PAYNOW = false;
		// FAILED is also EgamePay's initial answer, but a test that set SUCCESS or CANCEL would
		// leak it into the next one.
		EgamePay.setAnswer(EgamePay.FAILED);
	}

	/** Opens a payment on a channel that starts nothing, so only a later result can end it. */
	private void openPaymentOnNoChannel(int id) {
		// channelFollowsThePriorityOnlyOnAKnownCarrier expects SMS_TYPE 1 to start no EgamePay
		// call, so nothing answers the payment.
		PlanWar.SMS_TYPE = 1;
		// The open state is set directly rather than through PlanWar.Pay, so UnitedPay.pay is
		// never called for this id.
		PlanWar.IS_PAYNOW = true;
		PlanWar.PAY_ID = id;
		// The priority flag 9 differs from UnitedPay.PRIORITY, and results::add serves as the
		// ResultCallback.
		game.pay(id, 0, 9, results::add);
		idle();
	}

	@Test
	public void buyingAnItemPaysItsCodeAndReportsSuccess() {
		EgamePay.setAnswer(EgamePay.SUCCESS);
		PlanWar.Pay(3);
		idle();
		// The toolsAlias for item 3 comes from PlanWar, and EgamePay only logs it.
		assertEquals(1, logged("EgamePay", "pay toolsAlias=5410902 priority=sms"));
		assertEquals(1, logged("UnitedPay", "pay 3 complete true"));
		assertFalse(PlanWar.IS_PAYNOW);
		assertEquals(0, PlanWarTest.umengRefusals());
	}

	@Test
	public void eachResultCompletesTheCallbackOnceAndTrueOnlyOnSuccess() {
		// answers[id - 1] gives id 1 SUCCESS, id 2 FAILED and id 3 CANCEL, so only id 1 should
		// complete true.
		int[] answers = {EgamePay.SUCCESS, EgamePay.FAILED, EgamePay.CANCEL};
		for (int id = 1; id <= answers.length; id++) {
			EgamePay.setAnswer(answers[id - 1]);
			PlanWar.Pay(id);
			idle();
			// A late result from UnitedPay finds the callback already completed.
			game.cancel(id);
			idle();
			// This count matches any value, so a second completion caused by the late cancel would
			// make it 2.
			assertEquals(1, logged("UnitedPay", "pay " + id + " complete"));
			assertEquals(1, logged("UnitedPay", "pay " + id + " complete " + (id == 1)));
			assertFalse(PlanWar.IS_PAYNOW);
		}
	}

	@Test
	public void aSecondPayWhileOneIsOpenIsDropped() {
		PlanWar.Pay(1);
		// This call comes before idle(), while payment 1 is still open.
		PlanWar.Pay(2);
		idle();
		assertEquals(1, logged("UnitedPay", "pay 1 complete false"));
		// UnitedPay.pay logs "<tag> pay 2" before anything else, so a count of 0 means it was
		// never reached.
		assertEquals(0, logged("UnitedPay", "pay 2"));

		// Payment 1 has completed by now, so the same id goes through.
		PlanWar.Pay(2);
		idle();
		assertEquals(1, logged("UnitedPay", "pay 2 complete false"));
	}

	@Test
	public void channelFollowsThePriorityOnlyOnAKnownCarrier() {
		openPaymentOnNoChannel(2);
		assertEquals(0, logged("EgamePay", "pay"));
		assertTrue(results.isEmpty());

		PlanWar.SMS_TYPE = 0;
		// IS_PAYNOW and PAY_ID are still set from the first call. The answer stays FAILED from
		// openGame, so the one result is false.
		game.pay(2, 0, 9, results::add);
		idle();
		assertEquals(1, logged("EgamePay", "pay toolsAlias=5410901 priority=sms"));
		assertEquals(List.of(false), results);
	}

	@Test
	public void unitedPayResultsEndTheOpenPayment() {
		openPaymentOnNoChannel(4);
		game.fastPayoutCompleted(4);
		idle();
		assertEquals(List.of(true), results);
		assertFalse(PlanWar.IS_PAYNOW);

		openPaymentOnNoChannel(5);
		// Results accumulate, so the cancel adds false after the earlier true.
		game.cancel(5);
		idle();
		assertEquals(List.of(true, false), results);
		assertFalse(PlanWar.IS_PAYNOW);
	}

	@Test
	public void serviceSwitchesFollowTheEnabledTags() {
		// With no service tag enabled, these are the defaults.
		assertEquals(0, PlanWar.GetPayGailv());
		assertEquals(1000, PlanWar.GetTuiSongGailv());
		assertFalse(PlanWar.GetTuiSong());

		UnitedPay pay = UnitedPay.getInstance();
		pay.enableServiceTag("15");
		pay.enableServiceTag("10");
		pay.enableServiceTag("1050");
		pay.enableServiceTag("word");
		// "15" and "10" are both enabled, yet the value read is 10.
		assertEquals(10, PlanWar.GetPayGailv());
		assertEquals(1050, PlanWar.GetTuiSongGailv());
		assertTrue(PlanWar.GetTuiSong());

		assertTrue(PlanWar.ShowMoreGameButton());
		assertTrue(PlanWar.GetQuit());
		assertFalse(PlanWar.GetLogo());
		assertFalse(PlanWar.GetPaushShow());
	}
}
