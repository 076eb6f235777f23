/*
 * Retrofit callback base that routes each response or network error to one of two abstract hooks,
 * along with the request's "headerkey" header value. The body's own result field, not the HTTP
 * status, decides whether onSuccess or failed runs.
 */
package com.quavalia.supervise.net

import android.util.Log
import com.tornerio.lovcae.net.HttpBaseBean
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseCallBack<T> : Callback<T> {

    companion object {
        val APICODE = 0
        var NETCODE = -1
            private set
    }


    override fun onResponse(call: Call<T>, response: Response<T>) {
        val t = response.body()
        Log.e("xxx", "t:" + t)
        var content = response.body().toString()
        // The body is round-tripped through Gson so the shared result and info fields can be read
        // whatever T is.
        content = Gson().toJson(t)
        Log.e("xxx", "t:" + content)
        val baseBean = Gson().fromJson(content, HttpBaseBean::class.java)

        var msg = ""
        val request = call.request()
        // 从请求头中取出 headerkey，随结果一并回调
        val header = request.headers().get("headerkey")

        // This check has to come first: for a null body toJson gives "null" and baseBean is null,
        // so baseBean is only read inside this branch.
        if (t != null) {
            if (baseBean.result==1) {
                onSuccess(t, content, header)
            } else {
                msg = baseBean.info.toString()
                failed(baseBean.result, msg, header)
            }
        } else {
            failed(-100, "返回结果为空", header)
        }
    }


    override fun onFailure(call: Call<T>, t: Throwable) {
        // Some failures carry no message; the exception's name stands in for it
        val message = t.localizedMessage ?: t.toString()

        failed(NETCODE, message, call.request().header("headerkey"))

        var url = call.request().url().url().toString()
        Log.e("xxx", "网络返回结果："+ t.localizedMessage)
    }

    abstract fun onSuccess(t: T, result: String, header: String?)

    abstract fun failed(code: Int, error: String, header: String?)
}
