/*
 * Routes each ad request to the Libs SDK and reports the resulting eCPM to the backend. Every load
 * or launch method first asks AdConfig whether a Mobrain slot is configured; if so, it uses that
 * slot, otherwise it falls back to a Pangle (TT) or GDT slot. Mobrain calls get an onEcpm callback
 * that sends the preEcpm value to reportEcpm, tagged with the ad placement. reportEcpm needs an
 * OAID, and it fetches one asynchronously when none is cached.
 */
package com.app.wlanpass.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.app.wlanpass.WifiApp
import com.sant.libs.Libs
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.commonlib.OAIDHelper

object AdManager {
    /**
     * 预加载全屏视频
     */
    fun preloadFullVideo(activity: Activity, mbVideoPosId: String = AdConfig.getMbOutSplashFullVideoPos()) {
        // Unlike the other methods, this one does not check AdConfig, so the given Mobrain slot is
        // always used and there is no fallback slot.
        Libs.obtain(activity).preloadFullVideo(activity, mbVideoPosId, onLoaded = null)
    }

    /**
     * 预加载激励视频
     */
    fun preloadInspireVideo(activity: Activity, mbVideoPosId: String = AdConfig.getMbShortVideoPos()) {
        // mbVideoPosId is used only on the Mobrain branch; the fallback branch always uses the
        // configured TT reward slot, whatever the caller passes.
        if (AdConfig.hasMbRewardVideoPos()) {
            Libs.obtain(activity).preloadMobrainInspireVideo(activity, mbVideoPosId)
        } else {
            Libs.obtain(activity).preloadInspireVideo(activity, AdConfig.getTtRewardVideoPos(), true)
        }
    }


