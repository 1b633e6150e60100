/*
 * Reads string and string-array resources in a target locale rather than the context's current
 * one. Each instance keeps a copy of the context's Configuration; every lookup sets the target
 * locale on that copy, then resolves the id through a configuration context on API 17 and later,
 * or through a Resources object built on the copy on older versions.
 */
package com.evlevio.koreaphone.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

public class EGMLocationResources {
	private final Context mContext;
	private final AssetManager assetManager;
	private final DisplayMetrics metrics;
	private final Configuration configuration;
	private final Locale targetLocale;
	private final Locale defaultLocale;
	private static EGMLocationResources resourceManager;
	
	/**
	 * Every call builds a new instance and overwrites the static field, so no earlier instance is
	 * reused.
	 */
	public static EGMLocationResources getInstance(Context context, Locale defaultLocale, Locale targetLocale){
		resourceManager = new EGMLocationResources(context, defaultLocale, targetLocale);
		
		return resourceManager;
	}
	
	
	private EGMLocationResources(Context context, Locale defaultLocale, Locale targetLocale){
		this.mContext = context;
		Resources resources = mContext.getResources();
		assetManager = resources.getAssets();
		metrics = resources.getDisplayMetrics();
		// The copy lets the lookups set a locale without editing the Configuration object the
		// context's Resources holds.
		configuration = new Configuration(resources.getConfiguration());
		this.targetLocale = targetLocale;
		this.defaultLocale = defaultLocale;
	}
	
	 /**
	  * Its overrides only delegate to Resources, so it works as a plain Resources built from the
	  * shared assets, metrics and edited configuration.
	  */
	 private final class ResourceManager extends Resources{
		
		public ResourceManager(AssetManager assets, DisplayMetrics metrics, Configuration config) {
			super(assets, metrics, config);
		}
	    
	    @Override
	    public String[] getStringArray(int id) throws Resources.NotFoundException{
	    	return super.getStringArray(id);
	    }
	    
	    @Override
	    public String getString(int id, Object... formatArgs) throws Resources.NotFoundException{
	    	return super.getString(id, formatArgs);
	    }
	    
	    @Override
	    public String getString(int id) throws NotFoundException {
			return super.getString(id);
		}
	}
	 
	public String[] getStringArray(int id) {
		    String[] str;
		    if (Build.VERSION.SDK_INT  >= 17) {
		    	// createConfigurationContext exists from API 17; the context it returns resolves
		    	// resource ids against the target locale.
		    	configuration.setLocale(targetLocale);
		    	Context myContext = mContext.createConfigurationContext(configuration);
		    	str = myContext.getResources().getStringArray(id);
			}else {
				// Before API 17 the public locale field is set directly, since setLocale is not
				// available there.
				configuration.locale = targetLocale;
				Resources resources = new ResourceManager(assetManager, metrics, configuration);
				str = resources.getStringArray(id);
				
				configuration.locale = defaultLocale;
				resources = new ResourceManager(assetManager, metrics, configuration);
			}
		    return str;
	}
	 


	public String getString(int id){
		String str;
		if (Build.VERSION.SDK_INT  >= 17) {
			// Same steps as getStringArray, returning a single string for the target locale.
			configuration.setLocale(targetLocale);
	    	Context myContext = mContext.createConfigurationContext(configuration);
			str = myContext.getResources().getString(id);
		}else {
			configuration.locale = targetLocale;
			Resources resources = new ResourceManager(assetManager, metrics, configuration);
			str = resources.getString(id);
			
			configuration.locale = defaultLocale;
			resources = new ResourceManager(assetManager, metrics, configuration);
		}
		return str;
	}	
}
