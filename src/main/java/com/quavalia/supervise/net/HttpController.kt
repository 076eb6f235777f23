/*
 * Sends the app's HTTP requests and hands each reply to the HttpResultBack listener the caller
 * passed in. Replies take one of two paths. On the shared path, a method stores its listener in
 * syntony and enqueues the callBack getter; the fresh callback copies that field and parses the
 * raw result string into a bean chosen by the header. On the other path, a method enqueues an
 * anonymous HttpCallBack that passes the base class's t straight to the listener parameter it
 * captured. Every method that uses callBack assigns syntony as its first statement, before
 * callBack is read inside the enqueue argument. Failures on both paths reach the listener's
 * onFailure with code, message and header.
 */
package com.quavalia.supervise.net

import com.tornerio.lovcae.bean.AddressBean
import com.tornerio.lovcae.bean.AddressListJKBean
import com.tornerio.lovcae.bean.AfterSaleBean
import com.tornerio.lovcae.bean.CoinInfoBean
import com.tornerio.lovcae.bean.GetNiceGoodsByOneCategoryBean
import com.tornerio.lovcae.bean.LoginResultBean
import com.tornerio.lovcae.bean.MSGNoticeBean
import com.tornerio.lovcae.bean.NowListBean
import com.tornerio.lovcae.bean.OrderListBean
import com.tornerio.lovcae.bean.ProblemListBean
import com.tornerio.lovcae.bean.RecordTagBean
import com.tornerio.lovcae.bean.RefundDetailBean
import com.tornerio.lovcae.bean.StoreInfoBean
import com.tornerio.lovcae.bean.UploadBean
import com.tornerio.lovcae.bean.UserInfoBean
import com.tornerio.lovcae.config.BaseApplicaiton
import com.tornerio.lovcae.net.HttpBaseBean
import com.google.gson.Gson
import okhttp3.MultipartBody

/**
 * Holds no instance state: all requests and the shared listener live in the companion object, so
 * callers never need an instance.
 */
class HttpController {

    /**
     * Every request method takes this listener. onSuccess gets the header string and a result
     * typed Any?, which is either a bean from callBack's switch or the base class's t, so the
     * receiver casts it to the type it expects. onFailure gets the numeric code, the message and
     * the header.
     */
    interface HttpResultBack<T> {
        fun onSuccess(header: String?, any: Any?)
        fun onFailure(code: Int, error: String, header: String?)
    }

    /**
     * Both hooks have empty bodies, so a subclass's override alone decides what happens. Hooks it
     * does not override do nothing. callBack's failed calls super, which reaches the empty body
     * here.
     */
    open class HttpCallBack<T> : BaseCallBack<T>() {
        open override fun onSuccess(t: T, result: String, header: String?) {}

        override fun failed(code: Int, error: String, header: String?) {}

    }

