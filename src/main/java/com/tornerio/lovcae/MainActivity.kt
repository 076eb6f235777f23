/*
 * Hosts the main screen's bottom radio-button bar and swaps four tab fragments inside rl_content
 * as the checked button changes. initData first picks up fragments restored by tag, then asks for
 * missing permissions, then wires the listeners, and only then checks the first button, which runs
 * the listener and shows the home tab. Fragments are hidden, never removed, so each tab keeps its
 * state while others are shown. A new intent either jumps to the rbt_mall2 tab or finishes and
 * opens the login screen.
 */
package com.tornerio.lovcae

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.homemodule.BuyCarFragment
import com.tornerio.lovcae.homemodule.ClassicFragment
import com.tornerio.lovcae.homemodule.HomeFragment
import com.tornerio.lovcae.login.LoginNewActivity
import com.tornerio.lovcae.ownmodule.OwnFragment
import com.tornerio.lovcae.tools.EquipmentUtil
import com.tornerio.lovcae.tools.LogUtils
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.dialog.CommonDialog
import com.tornerio.lovcae.tools.pemisson.tools.PermissonTool
import com.tornerio.lovcae.widget.BottomBarRadioButton
import com.gyf.barlibrary.ImmersionBar
import com.quavalia.supervise.net.HttpPresenter

/**
 * 主界面
 */
class MainActivity : CommonBaseActivity() {

    /**
     * Each tab fragment stays null until its tab is first checked or until initData finds it under
     * its tag ("home", "mall", "car", "own").
     */
    var homeFragment: HomeFragment? = null
    var ownFragment: OwnFragment? = null
    var mallFragment: ClassicFragment? = null
    var buyCarFragment: BuyCarFragment? = null
    /**
     * Assigned only inside the check listener and addBasicFrag; reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fm: FragmentManager


    override fun initData() {
        // After a recreation the fragment manager has restored the tabs' fragments; they are taken up again
        homeFragment = supportFragmentManager.findFragmentByTag("home") as HomeFragment?
        mallFragment = supportFragmentManager.findFragmentByTag("mall") as ClassicFragment?
        buyCarFragment = supportFragmentManager.findFragmentByTag("car") as BuyCarFragment?
        ownFragment = supportFragmentManager.findFragmentByTag("own") as OwnFragment?
        initPermission()
        // initListener must run before initView: checking rbt_own there fires the group's
        // listener, and without a registered listener no fragment would be added at start.
        initListener()
        initView()
    }

    override fun isRegistEventBus(): Boolean {
        return false
    }

    fun initView() {
        // rbt_own is the button handled by the home branch of the check listener, so checking it
        // adds or shows HomeFragment.
        var mbt_home: BottomBarRadioButton = findViewById(R.id.rbt_own)
        mbt_home.setChecked(true)

        // 特定机型需要额外的底部边距
        if ("HUAWEIHMA-AL00".equals(EquipmentUtil.getDeviceBrand() + EquipmentUtil.getSystemModel())) {
            var mrgBottom: RadioGroup = findViewById(R.id.rg_bottombar)
            // The value 20 is a raw layout-parameter value, so it is pixels, not dp.
            mrgBottom.setMargin(20)
        }


    }

    /**
     * 动态修改RadioGroup的底部外边距
     */
    fun View.setMargin(marginBottom: Int) {
        // Looks up rg_bottombar on the activity itself and changes that view's margin.
        var mrgBottom: RadioGroup = this@MainActivity.findViewById(R.id.rg_bottombar)

        // Throws ClassCastException if the bar's parent gives it parameters that are not
        // MarginLayoutParams.
        var layoutParams = mrgBottom.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = marginBottom
    }

