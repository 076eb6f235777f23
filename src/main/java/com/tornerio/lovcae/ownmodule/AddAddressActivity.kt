/*
 * Screen for adding or editing a delivery address. When the intent carries an existing address,
 * the form is pre-filled from it; otherwise it starts empty. A region tree is fetched at start
 * into areanBean and feeds a three-level province/city/region bottom sheet. Save and delete go
 * through httpPresenter, and every reply arrives in onSuccess, which picks the action by header
 * string. Save and delete then close the screen. A horizontal row of tag chips keeps a single
 * selection in statusList.
 */
package com.tornerio.lovcae.ownmodule

import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.pedant.SweetAlert.SweetAlertDialog

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.AddressSignAdapter
import com.tornerio.lovcae.bean.AddressBean
import com.tornerio.lovcae.bean.AddressListJKBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.ToasTool
import com.quavalia.supervise.net.HttpPresenter

import kotlinx.android.synthetic.main.activity_adddrress.*

import top.cyixlq.addresspickerdialoglibrary.AddressBottomSheetDialog
import top.cyixlq.addresspickerdialoglibrary.bean.AddressItem

class AddAddressActivity : CommonBaseActivity() , AddressSignAdapter.OnItemClick{


    lateinit var adapter : AddressSignAdapter
    lateinit var addressBean : AddressListJKBean.AddressListBean
    var areanBean : AddressBean ? = null
    var id = ""
    /**
     * singList and statusList are parallel lists shared with the adapter: statusList[i] says
     * whether chip singList[i] is selected, and the last entry is the " + " chip.
     */
    internal var singList: ArrayList<String> = ArrayList()
    internal var statusList: ArrayList<Boolean> = ArrayList()

    /**
     * Selects only the tapped chip: tapping index 1 of four turns statusList into [false, true,
     * false, false], while tapping the last index returns early and changes nothing.
     */
    override fun onItemClick(postion: Int) {
        // 最后一项是" + "，不参与选中
        if (postion == statusList.size - 1)
            return


        var flag: Boolean
        for (i in 0..statusList.size-1) {
            flag = i == postion
            // The last entry is skipped so the " + " chip keeps its own flag.
            if (i != statusList.size - 1)
                statusList[i] = flag
        }

        adapter.notifyDataSetChanged()


    }

    /**
     * Loading is dismissed for every header, then the header chooses the action; an unmatched
     * header only dismisses.
     */
    override fun onSuccess(header: String?, any: Any?) {
        dismissLoading()
        when(header){
            "addressSave" ->{
                // id is only non-empty in edit mode, so it picks the toast text.
                if (!TextUtils.isEmpty(id)){
                    ToasTool.showToast(this,"修改成功")
                }else{
                    ToasTool.showToast(this,"添加成功")
                }
                finish()
            }
            "addrList" ->{
                // If the payload is not an AddressBean, areanBean stays null and the picker shows
                // empty lists.
                if (any is AddressBean) {
                    areanBean = any
                }
            }
            "addressDelete" ->{
                ToasTool.showToast(this,"删除成功")
                finish()
            }
        }
    }

    override fun setImmersionColor() = android.R.color.white



    override fun layoutId() = R.layout.activity_adddrress



    override fun isImmersion() = true



    override fun isSwipebackActivity() = true



    override fun isScreen() = false

    override fun isPicScreen() = false


    override fun isRegistEventBus() = false


    override fun isExit() = false

    override fun onRequest() {

    }

    override fun initData() {
        changeStatusBarTextColor(true)

        initView()
    }

