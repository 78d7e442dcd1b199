/*
 * Shows the home screen's highlight guides built with GuideBuilder. Two persisted rounds (a speed
 * step then a network-check step, then a clean step) are tracked as a GUIDE ordinal in
 * AppPreferences. Separate clean-button, scan and coin guides are each gated by their own
 * completion flag. Once past its guard, each show method dismisses currentGuide and adds its
 * overlay views (skip button, ad container, tip text) to the decor view, which its onDismiss
 * removes again. Unless skip was tapped, most onDismiss handlers click the highlighted view so the
 * guided action still runs; the speed guide then posts the network-check guide 200 ms later.
 */
package com.app.wlanpass.utils

import android.app.Activity
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.app.wlanpass.R
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.databinding.LayoutWifiTopBinding
import com.app.wlanpass.cover.BottomCoverView
import com.app.wlanpass.cover.CoinCoverView
import com.app.wlanpass.cover.CoverLeftComponent
import com.app.wlanpass.cover.RightCoverView
import com.app.wlanpass.view.MaxHeightFrameLayout
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder

/**
 * 主页引导管理类，处理引导流程的显示和状态跟踪
 */
object GuideUtils {
    /**
     * Main-looper handler for the delayed posts: revealing skip buttons after 3000 ms, and the 200
     * ms follow-ups after a guide closes. Nothing here removes posted runnables, so they run after
     * the guide is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The guide most recently created by any show method. Skip buttons and cover callbacks read it
     * when tapped rather than capturing a local, so they dismiss whichever guide is current then.
     */
    var currentGuide: Guide? = null
        private set
    /**
     * True only between the clean-button guide's onShown and onDismiss; read by
     * isCleanGuideNeeded.
     */
    private var cleanGuideActive = false
    /** Set by the clean guide's own click; the finish page of the clean it starts reads and clears it. */
    var cleanFromGuide = false
    /**
     * True only between the scan guide's onShown and onDismiss; read by isScanGuideNeeded.
     */
    private var scanGuideActive = false
    /**
     * True only while the coin guide from showFloatGuide is on screen; read by isTaskGuideNeeded.
     */
    private var taskGuideActive = false

    /**
     * 引导步骤枚举
     */
    enum class GUIDE {
        /**
         * Ordinals, not names, are stored through AppPreferences.setGuideIndex, so reordering
         * constants changes what stored values mean: OPTIMIZE is 0, CHECK_NET 1, FIRST_COMPLETE 2,
         * CLEAN 4, SECOND_COMPLETE 5.
         */
        OPTIMIZE, // 优化
        CHECK_NET, // 网络检测
        FIRST_COMPLETE,// 第一次完成
        SPEED, // 加速
        CLEAN, // 清理
        SECOND_COMPLETE // 第二次完成
    }

    /**
     * In memory only, unlike the stored index. The speed, network-check and clean guides set it to
     * refuse showing the same step twice while the process lives. The speed guide's onDismiss
     * compares it to notice that a later step has taken over.
     */
    private var currentGuideStep: GUIDE? = null

    /**
     * 显示清理引导
     * @param activity 当前Activity
     * @param binding 布局绑定
     */
    private fun showCleanGuide(activity: Activity, binding: LayoutWifiTopBinding) {
        val guide = GUIDE.CLEAN
        // A repeated call for the step already shown returns before any view is added, so overlays
        // are not stacked.
        if(currentGuideStep == guide){
            return
        }
        currentGuideStep = guide
        // Storing CLEAN here lets showNextGuideAfterSecond resume at this step after a restart.
        AppPreferences.setGuideIndex(guide.ordinal)
        currentGuide?.dismiss()

        // 创建引导布局
        val decorView = createGuideLayout(activity, false)

        // 创建 跳过 按钮
        val backPressed = booleanArrayOf(false)
        // The one-element array is a mutable box shared by the skip handler and onDismiss. Skip
        // sets it before dismissing, so onDismiss leaves the target unclicked.
        val skipView = addSkipButton(activity) {
            backPressed[0] = true
            currentGuide?.dismiss()
        }
        val targetView = binding.garbageView
        // 创建 跳过 按钮结束

        // 创建清理按钮引导
        val cleanBuilder = GuideBuilder()
        // The 6 dp highlight padding uses system display metrics: at density 2.75 that is 16.5 px,
        // truncated to 16.
        cleanBuilder.setTargetView(targetView)
            .setAutoDismiss(true)
            .setAlpha(180)
            .setHighTargetCorner(20)
            .setHighTargetPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt())
            .setHighTargetGraphStyle(0)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                // bringToFront moves each view to the end of the decor view's children, so the
                // last one called is drawn on top; here the ad container ends above the skip
                // button.
                override fun onShown() {
                    skipView.bringToFront()
                    decorView.bringToFront()
                }

