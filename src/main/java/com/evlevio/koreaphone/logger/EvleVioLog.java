/*
 * Wraps android.util.Log behind one shared instance with an on/off switch. The no-argument
 * getInstance turns output on, and the boolean overload sets it. Each call rewrites the flag on
 * the same instance, so the most recent caller decides for all users. Each method forwards to the
 * Log call of the same level, with the fixed tag or a caller-given one, only while the switch is
 * on.
 */
package com.evlevio.koreaphone.logger;

import android.util.Log;

public class EvleVioLog {
	
	private static final String TAG = "EvleVio Log";
	private boolean debuggerAble;
	private static EvleVioLog evleVioLog;
	
	private EvleVioLog()
	{
		debuggerAble = true;
	}
	
	public static EvleVioLog getInstance()
	{
		if(evleVioLog == null)
			evleVioLog = new EvleVioLog();
		
		// Turns logging back on even if an earlier getInstance(false) switched it off.
		evleVioLog.debuggerAble = true;
		return evleVioLog;
	}
	
	public static EvleVioLog getInstance(boolean debuggerEnable)
	{
		if(evleVioLog == null)
			evleVioLog = new EvleVioLog();
		
		evleVioLog.debuggerAble = debuggerEnable;
		return evleVioLog;
	}
	
	/**
	 * Log 표준 
	 */
	public void e(String message)
	{
		if(evleVioLog != null)
		{
			if(debuggerAble)
				Log.e(TAG, message);
		}
	}
	
	public void d(String message)
	{
		if(evleVioLog != null)
		{
			if(debuggerAble)
				Log.d(TAG, message);
		}
	}
	
	public void v(String message)
	{
		if(evleVioLog != null)
		{
			if(debuggerAble)
				Log.v(TAG, message);
		}
	}
	
	public void i(String message)
	{
		if(evleVioLog != null)
		{
			if(debuggerAble)
				Log.i(TAG, message);
		}
	}
	
	public void w(String message)
	{
		if(evleVioLog != null)
		{
			if(debuggerAble)
				Log.w(TAG, message);
		}
	}
	
	/**
	 * 등록된 TAG 로 사용
	 */
	public void e(String tag, String message)
	{
		// The caller-supplied tag is used in place of the fixed TAG.
		if(evleVioLog != null)
		{
			if(debuggerAble)
				Log.e(tag, message);
		}
	}
	
	public void d(String tag, String message)
	{		
		if(evleVioLog != null)
		{
			if(debuggerAble)
				Log.d(tag, message);
		}
	}
	
	public void v(String tag, String message)
	{
		if(evleVioLog != null)
		{
			if(debuggerAble)
				Log.v(tag, message);
		}
	}
	
	public void i(String tag, String message)
	{
		if(evleVioLog != null)
		{
			if(debuggerAble)
				Log.i(tag, message);
		}
	}
	
	public void w(String tag, String message)
	{
		if(evleVioLog != null)
		{
			if(debuggerAble)
				Log.w(tag, message);
		}
	}
}
