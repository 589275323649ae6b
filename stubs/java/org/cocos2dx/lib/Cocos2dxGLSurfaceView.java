/*
 * Stand-in for the Cocos2d-x renderer's view (no renderer is rebuilt here): a plain GLSurfaceView
 * whose queueEvent runs each event later, in order, on the main looper, which stands in for the
 * render thread.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private static Cocos2dxGLSurfaceView instance;
	private final Handler renderThread = new Handler(Looper.getMainLooper());

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		instance = this;
	}

	/** The view made last. */
	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}

	@Override
	public void queueEvent(Runnable r) {
		// Android's GLSurfaceView needs setRenderer first and runs events on its GL thread.
		renderThread.post(r);
	}
}
