/*
 * Shows an account screen with a clear-data link and a push-notification switch, and turns switch
 * changes into push enable or disable requests. onCreateView inflates the layout and builds the
 * binding. onViewCreated then attaches the listeners, styles the switch track and calls updateUi,
 * which sets the switch from stored preferences. Toggling the switch runs onPushToggled, which
 * calls the shared AuthViewModel and hands the JSON result to AccountPresenter.sendPushSettings.
 * When the result is accepted, the presenter saves the flag and calls updateUi on this fragment
 * again.
 */
package com.android.sdk.agiprima.main.profile.account

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.api.viewmodels.AuthViewModel
import com.android.sdk.agiprima.api.viewmodels.MainViewModel
import com.android.sdk.agiprima.databinding.FragmentAccountBinding
import com.android.sdk.agiprima.main.base.BaseFragment
import com.android.sdk.agiprima.main.base.BasePresenter
import com.android.sdk.agiprima.models.Settings
import com.android.sdk.agiprima.prefs.PrefUtils
import com.android.sdk.agiprima.sdk.SDKParams
import com.android.sdk.agiprima.utils.DensityUtils
import com.google.android.material.textview.MaterialTextView
import org.json.JSONObject

class AccountFragment : BaseFragment<AccountView, AccountPresenter>(), AccountView {
    /**
     * Both view models come from activityViewModels, so they are scoped to the host activity and
     * shared with other fragments in it.
     */
    private val settingsViewModel: AuthViewModel by activityViewModels()
    private val accountViewModel: MainViewModel by activityViewModels()

    /**
     * Creates the presenter only on the first call and returns the same instance on later calls.
     */
    override fun createPresenter(): AccountPresenter {
        if (presenter == null) {
            presenter = AccountPresenter(requireContext())
        }
        return presenter
    }

    /**
     * Assigned in onCreateView; any use before that throws because the property is lateinit.
     */
    private lateinit var mBinding: FragmentAccountBinding

    private fun initListeners() {
        mBinding.btnClearData.setOnClickListener { v: View -> this.onClearDataClick(v)
        }
    }

