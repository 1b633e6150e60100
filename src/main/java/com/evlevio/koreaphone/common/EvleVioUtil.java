package com.evlevio.koreaphone.common;

import android.content.Context;
import android.net.ConnectivityManager;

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
		
		
		boolean isMobileAvailable = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isAvailable();
		boolean isMobileConn = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
		boolean isWifiAvailable = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isAvailable();
		boolean isWifiConn = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting(); 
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
