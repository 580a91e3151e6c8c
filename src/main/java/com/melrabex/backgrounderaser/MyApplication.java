/*
 * Application entry point that records the first launch day, then sets up image loading, GPU
 * filters, the network client, and the attribution and ad SDKs once per process. The static
 * instance and firstDay fields are filled here for the rest of the app to read as process-wide
 * state.
 */
package com.melrabex.backgrounderaser;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import com.appsflyer.AppsFlyerLib;
import com.tradplus.ads.open.TradPlusSdk;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.gpu.GPUImageNativeLibrary;

import imageutil.PrefHelper;

import com.bumptech.glide.request.target.ViewTarget;
import ads.TradPlusInitListener;

public class MyApplication extends BackgroundEraserApp {
    public static MyApplication instance;

    /**
     * True when no first date was stored yet, or when the stored yyyy-MM-dd date equals today's;
     * nothing here sets it back to false.
     */
    public static boolean firstDay;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(date);

        String firstDate = PrefHelper.getString(this, "temp", "firstdate");

        // On the first launch, today's date is saved under the temp preferences, so later launches
        // compare against it.
        if (firstDate == null) {
            firstDay = true;
            PrefHelper.putString(this, "temp", "firstdate", currentDate);
        } else {
            if (currentDate.equals(firstDate)) {
                firstDay = true;
            }
        }

        // The tag id may only be set once, before any request was made
        ViewTarget.setTagId(R.id.native_native);
        GPUImageNativeLibrary.initGpuNativeLibrary(getApplicationContext());
        try {
            // Wrapped in a try so that a failure here only logs, and startup goes on.
            com.lzy.okgo.OkGo.getInstance().context = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
        boolean isFirstStart = sharedPreferences.getBoolean("FIRST_START", true);
        if (isFirstStart) {
            sharedPreferences.edit().putBoolean("FIRST_START", false).commit();
        }

        // The attribution SDK is initialised with its key before start is called.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().start(this);

        TradPlusSdk.setTradPlusInitListener(new TradPlusInitListener());
        TradPlusSdk.initSdk(getApplicationContext(), "YOUR_TRADPLUS_APP_ID");

    }


}
