/*
 * Loads the payment SDK as the app process starts, after the base Application setup runs.
 */
package game.qyg.leishennuhuo;

import android.app.Application;

import com.lemuellabs.payment.helper.UnitedPayLoader;

public class LApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    UnitedPayLoader.loadSdk(this);
  }
}
