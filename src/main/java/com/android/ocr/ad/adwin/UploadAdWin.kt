/*
 * Requests one interstitial ad from an SSP endpoint, caches it for the whole process and fires
 * tracking GETs. postAdWin posts nested app, device and imp JSON on an IO coroutine and parses the
 * reply's data object into AdWinData. adWinTracking sends a single GET per URL. Both return at
 * once and only log results or print exceptions.
 */
package com.android.ocr.ad.adwin

import android.webkit.WebSettings
import com.android.ocr.application.App
import com.android.ocr.tools.NetUtils
import com.android.ocr.tools.log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.squareup.okhttp.MediaType
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.RequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.util.UUID

/**
 * Once this is set, postAdWin skips the request; nothing here clears it.
 */
var adWinCache:AdWinData? = null
val okHttpClient = OkHttpClient()
val type = MediaType.parse("application/json; charset=utf-8")
/**
 * The cache is checked before launching and is set only after a response, so calls made while a
 * request is pending each send another request.
 */
fun postAdWin(){
    if (adWinCache !=null){
        log("ad_win","有缓存。。")
        return
    }
    CoroutineScope(Dispatchers.IO).launch {
        try {
            log("ad_win","开始加载")
            // The body is built inside out: app, device and imp are handed down through let so the
            // outer object can hold all three.
            val body = RequestBody.create(type, JSONObject().apply {
                put("id","YOUR_APP_ID")
                put("bundle","com.test")
                put("name","testApp_ufo")
            }.let { app->
                JSONObject().apply {
                    put("os","android")
                    put("ua", WebSettings.getDefaultUserAgent(App.getApp()))
                    put("ip", NetUtils.getIpAddress())
                }.let { device->
                    JSONObject().apply {
                        put("placement_id","YOUR_PLACEMENT_ID")
                        put("placement_type","interaction") // 插屏
                    }.let { imp ->
                        JSONObject().apply {
                            put("app",app)
                            put("device",device)
                            put("imp",imp)
                            put("version","1.0.1")
                            put("id",UUID.randomUUID())
                        }
                    } }}.toString())
            // When the ssp.url system property is set, it overrides the built-in endpoint.
            val request = com.squareup.okhttp.Request.Builder()
                .url(System.getProperty("ssp.url") ?: "https://ssp.example/ssp/YOUR_SSP_KEY/ad")
                .method("POST",body)
                .build()
            // This call blocks the IO thread, and network exceptions reach the outer catch.
            val res = okHttpClient.newCall(request).execute()
            val resBody = res.body()
            // A missing body or any status other than 200 leaves the cache unset.
            if (resBody == null || res.code() != 200){
                log("ad_win","加载失败")
            }else{
                resBody.string().let {
                    if (it.isNotEmpty()){
                        // Parse errors are swallowed here. A missing tracking array makes
                        // getJSONArray throw and leaves the cache unset, while an absent icon or
                        // landing_url becomes an empty string.
                        kotlin.runCatching {
                            val listImp = arrayListOf<String>()
                            val listClk = arrayListOf<String>()
                            // Without a data object the block is skipped and the cache stays null,
                            // though the logs below still print.
                            JSONObject(it).optJSONObject("data")?.run {
                                val arrayImp = getJSONArray("imp_tracking")
                                val arrayClk = getJSONArray("clk_tracking")
                                (0 until arrayImp.length()).forEach { ix->
                                    listImp.add(arrayImp.getString(ix))
                                }
                                (0 until arrayClk.length()).forEach { ix->
                                    listClk.add(arrayClk.getString(ix))
                                }
                                adWinCache = AdWinData(
                                    optString("icon"),
                                    optString("landing_url"),
                                    listImp,
                                    listClk
                                )
                            }

                            log("ad_win","adWin 加载成功。。。")
                            log("ad_win",adWinCache.toString())
                        }
                    }
                }
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }
}

/**
 * Each call builds a new okhttp3 client and runs the request through Firebase Performance; only a
 * 200 response with a body is logged.
 */
fun adWinTracking(url:String){
    CoroutineScope(Dispatchers.IO).launch {
        try {
            val client = okhttp3.OkHttpClient.Builder()
                .build()
            val request = Request.Builder()
                .url(url)
                .method("GET", null)
                .build()
            val response: Response =  FirebasePerfOkHttpClient.execute(client.newCall(request))
            val body = response.body
            if (body!=null && response.code == 200){
                log("ad_win","tracking:${body.string()}")
                log("ad_win","tracking 上传成功")
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
