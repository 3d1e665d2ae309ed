/*
 * Lets the user pick a billing mode (NONE, PERSONAL or BUSINESS) for a transaction, edit business
 * billing data, and return the choice to the caller. onContentReady reads the intent extras, seeds
 * the Compose state fields and then shows the screen; the screen reads those fields and reports
 * user actions back through lambdas. Address lookup goes through place autocomplete, place details
 * and reverse geocoding fetchers, whose listeners write into the same state fields. On confirm,
 * handleBillingModeSelection may ask whether to save the business data to the server before
 * finishWithResult sends back the collector, the optional business data and the mode.
 */
package com.garsalio.mpay.activity.common

import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.activity.GpsCheckActivity
import com.garsalio.mpay.activity.LocationAwareActivity
import com.garsalio.mpay.api.model.AddressPrediction
import com.garsalio.mpay.api.model.Prediction
import com.garsalio.mpay.api.model.ReferenceDetail
import com.garsalio.mpay.designsystem.ui.composable.backButton as BackButton
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.message.GoogleFormattedAddressResponse
import com.garsalio.mpay.library.network.message.UpdateBusinessDataRequest
import com.garsalio.mpay.library.network.message.UpdateBusinessDataResponse
import com.garsalio.mpay.library.network.message.model.BusinessData
import com.garsalio.mpay.library.network.message.model.UserData
import com.garsalio.mpay.ui.composable.common.TransactionChangeBillingModeScreen
import app.geo.GeoPoint
import kotlinx.coroutines.launch
import app.geo.lookup.PlaceAutocompleteFetcher
import app.geo.lookup.PlaceAutocompleteFetcher.PredictionListener
import app.geo.lookup.PlaceDetailsFetcher
import app.geo.lookup.PlaceDetailsFetcher.PlaceDetailsListener
import app.geo.lookup.ReverseGeocodeFetcher
import app.network.ResponseListener
import app.session.SessionManager
import model.ProgressState

