/*
 * Runs the home Wi-Fi tab. It listens to a Wi-Fi manager for scan results and radio state, and
 * turns each result into grouped rows for WifiAdapter, with the connected network as the header.
 * Every refresh first checks Wi-Fi, the location permission and location. A blocked state shows
 * the wait page; otherwise a system scan starts with a 15-second timer that onWifiChanged cancels.
 * The state field records which page is up: showState writes it, onDestroyView clears it, and
 * syncWith, onWifiChanged and the timer read it. After a settings page, onResume or the permission
 * launcher's result calls refresh again.
 */
package com.app.wlanpass.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.wlanpass.BR
import com.app.wlanpass.R
import com.app.wlanpass.activity.ApplyPermiActivity
import com.app.wlanpass.activity.CheckSignalActivity
import com.app.wlanpass.activity.WifiConnectActivity
import com.app.wlanpass.activity.WifiSpeedUpActivity
import com.app.wlanpass.adapter.WifiAdapter
import com.app.wlanpass.databinding.DialogConnectWifiBinding
import com.app.wlanpass.databinding.DialogSimpleTypeBinding
import com.app.wlanpass.databinding.FragmentWifiBinding
import com.app.wlanpass.ext.toGpsLocationSetting
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.showInputPswDialog
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.IWifiManager
import com.lib.wifimanager.OnStateChangedListener
import com.lib.wifimanager.OnWifiChangedListener
import com.lib.wifimanager.State
import com.lib.wifimanager.Wifi
import com.lib.wifimanager.WifiManagerFactory
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.commonlib.rotateAnimation
import com.yzytmac.http.CoinInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The home Wi-Fi tab: the header with the connection and its tools, then the networks that connect
 * without typing a password ("免费WiFi"), an ad row, the other networks and the reward row. Wi-Fi
 * off, no location permission, location off and a scan that brings nothing show a state page
 * instead.
 */
