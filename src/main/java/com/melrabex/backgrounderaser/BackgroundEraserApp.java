/*
 * Runs once per process start as the application object, before any activity. It keeps itself as a
 * static context and uses a saved date string to decide whether the app is still in its first
 * calendar day of use. It then sets up Glide's view tag, the native GPU library, a remote config
 * fetch, the OkGo client, a StrictMode VM policy and Flurry, and logs a first-open event on the
 * very first launch.
 */
package com.melrabex.backgrounderaser;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;

import imageutil.PrefHelper;
import com.bumptech.glide.request.target.ViewTarget;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.gpu.GPUImageNativeLibrary;

public class BackgroundEraserApp extends Application {
    /**
     * Set at the start of onCreate, so getAppContext returns null until then.
     */
    private static Context appContext;
    /**
     * Stays false unless today's date matches the stored first date, so every launch on that same
     * day sees true and a launch on a later day sees false.
     */
    public static boolean isFirstDayLaunch = false;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Check is the first day installed application.
        Date date = new Date();
        // The pattern has no time part, so two launches on the same local day format to equal
        // strings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String currentDate = simpleDateFormat.format(date);
        String firstDateInstalled = PrefHelper.getString(appContext, "temp", "firstdate");

        // A missing value means no launch has saved a date yet, so this launch counts as day one
        // and stores today's date.
        if (firstDateInstalled == null){
            isFirstDayLaunch = true;
            PrefHelper.putString(appContext,"temp", "firstdate", currentDate);
        }
        else{
            if (currentDate.equals(firstDateInstalled)){
                isFirstDayLaunch = true;
            }
        }

        // Tag id Glide uses to store requests on views
        ViewTarget.setTagId(R.id.glideIndexTag);


        // Init native lib
        GPUImageNativeLibrary.initGpuNativeLibrary(getApplicationContext());
        // Init Remote Config
        final FirebaseInitializer firebaseInitializer = FirebaseInitializer.getInstance(this);
        firebaseInitializer.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        firebaseInitializer.remoteConfig.setConfigSettings(configSettings);
        try{
            // Fetched values take effect only through activateFetched, which runs only when the
            // task succeeds, so a failed fetch leaves the active values unchanged.
            firebaseInitializer.remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()){
                        firebaseInitializer.remoteConfig.activateFetched();
                    }
                }
            });
        }
        catch (Exception err){
            err.printStackTrace();
        }


        try{
            com.lzy.okgo.OkGo.getInstance().context = this;
        }
        catch (Exception err){
            err.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        // Init Flurry
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "YOUR_FLURRY_API_KEY");

        // Log first open to Flurry
        Context applicationContext = getApplicationContext();
        boolean isFirst = false;
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
        // The default is true when the key is absent, so only the first launch of a fresh install
        // takes this branch. The commit writes false synchronously, so later launches skip the
        // first-open event.
        if (sharedPreferences.getBoolean("FIRST_START", true)){
            sharedPreferences.edit().putBoolean("FIRST_START", false).commit();
            isFirst = true;
        }
        if (isFirst){
            FlurryAgent.logEvent("first_open");
        }
    }

    public static Context getAppContext() {
        return appContext;
    }
}