/**
 * The activity is itself the prediction and details listener for the reusable fetchers;
 * showAddressSearch uses anonymous listeners instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TransactionChangeBillingModeActivity :
    GpsCheckActivity(),
    PredictionListener,
    PlaceDetailsListener {

    /**
     * Set only in readIntentExtras and returned unchanged in every result intent;
     * ComposableContent reads it, so the extras must be read before the content is shown.
     */
    private lateinit var transactionDataCollector: TransactionDataCollector
    /**
     * Created lazily by showAddressSearchSheet; until then searchAddress does nothing because of
     * the safe call.
     */
    private var addressSearchSheet: PlaceAutocompleteFetcher? = null
    /**
     * Created once by requestCurrentAddress and reused, but its listener is replaced on every
     * call.
     */
    private var reverseGeocoder: ReverseGeocodeFetcher? = null
    /**
     * Business data passed in by the caller; when present it wins over the session's data when the
     * form is seeded.
     */
    private var initialBusinessData: BusinessData? = null
    /**
     * Read from the IS_ADD_BUSINESS_BILLING_FLOW extra; when true, confirming always goes through
     * the business-data save check, whatever mode is chosen.
     */
    private var isInPaymentFlow: Boolean = false

    // Compose related states
    private lateinit var searchAddressSheetState: SheetState
    /**
     * Holds one of "NONE", "PERSONAL" or "BUSINESS"; the screen reads and updates it, and
     * BusinessDataUpdateCallback finishes with its value.
     */
    private var billingModeState = mutableStateOf("NONE")
    /**
     * The business data being edited; applyReferenceDetail swaps in a new copy so Compose sees a
     * new value.
     */
    private var businessDataState = mutableStateOf(BusinessData())
    /**
     * One-line billing address summary, written both by updateBillingAddressSummary and by
     * applyReferenceDetail.
     */
    private val searchTextState = mutableStateOf("")
    /**
     * Set true once GPS and permission are both available or an address has been reverse-geocoded;
     * setPermissionGranted resets it.
     */
    private val hasLocationState = mutableStateOf(false)
    /**
     * Latest reverse-geocoded address; showAddressSearch uses it as the autocomplete query.
     */
    private val currentAddressState = mutableStateOf<String?>(null)
    private val predictionsState = mutableStateOf<List<Prediction>>(emptyList())

    /**
     * Ties the loader to the request lifecycle; after a successful save it refreshes the session
     * user data and only then finishes, with null business data because the data was stored on the
     * user instead.
     */
    inner class BusinessDataUpdateCallback : ResponseListener<UpdateBusinessDataResponse>() {
        override fun hideProgress() { hideLoader() }
        override fun onRequestQueued() { showLoader() }
        override fun deliverResult(response: UpdateBusinessDataResponse?, statusMessage: String?) {
            handleResponse(response, statusMessage)
        }

        override fun onSuccess(response: UpdateBusinessDataResponse) {
            refreshUserData(
                { _ -> finishWithResult(billingModeState.value, null) },
                true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun ComposableContent() {
        // Kept in a field so the change-address lambda can open it; skipPartiallyExpanded makes
        // the sheet open straight to full height.
        searchAddressSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        val scope = rememberCoroutineScope()

        TransactionChangeBillingModeScreen(
            userData = SessionManager.getInstance().userData,
            transactionDataCollector = transactionDataCollector,
            selectedBillingMode = billingModeState,
            formBusinessData = businessDataState,
            businessData = initialBusinessData,
            billingAddressText = searchTextState,
            isInsertMode = isInPaymentFlow,
            searchAddressBottomSheetState = searchAddressSheetState,
            addressSearchString = currentAddressState,
            addressSearchPredictions = predictionsState,
            onAddressSearchStringChanged = { query -> searchAddress(query) },
            onAddressSearchUserPositionSelected = { showAddressSearch() },
            onAddressSearchPredictionSelected = { prediction -> selectPrediction(prediction) },
            onChangeBillingAddress = { mode ->
                ensurePrerequisites()
                openAddressSearch(mode)
                if (hasLocationPermission() && isGpsEnabled) {
                    // Prefetches the current address only if permission and GPS are already
                    // available; otherwise ensurePrerequisites starts the request, and
                    // markPermissionGranted fetches the address once permission arrives.
                    requestCurrentAddress()
                }
                scope.launch { searchAddressSheetState.show() }
            },
            onConfirm = { mode, businessData ->
                handleBillingModeSelection(mode, businessData)
            },
        )
    }
    /**
     * Order matters: readIntentExtras sets transactionDataCollector and businessDataState, which
     * the summary and the Compose content then read.
     */
    override fun onContentReady() {
        val intent = getIntent()
        readIntentExtras(intent)
        initToolbar()
        hasLocationState.value = isGpsEnabled && hasLocationPermission()
        updateBillingAddressSummary()
        showComposableContent()
    }
    /**
     * Any permission update clears the location flag; markPermissionGranted sets it again only
     * when GPS is on.
     */
    override fun setPermissionGranted(isPermissionGranted: Boolean) {
        super.setPermissionGranted(isPermissionGranted)
        hasLocationState.value = false
    }

    /**
     * After permission is granted, gets a location fix, stores it in the session and
     * reverse-geocodes it.
     */
    override fun markPermissionGranted() {
        super.markPermissionGranted()
        if (isGpsEnabled) {
            hasLocationState.value = true
        }
        requestCurrentLocation(object : LocationAwareActivity.LocationFixCallback {
            override fun onLocationReceived(geoPoint: GeoPoint?) {
                if (geoPoint != null) {
                    val location = Location("").apply {
                        latitude = geoPoint.latitude
                        longitude = geoPoint.longitude
                    }
                    SessionManager.getInstance().setLocation(location)
                }
                // Runs even when the fix is null; requestCurrentAddress sends a request only if
                // the session returns a location.
                requestCurrentAddress()
            }
            override fun onLocationUnavailable() { /* no-op */ }
            override fun onStart() { /* no-op */ }
        })
    }

    /**
     * The flow flag and mode are read through getIntent() rather than the parameter;
     * onContentReady passes that same intent. A missing or null collector calls finish(), while
     * missing business data leaves initialBusinessData null.
     */
    private fun readIntentExtras(intent: Intent) {
        isInPaymentFlow = getIntent().getBooleanExtra("com.garsalio.mpay.IS_ADD_BUSINESS_BILLING_FLOW", false)
        billingModeState.value = getIntent().getStringExtra("com.garsalio.mpay.BILLING_MODE") ?: "NONE"
        if (intent.hasExtra("com.garsalio.mpay.BUSINESS_BILLING_DATA")) {
            // API 33 and later use the typed getSerializableExtra; older versions use the
            // deprecated overload plus a cast.
            val extra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("com.garsalio.mpay.BUSINESS_BILLING_DATA", BusinessData::class.java)
            else @Suppress("DEPRECATION") intent.getSerializableExtra("com.garsalio.mpay.BUSINESS_BILLING_DATA") as BusinessData?
            if (extra != null) initialBusinessData = extra
        }
        if (intent.hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            val extra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector", TransactionDataCollector::class.java)
            else @Suppress("DEPRECATION") intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector") as TransactionDataCollector?
            if (extra == null) finish() else transactionDataCollector = extra
        } else finish()
        // Fallback order for the form: caller's data, then the session user's business data, then
        // an empty BusinessData.
        val bd = initialBusinessData ?: SessionManager.getInstance().userData.businessData ?: BusinessData()
        businessDataState.value = bd
    }
    /**
     * Joins the non-null address parts with ", ", adding a separator only when the builder already
     * has text. Example: address "Via Roma", streetNumber "10", zipCode "00100", city "Roma",
     * province "RM" gives "Via Roma, 10, 00100, Roma, RM". An empty address is skipped, so the
     * text then starts with the street number. With no billing address, the summary is left
     * unchanged.
     */
    private fun updateBillingAddressSummary() {
        val billingAddress = businessDataState.value.billingAddress
        if (billingAddress != null) {
            val addressBuilder = StringBuilder()
            billingAddress.address?.let { if (it.isNotEmpty()) addressBuilder.append(it) }
            billingAddress.streetNumber?.let { if (addressBuilder.isNotEmpty()) addressBuilder.append(", "); addressBuilder.append(it) }
            billingAddress.zipCode?.let { if (addressBuilder.isNotEmpty()) addressBuilder.append(", "); addressBuilder.append(it) }
            billingAddress.city?.let { if (addressBuilder.isNotEmpty()) addressBuilder.append(", "); addressBuilder.append(it) }
            billingAddress.province?.let { if (addressBuilder.isNotEmpty()) addressBuilder.append(", "); addressBuilder.append(it) }
            searchTextState.value = addressBuilder.toString()
        }
    }

    override fun initToolbar() {
        val title = getString(R.string.billing_method)
        // The toolbar's leading slot is a back button that runs handleBack.
        val back: @Composable () -> Unit = { BackButton({ handleBack() }) }
        setProgressState(
            ProgressState(
                leadingContent = back,
                title = title
            )
        )
    }

    /**
     * Handles the "use my position" action: it autocompletes the reverse-geocoded address with a
     * new fetcher, takes the first prediction's reference, loads its details and applies them.
     * predictionsState is not touched on this path. Failures leave the form unchanged.
     */
    private fun showAddressSearch() {
        val interactor = PlaceAutocompleteFetcher().apply {
            setListener(object : PredictionListener {
                override fun onPredictionsLoaded(addressPrediction: AddressPrediction?) {
                    if (addressPrediction != null) {
                        val detailsInteractor = PlaceDetailsFetcher()
                        detailsInteractor.setListener(object : PlaceDetailsListener {
                            override fun onDetailsLoaded(referenceDetail: ReferenceDetail?) {
                                if (referenceDetail != null) {
                                    applyReferenceDetail(referenceDetail)
                                }
                            }
                            override fun onDetailsFailed() {}
                        })
                        detailsInteractor.requestDetails(addressPrediction.predictions[0].reference)
                    }
                }
                override fun onPredictionsFailed() {}
            })
        }
        interactor.requestPredictions(currentAddressState.value, "it")
    }

    /**
     * Details come back to this activity's onDetailsLoaded, which fills the billing address.
     */
    private fun selectPrediction(prediction: Prediction) {
        val detailsInteractor = PlaceDetailsFetcher()
        detailsInteractor.setListener(this)
        detailsInteractor.requestDetails(prediction.reference)
    }

    /**
     * The listener stores the formatted address of the first result and marks location as
     * available. The coordinates are sent as decimal strings, for example 45.4642 becomes
     * "45.4642"; nothing is sent when the session has no location.
     */
    private fun requestCurrentAddress() {
        if (reverseGeocoder == null) {
            reverseGeocoder = ReverseGeocodeFetcher()
        }
        reverseGeocoder?.setListener(object : ReverseGeocodeFetcher.ReverseGeocodeListener {
            override fun onNotFound() {}
            override fun onAddressFound(body: GoogleFormattedAddressResponse.ResponseBody?) {
                if (body != null) {
                    currentAddressState.value = body.results[0].formattedAddress
                    hasLocationState.value = true
                }
            }
        })

        val lastLocation = SessionManager.getInstance().freshLocation
        if (lastLocation != null) {
            reverseGeocoder?.requestAddress(
                lastLocation.getLatitude().toString(),
                lastLocation.getLongitude().toString()
            )
        }
    }

    private fun openAddressSearch(billingMode: String) {
        showAddressSearchSheet(billingMode)
    }

    /**
     * Only when there is a session user and a prepaid or postpaid transaction, and the flow is the
     * payment flow or the mode is BUSINESS, is the form compared with the stored data. If it
     * differs, a popup lets the user either save it (the server update finishes later) or use it
     * once (it is returned in the result). In the payment flow even a PERSONAL choice ends as
     * BUSINESS. In all other cases the mode is matched ignoring case and returned in upper case,
     * for example "personal" gives "PERSONAL"; any other value does nothing and the activity stays
     * open.
     */
    private fun handleBillingModeSelection(mode: String, businessData: BusinessData) {
        val userData = SessionManager.getInstance().userData
        if (userData != null && (transactionDataCollector.isPrePaid || transactionDataCollector.isPostPaid)) {
            if (isInPaymentFlow || mode.equals("BUSINESS", ignoreCase = true)) {
                if (!isSameAsStoredBusinessData(businessData)) {
                    showPopup(
                        BaseComposeActivity.DsPopupConfig(
                            title = getString(R.string.save_billing_data_question_title),
                            description = getString(R.string.save_billing_data_popup_message),
                            primaryButtonText = getString(R.string.yes_save),
                            secondaryButtonText = getString(R.string.no_use_this_time),
                            iconResId = R.drawable.ds_question_alert,
                            onPrimaryAction = {
                                billingModeState.value = "BUSINESS"
                                dismissPopup()
                                userData.businessData = businessData
                                sendBusinessDataUpdate(userData)
                            },
                            onSecondaryAction = {
                                dismissPopup()
                                finishWithResult("BUSINESS", businessData)
                            },
                        )
                    )
                } else finishWithResult("BUSINESS", null)
                // Stops here so the fallback below cannot finish the activity while the popup is
                // still waiting for an answer.
                return
            }
        }
        if (mode.equals("NONE", ignoreCase = true)) finishWithResult("NONE", null)
        else if (mode.equals("PERSONAL", ignoreCase = true)) finishWithResult("PERSONAL", null)
        else if (mode.equals("BUSINESS", ignoreCase = true)) finishWithResult("BUSINESS", null)
    }

    /**
     * Sends the user's customer and business data, which the popup has just updated; the result
     * goes to BusinessDataUpdateCallback.
     */
    private fun sendBusinessDataUpdate(userData: UserData) {
        val request = UpdateBusinessDataRequest().apply {
            body.customerBusinessData = userData.customerBusinessData
            body.businessData = userData.businessData
        }
        helper.updateBusinessData(request, BusinessDataUpdateCallback())
    }

    /**
     * The collector is always echoed back; businessData is non-null only when the user chose to
     * use unsaved data for this transaction.
     */
    private fun finishWithResult(billingMode: String, businessData: BusinessData?) {
        val resultIntent = Intent().apply {
            putExtra("com.garsalio.mpay.transaction_data_collector", transactionDataCollector)
            putExtra("com.garsalio.mpay.BUSINESS_BILLING_DATA", businessData)
            putExtra("com.garsalio.mpay.BILLING_MODE", billingMode)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Requests permission first and checks GPS settings only once permission is held; returns true
     * only when both are already satisfied.
     */
    private fun ensurePrerequisites(): Boolean {
        if (!hasLocationPermission()) {
            requestLocationPermissions()
            return false
        } else if (!isGpsEnabled) {
            checkLocationSettings()
            return false
        }
        return true
    }

    /**
     * With no stored data, returns false, so the save popup is shown. Text fields are trimmed and
     * compared case-sensitively, and two nulls count as equal. Example: stored pecEmail "" against
     * form "a@b" fails the first check; stored null against form "" passes both checks. Addresses
     * are compared only when one is stored, so any form address matches when none is stored.
     */
    private fun isSameAsStoredBusinessData(businessData: BusinessData): Boolean {
        val storedBusinessData = SessionManager.getInstance().userData.businessData ?: return false
        if (!businessData.businessName?.trim().equals(storedBusinessData.businessName?.trim())) return false
        if (!businessData.vatNumber?.trim().equals(storedBusinessData.vatNumber?.trim())) return false
        if (!businessData.fiscalCode?.trim().equals(storedBusinessData.fiscalCode?.trim())) return false
        if (storedBusinessData.pecEmail != null && !businessData.pecEmail?.trim().equals(storedBusinessData.pecEmail?.trim())) return false
        if (storedBusinessData.pecEmail.isNullOrEmpty() && !businessData.pecEmail.isNullOrEmpty()) return false
        if (storedBusinessData.sdiCode != null && !businessData.sdiCode?.trim().equals(storedBusinessData.sdiCode?.trim())) return false
        if (storedBusinessData.sdiCode.isNullOrEmpty() && !businessData.sdiCode.isNullOrEmpty()) return false
        val storedAddress = storedBusinessData.billingAddress
        if (storedAddress != null) {
            if (!businessData.billingAddress?.address?.trim().equals(storedAddress.address?.trim())) return false
            if (!businessData.billingAddress?.streetNumber?.trim().equals(storedAddress.streetNumber?.trim())) return false
            if (!businessData.billingAddress?.city?.trim().equals(storedAddress.city?.trim())) return false
            if (!businessData.billingAddress?.zipCode?.trim().equals(storedAddress.zipCode?.trim())) return false
            if (!businessData.billingAddress?.province?.trim().equals(storedAddress.province?.trim())) return false
        }
        return true
    }

    /**
     * Typed queries go to the sheet's fetcher, whose results arrive in onPredictionsLoaded.
     */
    private fun searchAddress(query: String) {
        addressSearchSheet?.requestPredictions(query, "it")
    }

    /**
     * In BUSINESS mode the query starts from the current address summary; in any other mode it
     * starts empty.
     */
    private fun showAddressSearchSheet(billingMode: String) {
        var initialText = ""
        if (billingMode == "BUSINESS") {
            initialText = searchTextState.value
        }
        if (addressSearchSheet == null) {
            addressSearchSheet = PlaceAutocompleteFetcher()
        }
        addressSearchSheet?.setListener(this)
        addressSearchSheet?.requestPredictions(initialText, "it")
    }
    override fun onDetailsLoaded(referenceDetail: ReferenceDetail?) {
        if (referenceDetail != null) {
            applyReferenceDetail(referenceDetail)
        }
    }

    override fun onDetailsFailed() {}

    /**
     * Builds a new billing address from the place's address components: route, street_number and
     * postal_code map directly; city uses locality and falls back to administrative_area_level_3;
     * province uses administrative_area_level_2 with the extra flag set. A missing component sets
     * its field to null, so no old value survives. The summary text takes the formatted address
     * directly, not the joined fields.
     */
    private fun applyReferenceDetail(referenceDetail: ReferenceDetail) {
        val billingAddress = BusinessData.BillingAddress()
        val formattedAddress = referenceDetail.formattedAddress
        searchTextState.value = formattedAddress
        referenceDetail.formattedAddress
        if (referenceDetail.getAddressComponent("route", false) != null) {
            billingAddress.address = referenceDetail.getAddressComponent("route", false)
        } else billingAddress.address = null

        if (referenceDetail.getAddressComponent("street_number", false) != null) {
            billingAddress.streetNumber = referenceDetail.getAddressComponent("street_number", false)
        } else billingAddress.streetNumber = null

        if (referenceDetail.getAddressComponent("postal_code", false) != null) {
            billingAddress.zipCode = referenceDetail.getAddressComponent("postal_code", false)
        } else billingAddress.zipCode = null

        if (referenceDetail.getAddressComponent("locality", false) != null) {
            billingAddress.city = referenceDetail.getAddressComponent("locality", false)
        } else if (referenceDetail.getAddressComponent("administrative_area_level_3", false) != null) {
            billingAddress.city = referenceDetail.getAddressComponent("administrative_area_level_3", false)
        } else billingAddress.city = null

        if (referenceDetail.getAddressComponent("administrative_area_level_2", true) != null) {
            billingAddress.province = referenceDetail.getAddressComponent("administrative_area_level_2", true)
        } else billingAddress.province = null

        // copy keeps the other business fields and replaces only the address.
        businessDataState.value = businessDataState.value.copy(billingAddress = billingAddress)
    }

    /**
     * A null result keeps the previous predictions; onPredictionsFailed also leaves them
     * unchanged.
     */
    override fun onPredictionsLoaded(addressPrediction: AddressPrediction?) {
        if (addressPrediction != null) {
            predictionsState.value = addressPrediction.predictions
        }
    }

    override fun onPredictionsFailed() {}
}
