package com.melrabex.backgrounderaser;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.StrictMode;

import com.appsflyer.AppsFlyerLib;
import com.tradplus.ads.open.TradPlusSdk;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.gpu.GPUImageNativeLibrary;

import core.AppContextHolder;

import imageutil.AnalyticsLogger;

import viewtag.AdTagConfig;

import ads.TradPlusInitListener;

public class MyApplication extends Application {
    public static MyApplication instance;

    public static boolean firstDay;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        // firstDay is true on the very first launch and on later launches within the same local
        // calendar day, compared as yyyy-MM-dd strings.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String fd = sdf.format(d);

        String fss = AnalyticsLogger.getString(this, "temp", "firstdate");

        if (fss == null) {
            firstDay = true;
            AnalyticsLogger.putString(this, "temp", "firstdate", fd);
        } else {
            if (fd.equals(fss)) {
                firstDay = true;
            }
        }

        // The tag id may only be set once, before any request was made
        if (AdTagConfig.tagId != null || AdTagConfig.tagUsed) {
            throw new IllegalArgumentException("You cannot set the tag id more than once or change the tag id after the first request has been made");
        }
        // onCreate runs once per process, so the check above only fails if the tag was set
        // somewhere before this point.
        AdTagConfig.tagId = R.id.native_native;
        GPUImageNativeLibrary.initGpuNativeLibrary(getApplicationContext());
        try {
            AppContextHolder.Holder.instance.context = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        SharedPreferences share = this.getApplicationContext().getSharedPreferences("NB_FIRST_START", 0);
        Boolean is_first_start = share.getBoolean("FIRST_START", true);
        if (is_first_start) {
            // commit writes to disk synchronously before continuing.
            share.edit().putBoolean("FIRST_START", false).commit();
        }

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().start(this);

        // The listener is registered before initSdk so the init callback is not missed.
        TradPlusSdk.setTradPlusInitListener(new TradPlusInitListener());
        TradPlusSdk.initSdk(getApplicationContext(), "YOUR_TRADPLUS_APP_ID");

    }


}
