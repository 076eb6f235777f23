/*
 * Sets up the process-wide application object. Secondary dex files are installed on attach.
 * onCreate then records the instance in static fields, replaces the default HTTPS socket factory,
 * and starts the analytics, push, crash-report, xUtils and payment SDKs in that order before
 * touching the shared-preferences helper. It also owns a lazily built Retrofit client and
 * HttpService, created on the first getHttpService call and returned unchanged afterwards.
 */
package com.tornerio.lovcae.config;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.tornerio.lovcae.net.convert.GsonConverterFactory;
import com.tornerio.lovcae.tools.SharePresTools;
import com.google.gson.Gson;
import com.evmeto.bestpay.BestPay;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.telralin.moneyminer.net.HttpService;
import com.tencent.bugly.Bugly;
import com.tendcloud.tenddata.TCAgent;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

import org.xutils.x;

import retrofit2.Retrofit;

public class BaseApplicaiton extends MultiDexApplication {
    private static BaseApplicaiton instance;
    static Context sContext;

    /**
     * Installs secondary dex files as soon as the base context exists, before onCreate or any SDK
     * init loads classes from them.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // sContext must be set before any getHttpService call, because initRetrofit hands it to
        // ChuckInterceptor.
        sContext = this;
        instance = this;
        handleSSLHandshake();
        initTalkingdata();
        jiguang();
        initBugly();
        initXutils();
        initPay();
        initUment();
        SharePresTools.getInstance(this, "awksppay");
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplicaiton getInstance() {
        return instance;
    }

    private static HttpService mHttpService;

    public static Retrofit mRetrofit;
    /**
     * Builds the OkHttp client, Retrofit and HttpService only while mRetrofit is null, so
     * timeouts, interceptor and base URL are fixed at first use and later calls return
     * immediately.
     */
    private static void initRetrofit() {
        if (mRetrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.MINUTES) //连接超时时间设置
                    .readTimeout(10, TimeUnit.MINUTES) //设置读取超时时间
                    .writeTimeout(10, TimeUnit.MINUTES) //设置写的超时时间
                    .addInterceptor(new ChuckInterceptor(sContext))
                    .build();

            mRetrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("https://api.shop.example/")
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();

            mHttpService = mRetrofit.create(HttpService.class);
        }
    }

    public static HttpService getHttpService() {
        initRetrofit();
        return mHttpService;
    }




    /**
     * Installs a TLS context built with the default key and trust managers as the
     * HttpsURLConnection default; if creation fails the exception is dropped and the previous
     * default stays.
     */
    public static void handleSSLHandshake() {
        try {
            // 使用系统默认的证书校验和主机名校验
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
        }

    }
    private void initTalkingdata() {
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);
    }

    /**
     * 极光推送
     */
    private void jiguang() {
        //调试模式
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }
    private void initBugly() {
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    private void initXutils() {
        x.Ext.init(this);
        x.Ext.setDebug(false); // 不输出debug日志
    }
    private void initUment() {

    }
    private void initPay() {
        BestPay.init(this);
    }
}