    fun initListener() {
        var rgbottom: RadioGroup = findViewById(R.id.rg_bottombar)


        // Every check change builds one transaction: it hides every other tab fragment that
        // exists, then adds the chosen one on its first visit or shows it afterwards. For example,
        // the first tap on rbt_mall2 while only home exists hides home and adds a new
        // BuyCarFragment tagged "car".
        rgbottom.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                fm = supportFragmentManager
                var ts: FragmentTransaction = fm.beginTransaction()//开启事物
                when (checkedId) {
                //首页
                    R.id.rbt_own -> {
                        // Only this branch sets the navigation bar colour; the other tabs set only
                        // the dark status-bar font and leave the navigation bar as it was.
                        ImmersionBar.with(this@MainActivity)
                            .statusBarDarkFont(true).navigationBarColor(R.color.colorAccent).init()


                        if (mallFragment != null) {
                            ts.hide(mallFragment!!)
                        }
                        if (buyCarFragment != null) {
                            ts.hide(buyCarFragment!!)
                        }
                        if (ownFragment != null) {
                            ts.hide(ownFragment!!)
                        }

                        //添加CurrentFragment
                        if (homeFragment == null) {
                            homeFragment = HomeFragment()
                            // The tag passed here is what initData uses to find this fragment
                            // again after the activity is recreated.
                            ts.add(R.id.rl_content, homeFragment!!, "home")

                        } else {
                            ts.show(homeFragment!!)
                        }
                    }
                //商城
                    R.id.rbt_mall -> {
                        //隐藏其他fragment
                        if (homeFragment != null) {
                            ts.hide(homeFragment!!)
                        }
                        if (buyCarFragment != null) {
                            ts.hide(buyCarFragment!!)
                        }
                        if (ownFragment != null) {
                            ts.hide(ownFragment!!)
                        }

                        //展示商城fragment
                        if (mallFragment == null) {
                            mallFragment = ClassicFragment()
                            ts.add(R.id.rl_content, mallFragment!!, "mall")

                        } else {
                            ts.show(mallFragment!!)
                        }
                        ImmersionBar.with(this@MainActivity)
                            .statusBarDarkFont(true).init()
                    }
                //购物车
                    R.id.rbt_mall2 -> {
                        //隐藏其他fragment
                        if (homeFragment != null) {
                            ts.hide(homeFragment!!)
                        }
                        if (mallFragment != null) {
                            ts.hide(mallFragment!!)
                        }
                        if (ownFragment != null) {
                            ts.hide(ownFragment!!)
                        }

                        //展示购物车fragment
                        if (buyCarFragment == null) {
                            buyCarFragment = BuyCarFragment()
                            ts.add(R.id.rl_content, buyCarFragment!!, "car")

                        } else {
                            ts.show(buyCarFragment!!)
                        }
                        ImmersionBar.with(this@MainActivity)
                            .statusBarDarkFont(true).init()
                    }
                //个人中心
                    R.id.rbt_own2 -> {
                        ImmersionBar.with(this@MainActivity)
                            .statusBarDarkFont(true).init()
                        //隐藏其他fragment
                        if (homeFragment != null) {
                            ts.hide(homeFragment!!)
                        }
                        if (mallFragment != null) {
                            ts.hide(mallFragment!!)
                        }
                        if (buyCarFragment != null) {
                            ts.hide(buyCarFragment!!)
                        }


                        //添加CurrentFragment
                        if (ownFragment == null) {
                            ownFragment = OwnFragment()
                            ts.add(R.id.rl_content, ownFragment!!, "own")

                        } else {
                            ts.show(ownFragment!!)
                        }
                    }
                }
                // One commit covers the hides and the add or show, so the fragment manager applies
                // them as a single step.
                ts.commit()
            }


        })

        // 首次登录提示弹窗的按钮
        findViewById<ImageView>(R.id.ivJBBottomDialogClose).setOnClickListener(object :
            View.OnClickListener {
            // Closing only hides the first-login overlay; the selected tab is not changed.
            override fun onClick(p0: View?) {
                findViewById<RelativeLayout>(R.id.rlFirstJb).visibility = View.GONE
            }
        })

        findViewById<ImageView>(R.id.ivJBBottomDialogKnow).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // Besides hiding the overlay, this checks rbt_own, which fires the group listener
                // and brings up the home tab.
                findViewById<RelativeLayout>(R.id.rlFirstJb).visibility = View.GONE
                var mbt_own: BottomBarRadioButton = findViewById(R.id.rbt_own)
                mbt_own.setChecked(true)

            }
        })

        // Logs the raw extra, which may be null.
        LogUtils.e("intent.getStringExtra(\"isFirstLogin\") " + intent.getStringExtra("isFirstLogin"))
        // Calling equals on the literal makes a missing extra fall to the else branch instead of
        // throwing; only the exact value "1" shows the overlay and sends the cancel request.
        if ("1".equals(intent.getStringExtra("isFirstLogin"))) {
            findViewById<RelativeLayout>(R.id.rlFirstJb).visibility = View.VISIBLE
            cancelJB()
        } else {
            findViewById<RelativeLayout>(R.id.rlFirstJb).visibility = View.GONE
        }
    }

    /**
     * Creates the inherited presenter lazily, then sends the stored login token with this activity
     * as the callback target; onSuccess is empty, so any reply is not acted on here.
     */
    fun cancelJB() {
        if (httpPresenter ==null) {
            httpPresenter = HttpPresenter()
        }
        var loginPreferenceTool:LoginPreferenceTool = LoginPreferenceTool.getInstance(this)
        httpPresenter.cancelNewUser(loginPreferenceTool.token,this)
    }

    /**
     * Always creates a fresh HomeFragment and adds it under "home", replacing whatever the field
     * held before.
     */
    fun addBasicFrag() {
        //1.获取FragmentManager对象
        fm = supportFragmentManager
        //2.获取FragmentTransaction对象，开启事物
        var ts: FragmentTransaction = fm.beginTransaction()

        //添加CurrentFragment
        homeFragment = HomeFragment()
        ts.add(R.id.rl_content, homeFragment!!, "home")

        //3.提交事物 ，必须执行
        ts.commit()

    }

    override fun onRequest() {
    }

    override fun onSuccess(action: String?, bean: Any?) {
    }

    /**
     * The loop stops at the first permission that is missing, so isHas ends false if any one of
     * the four is absent. For example, with location granted and the camera not, it breaks at
     * index 1 and the dialog is shown.
     */
    fun initPermission() {
        var per = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,// 定位
            Manifest.permission.CAMERA,//照相机
            Manifest.permission.READ_EXTERNAL_STORAGE,//读取存储的权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE//写入存储的权限
        )
        //判断手机是否有这个权限
        var isHas: Boolean = true
        for (i in per.indices) {
            isHas = PermissonTool.isHasPermission(this, per[i])
            if (!isHas) break
        }

        if (!isHas) {
            showMakeSureRecallDialog()
        }
    }

    /**
     * The dialog only lists what is missing; the actual permission requests are made when it is
     * dismissed.
     */
    fun showMakeSureRecallDialog() {

        var v: View = LayoutInflater.from(this@MainActivity)
            .inflate(R.layout.dialog_permission, null)
        var dialog: CommonDialog = CommonDialog(this@MainActivity, v, false, false)
        var img_close: ImageView = v.findViewById(R.id.img_close)
        var tv_cunchu: TextView = v.findViewById(R.id.tv_cunchu)
        var tv_camera: TextView = v.findViewById(R.id.tv_camera)
        var tv_position: TextView = v.findViewById(R.id.tv_position)

        // Each row of the dialog is visible only while its permission has not been granted.
        if (!PermissonTool.isHasPermission(
                this@MainActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            tv_position.visibility = View.VISIBLE
        } else {
            tv_position.visibility = View.GONE
        }

        if (!PermissonTool.isHasPermission(
                this@MainActivity,
                Manifest.permission.CAMERA
            )
        ) {
            tv_camera.visibility = View.VISIBLE
        } else {
            tv_camera.visibility = View.GONE
        }

        if (!PermissonTool.isHasPermission(
                this@MainActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            tv_cunchu.visibility = View.VISIBLE
        } else {
            tv_cunchu.visibility = View.GONE
        }
        // tv_cunchu serves both storage permissions, and this check runs after the read check, so
        // its visibility ends as this check sets it.
        if (!PermissonTool.isHasPermission(
                this@MainActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            tv_cunchu.visibility = View.VISIBLE
        } else {
            tv_cunchu.visibility = View.GONE
        }

        img_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Dismissing here also runs the dismiss listener set below, which starts the
                // requests.
                dialog.dimiss()
            }
        })
        // Checks again at dismiss time and requests each still-missing permission on its own call,
        // all sharing the same listener.
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                if (!PermissonTool.isHasPermission(
                        this@MainActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    PermissonTool.getPermisson(
                        this@MainActivity,
                        false,
                        listener,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }
                if (!PermissonTool.isHasPermission(
                        this@MainActivity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    PermissonTool.getPermisson(
                        this@MainActivity,
                        false,
                        listener,
                        Manifest.permission.CAMERA
                    )
                }
                if (!PermissonTool.isHasPermission(
                        this@MainActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    PermissonTool.getPermisson(
                        this@MainActivity,
                        false,
                        listener,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                if (!PermissonTool.isHasPermission(
                        this@MainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    PermissonTool.getPermisson(
                        this@MainActivity,
                        false,
                        listener,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
        })


        dialog.show()
        // Touches outside the window do not close the dialog, so the close icon is the way to
        // dismiss it that this code sets up.
        dialog.setCanceledOnTouchOutside(false)//触摸窗口外部不关闭
    }

    /**
     * Both callbacks are empty, so the results of the permission requests are not handled in this
     * class.
     */
    var listener: PermissonTool.PermissionListener =
        object : PermissonTool.PermissionListener {
            override fun hasPermission(
                code: Int,
                permission: String?
            ) {
            }

            override fun noPermission(
                code: Int,
                permission: String?
            ) {
            }
        }

    /**
     * This and the overrides below return fixed flags and resources that the base activity reads.
     */
    override fun isExit(): Boolean {
        return true
    }

    override fun setImmersionColor(): Int {
        return android.R.color.transparent

    }

    override fun isSwipebackActivity(): Boolean {
        return false
    }

    override fun isScreen(): Boolean {
        return false
    }

    override fun isPicScreen(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        // All view ids looked up in this class (rg_bottombar, rl_content, rlFirstJb and the
        // buttons) are resolved from the views of this activity.
        return R.layout.activity_home
    }

    override fun isImmersion(): Boolean {
        return true
    }

    /**
     * Any new intent that carries a "goToShopCar" extra selects the rbt_mall2 tab; every other new
     * intent finishes this activity and opens the login screen.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only whether the extra exists is tested, so its value is ignored; the !! throws if the
        // intent is null.
        if (null != intent!!.getStringExtra("goToShopCar")) {
            var mbt_car: BottomBarRadioButton = findViewById(R.id.rbt_mall2)
            // Checking the button fires the group listener, which adds or shows BuyCarFragment.
            mbt_car.setChecked(true)
        } else {
            //重新进入登录界面
            finish()
            // finish() runs before the login activity is started, so this activity leaves the back
            // stack.
            startActivity(Intent(this, LoginNewActivity::class.java))
        }
    }
}