class WifiFragment :
    BaseFragment<FragmentWifiBinding, BaseViewModel>(R.layout.fragment_wifi),
    OnWifiChangedListener, OnStateChangedListener {

    /**
     * Declaration order fixes the ordinals, which index the WifiFragmentSwitchMap tables in
     * showState. Adding or moving an entry means those tables must change too.
     */
    enum class WifiState { LOADING, WIFI_DISABLE, NOT_LOCATION, NOT_GPS, TIME_OUT, WIFI_NORMAL }

    private lateinit var wifiManager: IWifiManager
    private lateinit var adapter: WifiAdapter
    /**
     * Null before the first showState and after onDestroyView, so the next refresh shows LOADING
     * again.
     */
    private var state: WifiState? = null
    /**
     * The latest scan result. connectedWifi and showList read it, and it is not touched while a
     * blocked page is shown.
     */
    private var wifis: List<IWifi> = emptyList()
    private var rewardData: CoinInfo? = null
    private var onWifiSelectListener: ((IWifi?) -> Unit)? = null
    /**
     * The pending 15-second time-out. Each refresh, each new result and the view teardown cancel
     * it first.
     */
    private var timeoutJob: Job? = null

    /**
     * Registered as a field so it exists before the fragment starts, which the result API needs.
     * Any result code leads to a refresh, so the page reflects whatever permission the user left.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { refresh() }

    override fun initView(savedInstanceState: Bundle?) {
        // Tapping a list row opens the connect dialog for that row's network. The adapter has no
        // rows until showList runs.
        adapter = WifiAdapter(requireContext(), R.layout.item_wifi, BR.wifi, emptyList()) { _, _, wifi ->
            showConnectDialog(wifi)
        }
        dataBinding.wifiRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        dataBinding.wifiRecyclerView.adapter = adapter
        dataBinding.refreshLayout.setOnRefreshListener { refresh() }
        dataBinding.refreshIcon.setOnClickListener { refresh() }
        dataBinding.connectText.setOnClickListener { showFreeConnectDialog() }
        dataBinding.speedText.setOnClickListener {
            val intent = Intent(requireContext(), WifiSpeedUpActivity::class.java)
            // The extra is null when nothing is connected, since connectedWifi then returns null.
            intent.putExtra("wifi_key", connectedWifi()?.name())
            startActivity(intent)
        }
        dataBinding.wifiIcon.setOnClickListener {
            // Does nothing while no network is connected.
            connectedWifi()?.let { CheckSignalActivity.start(requireContext(), it) }
        }
        // One manager per view: onDestroyView destroys it, and initView makes a new one when the
        // view is rebuilt.
        wifiManager = WifiManagerFactory.Companion.create(requireContext())
        wifiManager.setOnWifiChangedListener(this)
        wifiManager.setOnStateChangedListener(this)
        // Shows the not-connected header until the first result arrives.
        updateTop(null)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the tab, including from Wi-Fi, location or app settings, rechecks the
        // blocked states and rescans.
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer runs in the fragment's lifecycle scope but touches dataBinding, so it is
        // cancelled here before the view is gone.
        timeoutJob?.cancel()
        wifiManager.destroy()
        state = null
    }

    /** The MainActivity's reward data: the reward row shows while there is some. */
    fun syncWith(rewardData: CoinInfo?) {
        this.rewardData = rewardData
        // With no view, or with another page up, the data is only stored and takes effect in the
        // next showList.
        if (view != null && state == WifiState.WIFI_NORMAL) {
            showList()
        }
    }

    /** Hears the connected network (null when none) each time the list changes. */
    fun setOnWifiSelectListener(listener: (IWifi?) -> Unit) {
        onWifiSelectListener = listener
    }

    fun scrollToTop() {
        // dataBinding needs a view, so before the view exists or after it is gone the call does
        // nothing.
        if (view != null) dataBinding.wifiRecyclerView.scrollToPosition(0)
    }

    /**
     * A saved network connects as it is, one with a known password connects with it, any other
     * asks for the password first.
     */
    fun connectWifi(wifi: IWifi) {
        // A saved network wins even when a password is also known.
        if (wifi.isSaved()) {
            WifiConnectActivity.start(requireContext(), wifi)
        } else if (!TextUtils.isEmpty(wifi.psw())) {
            WifiConnectActivity.start(requireContext(), wifi, wifi.psw())
        } else {
            showInputPswDialog(requireContext(), wifi)
        }
    }

    override fun onWifiChanged(wifis: List<IWifi>?) {
        // Results that arrive while Wi-Fi, the permission or location is off are dropped, so the
        // blocked page stays up.
        if (view == null || blockedState() != null) return
        timeoutJob?.cancel()
        // A null list counts as empty. That still leaves the ad and reward rows when allowed, plus
        // an empty header.
        this.wifis = wifis.orEmpty()
        dataBinding.refreshLayout.isRefreshing = false
        showList()
    }

    override fun onStateChanged(state: State) {
        // Only the radio turning fully on or off triggers a refresh; any other state is ignored.
        if (state == State.ENABLED || state == State.DISABLED) {
            refresh()
        }
    }

    /** Checks Wi-Fi, the location permission and location, then scans; 15 s without a result is a time-out. */
    private fun refresh() {
        // Callbacks can come while there is no view, and then the refresh is skipped.
        if (view == null) return
        timeoutJob?.cancel()
        val blocked = blockedState()
        if (blocked != null) {
            // Stops the pull-to-refresh spinner, because no scan will report back.
            dataBinding.refreshLayout.isRefreshing = false
            showState(blocked)
            return
        }
        // While the list is already up, a rescan keeps it visible and only the spinner shows. From
        // any other page, the loading page appears.
        if (state != WifiState.WIFI_NORMAL) {
            showState(WifiState.LOADING)
        }
        // Results are not read here. They arrive through onWifiChanged, which cancels the timer
        // below.
        @Suppress("DEPRECATION")
        systemWifi().startScan()
        timeoutJob = lifecycleScope.launch {
            delay(15000)
            dataBinding.refreshLayout.isRefreshing = false
            // If a result already arrived, the state is WIFI_NORMAL and the list stays. The
            // time-out page replaces only the loading page.
            if (state == WifiState.LOADING) {
                showState(WifiState.TIME_OUT)
            }
        }
    }

    private fun systemWifi() =
        requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun blockedState(): WifiState? {
        val context = requireContext()
        // The checks run in this order and the first failure wins. With Wi-Fi off and the
        // permission also missing, the result is WIFI_DISABLE.
        return when {
            !systemWifi().isWifiEnabled -> WifiState.WIFI_DISABLE
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED -> WifiState.NOT_LOCATION
            !LocationManagerCompat.isLocationEnabled(
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            ) -> WifiState.NOT_GPS
            else -> null
        }
    }

    /**
     * Reads the last scan result, so it is null before any result and after a result with nothing
     * connected.
     */
    private fun connectedWifi(): IWifi? = wifis.firstOrNull { it.isConnected() }

    /**
     * Connected first, then saved, then with a known password, then strongest. The connected
     * network is the header row; the others follow in two groups.
     */
    private fun showList() {
        // compareBy sorts ascending by the first selector and breaks ties with the next ones.
        // reversed() turns that into descending order.
        val sorted = wifis.sortedWith(compareBy(ConnectedSelector, SavedSelector, PswSelector, LevelSelector)).reversed()
        // Only the first connected network in sorted order becomes the header. Any other network
        // reporting connected is left out by the filter below.
        val connected = sorted.firstOrNull { it.isConnected() }
        val others = sorted.filter { !it.isConnected() }
        // The free group holds saved networks and those with a non-empty password. This is the
        // same test connectWifi and showConnectDialog use to skip the password prompt.
        val free = others.filter { it.isSaved() || !TextUtils.isEmpty(it.psw()) }
        // Example: A connected, B saved, C with a password, D and E plain. Header A, then title,
        // B, C, ad row, title, D, E, and the foot row if allowed.
        val rows = ArrayList<IWifi>()
        if (free.isNotEmpty()) {
            // Marker rows are Wifi objects that carry a type and no network data.
            rows.add(Wifi("免费WiFi", type = "title"))
            rows.addAll(free)
        }
        // The ad row goes between the groups even when both groups are empty.
        if (AdConfig.isInsideAdAllowed()) {
            rows.add(Wifi(null, type = "ad"))
        }
        // Removes by equality, leaving the networks that are neither saved nor have a password.
        val nearby = others - free.toSet()
        if (nearby.isNotEmpty()) {
            rows.add(Wifi(getString(R.string.wifi_nearby_title), type = "title"))
            rows.addAll(nearby)
        }
        // The reward row needs both the ad setting and reward data from syncWith.
        if (AdConfig.isWatchVideoAllowed() && rewardData != null) {
            rows.add(Wifi(null, type = "foot"))
        }
        adapter.setListWithHead(rows, headOf(connected))
        updateTop(connected)
        // The listener hears null when nothing is connected.
        onWifiSelectListener?.invoke(connected)
        // Set last, so the list page appears only after the rows and header are filled.
        showState(WifiState.WIFI_NORMAL)
    }

    /** The header row: the connected network's data under type "head", or an empty one. */
    private fun headOf(connected: IWifi?): IWifi {
        // Missing values become null, level 0 and not saved. The connected flag is true only when
        // a network was given, and the type is always "head".
        val head = Wifi(
            connected?.name(), connected?.SSID(), connected?.mac(), connected?.capabilities(),
            connected?.level() ?: 0, connected?.isSaved() ?: false, connected != null,
            connected?.ip(), connected?.speed(), "head"
        )
        // The password is copied only when the connected network has a non-null one.
        connected?.psw()?.let { head.setPsw(it) }
        return head
    }

    private fun updateTop(connected: IWifi?) {
        dataBinding.wifiNameText.text = connected?.name() ?: getString(R.string.wifi_not_connected)
        dataBinding.wifiStatusText.text =
            getString(if (connected != null) R.string.wifi_network_status else R.string.wifi_free_connect_des)
    }

    private fun showState(state: WifiState) {
        this.state = state
        val wait = dataBinding.waitLayout
        // Only WIFI_NORMAL shows the list; every other state shows the wait page.
        val normal = WifiFragmentSwitchMap.LIST_CASE[state.ordinal] == 1
        dataBinding.refreshLayout.visibility = if (normal) View.VISIBLE else View.GONE
        wait.root.visibility = if (normal) View.GONE else View.VISIBLE
        // Every call stops any previous spin and shows the button, so each branch starts from the
        // same view. Only the loading branch hides the button again.
        wait.waitIcon.clearAnimation()
        wait.waitButton.visibility = View.VISIBLE
        // WAIT_PAGE_CASE maps the state's ordinal to a branch. An ordinal with no branch leaves
        // the page as it was reset above.
        when (WifiFragmentSwitchMap.WAIT_PAGE_CASE[state.ordinal]) {
            1 -> {
                wait.waitIcon.rotateAnimation()
                wait.waitText.setText(R.string.wifi_scanning_text)
                wait.waitButton.visibility = View.GONE
            }
            2 -> showStatePage(R.string.wifi_disabled_title, R.string.wifi_disabled_text, R.string.wifi_open_text) {
                DismissDialogListener(it)
            }
            3 -> showStatePage(R.string.wifi_no_location_title, R.string.wifi_no_location_text, R.string.wifi_grant_text) {
                DismissLocationDialogListener(it)
            }
            4 -> showStatePage(R.string.wifi_no_gps_title, R.string.wifi_no_gps_text, R.string.wifi_open_text) {
                DismissGpsDialogListener(it)
            }
            5 -> {
                wait.waitText.setText(R.string.wifi_time_out_text)
                wait.waitButton.setText(R.string.wifi_retry_text)
                // Retry runs the full refresh, blocked checks included.
                wait.waitButton.setOnClickListener { refresh() }
            }
            else -> {}
        }
    }

    /**
     * The wait page of a blocked state; its button opens a dialog with the same words, whose
     * settings button does what the state needs.
     */
    private fun showStatePage(title: Int, text: Int, action: Int, cancel: (BaseDialog<*>) -> View.OnClickListener) {
        val wait = dataBinding.waitLayout
        wait.waitText.setText(text)
        wait.waitButton.setText(action)
        // Captures the state when the page is set up; showState has already stored it. The dialog
        // then acts on the state that built the page, even if state changes before the click.
        val current = state
        wait.waitButton.setOnClickListener {
            val dialog = BaseDialog<DialogSimpleTypeBinding>(requireContext(), R.layout.dialog_simple_type)
            dialog.dialogBinding.dialogTitle.setText(title)
            dialog.dialogBinding.dialogDes.setText(text)
            dialog.dialogBinding.settingsBt.setText(action)
            (dialog.dialogBinding.dialogOk.parent as View).visibility = View.GONE
            // cancel builds the cancel listener for this dialog, so each state supplies its own
            // listener type.
            dialog.dialogBinding.cancelBt.setOnClickListener(cancel(dialog))
            dialog.dialogBinding.settingsBt.setOnClickListener {
                dialog.dismiss()
                when (current) {
                    // Coming back from these settings triggers onResume, which calls refresh.
                    WifiState.WIFI_DISABLE -> startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    // The goDetail extra goes to ApplyPermiActivity, and the launcher's callback
                    // refreshes when that activity returns.
                    WifiState.NOT_LOCATION -> permissionLauncher.launch(
                        Intent(requireContext(), ApplyPermiActivity::class.java).putExtra("goDetail", true)
                    )
                    else -> toGpsLocationSetting()
                }
            }
            dialog.show()
        }
    }

    /** A network row: its name, whether it connects as it is, and the connect button. */
    private fun showConnectDialog(wifi: IWifi) {
        val dialog = BaseDialog<DialogConnectWifiBinding>(requireContext(), R.layout.dialog_connect_wifi)
        dialog.dialogBinding.wifiName.text = wifi.name()
        // Same test as the free group in showList, so a network listed there is described as
        // connecting directly.
        dialog.dialogBinding.wifiDes.setText(
            if (wifi.isSaved() || !TextUtils.isEmpty(wifi.psw())) R.string.wifi_connect_direct else R.string.wifi_connect_need_psw
        )
        dialog.dialogBinding.connectBt.setText(R.string.wifi_connect_now)
        // The listener receives the dialog, this fragment, the network's saved flag and the
        // network itself.
        dialog.dialogBinding.connectBt.setOnClickListener(ConnectClickListener(dialog, this, wifi.isSaved(), wifi))
        dialog.show()
    }

    /** The top connect button: the free connect to a network found for the user. */
    private fun showFreeConnectDialog() {
        val dialog = BaseDialog<DialogConnectWifiBinding>(requireContext(), R.layout.dialog_connect_wifi)
        // The network is held in a Ref.ObjectRef, so the listener gets a holder whose element can
        // be replaced rather than a fixed IWifi.
        val wifi = Ref.ObjectRef<IWifi>()
        wifi.element = Wifi(getString(R.string.wifi_free_wifi_name))
        // The button's first text is kept and passed to the listener along with the holder.
        val originalText = getString(R.string.wifi_one_key_connect)
        dialog.dialogBinding.wifiName.text = wifi.element.name()
        dialog.dialogBinding.wifiDes.setText(R.string.wifi_free_connect_des)
        dialog.dialogBinding.connectBt.text = originalText
        dialog.dialogBinding.connectBt.setOnClickListener(ConnectButtonListener(dialog, originalText, this, wifi))
        dialog.show()
    }
}