    fun initView(){
        // The presenter must exist before any request below or in setBasicView's delete handler.
        httpPresenter = HttpPresenter()
        if (intent.getBooleanExtra("isEdit",false)){
            // addressBean is lateinit and only set here, so it may be read only when isEdit is
            // true.
            addressBean = intent.getParcelableExtra<Parcelable>("addressBean") as AddressListJKBean.AddressListBean

            // In add mode id stays "", which onSuccess reads as an add.
            id = "${addressBean!!.id}"
            setBasicView()
        }else{
            // The tag feeds isDefault on save, so an untouched switch in add mode sends "0".
            sw_address.tag = "0"
        }

        singList.add("家")
        singList.add("公司")
        singList.add("学校")
        singList.add(" + ")

        // The first chip starts selected, matching the single-selection rule in onItemClick.
        statusList.add(true)
        statusList.add(false)
        statusList.add(false)
        statusList.add(false)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rc_sign.layoutManager = layoutManager
        adapter = AddressSignAdapter(this,singList,statusList,this)
        rc_sign.adapter = adapter

        edit_address.setOnClickListener {
            showAddress()
        }

        sw_address.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                sw_address.tag  = "1"
            }else{
                sw_address.tag = "0"
            }
        }

        btn_save.setOnClickListener {
            // Latitude and longitude are always sent as "0.0"; isDefault is read from the switch
            // tag, not from isChecked.
            addressSave(id,"${ed_name.text}","${ed_tel.text}",province_id,city_id,
                    area_id,"${ed_address!!.text}","${sw_address.tag}","0.0","0.0","${LoginPreferenceTool.getInstance(this).token}")


        }

        // Requested on every open; until it returns, getAddressList yields empty lists.
        addrList()

    }

     /**
      * These hold region names rather than numeric ids: both setBasicView and the picker's
      * onResult store names. An empty province_id blocks saving.
      */
     var province_id = ""
     var city_id = ""
     var area_id = ""


    /**
     * Fills the form and shows the delete action. Only called from initView after addressBean is
     * assigned.
     */
    fun setBasicView(){
        if (addressBean != null){
            tv_delete.visibility = View.VISIBLE
            tv_delete.setOnClickListener {
                deleteAddressDialog("${addressBean!!.id}")
            }
            ed_name.setText("${addressBean!!.username}")
            ed_tel.setText("${addressBean!!.phone}")
            province_id = "${addressBean!!.province}"
            city_id = "${addressBean!!.city}"
            area_id = "${addressBean!!.region}"
            edit_address.setText("${addressBean!!.province} ${addressBean!!.city} ${addressBean!!.region}")
            ed_address.setText("${addressBean!!.address}")

            // defaultUse is compared as a Double, so only exactly 1.0 checks the switch.
            if (addressBean!!.defaultUse == 1.0){
                sw_address.isChecked = true
            }else{
                sw_address.isChecked = false
            }

            // The tag takes the "1" or "0" flag that a toggle of the switch also sets. The
            // checked-change listener is registered later in initView, so setting isChecked above
            // does not overwrite it.
            sw_address.tag = if (addressBean!!.defaultUse == 1.0) "1" else "0"

        }

    }

    /**
     * Checks name, phone, province and detailed address in that order, and stops with a toast at
     * the first empty one. City and region are not checked. The request is only sent after all
     * four pass.
     */
    fun addressSave(id: String,username: String,phone :String,province:String,city:String,
                    region :String,address:String,isDefault: String,latitude:String,longitude:String,token:String){
        if (TextUtils.isEmpty(username)){
            ToasTool.showToast(this,"请输入收货人姓名")
            return
        }
        if (TextUtils.isEmpty(phone)){
            ToasTool.showToast(this,"请输入手机号码")
            return
        }
        if (TextUtils.isEmpty(province)){
            ToasTool.showToast(this,"请选择所在地区")
            return
        }
        if (TextUtils.isEmpty(address)){
            ToasTool.showToast(this,"请输入详细地址")
            return
        }

        showLoading()
        httpPresenter.addressSave(id,username,phone,province,city,region,address,isDefault,latitude,longitude,token,this)
    }

    fun addrList(){
        showLoading()
        httpPresenter.addrList("${LoginPreferenceTool.getInstance(this!!).token}",this)
    }

    /**
     * Asks for confirmation before deleting; cancel only closes the dialog.
     */
    fun deleteAddressDialog(id :String){
        val sweetDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
        sweetDialog.setTitleText("删除地址").setContentText("是否确认删除地址？")
                .setCancelText("取消").setConfirmText("确定").showCancelButton(true)
                .setCancelClickListener { it.dismissWithAnimation()}
                .setConfirmClickListener {
                    // The id string may carry a decimal part: "12.0" becomes 12.0, then 12, then
                    // "12". A non-numeric string would throw NumberFormatException here.
                    addressDelete("${id.toDouble().toInt()}")
                    sweetDialog.dismissWithAnimation()
                }.show()
    }

    fun addressDelete(id :String){
        showLoading()
        httpPresenter.addressDelete(id,"${LoginPreferenceTool.getInstance(this!!).token}",this)
    }





    fun showAddress() {

            // A new dialog is built on each tap, so its tab state does not carry over between
            // openings.
            var mDialog  = AddressBottomSheetDialog(this)

        mDialog.setMaxLevel(3) // 设置三级联动
        mDialog.setDialogTitle("") // 设置Dialog标题
        mDialog.setTabDefaultText("请选择") // 设置每个tab的默认文字
        mDialog.setTabSelectChangeListener(object : AddressBottomSheetDialog.EventListener {
            // The dialog asks for each level's list as the user moves through tabs. parentId is
            // the id of the item picked one level up, which getAddressList sets to its position.
            override fun onTabSelectChange(level: Int, parentId: Any?, thrid: Int) {
                Log.e("xxx", "level：" + level+"  parentId:"+parentId+" thrid:"+thrid)
                // 根据所选上一级的位置，回填当前level的数据

                var pid  = 0
                // At the first level there is no parent, so 0 is used and ignored by level 0.
                if (parentId == null){
                    pid = 0
                }else{
                    pid = parentId as Int
                }
                mDialog.setCurrentAddressList(getAddressList(level,pid,thrid), level) // 回填数据

            }

            // p0, p1 and p2 are positions in the province, city and region lists. The names are
            // re-read from areanBean, which must be non-null here.
            override fun onResult(address: String, p0: Int, p1: Int, p2: Int) {
                edit_address.setText(address)
                mDialog.dismiss()
                province_id = "${areanBean!!.data[p0].name}"
                city_id = "${areanBean!!.data[p0].city[p1].name}"
                area_id = "${areanBean!!.data[p0].city[p1].region[p2].name}"
            }
        })

        mDialog.show()
    }


    /**
     * Builds the items for one level from areanBean. Each id is the item's position, so the dialog
     * hands positions back as parentId. Example: picking the second province (id 1) and then its
     * third city gives level 2 the regions of data[1].city[2]. Levels other than 0 to 2 get an
     * empty list.
     */
    private fun getAddressList(level: Int, parentId: Int,thridPostion: Int): List<AddressItem> {
        if (areanBean == null){
           return ArrayList()
        }
        val addressItemList = ArrayList<AddressItem>()
        when (level) {
            0 -> {
                var i = 0
                for (city in areanBean!!.data) {
                    val addressItem = AddressItem()
                    addressItem.setAddress(city.name)
                    addressItem.setId(i)
                    addressItem.setChecked(false)
                    addressItemList.add(addressItem)
                    i++
                }

            }
            1 -> {
                var i = 0
                // parentId is the province position, so it must be a valid index into data.
                for (city in areanBean!!.data[parentId].city) {
                    val addressItem = AddressItem()
                    addressItem.setAddress(city.name)
                    addressItem.setId(i)
                    addressItem.setChecked(false)
                    addressItemList.add(addressItem)
                    i++
                }


            }
            2->{
                var i = 0
                // thridPostion is the city position within the province chosen at level 0.
                for (city in areanBean!!.data[parentId].city[thridPostion].region) {
                    val addressItem = AddressItem()
                    addressItem.setAddress(city.name)
                    addressItem.setId(i)
                    addressItem.setChecked(false)
                    addressItemList.add(addressItem)
                    i++
                }
            }
        }
        return addressItemList
    }
}
