/*
 * Game activity that connects native game code to Android, payment SDKs and analytics. A purchase
 * starts when native code calls Pay(id): Payhandler stores PAY_ID and asks UnitedPay to pay,
 * UnitedPay calls back pay() on this listener, and mHandler_Pay then runs DX_Pay, which hands the
 * pay code for PAY_ID to EgamePay. EgamePay's result, or UnitedPay's cancel and fast-payout
 * callbacks, lead to pay_success, pay_fail or pay_cancel, which queue work on the GL thread to
 * finish the ResultCallback, log analytics and call native BuySccess or BuyCancel. The static
 * fields PAY_ID, paycallback, paySDKIndex and IS_PAYNOW carry this state between steps, so only
 * one purchase can be in progress at a time. The file also has static helpers that native code can
 * query for server-side switches, exit and dial actions, and analytics events, plus a detector for
 * the carrier type from the SIM.
 */
package game.qyg.leishennuhuo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.lemuellabs.payment.ResultCallback;
import com.lemuellabs.payment.UnitedListener;
import com.lemuellabs.payment.UnitedPay;
import com.lemuellabs.security.LemuelCube;
import com.qyg.lencry.LEncry;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PlanWar extends Cocos2dxActivity implements UnitedListener{
	/**
	 * Set in onCreate; the static payment and exit helpers use it as the Activity for SDK calls,
	 * so they need onCreate to have run first.
	 */
	static Activity activity;
	public static Context mContext;
	
	/**
	 * Set once in onCreate from IMSI(); pay() uses it to choose the payment route.
	 */
	public static int SMS_TYPE;//0未知，1移动，2 联通 ，3 电信
	static String LHSDK_BIAOQIAN="ldyljx/109_JAW_egame_20161129";
	static String CHANNE_ID="电信爱游戏 渠道";
	/**
	 * Copied from the priorityFlag that UnitedPay passes, or forced to 4 when the carrier is
	 * unknown; mHandler_Pay starts a payment only for values 1 to 4.
	 */
	private static int paySDKIndex;

	/**
	 * Index into PayCode and TalkingSDK_PayCount for the current purchase; it is written only by
	 * Payhandler and read by every later step.
	 */
	public static int PAY_ID;
	
	/**
	 * Set when a purchase starts and cleared only in the success, fail and cancel runnables; while
	 * it is true, new Pay requests are dropped, so a result that never arrives blocks all later
	 * purchases.
	 */
	public static boolean IS_PAYNOW=false;
	public static String orderID;
	
	 static {  
	        // Runs when the class is initialised, so the native methods declared below are bound
	        // before any Java code can call them.
	        System.loadLibrary("game");  
	} 
	 /**
	  * Callback from the current UnitedPay request; each result handler completes it at most once
	  * and then sets it to null.
	  */
	 static ResultCallback paycallback;
	 /**
	  * Handler() with no Looper binds to the looper of the thread that initialises the class, so
	  * DX_Pay runs there and not on the caller's thread.
	  */
	 static Handler mHandler_Pay = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if(msg.obj!=null&&msg.obj.equals("paySDK")){
					System.out.println("-------------------paySDKIndex:"+paySDKIndex);
					// Each of 1 to 4 takes the same EgamePay route; any other index, such as a
					// priorityFlag of 0 on a known carrier, starts no payment and leaves IS_PAYNOW
					// set.
					switch (paySDKIndex) {
					case 1: 
						DX_Pay();
						break;
					case 2: 
						DX_Pay();
						break;
					case 3: 
						DX_Pay();
						break;
					case 4: 
						DX_Pay();
						break;
					}
				}
				
			}
		};
	
	
	/**
	 * Indexed by PAY_ID from 1 to 15, and entry 0 is empty; a PAY_ID outside 0 to 15 makes DX_Pay
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public static String[] PayCode={
		"",
		"5410900",//1
		"5410901",//2
		"5410902",//3
		"5410903",//4
		"5412393",//5
		"5412394",//6
		"5410906",//7
		"5410907",//8
		"5410908",//9
		"5410909",//10
		"5410910",//11
		"5410911",//12
		"5410912",//13
		"5412395",//14
		"5410914",//15
	};
	
    				@Override  
    				protected void onCreate(Bundle savedInstanceState) {  
    					super.onCreate(savedInstanceState);  
    					mContext = this; 
    					activity=this;
    					
    					// The carrier is worked out before the SDKs start, so SMS_TYPE is ready
    					// when the first pay() arrives.
    					SMS_TYPE=IMSI(activity);
    					System.out.println("SMS_TYPE=============="+SMS_TYPE);
    					EgamePay.init(PlanWar.this);
    					
    					// UnitedPay.getInstance() is called only after create, and this activity
    					// becomes the listener that receives pay, cancel and fastPayoutCompleted.
    					UnitedPay.create(PlanWar.this, LHSDK_BIAOQIAN);
    					UnitedPay.getInstance().setUnitedListener(PlanWar.this);
    					
    					MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);
    					 UMGameAgent.init(this); 
    		             UMGameAgent.setDebugMode(true);
    		            
    					// Starts MyService each time the activity is created.
    					Intent intent_ser=new Intent();
    					intent_ser.setClass(mContext, MyService.class);
    					startService(intent_ser);
    					
    				} 
  
    			    @Override  
    			    public Cocos2dxGLSurfaceView onCreateView() {  
    			        // The arguments are red, green, blue, alpha, depth and stencil sizes: a
    			        // 16-bit RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit
    			        // stencil buffer.
    			        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);  
    			        // 创建EGLConfig配置  
    			        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);  
    			        return glSurfaceView;  
    			    }  
    			  
    			    /** 
    			     * 将so文件从资源写出到私有目录后加载 
    			     *  
    			     * @param context 
    			     *            上下文 
    			     * @param fileName 
    			     *            so文件名称 
    			     * @throws IOException 
    			     */  
    			    public static void loadEncryptedSo(Boolean debug, Context context,  
    			            String fileName, int privKeyNum) throws IOException {  
    			        FileOutputStream fos = null;  
    			        try {  
    			            // The target path is inside the app-private "so_original" directory,
    			            // under the given file name.
    			            File outFile = new File(context.getDir("so_original",  
    			                    MODE_PRIVATE), fileName);  
    			            // File.delete removes only an empty directory, so a non-empty
    			            // directory at this path stays, and writing the file fails.
    			            if (outFile.isDirectory()) {  
    			                outFile.delete();  
    			            }  
    			  
    			            // The resource is written only when the file does not already exist;
    			            // after that, later calls load the existing copy without rewriting it.
    			            if (!outFile.exists()) {  
    			            	
    			                fos = new FileOutputStream(outFile);  
    			                fos.write(LemuelCube.loadResource(fileName));  
    			                fos.flush();  
    			            }  
    			  
    			            // Runs whether the file was just written or already there; if writing
    			            // threw, the finally block closes the stream and the exception reaches
    			            // the caller before this load.
    			            System.load(outFile.getAbsolutePath());  
    			        } finally {  
    			            if (fos != null) {  
    			                try {  
    			                    fos.close();  
    			                } catch (IOException e) {  
    			                }  
    			            }  
    			        }  
    			    }  

    /**
     * UnitedPay cancellation goes through the same path as an EgamePay cancel.
     */
    @Override
	public void cancel(int payId) {
    	pay_cancel();
	}

	/**
	 * A fast payout counts as a full success, with analytics and native BuySccess, even though no
	 * EgamePay call was made.
	 */
	@Override
	public void fastPayoutCompleted(int payId) {
		Log.d("联合支付测试", "快速支付成功");
		System.out.println("---------------------------fastPayoutCompleted");
		pay_success();
	}

	/**
	 * Returns the decoded bytes as an Object, or null when LEncry.decode or the stream throws.
	 */
	private static Object getData(byte[] data){   
	       byte[] ret=null;   
	       try{   
	           ByteArrayInputStream bais=new ByteArrayInputStream(data);   
	           ret=LEncry.decode(bais);   
	           bais.close();   
	       }catch (Exception e) {   
	    	   System.out.println("-------------------getData:" + e.toString());
	    	   ret=null;
	      }   
	      return ret;   
	}   

	public void pay(int payId/* 计费点ID */, int paintsAmount/* 获得的点券数量 */,
			int priorityFlag/* 计费渠道的类型 */, ResultCallback resultCallback/* 计费结果回调句柄 */) {
		// When the carrier type is known (1 to 3), UnitedPay's priorityFlag chooses the route;
		// otherwise the index is fixed at 4.
		if (SMS_TYPE==1||SMS_TYPE==2||SMS_TYPE==3) {
				paySDKIndex=priorityFlag;
		}
		else {
				paySDKIndex=4;
		}
		paycallback=resultCallback;
		
		 
		// The message carries the static PAY_ID; the payId argument is not used, so DX_Pay charges
		// whatever Payhandler last stored.
		Message msg=Message.obtain();
		msg.what=PAY_ID;
		msg.obj="paySDK";
		mHandler_Pay.sendMessage(msg);
	}
	 
	/**
	 * Example: PAY_ID 5 sends toolsAlias "5412393" with priority "sms".
	 */
	public static void DX_Pay(){
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("toolsAlias", PayCode[PAY_ID]);
			map.put("priority", "sms");
			Pay_DX(map);
	 }

		//调用此方法去支付
		public static void Pay(int _id){
				// Posts the id to Payhandler, so the payment starts on that handler's thread and
				// not on the native caller's thread.
				Message msg=new Message();
				msg.what=_id;
				msg.obj="pay";
				Payhandler.sendMessage(msg);
		}
			static Handler Payhandler = new Handler() {
				public void handleMessage(Message _msg) {
					// A request that arrives while IS_PAYNOW is true is dropped with no callback
					// to native code.
					if(!IS_PAYNOW){
						IS_PAYNOW=true;
						int _id=_msg.what;
						PAY_ID=_id;
						System.out.println("_id==========="+_id);
						UnitedPay.getInstance().pay(PAY_ID);
						super.handleMessage(_msg);
					}
				};
			};
		
		
		
		/**
		 * Queued on the GL thread, so the ResultCallback and native BuySccess run with the game's
		 * renderer code and not on the UI thread.
		 */
		public static void pay_success(){
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				
				@Override
				public void run() {
					// Completing and then clearing the callback ensures a second result for the
					// same purchase cannot report twice.
					if (paycallback != null) {
						paycallback.complete(true);
						paycallback = null;
					}
					// Analytics use item id PAY_ID+100 and the price from TalkingSDK_PayCount; for
					// PAY_ID 3 that is item "103" at 19.
					UMGameAgent.buy(""+(PAY_ID+100), 1, TalkingSDK_PayCount[PAY_ID]);
					UMGameAgent.pay(TalkingSDK_PayCount[PAY_ID],""+(PAY_ID+100), 1,1.0d,21);
					TalkingSDK_Pay_Success(orderID);
					IS_PAYNOW=false;	
					BuySccess(PAY_ID);
				}
			});
		}

		/**
		 * Clears the callback with false and reports to native code through BuyCancel on the GL
		 * thread.
		 */
		public static void pay_cancel(){
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				
				@Override
				public void run() {
					if (paycallback != null) {
						paycallback.complete(false);
						paycallback = null;
					}
					IS_PAYNOW=false;
					BuyCancel(PAY_ID);
				}
			});
		}

		/**
		 * Reports a failure to native code through BuyCancel, as a cancel does, and likewise
		 * clears IS_PAYNOW.
		 */
		public static void pay_fail(){
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				
				@Override
				public void run() {
					if (paycallback != null) {
						paycallback.complete(false);
						paycallback = null;
					}
					IS_PAYNOW=false;
					BuyCancel(PAY_ID);
				}
			});
		}
	 public static native void BuySccess(int _id);

		public static native void BuyCancel(int _id);

		public static native void BuyFailed(int _id);
	  
		/**
		 * The listener sends each of EgamePay's three outcomes to the matching shared result
		 * handler, so all results finish through the same GL-thread path.
		 */
		private static void Pay_DX(HashMap<String, String> map){
			EgamePayListener payListener = new EgamePayListener() {
				@Override
				public void paySuccess(Map<String, String> params) {
					pay_success();
		        }
				@Override
				public void payFailed(Map<String, String> params, int errorInt) {
					pay_fail();
		        }
				@Override
				public void payCancel(Map<String, String> params) {
					pay_cancel();
		        }
		    };
		    
		    EgamePay.pay(activity, map, payListener);
		}
		
		
		
	/**
	 * Resume and pause are sent to both analytics SDKs so each can track session time.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		EgameAgent.onResume(this); 
		UMGameAgent.onResume(mContext);
	}  

	@Override
	protected void onPause(){   
	   super.onPause();   
	   EgameAgent.onPause(this);
	   UMGameAgent.onPause(mContext);
	}   
	
	
    /**
     * Checks the server tags "0", "5", … "100" in order and returns the first one that is enabled.
     * Example: if "0" and "5" are off and "10" is on, it returns 10; if none is on, it returns 0,
     * the same as when "0" is enabled.
     */
    public static int GetPayGailv() {
    	for (int i=0;i<21;i++) {
    		
    		boolean enabled = UnitedPay.getInstance().serviceTagEnabled(""+(i*5));
    		if (enabled) {
    			
    			System.out.println("gailv = "+i*5);
    			
    			return i*5;
    		
    		}
    		else {
    			
    			System.out.println("gailvgggggggggggggggggggg");
    		}
    	}
    	return 0;
		
	} 

    /**
     * Same scan over tags "1000" to "1100" in steps of 5, falling back to 1000 when none is
     * enabled.
     */
    public static int GetTuiSongGailv() {
    	for (int i=0;i<21;i++) {
    		
    		boolean enabled = UnitedPay.getInstance().serviceTagEnabled(""+(1000+i*5));
    		if (enabled) {
    			
    			System.out.println("TuiSonggailv = "+(1000+i*5));
    			
    			return (1000+i*5);
    		
    		}
    		else {
    			
    			System.out.println("TuiSonggailvgggggggggggggggggggg");
    		}
    	}
    	return 1000;
		
	} 

	public static boolean ShowMoreGameButton() {
		return true;
	}

	
    /**
     * Returns the server's "word" tag; the two prints only log which branch was taken.
     */
    public static boolean GetTuiSong() {
    	
    	boolean enabled = UnitedPay.getInstance().serviceTagEnabled("word");
    	if (enabled) {
    		
			System.out.println("kkkkkkkkkkkkkkkkkkk");
		
		}
		else {
			
			System.out.println("gggggggggggggggggggg");
		}
    	
		return enabled;
		
	}

	public static boolean GetQuit() {
		return true;
	}

	public static boolean GetLogo() {
		return false;
	}
	
	
	

	public static boolean GetPaushShow() {
		return false;
	}
	
	public static void telephone(){
		String PHONE_NUMBER = "000-00000000";
		// ACTION_DIAL only opens the dialer with the number filled in; the user must place the
		// call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE_NUMBER));
		mContext.startActivity(intent);
	}

	/**
	 * Handles ShowMessage ids by msg.what alone: 0 shows the SDK exit dialog, 2 opens the
	 * more-games page, 6 opens the dialer, and any other id does nothing.
	 */
	private static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: {
				/** SDK自带退出页面 */
				EgamePay.exit(activity, 
						new EgameExitListener() {
							@Override
							public void exit() {
																			
										//退出游戏
										MobclickAgent.onKillProcess(mContext);
										// Confirming exit ends the process at once, so the
										// finish() and System.exit calls after it may not run.
										int pid = android.os.Process.myPid();  //获取当前应用程序的PID
										android.os.Process.killProcess(pid);    //杀死当前程序
										activity.finish();
										System.exit(0); 
								}

							@Override
							public void cancel() {
							}
						});
				break;
			}
			case 2:	{
				EgamePay.moreGame(activity);
				break;
			}

			case 6:	{
				 telephone();
				break;
			}
			default: {
				break;
			}
			}
			super.handleMessage(msg);
		}
	};

	 /**
	  * The "quit" obj is not read by the handler; only the id decides the action.
	  */
	 public static void ShowMessage(int _id){
			Message msg=new Message();
			msg.what=_id;
			msg.obj="quit";
			handler.sendMessage(msg);
		}


	/**
	 * Names indexed by PAY_ID, matching PayCode entry for entry.
	 */
	public static String[] TalkingSDK_PayName={
		"",
		"购买10000金币",//1
		"购买50000金币",//2
		"购买100000金币",//3
		"购买扫荡券",//4
		"购买核弹",//5
		"购买新手礼包",//6	
		"购买复活",//7	
		"购买战机",//8	
		"购买一键满级",//9	
		"购买全部获得",//10	
		"购买立即完成",//11
		"购买刷新",//12	
		"购买火力全开",//13	
		"购买无尽模式",//14
		"购买土豪金礼包",//15
	};

	/**
	 * Prices indexed by PAY_ID and sent to analytics on success; index 0 is unused because ids
	 * start at 1.
	 */
	public static double[] TalkingSDK_PayCount={
		0,
		2,//1
		10,//2
		19,//3
		4,//4
		15,//5
		15,//6	
		6,//7	
		19,//8
		19,//9
		19,//10
		4,//11
		4,//12	
		10,//13
		19,//14
		19,//15
	};

		/************************************************************************
		1:购买10000金币
		2:购买50000
		3:购买100000
		4:购买扫荡券
		5:购买核弹
		6:购买新手礼包
		7:购买复活
		8:购买战机
		9:购买一键满级
		10:购买全部获得
		11:购买立即完成
		12:购买刷新
		13:购买火力全开
		14:购买无尽模式
		15:购买土豪金礼包
		**************************************************************************/
		static void TalkingSDK_Pay_Begin(String _id,String _name,double _price,String _cny,double _count,String _tujing){
			System.out.println("---------ID = "+_id);
			System.out.println("---------NAME = "+_name);
		}

		/**
		 * Only prints the id; pay_success passes orderID, which nothing in this class assigns, so
		 * it prints null.
		 */
		static void TalkingSDK_Pay_Success(String _id){
			System.out.println("---------ID = "+_id);
		}

		/*****************************************************************************
		_levelType 1:关卡 2:无尽
		*******************************************************************************/

		static void TalkingSDK_Level_Begin(int _levelType,int _level){
			// Story levels (type 1) report their own number, endless mode (type 2) always reports
			// level "99", and other types report nothing.
			switch (_levelType) {
			case 1:
				UMGameAgent.startLevel(""+_level);
				break;
			case 2:
				UMGameAgent.startLevel("99");
				break;
			}
			System.out.println("_level ===="+_level);
		}

		/*****************************************************************************
		_levelType 1:关卡 2:无尽
		*******************************************************************************/
		static void TalkingSDK_level_Completed(int _levelType,int _level){
			// Only story levels report completion; endless runs just print.
			switch (_levelType) {
				case 1:
					UMGameAgent.finishLevel(""+_level);
					break;
			}
			System.out.println("_level ===="+_level);
		}


		/********************************************************************************
		_levelType 	1:关卡 2:无尽
		*************************************************************************************/
		static void TalkingSDK_level_Failed(int _levelType,int _level,int _why){
			// As in TalkingSDK_Level_Begin, endless failures are reported as level "99".
			switch (_levelType) {
				case 1:
					UMGameAgent.failLevel(""+_level);
					break;
				case 2:
					UMGameAgent.failLevel("99");
					break;
			}
			System.out.println("_level ===="+_level);
		}

		/******************************************************************************************
		物品获得统计：按 what 取名称，并以 what+1000 作为事件ID上报
		*******************************************************************************************/
		

		static void TalkingSDK_GetWuPin_Three(int what){
			// The name is only printed; for a what outside 1 to 72 it stays null, but the event is
			// still sent.
			String _name = null;
			switch (what) {
			case 1:
				_name="主界面商店购买10000金币";break;
			case 2:
				_name="主界面商店购买50000金币";break;
			case 3:
				_name="主界面商店购买100000金币";break;
			case 4:
				_name="主界面商店购买核弹";break;
			case 5:
				_name="主界面商店购买扫荡券";break;
			case 6:
				_name="加号进商店购买10000金币";break;
			case 7:
				_name="加号进商店购买50000金币";break;
			case 8:
				_name="加号进商店购买100000金币";break;
			case 9:
				_name="加号进商店购买核弹";break;
			case 10:
				_name="加号进商店购买扫荡券";break;
			case 11:
				_name="金币不足进商店购买10000金币";break;
			case 12:
				_name="金币不足进商店购买50000金币";break;
			case 13:
				_name="金币不足进商店购买100000金币";break;
			case 14:
				_name="金币不足进商店购买核弹";break;
			case 15:
				_name="金币不足进商店购买扫荡券";break;
			case 16:
				_name="主界面购买新手礼包";break;
			case 17:
				_name="战机界面购买新手礼包";break;
			case 18:
				_name="关卡界面购买新手礼包";break;
			case 19:
				_name="结算界面购买推送新手礼包";break;
			case 20:
				_name="签到界面购买推送新手礼包";break;
			case 21:
				_name="关卡界面购买无尽模式";break;
			case 22:
				_name="关卡界面购买推送无尽模式";break;
			case 23:
				_name="剧情准备界面购买核弹";break;
			case 24:
				_name="无尽准备界面购买核弹";break;
			case 25:
				_name="战斗开始购买推送核弹";break;
			case 26:
				_name="战斗中核弹不足购买核弹";break;
			case 27:
				_name="剧情准备界面购买火力全开";break;
			case 28:
				_name="无尽准备界面购买火力全开";break;
			case 29:
				_name="剧情准备界面购买推送火力全开";break;
			case 30:
				_name="无尽准备界面购买推送火力全开";break;
			case 31:
				_name="战机界面购买战机2";break;
			case 32:
				_name="战机界面购买战机3";break;
			case 33:
				_name="战机界面购买战机4";break;
			case 34:
				_name="强化界面购买战机2";break;
			case 35:
				_name="强化界面购买战机3";break;
			case 36:
				_name="强化界面购买战机4";break;
			case 37:
				_name="结算界面购买推送战机2";break;
			case 38:
				_name="结算界面购买推送战机3";break;
			case 39:
				_name="结算界面购买推送战机4";break;
			case 40:
				_name="战机界面购买推战机2";break;
			case 41:
				_name="战机界面购买推战机3";break;
			case 42:
				_name="战机界面购买推战机4";break;
			case 43:
				_name="结算界面购买推送战机4";break;
			case 44:
				_name="复活界面购买推送战机4";break;
			case 45:
				_name="战机界面购买推送一键进化1";break;
			case 46:
				_name="战机界面购买推送一键进化2";break;
			case 47:
				_name="战机界面购买推送一键进化3";break;
			case 48:
				_name="战机界面购买推送一键进化4";break;
			case 49:
				_name="战机界面购买一键进化1";break;
			case 50:
				_name="战机界面购买一键进化2";break;
			case 51:
				_name="战机界面购买一键进化3";break;
			case 52:
				_name="战机界面购买一键进化4";break;
			case 53:
				_name="复活界面购买推送一键进化4";break;
			case 54:
				_name="第2关结算界面购买推送土豪金";break;
			case 55:
				_name="结算界面购推送买土豪金";break;
			case 56:
				_name="金币不足购买推送100000金币";break;
			case 57:
				_name="各个计费点购买次数";break;
			case 58:
				_name="各个关卡的进入次数";break;
			case 59:
				_name="各个关卡的失败退出次数";break;
			case 60:
				_name="各个关卡的死亡退出次数";break;
			case 61:
				_name="VIP升级次数";break;
			case 62:
				_name="扫荡10关卡日常";break;
			case 63:
				_name="升级3次战机日常";break;
			case 64:
				_name="进化1次战机日常";break;
			case 65:
				_name="购买1次核弹日常";break;
			case 66:
				_name="购买1次金币日常";break;
			case 67:
				_name="在线宝箱开启";break;
			case 68:
				_name="白银宝箱开启";break;
			case 69:
				_name="黄金宝箱开启";break;
			case 70:
				_name="先锋宝箱开启";break;
			case 71:
				_name="实验室制造制造次数(待定)";break;
			case 72:
				_name="主界面购买土豪金礼包";break;
		}
			
			// The event id is what plus 1000 as a string; for example, what 7 sends "1007".
			MobclickAgent.onEvent(mContext, what+1000+"");
			System.out.println("---------Name = "+_name);
		}

		 /**
		  * Tries up to four sources for a subscriber id, each only when the one before gave null
		  * or empty, then maps its prefix to a carrier type 1 to 3, or 0 when none matches.
		  */
		 public static int IMSI(Activity _context){
		        
		       int  smsType=0;
		       TelephonyManager telManager=(TelephonyManager)_context.getSystemService(Context.TELEPHONY_SERVICE); 
		       String imsi=telManager.getSubscriberId();
		       // Reflection on a vendor method for the second SIM slot; any failure is swallowed
		       // and leaves imsi null for the next fallback.
		       if (imsi==null||"".equals(imsi)){
		      imsi=null;
		      try{
		         Method getSubscriberIdGemini = telManager.getClass().getDeclaredMethod("getSubscriberIdGemini", int.class); //func,id
		         getSubscriberIdGemini.setAccessible(true);
		         imsi=(String)getSubscriberIdGemini.invoke(telManager, 1);
		        }catch(Exception e){   
		        } 
		       }


		       // Next fallback asks the internal PhoneFactory for the service name of slot 1 and
		       // reads the subscriber id from that TelephonyManager.
		       if (imsi==null||"".equals(imsi)){
		      imsi=null;
		      try{       
		         
		         Class<?> phoneFactory = Class.forName("com.android.internal.telephony.PhoneFactory");
		         Method getServiceName = phoneFactory.getMethod("getServiceName",String.class, int.class);
		         String tmService = (String)getServiceName.invoke(phoneFactory,Context.TELEPHONY_SERVICE, 1);
		         TelephonyManager  secondSimManager = (TelephonyManager)(_context.getSystemService(tmService));
		          imsi = secondSimManager.getSubscriberId();
		        }catch (Exception e)   
		        {   
		          

		        }
		       }

		       // Last fallback reads the SIM serial number of slot 1, and the prefix checks below
		       // are applied to that value.
		       if (imsi==null||"".equals(imsi)){
		        imsi=null;
		        try{
		         Method getSimSerialNumber = telManager.getClass().getDeclaredMethod("getSimSerialNumber", int.class); //func,id
		         getSimSerialNumber.setAccessible(true);
		         imsi=(String)getSimSerialNumber.invoke(telManager, 1);
		        }catch(Exception e){   
		        } 
		       }
		       
		       System.out.println("-billing-----------------------imsi"+imsi);
		       // For example, a value starting "46001" gives type 2, and a value with no listed
		       // prefix leaves type 0.
		       if (imsi!=null){
		        if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")){
		         smsType=1;
		        }else if(imsi.startsWith("46001")){
		         smsType=2; 
		        }else if(imsi.startsWith("46003")){
		         smsType=3;
		        }
		       }
		       

		       return smsType;
		 }

}
