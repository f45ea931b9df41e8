/*
 * Gathers device and network facts: the advertising ID, the mobile country and network codes,
 * whether a network is active, and the public IP. getRemoteIP polls a JSON lookup service until
 * both an IP and a country are stored in DataStore. getIpAddress then reports that stored IP, or
 * the current server host while the VPN is connected. The advertising ID is fetched once on an IO
 * coroutine when the object is first used, so it reads as empty until that finishes, and stays
 * empty if it fails.
 */
package com.android.ocr.tools

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.Log
import com.android.ocr.application.App
import com.android.ocr.vpn.ServerManager
import com.android.ocr.vpn.VPNController
import com.github.shadowsocks.bg.BaseService
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

object NetUtils {

    var admobClientId = ""

    init {
        MainScope().launch(Dispatchers.IO) {
            try {
                admobClientId = AdvertisingIdClient.getAdvertisingIdInfo(App.getApp()).id
            } catch (e: Throwable) {
                // advertising id unavailable; keep the empty id
            }
        }
    }

    /**
     * Only when VPNController last reported Connected is the server host returned; otherwise it
     * returns the IP saved by getRemoteIP, or an empty string if none was saved.
     */
    fun getIpAddress(): String {
        return if (VPNController.lastState == BaseService.State.Connected) {
            ServerManager.currentServer.host
        } else {
            DataStore.getString("ip_address") ?: ""
        }
    }

    fun getMCCAndMnc(): Pair<String, String> {
        try {
            val systemService = App.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val networkOperator = systemService.networkOperator
            // The first three digits are the MCC and the rest the MNC, and toInt().toString()
            // drops leading zeros, so 46001 gives 460 and 1; an empty or non-numeric operator
            // string throws and falls through to the empty pair.
            val mcc = networkOperator.substring(0, 3).toInt().toString()
            val mnc = networkOperator.substring(3).toInt().toString()
            return Pair(mcc, mnc)
        } catch (e: Exception) {

        }
        return Pair("", "")
    }


    val netWorkEnable: Boolean
        @JvmName("netWorkEnable") get() = getNetWorkEnable()

    fun getNetWorkEnable(): Boolean {
        return App.getApp().getSystemService(ConnectivityManager::class.java).activeNetwork != null
    }

    suspend fun getRemoteIP() {
        doWhile@ while (true) {
            //请求Ip
            val ip: String = suspendCancellableCoroutine { cont ->
                try {
                    val okHttpClient = OkHttpClient.Builder().build()
                    // The ip.url system property overrides the lookup URL when it is set.
                    val request = Request.Builder().get().url(System.getProperty("ip.url") ?: "https://ipinfo.io/json").build()
                    okHttpClient.newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            Log.d("requestIP", "请求ip失败")
                            // An empty result marks the attempt as failed, and the loop below
                            // waits and retries.
                            cont.resume("")
                        }

                        override fun onResponse(call: Call, response: Response) {
                            val json = response.body?.string()
                            // A body that is not a JSON object counts as a failed lookup.
                            val result = if (response.code == 200 && !json.isNullOrEmpty() && runCatching { JSONObject(json) }.isSuccess) {
                                // optString yields an empty string for a missing key, so the
                                // country is saved even when ip is absent; with both fields
                                // present, both are stored and the result is getIpAddress(), which
                                // is the server host while the VPN is connected.
                                JSONObject(json).optString("ip").run {
                                    val ipCountry = JSONObject(json).optString("country")
                                    DataStore.saveString("magic_ip_country", ipCountry)
                                    if (this.isNotEmpty()) {
                                        DataStore.saveString("ip_address", this)
                                        getIpAddress()
                                    } else
                                        ""
                                }
                            } else {
                                ""
                            }
                            cont.resume(result)
                        }
                    })
                } catch (e: Throwable) {
                    cont.resume("")
                }
            }


            // Success is judged from DataStore, not from this attempt's result, so values stored
            // by an earlier run also end the loop.
            val currentIP = DataStore.getString("ip_address") ?: ""
            if (currentIP.isNotEmpty() && DataStore.ipCountry.isNotEmpty()) {
                break@doWhile  //拿到ip 拿到国家 退出拿ip的过程
            } else {
                // Waits ten seconds between attempts with no attempt limit; only cancelling the
                // calling coroutine, which delay observes, stops it early.
                delay(10 * 1000)
            }
        }
    }
}
