package com.evlevio.koreaphone.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class EvleVioUtil {
	
	
	/**
	 * 네트워크 상태
	 * 
	 * @param pContext 어플리케이션 Context
	 *  
	 * @return
	 * 		<pre>
	 * 		true : 네트웍 연결 됨		
	 * 		false : 네트웍 연결 오류
	 * 		</pre>
	 */
	public static boolean getNetworkState(Context pContext)
	{
		boolean retValue = false;
		// getNetworkInfo returns null for a network type the device lacks, such as mobile on a
		// Wi-Fi-only tablet; a missing type counts as neither available nor connected.
		ConnectivityManager connec = (ConnectivityManager)pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		
		NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isMobileAvailable = mobile != null && mobile.isAvailable();
		boolean isMobileConn = mobile != null && mobile.isConnectedOrConnecting();
		boolean isWifiAvailable = wifi != null && wifi.isAvailable();
		boolean isWifiConn = wifi != null && wifi.isConnectedOrConnecting(); 
		// True when either transport is available and connected or connecting; any other
		// combination keeps the initial false.
		if( (isWifiAvailable && isWifiConn) || (isMobileAvailable && isMobileConn) )
		{
			retValue = true;
		}
		else if( (!isWifiAvailable && !isWifiConn) || (!isMobileAvailable && !isMobileConn) )
		{
			retValue = false;
		}
		
		return retValue;
	}
}