                override fun onDismiss() {
                    // Views are removed before the completion check, so they go away on every
                    // dismiss, including repeats after the round is done.
                    removeGuideFromWindow(activity, skipView)
                    removeGuideFromWindow(activity, decorView)

                    // Returns once the index is SECOND_COMPLETE, so a second dismiss neither
                    // clicks again nor rewrites the index.
                    if(isSecondGuideComplete()){
                        return
                    }
                    if (!backPressed[0]) {
                        // Clicking garbageView runs the action the guide pointed at, as if the
                        // user had tapped it.
                        targetView.performClick()
                    }
                    // Reached by both the skip path and the click path, so skipping also finishes
                    // the second round.
                    AppPreferences.setGuideIndex(GUIDE.SECOND_COMPLETE.ordinal)
                }
            })

        val bottomCoverView = BottomCoverView(
            activity.getString(R.string.click_clean_now),
            activity.getString(R.string.clean_now)
        ) {
            // The cover's button closes the guide without setting the skip box, so onDismiss
            // performs the target click.
            currentGuide?.dismiss()
        }
        cleanBuilder.addComponent(bottomCoverView)
        // Assigned before show, so callbacks that read currentGuide at tap time dismiss this
        // guide.
        currentGuide = cleanBuilder.createGuide()
        currentGuide?.show(activity)
    }

    /**
     * 清理按钮引导
     */
    fun showCleanButtonGuide(activity: Activity, targetView: View) {
        // Gated by its own stored flag instead of the guide index, and it leaves currentGuideStep
        // untouched.
        if(AppPreferences.isCleanGuideComplete()){
            return
        }
        currentGuide?.dismiss()

        // 创建引导布局
        val decorView = createGuideLayout(activity, false)
        // 创建 跳过 按钮
        val backPressed = booleanArrayOf(false)
        val skipView = addSkipButton(activity) {
            backPressed[0] = true
            currentGuide?.dismiss()
        }
        // 创建 跳过 按钮结束

        // 创建清理按钮引导
        val cleanBuilder = GuideBuilder()
        cleanBuilder.setTargetView(targetView)
            .setAutoDismiss(true)
            .setAlpha(180)
            .setHighTargetCorner(20)
            .setHighTargetGraphStyle(0)
            .setHighTargetPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt())
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                    skipView.bringToFront()
                    decorView.bringToFront()
                    // Marks the guide as on screen for isCleanGuideNeeded.
                    cleanGuideActive = true
                }

                override fun onDismiss() {
                    // Cleared before the completion check, so the active flag drops on every
                    // dismiss.
                    cleanGuideActive = false
                    removeGuideFromWindow(activity, skipView)
                    removeGuideFromWindow(activity, decorView)
                    if(AppPreferences.isCleanGuideComplete()){
                        return
                    }
                    // Set before the click, so any handler run by performClick already sees the
                    // guide as complete.
                    AppPreferences.setCleanGuideComplete(true)
                    if (!backPressed[0]) {
                        // cleanFromGuide is set only when this guide's own click starts the clean,
                        // not after skip.
                        cleanFromGuide = true
                        targetView.performClick()
                    }
                    // MainActivity is notified 200 ms later whether or not the target was clicked.
                    // In other activities the as? cast yields null and nothing runs.
                    handler.postDelayed({
                        (activity as? MainActivity)?.onCleanGuideDismissed()
                    }, 200)
                }
            })

        val bottomCoverView = BottomCoverView(
            activity.getString(R.string.clean_guide_des),
            activity.getString(R.string.clean_now)
        ) {
            currentGuide?.dismiss()
        }
        cleanBuilder.addComponent(bottomCoverView)
        currentGuide = cleanBuilder.createGuide()
        currentGuide?.show(activity)
    }

    /**
     * 扫描按钮引导
     */
    fun showScanGuide(activity: Activity, targetView: View) {
        // Same shape as the clean-button guide, with its own flag and no delayed callback after
        // dismiss.
        if(AppPreferences.isScanGuideComplete()){
            return
        }
        currentGuide?.dismiss()

        // 创建引导布局
        val decorView = createGuideLayout(activity, false)
        // 创建 跳过 按钮
        val backPressed = booleanArrayOf(false)
        val skipView = addSkipButton(activity) {
            backPressed[0] = true
            currentGuide?.dismiss()
        }
        // 创建 跳过 按钮结束

        // 创建扫描按钮引导
        val cleanBuilder = GuideBuilder()
        cleanBuilder.setTargetView(targetView)
            .setAutoDismiss(true)
            .setAlpha(180)
            .setHighTargetCorner(20)
            .setHighTargetGraphStyle(0)
            .setHighTargetPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt())
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                    skipView.bringToFront()
                    decorView.bringToFront()
                    scanGuideActive = true
                }

                override fun onDismiss() {
                    scanGuideActive = false
                    removeGuideFromWindow(activity, skipView)
                    removeGuideFromWindow(activity, decorView)
                    if(AppPreferences.isScanGuideComplete()){
                        return
                    }
                    // Recorded before the click, so a handler triggered by it already sees the
                    // scan guide as done.
                    AppPreferences.setScanGuideComplete(true)
                    if (!backPressed[0]) {
                        targetView.performClick()
                    }
                }
            })

        val bottomCoverView = BottomCoverView(
            activity.getString(R.string.scan_guide_des),
            activity.getString(R.string.scan_now)
        ) {
            currentGuide?.dismiss()
        }
        cleanBuilder.addComponent(bottomCoverView)
        currentGuide = cleanBuilder.createGuide()
        currentGuide?.show(activity)
    }

    /**
     * 显示第二轮引导
     */
    fun showNextGuideAfterSecond(activity: Activity, binding: LayoutWifiTopBinding){
        // Example: index 5 returns; 4 shows the clean guide; 2 or 3 go through showCompletedGuide
        // and also show it; 0 or 1 go there too but see nothing, since the first round is not
        // done.
        val index =  AppPreferences.getGuideIndex()
        if(index == GUIDE.SECOND_COMPLETE.ordinal){
            return
        }else if(index == GUIDE.CLEAN.ordinal){
            showCleanGuide(activity, binding)
        }else {
            showCompletedGuide(activity, binding)
        }
    }


    /**
     * 显示第一轮引导
     */
    fun showNextGuide(activity: Activity, binding: LayoutWifiTopBinding){
        // Index 2 or above means the first round is done. 1 resumes at the network check; 0 or any
        // lower value starts with the speed guide, which later chains into the network check.
        val index =  AppPreferences.getGuideIndex()
        if(index >= GUIDE.FIRST_COMPLETE.ordinal){
            return
        }else if(index == GUIDE.CHECK_NET.ordinal){
            showCheckNetGuide(activity, binding)
        }else {
            showSpeedGuide(activity, binding)
        }
    }

    /**
     * 显示网络检测引导
     */
    private fun showCheckNetGuide(activity: Activity, binding: LayoutWifiTopBinding) {
        val guide = GUIDE.CHECK_NET
        if(currentGuideStep == guide){
            return
        }
        currentGuideStep = guide
        // Written before the old guide is dismissed, so that guide's onDismiss already sees the
        // new step. The speed guide's onDismiss then returns at once: it neither clicks its
        // target again nor posts showCheckNetGuide again.
        AppPreferences.setGuideIndex(guide.ordinal)

        currentGuide?.dismiss()

        // 创建引导布局
        val decorView = createGuideLayout(activity)

        // 创建 跳过 按钮
        val backPressed = booleanArrayOf(false)
        val skipView = addSkipButton(activity) {
            backPressed[0] = true
            currentGuide?.dismiss()
        }

        // The tip is placed from speedView's window location, so speedView must already be laid
        // out; otherwise its location reads as 0,0.
        val targetView = binding.speedView

        // 创建 提示文案 view
        val tipView = createCheckNetTip(activity, targetView)
        // 创建 跳过 按钮结束

        // 创建检测按钮引导
        val cleanBuilder = GuideBuilder()
        cleanBuilder.setTargetView(targetView)
            .setAutoDismiss(true)
            .setAlpha(180)
            .setHighTargetCorner(20)
            .setHighTargetPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt())
            .setHighTargetGraphStyle(0)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                    skipView.bringToFront()
                    decorView.bringToFront()
                    // The tip is brought forward last, so it is drawn above the ad container and
                    // the skip button.
                    tipView.bringToFront()
                }

                override fun onDismiss() {
                    removeGuideFromWindow(activity, skipView)
                    removeGuideFromWindow(activity, decorView)
                    removeGuideFromWindow(activity, tipView)

                    // Once FIRST_COMPLETE or a later index is stored, further dismisses only
                    // remove views.
                    if(isFirstGuideComplete()){
                        return
                    }
                    if (!backPressed[0]) {
                        targetView.performClick()
                    }
                    // Stored for skip and click alike, which ends the first round and lets
                    // showNextGuideAfterSecond continue.
                    AppPreferences.setGuideIndex(GUIDE.FIRST_COMPLETE.ordinal)
                }
            })

        val bottomCoverView = CoverLeftComponent(
            activity.getString(R.string.click_check_net_now),
            activity.getString(R.string.check_net_now)
        ) {
            currentGuide?.dismiss()
        }
        cleanBuilder.addComponent(bottomCoverView)
        currentGuide = cleanBuilder.createGuide()
        currentGuide?.show(activity)
    }

    /**
     * Shows a coin cover over targetView with no skip button, ad container or tip, and never
     * changes the guide index.
     */
    fun showFloatGuide(activity: Activity, targetView: View, coin: Float){
        // Returns without dismissing the current guide when the coin guide was already completed.
        if(AppPreferences.isTaskGuideComplete){
            return
        }
        currentGuide?.dismiss()

        // 关闭引导后是否点击目标按钮
        val backPressed = booleanArrayOf(true)

        // 创建检测按钮引导
        val cleanBuilder = GuideBuilder()
        cleanBuilder.setTargetView(targetView)
            .setAutoDismiss(true)
            .setAlpha(180)
            .setHighTargetCorner(20)
            .setHighTargetPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt())
            .setHighTargetGraphStyle(0)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                    taskGuideActive = true
                }

                override fun onDismiss() {
                    taskGuideActive = false
                    if(AppPreferences.isTaskGuideComplete) {
                        return
                    }
                    // Completion is recorded on the first dismiss, whichever callback caused it.
                    AppPreferences.setTaskGuideComplete(true)
                    // Unlike the other guides, true here means click on dismiss. The box starts
                    // true, so any dismiss not preceded by the second or third cover callback
                    // clicks the target.
                    if (backPressed[0]) {
                        targetView.performClick()
                    }
                }
            })

        // The first callback dismisses with the box still true, so onDismiss clicks. The second
        // clears the box, so closing clicks nothing. The third clears it and then clicks itself,
        // so the target is clicked once rather than twice.
        val bottomCoverView = CoinCoverView(
            coin,
            { currentGuide?.dismiss() },
            {
                backPressed[0] = false
                currentGuide?.dismiss()
            },
            {
                backPressed[0] = false
                currentGuide?.dismiss()
                targetView.performClick()
            }
        )
        cleanBuilder.addComponent(bottomCoverView)
        currentGuide = cleanBuilder.createGuide()
        currentGuide?.show(activity)
    }

    /**
     * 显示加速引导
     */
    private fun showSpeedGuide(activity: Activity, binding: LayoutWifiTopBinding) {
        val guide = GUIDE.OPTIMIZE
        if(currentGuideStep == guide){
            return
        }
        currentGuideStep = guide
        // Stores step 0 so a restart before the round ends resumes here.
        AppPreferences.setGuideIndex(guide.ordinal)
        
        currentGuide?.dismiss()

        // 创建引导布局
        val decorView = createGuideLayout(activity)

        // 创建 跳过 按钮
        val backPressed = booleanArrayOf(false)
        val skipView = addSkipButton(activity) {
            backPressed[0] = true
            currentGuide?.dismiss()
        }

        // The target both highlighted and clicked on dismiss is binding.cleanView.
        val targetView = binding.cleanView

        // 创建 提示文案 view
        val tipView = createSpeedTip(activity, targetView)
        // 创建 跳过 按钮结束

        // 创建加速按钮引导
        val cleanBuilder = GuideBuilder()
        cleanBuilder.setTargetView(targetView)
            .setAutoDismiss(true)
            .setAlpha(180)
            .setHighTargetCorner(20)
            .setHighTargetGraphStyle(0)
            .setHighTargetPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt())
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                    skipView.bringToFront()
                    decorView.bringToFront()
                    tipView.bringToFront()
                }

                override fun onDismiss() {
                    removeGuideFromWindow(activity, skipView)
                    removeGuideFromWindow(activity, decorView)
                    removeGuideFromWindow(activity, tipView)

                    // Either test ends the listener once views are gone. Otherwise, even after a
                    // skip, control reaches the chaining below.
                    if(isFirstGuideComplete() || currentGuideStep != guide){
                        return
                    }
                    if (!backPressed[0]) {
                        targetView.performClick()
                    }

                    // Skip or not, the network-check guide follows 200 ms later. If it is already
                    // showing, its own currentGuideStep guard returns at once.
                    handler.postDelayed({
                        showCheckNetGuide(activity, binding)
                    },200)
                }
            })

        val bottomCoverView = RightCoverView(
            activity.getString(R.string.mobile_net_optimize),
            activity.getString(R.string.click_speed_up)
        ) {
            currentGuide?.dismiss()
        }
        cleanBuilder.addComponent(bottomCoverView)
        currentGuide = cleanBuilder.createGuide()
        currentGuide?.show(activity)
    }

    /**
     * Shows the clean guide only when the stored index is 2 or above; for 0 or 1 it does nothing.
     */
    private fun showCompletedGuide(activity: Activity, binding: LayoutWifiTopBinding){
        if (isFirstGuideComplete()) showCleanGuide(activity, binding)
    }

    /**
     * 第一轮引导是否完成
     */
    fun isFirstGuideComplete():Boolean{
        // The comparison is >=, so CLEAN and SECOND_COMPLETE count as well; index 4 returns true.
        return AppPreferences.getGuideIndex() >= GUIDE.FIRST_COMPLETE.ordinal
    }




    /**
     * 第二轮引导是否完成
     * 全部引导完成
     */
    fun isSecondGuideComplete():Boolean{
        // Exact equality, so only index 5 counts.
        return AppPreferences.getGuideIndex() == GUIDE.SECOND_COMPLETE.ordinal
    }

    /**
     * 清理引导是否正在显示且尚未完成
     */
    fun isCleanGuideNeeded(): Boolean {
        // True only while the clean-button guide is on screen and its stored flag is still unset.
        return cleanGuideActive && !AppPreferences.isCleanGuideComplete()
    }

    /**
     * 扫描引导是否正在显示且尚未完成
     */
    fun isScanGuideNeeded(): Boolean {
        return scanGuideActive && !AppPreferences.isScanGuideComplete()
    }

    /**
     * 任务引导是否正在显示且尚未完成
     */
    fun isTaskGuideNeeded(): Boolean {
        return taskGuideActive && !AppPreferences.isTaskGuideComplete
    }

    /**
     * 加速提示
     */
    private fun createSpeedTip(activity: Activity, targetView: View): View {
        val location = IntArray(2)
        // Window coordinates are read once here; if the target moves later, the tip does not
        // follow.
        targetView.getLocationInWindow(location)

        // 创建提示文本
        val tipView = TextView(activity).apply {
            text = Html.fromHtml("定时优化，手机更干净<br>优化完成将可以获得<font color='#d72f39'><big>20-100元现金</big></font>哦")
            textSize = 14f
            setTextColor(resources.getColor(R.color.white))
        }

        // 设置布局参数
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        // Example: a target top at 900 px with density 3 gives 900 − 180 = 720 px, placing the tip
        // 60 dp above the target. Targets nearer than 60 dp to the top give a negative margin.
        layoutParams.topMargin = location[1] - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics
        ).toInt()
        layoutParams.leftMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
        ).toInt()
        tipView.layoutParams = layoutParams

        // When the check fails, the tip is still added as GONE and is removed later like any
        // other, so callers need no null check.
        tipView.visibility = if(AdConfig.isInsideFunctionAllowed()) View.VISIBLE else View.GONE

        // 添加到根布局
        val rootView = activity.window.decorView as ViewGroup
        // The decor view lays out its children as a FrameLayout, which is why FrameLayout params
        // are used.
        rootView.addView(tipView)

        return tipView
    }

    /**
     * 测速提示
     */
    private fun createCheckNetTip(activity: Activity, targetView: View): View {
        val location = IntArray(2)
        targetView.getLocationInWindow(location)

        // 创建提示文本
        val tipView = TextView(activity).apply {
            text = Html.fromHtml("定期测速，网络更通畅<br>测速完成将可以获得<font color='#d72f39'><big>20-100元现金</big></font>哦")
            textSize = 14f
            setTextColor(resources.getColor(R.color.white))
            gravity = Gravity.RIGHT
        }

        // 设置布局参数
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Mirrors the speed tip, but anchored 20 dp from the right edge with right-aligned text.
        layoutParams.gravity = Gravity.TOP or Gravity.RIGHT
        layoutParams.topMargin = location[1] - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics
        ).toInt()
        layoutParams.rightMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
        ).toInt()
        tipView.layoutParams = layoutParams

        tipView.visibility = if(AdConfig.isInsideFunctionAllowed()) View.VISIBLE else View.GONE

        // 添加到根布局
        val rootView = activity.window.decorView as ViewGroup
        rootView.addView(tipView)

        return tipView
    }

    /**
     * 跳过视图
     */
    private fun addSkipButton(activity: Activity, backEvent: () -> Unit): View {
        // 创建 跳过 按钮
        val skipView = TextView(activity).apply {
            text = "跳过"
            textSize = 14f
            setTextColor(resources.getColor(R.color.white))
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.guide_tiaoguo)
        }

        // 设置跳过按钮位置
        val decorParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Top-right corner, 60 dp down and 20 dp in, independent of where the target is.
        decorParams.gravity = Gravity.TOP or Gravity.RIGHT
        decorParams.topMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            Resources.getSystem().displayMetrics
        ).toInt()
        decorParams.rightMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            Resources.getSystem().displayMetrics
        ).toInt()
        skipView.layoutParams = decorParams

        // 添加到根布局
        val rootView = activity.window.decorView as ViewGroup
        rootView.addView(skipView)

        // backEvent comes from the caller; every caller sets its skip box before dismissing.
        skipView.setOnClickListener {
            backEvent.invoke()
        }

        // 3秒后显示跳过按钮
        skipView.visibility = View.GONE
        // The button stays hidden for the first 3000 ms, so the guide cannot be skipped at once.
        // If the view was removed before then, the runnable only changes a detached view.
        handler.postDelayed({
            skipView.visibility = View.VISIBLE
        }, 3000)
        return skipView
    }

    /**
     * 创建引导
     */
    private fun createGuideLayout(activity: Activity, isImageText: Boolean = true): View{
         val cleanCoverDecorView = MaxHeightFrameLayout(activity)
         val rootView = activity.window.decorView as ViewGroup
         // Added without params, so the frame gets the FrameLayout default of MATCH_PARENT in both
         // directions until an ad shows.
         rootView.addView(cleanCoverDecorView)
         // When inside ads are not allowed, the container stays empty but is still added, brought
         // forward and removed by the caller.
         if(AdConfig.isInsideAdAllowed()) {
             val layoutParams = FrameLayout.LayoutParams(
                 FrameLayout.LayoutParams.MATCH_PARENT,
                 FrameLayout.LayoutParams.WRAP_CONTENT
             ).apply {
                 gravity = Gravity.BOTTOM
                 bottomMargin = TypedValue.applyDimension(
                     TypedValue.COMPLEX_UNIT_DIP,
                     40f,
                     Resources.getSystem().displayMetrics
                 ).toInt()
             }

             // isImageText defaults to true for the speed and network-check guides; the clean,
             // clean-button and scan guides pass false and get a big native image ad instead.
             if (isImageText) {
                 AdManager.loadImageTextAd(
                     cleanCoverDecorView,
                     onShow = { cleanCoverDecorView.layoutParams = layoutParams }
                 )
             } else {
                 AdManager.loadNativeBigImageAd(
                     cleanCoverDecorView,
                     onShow = { cleanCoverDecorView.layoutParams = layoutParams }
                 )
             }
         }
         return cleanCoverDecorView
    }

    /**
     * 从 DecorView 中移除引导
     */
    private fun removeGuideFromWindow(activity: Activity, view: View){
        // removeView on a view that is no longer a child does nothing, so repeated dismisses cause
        // no error.
        val rootView = activity.window.decorView as ViewGroup
        rootView.removeView(view)
    }

}