    /**
     * As a companion object this is a single instance for the process. So syntony is one slot
     * shared by every caller, not one per screen or per request.
     */
    companion object {

        /**
         * The listener of the request about to be enqueued with callBack. Each such method stores
         * its caller's listener here before enqueueing, and callBack takes it when it is read, so
         * each response goes to the caller that issued that request. Reading it before any
         * assignment throws UninitializedPropertyAccessException.
         */
        lateinit var syntony: HttpResultBack<Any>

        /**
         * A new callback for each request that enqueues callBack, holding the listener stored last.
         * It ignores the t handed in by the base class and reparses the raw result string itself.
         */
        val callBack: HttpCallBack<Any> get() = object : HttpCallBack<Any>() {
            // This field has the same name as the companion property. Inside this object, each
            // plain syntony therefore refers to this copy, taken when the object was built, and
            // not to the shared field that later requests overwrite.
            val syntony = HttpController.syntony

            // The t argument is ignored here, and result is parsed again with a new Gson instance.
            // Gson.fromJson throws JsonSyntaxException on malformed JSON. Such an exception leaves
            // this method before syntony.onSuccess runs, so the listener hears nothing through
            // onSuccess.
            override fun onSuccess(t: Any, result: String, header: String?) {
                // The request name in the header selects the bean the response is parsed into
                var any: Any? = when (header) {
                    "loginForUser" -> {
                        // loginForUser and loginForYan both parse into LoginResultBean. One
                        // listener can handle either login reply with the same cast.
                        Gson().fromJson(result, LoginResultBean::class.java)
                    }
                    "loginForYan" -> {
                        Gson().fromJson(result, LoginResultBean::class.java)
                    }
                    "sendCode" -> {
                        // This case, and the many write-style cases below that use HttpBaseBean,
                        // give the listener only the fields HttpBaseBean declares, not any payload
                        // specific to the request.
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "addrList" -> {
                        // "addrList" parses into AddressBean, while "addressList" further down
                        // parses into AddressListJKBean. A listener must cast according to which
                        // of the two headers it receives.
                        Gson().fromJson(result, AddressBean::class.java)
                    }
                    "orderList" -> {
                        Gson().fromJson(result, OrderListBean::class.java)
                    }
                    "refundList" -> {
                        Gson().fromJson(result, AfterSaleBean::class.java)
                    }
                    "openshop" -> {
                        // openshop skips parsing entirely. Its listener gets null on success, and
                        // the only sign of success is that onSuccess was called rather than
                        // onFailure.
                        null
                    }
                    "nowList" -> {
                        Gson().fromJson(result, NowListBean::class.java)
                    }
                    "messageList" -> {
                        Gson().fromJson(result, MSGNoticeBean::class.java)
                    }
                    "AllList" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "labelList" -> {
                        Gson().fromJson(result, RecordTagBean::class.java)
                    }
                    "getLabelListByGoodId" -> {
                        // "labelList" and this header both produce RecordTagBean. A listener
                        // registered for both requests must use the header argument to tell the
                        // replies apart.
                        Gson().fromJson(result, RecordTagBean::class.java)
                    }
                    "keywordGetList" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "getNiceGoodsByOneCategory" -> {
                        Gson().fromJson(result, GetNiceGoodsByOneCategoryBean::class.java)
                    }
                    "commitForm" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "repeal" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "refundGood" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "refundMoney" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "getStore" -> {
                        Gson().fromJson(result, StoreInfoBean::class.java)
                    }
                    "getUser" -> {
                        Gson().fromJson(result, UserInfoBean::class.java)
                    }
                    "pointList" -> {
                        Gson().fromJson(result, CoinInfoBean::class.java)
                    }
                    "uploadImage" -> {
                        Gson().fromJson(result, UploadBean::class.java)
                    }
                    "orderCancel" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "updatepassword" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "receiveGoods" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }

                    "updateowninfo" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "feedback" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "getProblem" -> {
                        // getProblem yields a ProblemListBean. Like every case here, the bean's
                        // shape follows the declared Java class, and JSON fields that class lacks
                        // are dropped by Gson.
                        Gson().fromJson(result, ProblemListBean::class.java)
                    }
                    "refundGoodsDetails" -> {
                        // "refundGoodsDetails" and "refundMoneyDetails" both parse into
                        // RefundDetailBean. The two refund detail screens can therefore share one
                        // handler keyed on the header.
                        Gson().fromJson(result, RefundDetailBean::class.java)
                    }

                    "addressList" -> {
                        Gson().fromJson(result, AddressListJKBean::class.java)
                    }
                    "refundMoneyDetails" -> {
                        Gson().fromJson(result, RefundDetailBean::class.java)
                    }
                    "updatephone" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "orderCreate" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "addressSave" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "addressDelete" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    "delete" -> {
                        Gson().fromJson(result, HttpBaseBean::class.java)
                    }
                    else -> {
                        // Any header without a case, including a null header (which matches no
                        // string literal), ends here. The listener then gets null as a success,
                        // not a failure. For example, a header "cancelNewUser" has no case above
                        // and arrives as onSuccess(header, null).
                        null
                    }
                }
                // No thread switch happens in this class, so the listener runs on whatever thread
                // invoked this onSuccess.
                syntony.onSuccess(header, any)
            }

            // The code and error text pass through unchanged. This class does not map codes or
            // retry.
            override fun failed(code: Int, error: String, header: String?) {
                // This reaches HttpCallBack's empty failed body, so for now it adds no behaviour
                // before the listener is told.
                super.failed(code, error, header)
                // The failure goes, with its original header, to this request's listener, as success
                // does.
                syntony.onFailure(code, error, header)
            }


        }

        /**
         * Shared path: the listener is stored first, then callBack is read as the enqueue argument
         * and copies it. The reply is parsed by callBack's header switch, so a LoginResultBean
         * arrives only if the header matches a login case.
         */
        fun loginForUser(username: String, password: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().loginForUser(username, password).enqueue(callBack)
        }

        /**
         * url is handed to the service as given. Building the address, and any query string on it,
         * is the caller's job.
         */
        fun sendCode(url: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().sendCode(url).enqueue(callBack)

        }

        /**
         * Uses the same shared path as loginForUser. Its listener gets a LoginResultBean when the
         * header is "loginForYan".
         */
        fun loginForYan(phone: String, code: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().loginForYan(phone, code).enqueue(callBack)

        }

        /**
         * Shared path. The callBack switch has no case named cancelNewUser, so unless the header
         * matches another case, the listener receives null on success.
         */
        fun cancelNewUser(token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().cancelNewUser(token).enqueue(callBack)

        }

        /**
         * Leaves syntony untouched, so it neither uses nor replaces the shared listener. The reply
         * goes to the syntony parameter captured here, carrying t exactly as BaseCallBack produced
         * it for type Any.
         */
        fun getHotWordsList(url: String, syntony: HttpResultBack<Any>) {
            BaseApplicaiton.getHttpService().getSearchHotWords(url)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        // Kotlin resolves this name to the method parameter, because a local
                        // parameter takes priority over outer members. The companion field is not
                        // used.
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Like getHotWordsList, this does not assign syntony. t is forwarded unparsed to the
         * captured listener.
         */
        fun getOneShopDetail(url: String, token: String, syntony: HttpResultBack<Any>) {
            BaseApplicaiton.getHttpService().getOneShopDetail(url, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }


        /**
         * Same pattern as getOneShopDetail: a private callback, no change to the shared listener,
         * and the base class's t passed on as is.
         */
        fun getOneShopSku(url: String, syntony: HttpResultBack<Any>) {
            BaseApplicaiton.getHttpService().getOneShopSku(url)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * This stores the shared listener even though this response goes through its own callback.
         * The assignment only changes which listener the next request enqueued with callBack takes.
         * The same holds for every method below that both assigns syntony and passes an anonymous
         * callback.
         */
        fun getOneShopColection(shopId: String, cookie: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getOneShopCollection(shopId, cookie)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * buygoodList is passed as a single string. Its format is whatever the caller and the
         * service agree on, and nothing here checks it.
         */
        fun confirmShopBuy(buygoodList: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().confirmShopBuy(buygoodList, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Forwards to the service's confirmAlipay with the three strings in the same order. The
         * listener gets t from this method's own callback.
         */
        fun confirmAliPayBuy(
            orderAllNo: String,
            orderNo: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().confirmAlipay(orderAllNo, orderNo, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Same shape as confirmAliPayBuy but calls confirmWx. orderAllNo and orderNo keep the same
         * positions.
         */
        fun confirmWXBuy(
            orderAllNo: String,
            orderNo: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().confirmWx(orderAllNo, orderNo, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Takes only the combined order number and the token, unlike the two confirm calls, which
         * also take orderNo.
         */
        fun judgemWxOrdee(orderAllNo: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().judgemWxOrdee(orderAllNo, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }


        /**
         * goodId is passed to the service's addOneShopCollection. The reply comes back through
         * this method's own callback as the base class's t.
         */
        fun addOneShopColection(goodId: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().addOneShopCollection(goodId, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * changeNumber is a String, and this layer does no parsing or range check on it. Values
         * such as a negative count reach the service unchanged.
         */
        fun addOneShopCar(
            goodId: String,
            changeNumber: String,
            storeid: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().addOneShopCar(goodId, changeNumber, storeid, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Does not assign syntony, like the other methods here that take only a url. The shared
         * listener keeps its previous value.
         */
        fun getList(url: String, syntony: HttpResultBack<Any>) {
            BaseApplicaiton.getHttpService().getList(url)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }


        /**
         * Takes a token but still leaves syntony alone. The reply goes only to the listener
         * captured by this callback.
         */
        fun index(url: String, token: String, syntony: HttpResultBack<Any>) {
            BaseApplicaiton.getHttpService().index(url, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Shared path. With header "addressList", callBack parses into AddressListJKBean.
         */
        fun addressList(token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().addressList(token)
                .enqueue(callBack)

        }

        /**
         * Private callback path, so the listener receives the base class's t and not a bean from
         * callBack's switch.
         */
        fun getAddressDefault(token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getAddressDefault(token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Eleven Strings go to the service in the declared order. Because every one is a String,
         * swapping latitude and longitude, or phone and username, at a call site compiles and goes
         * unnoticed.
         */
        fun addressSave(
            id: String,
            username: String,
            phone: String,
            province: String,
            city: String,
            region: String,
            address: String,
            isDefault: String,
            latitude: String,
            longitude: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().addressSave(
                id, username, phone, province, city, region, address, isDefault, latitude, longitude,
                token
            ).enqueue(callBack)
        }


        /**
         * Shared path with a caller-built url. The reply is typed by whatever case its header
         * matches in callBack.
         */
        fun getCoinList(url: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getCoinList(url, token)
                .enqueue(callBack)
        }

        /**
         * Calls the service's getMessageList. Under header "messageList", callBack parses the
         * reply into MSGNoticeBean.
         */
        fun getMsgList(url: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getMessageList(url, token)
                .enqueue(callBack)
        }

        /**
         * Shared path. With header "addrList" the reply is an AddressBean, not the
         * AddressListJKBean that addressList can yield.
         */
        fun addrList(token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().addrList(token).enqueue(callBack)
        }

        /**
         * Shared path. Under header "addressDelete" the reply parses into HttpBaseBean.
         */
        fun addressDelete(id: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().addressDelete(id, token).enqueue(callBack)
        }

        /**
         * callBack's switch has an "orderCreate" case, but this method answers through its own
         * callback. Its listener therefore gets the base class's t, not an HttpBaseBean from that
         * switch.
         */
        fun orderCreate(body: MultipartBody, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().orderCreate(body, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Paging values and state go as Strings in this order. For example, page "1" with size
         * "10" is passed through without any check.
         */
        fun orderList(
            currentPage: String,
            everyNumber: String,
            state: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService()
                .orderList(currentPage, everyNumber, state, token)
                .enqueue(callBack)
        }

        /**
         * Private callback path: the order detail arrives as the base class's t.
         */
        fun orderDetail(orderId: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().orderDetail(orderId, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Shared path. Under header "orderCancel" the reply parses into HttpBaseBean.
         */
        fun orderCancel(orderid: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().orderCancel(orderid, token)
                .enqueue(callBack)
        }

        /**
         * Shared path. Under header "receiveGoods" the reply parses into HttpBaseBean.
         */
        fun receiveGoods(orderid: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().receiveGoods(orderid, token)
                .enqueue(callBack)
        }


        /**
         * Private callback path. Storing the listener affects only the next request that uses
         * callBack.
         */
        fun getCart(token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getCart(token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }


        /**
         * Passes the product id, store id and token in that order and answers through its own
         * callback.
         */
        fun clearGoodsCart(
            proid: String,
            storeid: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().clearGoodsCart(proid, storeid, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Both passwords go to the service as given, with no comparison or check in this layer.
         */
        fun updatepassword(
            oldPassword: String,
            newPassword: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService()
                .updatepassword(oldPassword, newPassword, token)
                .enqueue(callBack)
        }

        /**
         * Shared path. Under header "updateowninfo" the reply is an HttpBaseBean, whatever profile
         * fields were sent.
         */
        fun updateowninfo(
            head: String,
            nickname: String,
            sex: String,
            birthday: String,
            sign: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService()
                .updateowninfo(head, nickname, sex, birthday, sign, token)
                .enqueue(callBack)

        }

        /**
         * The part list is passed through untouched, and an empty list is sent as is. Under header
         * "uploadImage", callBack parses the reply into UploadBean.
         */
        fun uploadImage(file: List<MultipartBody.Part>, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().uploadImage(file, token)
                .enqueue(callBack)

        }

        /**
         * callBack's switch has a "getUser" case for UserInfoBean, but this method uses its own
         * callback. The listener here receives t instead.
         */
        fun getUser(token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getUser(token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Shared path, and callBack's "openshop" case yields null. A caller must treat onSuccess
         * itself as the signal that the shop request succeeded.
         */
        fun openshop(
            phone: String,
            code: String,
            name: String,
            businessType: String,
            imgs: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().openshop(phone, code, name, businessType, imgs, token)
                .enqueue(callBack)
        }

        /**
         * Shared path with a caller-built url. Under header "nowList" the reply parses into
         * NowListBean.
         */
        fun nowList(
            url: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService()
                .nowList(url, token)
                .enqueue(callBack)
        }

        /**
         * Shared path. Under header "getProblem" the reply is a ProblemListBean.
         */
        fun getProblem(token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getProblem(token)
                .enqueue(callBack)
        }

        /**
         * img is a single String, and this layer does not split or check it.
         */
        fun feedback(
            type: String,
            content: String,
            img: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService()
                .feedback(type, content, img, token)
                .enqueue(callBack)

        }

        /**
         * Shared path. Under header "getStore" the reply parses into StoreInfoBean.
         */
        fun getStore(storeid: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getStore(storeid, token)
                .enqueue(callBack)
        }

        /**
         * Ten values go to the service in the declared order. The parameter list is the same as
         * refundGood's, and only the service method called differs.
         */
        fun refundMoney(
            orderId: String,
            goodState: String,
            id: String,
            price: String,
            returnReason: String,
            skuId: String,
            type: String,
            voucher: String,
            note: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService()
                .refundMoney(
                    orderId,
                    goodState,
                    id,
                    price,
                    returnReason,
                    skuId,
                    type,
                    voucher,
                    note,
                    token
                )
                .enqueue(callBack)
        }

        /**
         * Same arguments and order as refundMoney but calls refundGood. Under header "refundGood"
         * the reply parses into HttpBaseBean.
         */
        fun refundGood(
            orderId: String,
            goodState: String,
            id: String,
            price: String,
            returnReason: String,
            skuId: String,
            type: String,
            voucher: String,
            note: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService()
                .refundGood(
                    orderId,
                    goodState,
                    id,
                    price,
                    returnReason,
                    skuId,
                    type,
                    voucher,
                    note,
                    token
                )
                .enqueue(callBack)
        }

        /**
         * Shared path. Under header "refundList" the reply parses into AfterSaleBean.
         */
        fun refundList(
            currentPage: String,
            everyNumber: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().refundList(currentPage, everyNumber, token)
                .enqueue(callBack)
        }

        /**
         * Shared path. Under header "repeal" the reply parses into HttpBaseBean.
         */
        fun repeal(id: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().repeal(id, token)
                .enqueue(callBack)
        }

        /**
         * Shared path. Under header "delete" the reply parses into HttpBaseBean.
         */
        fun delete(id: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().delete(id, token)
                .enqueue(callBack)
        }

        /**
         * Shared path. The callBack switch has no deleteOrder case, so unless the header matches
         * another case, the listener gets null on success.
         */
        fun deleteOrder(
            orderNo: String,
            orderId: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().deleteOrder(orderNo, orderId, token)
                .enqueue(callBack)
        }

        /**
         * Shared path. Under header "refundMoneyDetails" the reply is a RefundDetailBean.
         */
        fun refundMoneyDetails(url: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().refundMoneyDetails(url, token)
                .enqueue(callBack)
        }

        /**
         * Shared path. Under header "refundGoodsDetails" the reply is also a RefundDetailBean.
         */
        fun refundGoodsDetails(url: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().refundGoodsDetails(url, token)
                .enqueue(callBack)
        }

        /**
         * Twelve Strings go to the service in the declared order. The reply comes back through
         * this method's own callback as t.
         */
        fun goodList(
            brandId: String,
            currentPage: String,
            everyNumber: String,
            oneCategoryId: String,
            orderBy: String,
            priceD: String,
            priceG: String,
            storeid: String,
            title: String,
            twoCategoryId: String,
            typeid: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {

            this.syntony = syntony
            BaseApplicaiton.getHttpService()
                .goodList(
                    brandId,
                    currentPage,
                    everyNumber,
                    oneCategoryId,
                    orderBy,
                    priceD,
                    priceG,
                    storeid,
                    title,
                    twoCategoryId,
                    typeid,
                    token
                ).enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Calls the service's getbrandInfoList, whose spelling differs from this method's name.
         * The reply goes through a private callback.
         */
        fun getBrandInfoList(token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getbrandInfoList(token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Forwards to the service's getGoodListAll with only the token.
         */
        fun getAllGoodList(token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getGoodListAll(token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Argument order is swapped: this method takes token then everyNumber, while the service
         * call receives everyNumber then token. Callers must follow this method's order.
         */
        fun getAllGoodListRand(
            token: String,
            everyNumber: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getGoodListAllRand(everyNumber, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Seven Strings go to the service in the declared order. The reply comes through this
         * method's own callback.
         */
        fun deliverRefundGoods(
            logisticCode: String,
            logisticCompany: String,
            orderId: String,
            phone: String,
            skuId: String,
            voucher: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService()
                .deliverRefundGoods(logisticCode, logisticCompany, orderId, phone, skuId, voucher, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Shared path. Under header "labelList" the reply parses into RecordTagBean.
         */
        fun labelList(url: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().labelList(url, token)
                .enqueue(callBack)
        }

        /**
         * Shared path. Under header "commitForm" the reply parses into HttpBaseBean.
         */
        fun commitForm(url: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().commitForm(url, token)
                .enqueue(callBack)
        }

        /**
         * Shared path. Under header "getLabelListByGoodId" the reply also parses into
         * RecordTagBean.
         */
        fun getLabelListByGoodId(
            url: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getLabelListByGoodId(url, token)
                .enqueue(callBack)        }

        /**
         * Private callback path, even though callBack has an "AllList" case. The listener gets t,
         * not an HttpBaseBean from the switch.
         */
        fun AllList(token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().AllList(token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Takes only the token and answers through its own callback.
         */
        fun getNiceGoodsOneCategory(
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getNiceGoodsOneCategory(token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * callBack has a "getNiceGoodsByOneCategory" case, but this method uses a private
         * callback, so its listener receives t.
         */
        fun getNiceGoodsByOneCategory(
            url: String,

            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getNiceGoodsByOneCategory(url, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Private callback path with a caller-built url.
         */
        fun getNewGoodsBanner(url: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getNewGoodsBanner(url, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Calls the service's getNewGoodsCalendar. The reply goes through a private callback.
         */
        fun getNewGoodsCanlendar(url: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getNewGoodsCalendar(url, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Private callback path. The url is passed as given.
         */
        fun getNewGoodsRecommend(url: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getNewGoodsRecommend(url, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Private callback path. The listener gets the base class's t.
         */
        fun getNewGoodList(
            url: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService()
                .getNewGoodList(url, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Private callback path for the collection list at the given url.
         */
        fun getCollectionList(
            url: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getCollectionList(url, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Private callback path. Any filtering by user comes from the url and token the caller
         * passes.
         */
        fun getCouponByUserId(
            url: String,
            token: String,
            syntony: HttpResultBack<Any>
        ) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().getCouponByUserId(url, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Sends couponId with the token and answers through a private callback.
         */
        fun couponCollection(couponId: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().couponCollection(couponId, token)
                .enqueue(object : HttpCallBack<Any>() {
                    override fun onSuccess(t: Any, result: String, header: String?) {
                        syntony.onSuccess(header, t)
                    }

                    override fun failed(code: Int, error: String, header: String?) {
                        syntony.onFailure(code, error, header)
                    }
                })
        }

        /**
         * Shared path. Under header "updatephone" the reply parses into HttpBaseBean.
         */
        fun updatephone(phone: String, code: String, token: String, syntony: HttpResultBack<Any>) {
            this.syntony = syntony
            BaseApplicaiton.getHttpService().updatephone(phone, code, token)
                .enqueue(callBack)
        }

    }
}
