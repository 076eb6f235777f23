/*
 * Shows the signed-in user's addresses in a list and lets each row be picked, edited or deleted.
 * Every onResume calls addressList(), which shows a loading view and asks HttpPresenter for the
 * list with the stored token. onSuccess then refills addressList in place, default address first,
 * and that same list backs the AddressAdapter. A delete request reports back through the same
 * callback and, on the "addressDelete" header, reloads the list. When started with isSelectAddress
 * true, tapping a row hands it back to the caller instead of opening the editor.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.AddressAdapter
import com.tornerio.lovcae.bean.AddressListJKBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.activity_alladdresslist.*

class AlladdressListActivity : CommonBaseActivity(),AddressAdapter.OnItemClick{

    // Assigned in initView, which initData calls; it must be set before onSuccess reaches
    // notifyDataSetChanged.
    lateinit var adapter: AddressAdapter
    var isSelectAddress = false
    var selectType = 0
    // The same instance is handed to the adapter, so it is cleared and refilled rather than
    // replaced; a new list would leave the adapter showing the old rows.
    var addressList= ArrayList<AddressListJKBean.AddressListBean>()
    // The position indexes addressList, so with the default address at index 0, deleting row 0
    // sends the default address's id.
    override fun onItemDelClick(postion: Int) {
    addressDelete(addressList[postion].id.toString())
    }

    override fun onItemClick(postion: Int) {
        if(isSelectAddress) {
            var intent = Intent()
            intent.putExtra("addressBean", addressList[postion])
            // The chosen bean goes back under the key "addressBean" with result code 1001, and the
            // activity closes.
            setResult(1001,intent)
            finish()
        }else{
            // Editing reuses AddAddressActivity with isEdit true; coming back triggers onResume,
            // which reloads the list.
            val intent = Intent(this, AddAddressActivity::class.java)
            intent.putExtra("isEdit", true)
            intent.putExtra("addressBean",addressList[postion])
            startActivity(intent)
        }
    }

    override fun onSuccess(header: String?, any: Any?) {
        dismissLoading()
        when(header){
            "addressList"->{
                if(any is AddressListJKBean){
                    addressList.clear()
                    // With a default address and two others the list holds three rows, with the
                    // default at index 0; if both parts are null it ends empty.
                    if(any.defaultAddress!=null) {
                        addressList.add(any.defaultAddress)
                    }
                    if(any.addressList!=null) {
                        addressList.addAll(any.addressList)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            "addressDelete"->{addressList()}
        }
    }

    override fun initData() {
        changeStatusBarTextColor(true)
        isSelectAddress = intent.getBooleanExtra("isSelectAddress",false)
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_alladdresslist
    }

    override fun onRequest() {

    }

    override fun setImmersionColor(): Int {
        return  android.R.color.white
    }

    override fun isScreen(): Boolean {
        return false
    }

    override fun isPicScreen(): Boolean {
        return false
    }

    override fun isImmersion(): Boolean {
        return true
    }

    override fun isExit(): Boolean {
        return false
    }

    override fun isSwipebackActivity(): Boolean {
        return true
    }
    override fun isRegistEventBus(): Boolean {
        return false
    }
    fun  initView(){
        httpPresenter = HttpPresenter()
        // Both pull gestures are off, so the list reloads only through onResume and after a
        // delete.
        twrefresh_address.setEnableRefresh(false)
        twrefresh_address.setEnableLoadmore(false)
        twrefresh_address.setOnRefreshListener(object:RefreshListenerAdapter(){
            override  fun onLoadMore(refreshLayout:TwinklingRefreshLayout?){
                super.onLoadMore(refreshLayout);
            }
        })
        rc_address.layoutManager = LinearLayoutManager(this)
        adapter = AddressAdapter(this,  addressList,this)
        rc_address.adapter = adapter
        btn_address.setOnClickListener {
            startActivity(Intent(this,AddAddressActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on first show and again on return from AddAddressActivity, so added or edited
        // addresses appear without any result handling.
        addressList()
    }
    fun addressList(){
        showLoading()
        httpPresenter.addressList(LoginPreferenceTool.getInstance(this).token.toString(),this)
    }
    fun addressDelete(id:String){
        showLoading()
        httpPresenter.addressDelete(id,LoginPreferenceTool.getInstance(this).token.toString(),this)
    }
}