    private fun initPushListener() {
        mBinding.notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onPushToggled(buttonView, isChecked)
        }
    }

    /**
     * AccountPresenter also calls this after a push change succeeds. It underlines the clear-data
     * text and reapplies the stored push flag to the switch. It also leaves the switch usable only
     * while the observed Settings report push_enabled as "yes" in any letter case, so "YES"
     * enables it and "no" disables it.
     */
    fun updateUi() {
        mBinding.btnClearData.setPaintFlags(
            mBinding.btnClearData.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        )

        // The checked listener is detached while the stored state is applied, so onPushToggled
        // does not run here.
        mBinding.notificationSwitch.setOnCheckedChangeListener(null)
        // Falls back to off when the key has never been stored.
        mBinding.notificationSwitch.setChecked(
            PrefUtils.preferences.getBoolean("PrefUtils.PREF_PUSH_ENABLED", false)
        )
        initPushListener()
        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once the
        // fragment's view is destroyed.
        settingsViewModel.resultLiveData.observe(
            viewLifecycleOwner
        ) { s: Settings ->
            mBinding.notificationSwitch.isEnabled = s.push_enabled.equals("yes", ignoreCase = true)

        }
    }

    override fun onCreateView(
       inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up by ID. A missing child throws NullPointerException
        // naming its resource, so a layout that drops one of these views fails here, while the
        // view is being created.
        val rootView = inflater.inflate(R.layout.fragment_account, container, false)
        val btnClearDataId = R.id.btn_clear_data
        val btnClearData =
            ViewBindings.findChildViewById<MaterialTextView>(rootView, btnClearDataId)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(btnClearDataId))

        val clearDataViewId = R.id.clear_data_view
        val clearDataView =
            ViewBindings.findChildViewById<LinearLayout>(rootView, clearDataViewId)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(clearDataViewId))

        val dividerTenId = R.id.divider_ten
        val dividerTen =
            ViewBindings.findChildViewById<View>(rootView, dividerTenId)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(dividerTenId))

        val labelGeneralId = R.id.label_general
        val labelGeneral =
            ViewBindings.findChildViewById<MaterialTextView>(rootView, labelGeneralId)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(labelGeneralId))

        val labelNotificationToggleId = R.id.label_notification_toggle
        val labelNotificationToggle =
            ViewBindings.findChildViewById<MaterialTextView>(rootView, labelNotificationToggleId)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(labelNotificationToggleId))

        val notificationSwitchId = R.id.notification_switch
        val notificationSwitch =
            ViewBindings.findChildViewById<SwitchCompat>(rootView, notificationSwitchId)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(notificationSwitchId))

        // Only the root, the clear-data button and the switch go into the binding; the other
        // lookups only check that those views exist. The root must be a ScrollView, or the cast
        // throws.
        mBinding = FragmentAccountBinding((rootView as ScrollView), btnClearData, notificationSwitch)
        return rootView
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before updateUi; updateUi detaches the switch listener while it
        // sets the switch from stored prefs.
        initListeners()
        initPushListener()

        // Track drawable for the checked state: a rounded bar in the SDK toggle color.
        val normal = GradientDrawable()
        normal.shape = GradientDrawable.RECTANGLE
        normal.setColor(
            ColorStateList.valueOf(
                Color.parseColor(
                    SDKParams.colors?.toggleColor
                )
            )
        )
        normal.cornerRadius = DensityUtils.dpToPx(25).toFloat()
        normal.setSize(DensityUtils.dpToPx(2), DensityUtils.dpToPx(18))

        // Track drawable for the unchecked state: a light grey rounded bar.
        val activatedBg = GradientDrawable()
        activatedBg.shape = GradientDrawable.RECTANGLE
        activatedBg.setColor(ColorStateList.valueOf(Color.parseColor("#e9eaea")))
        activatedBg.cornerRadius = DensityUtils.dpToPx(25).toFloat()
        activatedBg.setSize(DensityUtils.dpToPx(6), DensityUtils.dpToPx(30))

        // Semi-transparent variant of the same grey.
        val activatedThumb = GradientDrawable()
        activatedThumb.shape = GradientDrawable.RECTANGLE
        activatedThumb.setColor(ColorStateList.valueOf(Color.parseColor("#80E9EAEA")))
        activatedThumb.cornerRadius = DensityUtils.dpToPx(25).toFloat()
        activatedThumb.setSize(DensityUtils.dpToPx(6), DensityUtils.dpToPx(30))

        // A StateListDrawable shows the first added entry whose state set matches, so the order of
        // these calls decides the drawable: checked selects normal and unchecked selects
        // activatedBg.
        val trackDrawable = StateListDrawable()
        trackDrawable.addState(intArrayOf(android.R.attr.state_checked), normal)
        trackDrawable.addState(intArrayOf(-android.R.attr.state_checked), activatedBg)
        trackDrawable.addState(intArrayOf(-android.R.attr.state_activated), activatedThumb)

        mBinding.notificationSwitch.trackDrawable = trackDrawable

        updateUi()
    }

    /**
     * Asks the shared MainViewModel to delete offline data. The callback reuses the error dialog
     * to show a success message.
     */
    private fun onClearDataClick(view: View?) {
        accountViewModel.deleteOffline {
                showErrorDialog(
                    false, getString(
                        R.string.info_deletion_successful
                    )
                )
            }
    }

    /**
     * The checked value is captured here and passed on, so the presenter stores the state the user
     * chose rather than reading the switch again.
     */
    private fun onPushToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // Enabling needs the FCM token first, so the request is built and sent only inside the
            // token callback.
            BasePresenter.fetchFcmToken { token: String ->
                val request = JSONObject()
                // The request body carries the token, the SDK package name as bundle_id, and the
                // fixed platform "gcm".
                request.put("token", token)
                request.put("bundle_id", SDKParams.packageName)
                request.put("platform", "gcm")

                settingsViewModel.enablePush(request.toString()){ it: JSONObject ->
                    presenter.sendPushSettings(it, isChecked)}
            }
        } else {
            // Disabling sends no request body; its result goes through the same presenter path as
            // enabling.
            settingsViewModel.disablePush { it: JSONObject -> presenter.sendPushSettings(it, isChecked) }
        }
    }
}
