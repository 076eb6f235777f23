/*
 * Gathers the app's network requests behind one class. Each public method takes the caller's plain
 * values plus a HttpResultBack and hands them to the matching HttpController call, so results and
 * errors come back only through that callback and no method returns data. Most methods pass their
 * arguments through unchanged and in the same order. The two orderCreate overloads pack address
 * fields into a multipart form before sending. uploadImage compresses images with Luban and waits
 * for every compression to finish before building one multipart upload. The class keeps no state
 * between calls, so any instance serves as well as another.
 */
package com.quavalia.supervise.net

import android.content.Context
import com.tornerio.lovcae.bean.AddressListJKBean
import com.tornerio.lovcae.bean.AddressOneBean
import com.quavalia.supervise.net.HttpController.HttpResultBack
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class HttpPresenter {
    /**
     * Password login takes no token. The token-based methods below all receive the token as a
     * plain string, which this class never checks or stores.
     */
    fun loginForUser(username: String, password: String, callBack: HttpResultBack<Any>) {
        HttpController.loginForUser(username, password, callBack)
    }

    /**
     * The url string goes to HttpController untouched. This class adds nothing to it, and the same
     * holds for every other method here that takes a url.
     */
    fun sendCode(url: String, callBack: HttpResultBack<Any>) {
        HttpController.sendCode(url, callBack)
    }

    fun loginForYan(phone: String, code: String, callBack: HttpResultBack<Any>) {
        HttpController.loginForYan(phone, code, callBack)
    }

    fun getHotWords(url: String, callBack: HttpResultBack<Any>) {
        HttpController.getHotWordsList(url, callBack)
    }

    fun cancelNewUser(token: String, callBack: HttpResultBack<Any>) {
        HttpController.cancelNewUser(token, callBack)
    }

    fun getOneShopDetail(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.getOneShopDetail(url, token, callBack)
    }

    /**
     * Takes a cookie string where the neighbouring shop calls take a token. It is passed on
     * unchanged, so callers must supply whatever HttpController.getOneShopColection expects in
     * that slot.
     */
    fun getOneShopCollection(goodId: String, cookie: String, callBack: HttpResultBack<Any>) {
        HttpController.getOneShopColection(goodId, cookie, callBack)
    }

    fun addOneShopCollection(goodId: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.addOneShopColection(goodId, token, callBack)
    }

    /**
     * Quantity and store id travel as strings. No number parsing or range check happens here, so a
     * value like "0" or "-1" is forwarded exactly as typed.
     */
    fun addOneShopCar(
        goodId: String,
        changeNumber: String,
        storeid: String,
        token: String,
        callBack: HttpResultBack<Any>
    ) {
        HttpController.addOneShopCar(goodId, changeNumber, storeid, token, callBack)
    }

    fun getOneShopSku(url: String, callBack: HttpResultBack<Any>) {
        HttpController.getOneShopSku(url, callBack)
    }

    fun confirmShopBuy(buygoodList: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.confirmShopBuy(buygoodList, token, callBack)
    }

    /**
     * confirmAliPayBuy and confirmWxBuy take the same three strings in the same order and differ
     * only in the controller method they reach.
     */
    fun confirmAliPayBuy(orderAllNo: String, orderNo: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.confirmAliPayBuy(orderAllNo, orderNo, token, callBack)
    }

    fun confirmWxBuy(orderAllNo: String, orderNo: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.confirmWXBuy(orderAllNo, orderNo, token, callBack)
    }

    fun judgemWxOrdee(orderAllNo: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.judgemWxOrdee(orderAllNo, token, callBack)
    }

    fun getList(url: String, callBack: HttpResultBack<Any>) {
        HttpController.getList(url, callBack)
    }

    fun index(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.index(url, token, callBack)
    }

    fun addressList(token: String, callBack: HttpResultBack<Any>) {
        HttpController.addressList(token, callBack)
    }

    fun getDefaultAddress(token: String, callBack: HttpResultBack<Any>) {
        HttpController.getAddressDefault(token, callBack)
    }

    /**
     * Ten address fields plus the token are forwarded by position, all as Strings. Swapping two
     * arguments at a call site would still compile and would send the values under the wrong
     * fields.
     */
    fun addressSave(
        id: String, username: String, phone: String, province: String, city: String, region: String, address: String,
        isDefault: String, latitude: String, longitude: String, token: String, callBack: HttpResultBack<Any>
    ) {
        HttpController.addressSave(
            id, username, phone, province, city, region, address,
            isDefault, latitude, longitude, token, callBack
        )
    }

    fun addrList(token: String, callBack: HttpResultBack<Any>) {
        HttpController.addrList(token, callBack)
    }

    fun addressDelete(id: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.addressDelete(id, token, callBack)
    }

    private fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    /**
     * Order form for an address taken from the address list. Every field goes in as a separate
     * multipart form part with a fixed name, sent as multipart/form-data.
     */
    fun orderCreate(
        addressBean: AddressListJKBean.AddressListBean, buygoodList: String,
        remark: String, token: String, callBack: HttpResultBack<Any>
    ) {
        // OkHttp's MultipartBody.Builder defaults to multipart/mixed. Without setType(FORM), the
        // parts would not be sent as named form fields.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("address", addressBean.address)
        builder.addFormDataPart("phone", addressBean.phone)
        builder.addFormDataPart("username", addressBean.username)
        builder.addFormDataPart("city", addressBean.city)
        // buygoodList arrives from the caller as one string and is sent as a single part without
        // being split or parsed.
        builder.addFormDataPart("buygoodList", buygoodList)
        // latitude and longitude are turned into text with toString, so a numeric 30.25 is sent as
        // "30.25", with no rounding or fixed number of decimal places.
        builder.addFormDataPart("latitude", addressBean.latitude.toString())
        builder.addFormDataPart("longitude", addressBean.longitude.toString())
        builder.addFormDataPart("province", addressBean.province)
        builder.addFormDataPart("region", addressBean.region)
        builder.addFormDataPart("remark", remark)
        val body = builder.build()
        HttpController.orderCreate(body, token, callBack)
    }

    /**
     * Builds the same ten parts, with the same names and in the same order, as the overload above,
     * but reads them from the nested address object of an AddressOneBean. Any change to the form
     * fields has to be made in both overloads.
     */
    fun orderCreate(
        addressBean: AddressOneBean, buygoodList: String,
        remark: String, token: String, callBack: HttpResultBack<Any>
    ) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("address", addressBean.address.address)
        builder.addFormDataPart("phone", addressBean.address.phone)
        builder.addFormDataPart("username", addressBean.address.username)
        builder.addFormDataPart("city", addressBean.address.city)
        builder.addFormDataPart("buygoodList", buygoodList)
        builder.addFormDataPart("latitude", addressBean.address.latitude.toString())
        builder.addFormDataPart("longitude", addressBean.address.longitude.toString())
        builder.addFormDataPart("province", addressBean.address.province)
        builder.addFormDataPart("region", addressBean.address.region)
        builder.addFormDataPart("remark", remark)
        val body = builder.build()
        HttpController.orderCreate(body, token, callBack)
    }

    /**
     * Paging values and the state filter arrive as strings and are forwarded without conversion.
     * Nothing here checks that currentPage or everyNumber are numbers.
     */
    fun orderList(
        currentPage: String,
        everyNumber: String,
        state: String,
        token: String,
        callBack: HttpResultBack<Any>
    ) {
        HttpController.orderList(currentPage, everyNumber, state, token, callBack)
    }

    fun orderDetail(orderId: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.orderDetail(orderId, token, callBack)
    }

    fun orderCancel(orderid: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.orderCancel(orderid, token, callBack)
    }

    fun receiveGoods(orderid: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.receiveGoods(orderid, token, callBack)
    }

    fun getCart(token: String, callBack: HttpResultBack<Any>) {
        HttpController.getCart(token, callBack)
    }

    fun clearGoodsCart(proid: String, storeid: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.clearGoodsCart(proid, storeid, token, callBack)
    }

    fun updatepassword(oldPassword: String, newPassword: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.updatepassword(oldPassword, newPassword, token, callBack)
    }

    /**
     * All profile fields, birthday included, are strings sent as given. No formatting or
     * validation happens in this class.
     */
    fun updateowninfo(
        head: String,
        nickname: String,
        sex: String,
        birthday: String,
        sign: String,
        token: String,
        callBack: HttpResultBack<Any>
    ) {
        HttpController.updateowninfo(head, nickname, sex, birthday, sign, token, callBack)
    }

    /**
     * Compresses each file with Luban, then sends every compressed file in one uploadImage call.
     * The upload only goes out after all files in fileList have reported success; a file that fails
     * to compress reaches callBack as a failure. With an empty
     * fileList no compression runs, so no upload is sent and callBack is never called.
     */
    fun uploadImage(context: Context, token: String, fileList: List<File>, callBack: HttpResultBack<Any>) {
        // compressFile and partList are shared by every listener created in the loop below. Each
        // onSuccess therefore sees the results of all files compressed so far, not just its own.
        val compressFile = ArrayList<File>()
        val partList = ArrayList<MultipartBody.Part>()
        fileList.forEach {
            // requestBody and body are declared once per source file but captured by that file's
            // listener. That listener reassigns them for every compressed file while it builds the
            // parts.
            var requestBody: RequestBody? = null
            var body: MultipartBody.Part? = null
            // ignoreBy(100) sets Luban's size threshold. Files under it are returned as they are,
            // yet still arrive through onSuccess and count toward the total.
            Luban.with(context).load(it)
                .ignoreBy(100).setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        // Files are added in the order compression finishes, not the order of
                        // fileList. The parts may therefore be sent in a different order from the
                        // input.
                        compressFile.add(file)
                        // upload once every file has been compressed
                        if (compressFile.size == fileList.size) {
                            compressFile.forEach {
                                requestBody =
                                    RequestBody.create(MediaType.parse("application/octet-stream"), File(it.absolutePath))
                                // Every part uses the same form name "image". With three files,
                                // the request carries three "image" parts told apart only by their
                                // file names.
                                body = MultipartBody.Part.createFormData("image", it.name, requestBody!!)
                                if (body != null) {
                                    partList.add(body!!)
                                }
                            }
                            // partList is filled only inside this branch, which runs when the
                            // count reaches fileList.size. It therefore holds one part per
                            // compressed file when it is handed over.
                            HttpController.uploadImage(partList, token, callBack)
                        }
                    }

                    override fun onStart() {
                    }

                    // A failed compression is not added to compressFile. The count then stays
                    // below fileList.size, so no upload is sent; callBack gets the failure.
                    override fun onError(e: Throwable) {
                        // Reports with BaseCallBack.NETCODE and the tag "uploadImage", falling
                        // back to toString when the throwable has no localized message. With
                        // several failing files, onFailure runs once per failure.
                        callBack.onFailure(BaseCallBack.NETCODE, e.localizedMessage ?: e.toString(), "uploadImage")
                    }

                }).launch()
        }


    }

    fun getUser(token: String, callBack: HttpResultBack<Any>) {
        HttpController.getUser(token, callBack)
    }

    /**
     * imgs is a single string. This class neither joins nor splits image references, so callers
     * must build it in the form HttpController expects.
     */
    fun openshop(
        phone: String,
        code: String,
        name: String,
        businessType: String,
        imgs: String,
        token: String,
        callBack: HttpResultBack<Any>
    ) {
        HttpController.openshop(phone, code, name, businessType, imgs, token, callBack)
    }

    fun nowList(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.nowList(url, token, callBack)
    }

    fun getProblem(token: String, callBack: HttpResultBack<Any>) {
        HttpController.getProblem(token, callBack)
    }

    /**
     * As with openshop, img is one plain string, and nothing here uploads or checks it.
     */
    fun feedback(type: String, content: String, img: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.feedback(type, content, img, token, callBack)
    }

    fun getStore(storeid: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.getStore(storeid, token, callBack)
    }

    /**
     * refundMoney and refundGood take the same nine request fields plus the token, in the same
     * order. They differ only in the controller method they call.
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
        callBack: HttpResultBack<Any>
    ) {
        HttpController.refundMoney(orderId, goodState, id, price, returnReason, skuId, type, voucher, note, token, callBack)
    }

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
        callBack: HttpResultBack<Any>
    ) {
        HttpController.refundGood(orderId, goodState, id, price, returnReason, skuId, type, voucher, note, token, callBack)
    }

    fun refundList(currentPage: String, everyNumber: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.refundList(currentPage, everyNumber, token, callBack)
    }

    fun repeal(id: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.repeal(id, token, callBack)
    }

    fun delete(id: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.delete(id, token, callBack)
    }

    /**
     * Both the order number and the order id are required and are forwarded together, with the
     * token last.
     */
    fun deleteOrder(orderNo: String, orderId: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.deleteOrder(orderNo, orderId, token, callBack)
    }

    fun refundMoneyDetails(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.refundMoneyDetails(url, token, callBack)
    }

    fun refundGoodsDetails(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.refundGoodsDetails(url, token, callBack)
    }

    /**
     * Thirteen String arguments are forwarded by position. Filters such as priceD, priceG or the
     * category ids are passed on even when empty, and HttpController decides how to treat them.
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
        callBack: HttpResultBack<Any>
    ) {
        HttpController.goodList(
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
            token,
            callBack
        )
    }

    fun getAllGoodList(token: String, callBack: HttpResultBack<Any>) {
        HttpController.getAllGoodList(token, callBack)
    }

    /**
     * The token comes before everyNumber here, unlike the paging methods above, and the controller
     * call keeps that same order.
     */
    fun getAllGoodListRand(token: String, everyNumber: String, callBack: HttpResultBack<Any>) {
        HttpController.getAllGoodListRand(token, everyNumber, callBack)
    }

    /**
     * 退货物流信息添加
     */
    fun deliverRefundGoods(
        logisticCode: String,
        logisticCompany: String,
        orderId: String,
        phone: String,
        skuId: String,
        voucher: String,
        token: String,
        callBack: HttpResultBack<Any>
    ) {
        // voucher is a plain string here, as in refundMoney and refundGood. No file is uploaded by
        // this method.
        HttpController.deliverRefundGoods(
            logisticCode,
            logisticCompany,
            orderId,
            phone,
            skuId,
            voucher,
            token,
            callBack
        )
    }

    fun labelList(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.labelList(url, token, callBack)
    }

    /**
     * commitForm builds no form body in this class. Only the url and the token are forwarded.
     */
    fun commitForm(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.commitForm(url, token, callBack)
    }

    fun getLabelListByGoodId(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.getLabelListByGoodId(url, token, callBack)
    }

    fun AllList(token: String, callBack: HttpResultBack<Any>) {
        HttpController.AllList(token, callBack)
    }

    /**
     * 好物
     */
    fun getNiceGoodsOneCategory(token: String, callBack: HttpResultBack<Any>) {
        HttpController.getNiceGoodsOneCategory(token, callBack)
    }

    /**
     * This and the url-based goods queries below take no paging or category arguments. Any such
     * choice can only travel inside the url the caller passes in.
     */
    fun getNiceGoodsByOneCategory(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.getNiceGoodsByOneCategory(url, token, callBack)
    }

    fun getNewGoodsBanner(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.getNewGoodsBanner(url, token, callBack)
    }

    fun getNewGoodsCanlendar(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.getNewGoodsCanlendar(url, token, callBack)
    }

    fun getNewGoodsRecommend(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.getNewGoodsRecommend(url, token, callBack)
    }

    fun getNewGoodList(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.getNewGoodList(url, token, callBack)
    }

    fun getCollectionList(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.getCollectionList(url, token, callBack)
    }

    /**
     * 优惠券
     */
    fun getCouponByUserId(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.getCouponByUserId(url, token, callBack)
    }

    /**
     * Sends a coupon id with the token. Unlike the url-based coupon query above, it takes no url.
     */
    fun couponCollection(couponId: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.couponCollection(couponId, token, callBack)
    }

    /**
     * 更换手机载号
     */
    fun updatephone(phone: String, code: String, token: String, callBack: HttpResultBack<Any>) {
        // The new phone and its code go out in one call, and the code is not checked here.
        HttpController.updatephone(phone, code, token, callBack)
    }


    /**
     * Takes only the token, so this call has no paging or filter of its own.
     */
    fun getBrandInfoList(token: String, callBack: HttpResultBack<Any>) {
        HttpController.getBrandInfoList(token, callBack)
    }

    /**
     * 积分
     */
    fun getCoinList(url: String, token: String, callBack: HttpResultBack<Any>) {
        HttpController.getCoinList(url, token, callBack)
    }

    /**
     * 消息
     */
    fun getMsgList(url: String, token: String, callBack: HttpResultBack<Any>) {
        // Like getCoinList above, getMsgList takes no page arguments, so any paging must be
        // carried in the url.
        HttpController.getMsgList(url, token, callBack)
    }
}