    /**
     * 加载穿山甲大图模板
     */
    fun loadBigImageAd(
        view: ViewGroup, ttBigImagePosId: String = AdConfig.getTtMainBigImgPos(),
        onClick: ((View?) -> Unit)? = null,
        onShow: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {
        // A configured Mobrain big-image slot takes precedence, so ttBigImagePosId is ignored in
        // that case. Only the third onEcpm argument, preEcpm, is reported, under the tag
        // "image_flow".
        if (AdConfig.hasMbBigImgPos()) {
            Libs.obtain(view.context).loadMobrainTemplateAdvert(
                view,
                AdConfig.getMbBigImgPos(),
                onClick = onClick,
                onClose = onClose,
                onEcpm = { ecpm, adNetworkRitId, preEcpm ->
                    AdManager.reportEcpm(view.context, "image_flow", preEcpm)
                },
                onShow = onShow
            )
        } else {
            // Fallback path: no onEcpm callback is given here, so this branch reports no eCPM.
            Libs.obtain(view.context).loadTemplateAdvert(
                view, ttBigImagePosId, true,
                onClick = onClick,
                onClose = onClose,
                onShow = onShow
            )
        }
    }

    /** Banner slots show the big image template. */
    fun loadBannerAd(view: ViewGroup) = loadBigImageAd(view)

    /**
     * 加载穿山甲左图右文模板
     */
    fun loadImageTextAd(
        view: ViewGroup,
        ttLImgRTextPosId: String = AdConfig.getTtLImgRTextPos(),
        onClick: ((View?) -> Unit)? = null,
        onShow: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {
        // Same Mobrain-first pattern as loadBigImageAd, but eCPM is reported under
        // "image_text_flow" and the fallback uses ttLImgRTextPosId.
        if (AdConfig.hasMbLImgRTextPos()) {
            Libs.obtain(view.context).loadMobrainTemplateAdvert(
                view,
                AdConfig.getMbLImgRTextPos(),
                onClick = onClick,
                onClose = onClose,
                onEcpm = { ecpm, adNetworkRitId, preEcpm ->
                    AdManager.reportEcpm(view.context, "image_text_flow", preEcpm)
                },
                onShow = onShow
            )
        } else {
            Libs.obtain(view.context).loadTemplateAdvert(
                view, ttLImgRTextPosId, true,
                onClick = onClick,
                onClose = onClose,
                onShow = onShow
            )
        }
    }

    /**
     * 加载原生大图广告
     */
    fun loadNativeBigImageAd(
        view: ViewGroup,
        onClick: ((View?) -> Unit)? = null,
        onShow: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {
        // eCPM is reported under "image_flow_guide". The GDT fallback below is given no onShow, so
        // onShow is forwarded only on the Mobrain path.
        if (AdConfig.hasMbOutBigImgPos()) {
            Libs.obtain(view.context).loadMobrainTemplateAdvert(
                view,
                AdConfig.getMbOutBigImgPos(),
                onClick = onClick,
                onClose = onClose,
                onEcpm = { ecpm, adNetworkRitId, preEcpm ->
                    AdManager.reportEcpm(view.context, "image_flow_guide", preEcpm)
                },
                onShow = onShow
            )
        } else {
            Libs.obtain(view.context).loadNativeBigImgAdvert(
                view, AdConfig.getGdtBigImgPos(), true,
                onClick = onClick,
                onClose = onClose
            )
        }
    }

    /**
     * 显示激励视频
     */
    fun launchInspireVideo(
        activity: Activity,
        mbVideoPosId: String = AdConfig.getMbShortVideoPos(),
        onEcpmReady: ((String) -> Unit)? = null,
        onResult: ((isSucc: Boolean, isDestroy: Boolean) -> Unit)?
    ): Boolean {
        // Both branches pass onResult through unchanged. On the Mobrain branch, the preEcpm string
        // is first reported under "urge_video" and then handed to onEcpmReady, so callers see the
        // same value the backend received.
        return if (AdConfig.hasMbRewardVideoPos()) {
            Libs.obtain(activity).launchMobrainInspireVideo(
                activity, mbVideoPosId, false, false,
                onEcpm = { ecpm, adNetworkRitId, preEcpm ->
                    AdManager.reportEcpm(activity, "urge_video", preEcpm)
                    onEcpmReady?.invoke(preEcpm)
                }, onResult
            )
        } else {
            Libs.obtain(activity).launchInspireVideo(
                activity,
                AdConfig.getTtRewardVideoPos(),
                true, false, false,
                onResult
            )
        }
    }

    /**
     * 显示全屏视频
     */
    fun launchFullVideo(
        activity: Activity,
        mbVideoPosId: String = AdConfig.getMbOutSplashFullVideoPos(),
        onEcpmReady: ((String) -> Unit)? = null,
        onClose: ((Boolean) -> Unit)? = null
    ): Boolean {
        // No config check here: the full video always goes through launchFullVideo with
        // mbVideoPosId. Its eCPM is reported under "splash" before onEcpmReady is invoked.
        return Libs.obtain(activity).launchFullVideo(
            activity, mbVideoPosId,
            onEcpm = { ecpm, adNetworkRitId, preEcpm ->
                AdManager.reportEcpm(activity, "splash", preEcpm)
                onEcpmReady?.invoke(preEcpm)
            },
            onClose
        )
    }

    /**
     * @param act splash,urge_video,image_flow,image_flow_guide,image_text_flow
     */
    fun reportEcpm(context: Context, act: String, ecpm: String) {
        // The IMEI and aid are read fresh on every call, while the OAID comes from the WifiApp
        // cache.
        val imei = DeviceUtil.getImei(context)
        val oaid = WifiApp.app.getOAID()
        val aid = DeviceUtil.getAid(context)
        // An empty or null cached OAID triggers an asynchronous lookup. The report is then sent
        // only from onIdsAvalid, so nothing is sent if that callback never fires.
        if (TextUtils.isEmpty(oaid)) {
            OAIDHelper(object : OAIDHelper.AppIdsUpdater {
                override fun onIdsAvalid(oaid: String) {
                    try {
                        // Caching the OAID before reporting means later calls take the direct path
                        // below.
                        WifiApp.app.setOAID(oaid)
                        ApiClient.create()
                            .reportEvent(imei, oaid, aid, act, AdConfig.getProductId(), ecpm)
                    } catch (e: Exception) {
                        // Failures are only printed, so a report that throws is dropped without
                        // retry.
                        e.printStackTrace()
                    }
                }
            }).getDeviceIds(context)
        } else {
            // Direct path: the OAID is already known, so the report is sent synchronously on the
            // caller's thread.
            Logger.log("imei=$imei ;oaid=$oaid ;aid=$aid")
            try {
                ApiClient.create().reportEvent(imei, oaid, aid, act, AdConfig.getProductId(), ecpm)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }



}
