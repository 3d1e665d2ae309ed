/*
 * Shows a single Compose modal bottom sheet whose content depends on a string type, and builds the
 * click actions each type needs. Callers must assign sheetState and coroutineScope before any
 * sheet can appear, because every show and hide is launched in that scope and skipped while either
 * is null. openBottomSheet stores the type in bottomSheetType, and renderContentBottomSheet reads
 * it on recomposition to choose between the account-style content for "ALT_WEBSITE" and
 * ServiceLandingBottomSheet for every other type. The "ALT" path also resolves location permission
 * and GPS, requests stations from the API and fills serviceItems with the cards the sheet's custom
 * content receives.
 */
package com.garsalio.mpay.activity

import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.utility.bottomsheet.BottomSheetUtility
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.pagopa.PagoPaEntryActivity
import com.garsalio.mpay.activity.pagopa.PagopaBolloSelectVehicleActivity
import com.garsalio.mpay.api.model.Directions
import com.garsalio.mpay.api.model.Legs
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet
import com.garsalio.mpay.library.network.message.model.ApplicationSettings
import com.garsalio.mpay.library.network.message.model.alt.AltStation
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationsRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationsResponse
import com.garsalio.mpay.ui.composable.bottomsheet.service_landing.ServiceLandingBottomSheet
import com.garsalio.mpay.ui.model.GoToAccountDialogType
import com.garsalio.mpay.utility.AppUtils
import com.garsalio.mpay.utility.ExternalAppLauncher
import app.geo.lookup.DirectionsFetcher
import app.geo.GeoPoint
import gotoaccount.GoToAccountContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.ResponseListener
import app.session.SessionManager
import app.session2.AppSession
import app.designsystem.model.DaCardLocationUi
import java.util.ArrayList

/**
 * Location permission and GPS handling come from GpsCheckActivity. Nothing is drawn unless a
 * subclass composes renderContentBottomSheet.
 */
open class BaseBottomSheetComposeActivity : GpsCheckActivity() {

    /**
     * Both start null and are set from outside. Each use goes through ?., so opening or closing
     * the sheet does nothing until they are assigned.
     */
    var sheetState: SheetState? = null
    var coroutineScope: CoroutineScope? = null

    /**
     * Holds the active sheet type as Compose state, so changing it recomposes
     * renderContentBottomSheet. Null is passed through to BottomSheetUtility unchanged.
     */
    val bottomSheetType: MutableState<String?> = mutableStateOf(null)

    /**
     * Observed by Compose. Callers can read it, but only this class changes it, through clear and
     * add in populateStationItems.
     */
    var serviceItems = mutableStateListOf<DaCardLocationUi<String>>()
        private set
    /**
     * AltStationsCallback replaces this list on each response, and sets it to an empty list when
     * the body is missing or the request fails.
     */
    var altStations: List<AltStation> = ArrayList()
    /**
     * Set only when openAltSheet asks for permission, so that a denial loads stations without
     * coordinates. onLocationPermissionDenied clears it after use.
     */
    private var isLocationRequestFromSheet = false

    /**
     * Returns a lambda instead of acting at once. When invoked, it dispatches on type and then
     * always closes the sheet. Any type not matched, including null, opens the home map with a
     * filter bundle built from that type.
     */
    fun createActionForType(type: String?): () -> Unit = {
        when (type) {
            "ENJOY" -> {
                ExternalAppLauncher.openEniEnjoy(this)
            }
            "PLENITUDE_ROAD" -> {
                AppUtils.openUrl(this, "https://app.emob.provider.example/links/user-tracking?source=mobileapp")
            }
            else -> {
                openHomeMap(BottomSheetUtility.createFilterBundle(type, this))
            }
        }
        closeBottomSheet()
    }

    /**
     * The return type depends on type: a Pair of two lambdas for "PAGOPA", a List of two lambdas
     * for "ALT", and a single no-op lambda otherwise. Whatever reads this Any has to interpret it
     * by the same type string.
     */
    fun getCustomContentActions(type: String?): Any {
        return when (type) {
            "PAGOPA" -> {
                val onClickFirst: () -> Unit = {
                    closeBottomSheet()
                    launchActivity(PagoPaEntryActivity::class.java, null)
                }
                val onClickSecond: () -> Unit = {
                    closeBottomSheet()
                    launchActivity(PagopaBolloSelectVehicleActivity::class.java, null)
                }

                Pair(onClickFirst, onClickSecond)
            }
            "ALT" -> {
                // Ritorna una lista di 2 azioni
                val onClickAcquistaAlt: () -> Unit = {
                    // Apri il catalogo ALT
                    val serviceCatalog = Bundle().apply {
                        putString("com.garsalio.mpay.CATALOG_TYPE", "ALT")
                    }
                    openServiceCatalogMenu(serviceCatalog)
                }
                // Hides the current sheet and waits another 300 ms before reopening as
                // "ALT_WEBSITE", so the new content does not appear while the old sheet is still
                // showing.
                val onClickAltCard = {
                    coroutineScope?.launch {
                        sheetState?.hide()
                        kotlinx.coroutines.delay(300)
                        openBottomSheet("ALT_WEBSITE")
                    }
                }
                // Order matters to the consumer: index 0 opens the purchase catalog and index 1
                // switches to the website sheet.
                listOf(onClickAcquistaAlt, onClickAltCard)
            }
            else -> {
                val onClickDefault: () -> Unit = {
                    // Do nothing
                }

                onClickDefault
            }
        }
    }

    /**
     * The type is set before show, so the sheet's first visible frame already renders the new
     * content. show itself runs later inside coroutineScope.
     */
    fun openBottomSheet(type: String?) {
        bottomSheetType.value = type
        coroutineScope?.launch {
            sheetState?.show()
        }
    }

    /**
     * Routes a type to its opener. null and "RECHARGE" do nothing, and "PAGOPA" continues only
     * when coroutineScope has been set. "ALT" also starts loading stations, and all other types
     * open directly.
     */
    fun showBottomSheetFor(type: String?) {
        when (type) {
            null -> { }
            "PAGOPA" -> {
                coroutineScope?.let {
                    openPagoPaSheet()
                }
            }
            "RECHARGE" -> { }
            "ALT" -> {
                openAltSheet()
            }
            else -> openBottomSheet(type)
        }
    }

    /**
     * Opens the sheet first, then takes one of three location branches. If permission is missing,
     * it requests permission and sets the flag so that a denial still loads stations. If GPS is
     * off, it runs the settings check. Otherwise it fetches a fix and loads stations.
     */
    fun openAltSheet() {
        openBottomSheet("ALT")

        if (!hasLocationPermission2()) {
            isLocationRequestFromSheet = true
            requestLocationPermissions()
        } else if (!isGpsEnabled()) {
            isLocationRequestFromSheet = false
            checkLocationSettings()
        } else {
            isLocationRequestFromSheet = false
            requestLocationAndLoadStations()
        }
    }

    /**
     * For users with the PagoPa feature enabled, control passes to loadPagopaPendingTransaction
     * instead of opening the sheet here. Other users get the informational "PAGOPA" sheet.
     */
    fun openPagoPaSheet() {
        if (SessionManager.getInstance().userData.isPagoPaEnabled) {
            loadPagopaPendingTransaction("PAGOPA", true)
        } else {
            openBottomSheet("PAGOPA")
        }
    }

    /**
     * Asks for one position fix. Both a received fix and an unavailable one end in
     * loadAltStations, so stations are requested either way.
     */
    fun requestLocationAndLoadStations() {
        requestCurrentLocation(object : LocationFixCallback {
            override fun onStart() {
            }

            override fun onLocationReceived(userLocation: GeoPoint) {
                val location = Location("").apply {
                    // In modalità demo si usa una posizione fissa
                    if (SessionManager.getInstance().isDemoMode) {
                        // Demo mode ignores the device fix and uses fixed coordinates.
                        latitude = 45.66551
                        longitude = 12.23858
                    } else {
                        latitude = userLocation.latitude
                        longitude = userLocation.longitude
                    }
                }
                loadAltStations(location)
            }

            override fun onLocationUnavailable() {
                loadAltStations(null)
            }
        })
    }

    /**
     * Builds the request. In demo mode the fixed coordinates are used whatever location is passed.
     * Outside demo mode, a null location leaves the coordinates unset. The response goes to
     * AltStationsCallback.
     */
    private fun loadAltStations(userLocation: Location?) {
        val getAltStationsRequest = GetAltStationsRequest()
        // In modalità demo si usa una posizione fissa
        if (SessionManager.getInstance().isDemoMode) {
            getAltStationsRequest.setLatitude(45.66551)
            getAltStationsRequest.setLongitude(12.23858)
        } else if (userLocation != null) {
            getAltStationsRequest.setLatitude(userLocation.latitude)
            getAltStationsRequest.setLongitude(userLocation.longitude)
        }
        getApiClient().getAltStations(getAltStationsRequest, AltStationsCallback())
    }

    /**
     * serviceItems is cleared first, then cards are appended. Stations with coordinates
     * and no server distance text get their card only when the directions callback fires, so those
     * cards can arrive after the others and out of altStations order.
     */
    fun populateStationItems() {
        // Clearing first prevents a second load from duplicating the cards of the first.
        serviceItems.clear()
        altStations.forEach { s ->
            if (s != null) {
                // Directions are fetched only when all of these hold: location permission, GPS, a
                // stored session location, station coordinates, and no distance text from the
                // server. In every other case the card is added immediately below.
                if (hasLocationPermission() && isGpsEnabled() && SessionManager.getInstance().getLocation() != null
                    && s.longitude != null && s.latitude != null && s.pvDistanceText == null) {
                    // Starts as a placeholder and is overwritten inside onDirectionsReady only
                    // when a usable distance arrives. onFailed keeps the placeholder.
                    var distanceKm = "-- km"
                    val fetcher = DirectionsFetcher()
                    fetcher.setListener(object : DirectionsFetcher.DirectionsListener {
                        override fun onStarted() {}

                        override fun onDirectionsReady(directions: Directions) {
                            // Only the first leg of the first route is read. For example, a leg
                            // distance text of "3.2 km" becomes the card's bottomText, while null
                            // or empty text leaves "-- km".
                            if (directions.routes != null && !directions.routes.isEmpty() && directions.routes[0] != null && !directions.routes[0].legs.isEmpty()) {
                                val firstLeg: Legs? = directions.routes[0].legs[0]
                                if (firstLeg != null) {
                                    val distanceText = firstLeg.distance.text
                                    if (distanceText != null && distanceText.length != 0) {
                                        distanceKm = distanceText
                                    }
                                }
                            }
                            // The card is added from the callback, so where it lands in
                            // serviceItems depends on when each directions response arrives.
                            serviceItems.add(
                                DaCardLocationUi(
                                    id = s.id,
                                    bottomText = distanceKm,
                                    title = s.city ?: "",
                                    description = s.address ?: "",
                                    icon = R.drawable.ds_location_gps_icon_dark_blue,
                                    tagText = if (s.isEnabled())
                                        getResources().getString(R.string.opened)
                                    else
                                        getResources().getString(R.string.closed),
                                    isActive = s.isEnabled(),
                                    onCardClick = { openAltStation(s) }
                                ))
                        }

                        // A failed directions lookup adds the card with the placeholder distance.
                        override fun onFailed() {
                            serviceItems.add(
                                DaCardLocationUi(
                                    id = s.id,
                                    bottomText = distanceKm,
                                    title = s.city ?: "",
                                    description = s.address ?: "",
                                    icon = R.drawable.ds_location_gps_icon_dark_blue,
                                    tagText = if (s.isEnabled())
                                        getResources().getString(R.string.opened)
                                    else
                                        getResources().getString(R.string.closed),
                                    isActive = s.isEnabled(),
                                    onCardClick = { openAltStation(s) }
                                ))
                        }
                    })

                    val origin = GeoPoint(SessionManager.getInstance().getLocation().latitude, SessionManager.getInstance().getLocation().longitude)
                    val destination = GeoPoint(s.latitude.toDouble(), s.longitude.toDouble())
                    fetcher.requestDirections(origin, destination)
                } else {
                    // Uses the server's distance text when it is non-empty. For example,
                    // pvDistanceText "1.4 km" is shown as is, while null or empty text shows "--
                    // km".
                    val finalDistanceKm = if (s.pvDistanceText != null && s.pvDistanceText.length != 0) {
                        s.pvDistanceText
                    } else {
                        "-- km"
                    }

                    serviceItems.add(
                        DaCardLocationUi(
                            id = s.id,
                            bottomText = finalDistanceKm,
                            title = s.city ?: "",
                            description = s.address ?: "",
                            icon = R.drawable.ds_location_gps_icon_dark_blue,
                            tagText = if (s.isEnabled())
                                getResources().getString(R.string.opened)
                            else
                                getResources().getString(R.string.closed),
                            isActive = s.isEnabled(),
                            onCardClick = { openAltStation(s) }
                        ))
                }
            }
        }
    }

    /**
     * Records the denial and lets the superclass handle it. If the request came from the ALT
     * sheet, stations load without coordinates so the sheet still gets cards, and the flag is
     * reset so that later denials from other screens do not reload.
     */
    override fun onLocationPermissionDenied(neverAskAgain: Boolean) {
        setPermissionGranted(false)
        super.onLocationPermissionDenied(neverAskAgain)
        if (isLocationRequestFromSheet) {
            isLocationRequestFromSheet = false
            loadAltStations(null)
        }
    }

    /**
     * Records the grant after the superclass handles it. This override does not start a station
     * load itself.
     */
    override fun onLocationPermissionGranted() {
        super.onLocationPermissionGranted()
        setPermissionGranted(true)
    }

    /**
     * Draws nothing unless sheetState is set and visible. "ALT_WEBSITE" gets its own content, and
     * every other type, null included, goes to ServiceLandingBottomSheet.
     */
    @Composable
    fun renderContentBottomSheet() {
        sheetState?.let { state ->
            if (state.isVisible) {
                // Check if it's a custom content sheet
                if (bottomSheetType.value == "ALT_WEBSITE") {
                    // Dismissing this sheet does not close the flow. It hides the sheet, waits 300
                    // ms and reopens the "ALT" sheet.
                    DsBottomSheet(
                        sheetState = state,
                        mode = BottomSheetMode.WRAP_CONTENT,
                        onDismiss = {
                            this@BaseBottomSheetComposeActivity.coroutineScope?.launch {
                                state.hide()
                                delay(300)
                                this@BaseBottomSheetComposeActivity.openBottomSheet("ALT")
                            }
                        }
                    ) {
                        GoToAccountContent(
                            {
                                val settings: ApplicationSettings? = AppSession.getInstance().applicationSettings
                                // The store URL comes from the application settings in AppSession,
                                // read at click time.
                                AppUtils.openUrl(this@BaseBottomSheetComposeActivity, settings?.staticPage?.altStoreUrl ?: "")
                            },
                            {
                                // The second action mirrors onDismiss and returns to the "ALT"
                                // sheet.
                                this@BaseBottomSheetComposeActivity.coroutineScope?.launch {
                                    state.hide()
                                    delay(300)
                                    this@BaseBottomSheetComposeActivity.openBottomSheet("ALT")
                                }
                            },
                            dialogType = GoToAccountDialogType.ALT_STAZIONE_DEL_GUSTO
                        )
                    }
                } else {
                    // Usa ServiceLandingBottomSheet per tutti gli altri casi
                    val headerTitle = BottomSheetUtility.getHeaderTitle(bottomSheetType.value)
                    val titleIcon = BottomSheetUtility.getImage(bottomSheetType.value)
                    val title = BottomSheetUtility.getTitle(bottomSheetType.value)
                    val description = BottomSheetUtility.getText(bottomSheetType.value)
                    val editorialData = BottomSheetUtility.getEditorialData(bottomSheetType.value)
                    val secondTitle = BottomSheetUtility.getSecondTitle(bottomSheetType.value)
                    val secondDescription = BottomSheetUtility.getSecondText(bottomSheetType.value)
                    // getInfoText is called twice for the same type. Its first element is the
                    // label and its second is the style.
                    val bulletText = BottomSheetUtility.getInfoText(bottomSheetType.value)
                        .first
                    val bulletExtra = BottomSheetUtility.getInfoText(bottomSheetType.value)
                        .second
                    val caption = BottomSheetUtility.getCaption(bottomSheetType.value)
                    val buttonTopIcon = BottomSheetUtility.getButtonLeftImage(bottomSheetType.value)
                    val buttonBottomIcon = BottomSheetUtility.getButtonRightImage(bottomSheetType.value)
                    val buttonTopText = BottomSheetUtility.getButtonText(bottomSheetType.value)
                    // Both CTA actions are built on every recomposition and for every type.
                    // BottomSheetUtility receives the type alongside them.
                    val onClickFirst = BottomSheetUtility.firstCtaCard(bottomSheetType.value, createServiceSelectionAction(bottomSheetType.value))
                    val onClickSecond = BottomSheetUtility.secondCtaCard(bottomSheetType.value, createParkingAction(bottomSheetType.value))
                    // serviceItems, the list populateStationItems fills, is handed over together
                    // with the per-type actions from getCustomContentActions.
                    val customContent = BottomSheetUtility.customContent(
                        bottomSheetType.value,
                        getCustomContentActions(bottomSheetType.value),
                        serviceItems
                    )
                    // Dismissing only hides the sheet and leaves bottomSheetType unchanged.
                    val onMainButtonClick: () -> Unit = {
                        closeBottomSheet()
                    }
                    // bottomSheetType.value is read when the button is clicked, not at composition
                    // time.
                    val onCta: () -> Unit = {
                        createActionForType(bottomSheetType.value)()
                    }

                    ServiceLandingBottomSheet(
                        sheetState = state,
                        headerTitle = headerTitle,
                        headerIconRes = titleIcon,
                        contentTitle = title,
                        contentText = description,
                        items = editorialData,
                        optionalTitle = secondTitle,
                        optionalText = secondDescription,
                        optionalLabel = bulletText,
                        style = bulletExtra,
                        chipLabel = caption,
                        leadingIcon = buttonTopIcon,
                        trailingIcon = buttonBottomIcon,
                        buttonText = buttonTopText,
                        headerContent = onClickFirst,
                        bodyContent = onClickSecond,
                        footerContent = customContent,
                        onDismiss = onMainButtonClick,
                        buttonAction = onCta,
                        isButtonEnabled = true
                    )
                }
            }
        }
    }

    /**
     * Leaves bottomSheetType as it is. While coroutineScope is null, this does nothing.
     */
    private fun closeBottomSheet() {
        coroutineScope?.launch {
            sheetState?.hide()
        }
    }

    /**
     * Both outcomes replace altStations and rebuild serviceItems, so cards from an earlier load do
     * not stay after a new response.
     */
    inner class AltStationsCallback : ResponseListener<GetAltStationsResponse>() {
        override fun onSuccess(response: GetAltStationsResponse?) {
            altStations = ArrayList()
            if (response?.getBody() != null) {
                // A missing body keeps the empty list set just above.
                altStations = response.getBody().getStations()
            }
            populateStationItems()
        }

        override fun hideProgress() {
        }

        /**
         * Passes the response and message to handleErrorResponse, then shows an empty station
         * list.
         */
        override fun deliverResult(response: GetAltStationsResponse?, errorMessage: String?) {
            this@BaseBottomSheetComposeActivity.handleErrorResponse(response, errorMessage)

            altStations = ArrayList()
            populateStationItems()
        }

        override fun onRequestQueued() {
        }
    }

    // ========== FUNZIONI HELPER PER PARKING E REFUEL ==========

    fun createServiceSelectionAction(type: String?): () -> Unit = {
        when (type) {
            "REFUEL" -> {
                // Catalogo Rifornimento
                closeBottomSheet()
                // For "REFUEL", closes the sheet, records the tracking event and opens refuel with
                // a source bundle. Types with no branch here do nothing.
                val additionalToastHiddenReason = Bundle().apply {
                    putString("com.garsalio.mpay.source_type", "FUEL")
                }
                BottomSheetUtility.trackEvent("RFN_001_A_ENILIVE_STATION")
                openRefuel(additionalToastHiddenReason)

            }
            "CAFE" -> {
                // Catalogo Caffè
                val serviceCatalog = Bundle().apply {
                    // The café catalog opens without a closeBottomSheet call in this branch.
                    putString("com.garsalio.mpay.CATALOG_TYPE", "ENICAFE")
                }
                openServiceCatalogMenu(serviceCatalog)
            }
            "PARKING" -> {
                // Apri catalogo Parking
                closeBottomSheet()
                val serviceCatalog = Bundle().apply {
                    // For "PARKING", opens parking with a flag asking to return to services.
                    putBoolean("com.garsalio.mpay.RETURN_TO_SERVICES", true)
                }
                openParking(serviceCatalog)
            }

        }
    }

    /**
     * Returns a lambda that acts only for "PARKING" but closes the sheet for any type once it
     * runs.
     */
    fun createParkingAction(type: String?): () -> Unit = {
        when (type) {
            "PARKING" -> {
                // Apri l'activity delle stazioni parcheggio in modalità acquisto pass
                AppSession.getInstance().applicationSettings.centricMapFilters.resetFiltersValue()
                // Resets the filters shared on the application settings, then marks PARKING
                // selected and uncheckable. The same filter object goes into the bundle as
                // INITIAL_FILTER, so the change is visible both globally and to the started
                // screen.
                val initialFilter = AppSession.getInstance().applicationSettings.centricMapFilters.getFilterByName("PARKING")
                initialFilter.isValue = true
                initialFilter.setUncheckable(true)
                val b = Bundle()
                b.putBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", true)
                b.putBoolean("com.garsalio.mpay.IS_ENIPARKING_RESERVATION", false)
                b.putString("SERVICE_MAP_MANDATORY", "PARKING")
                b.putSerializable("INITIAL_FILTER", initialFilter)
                val myIntent = Intent(this, ChooseStationFromListActivity::class.java)
                // With CLEAR_TOP, if ChooseStationFromListActivity is already in the task, the
                // activities above it are finished and that instance is brought forward.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                myIntent.putExtras(b)
                startActivity(myIntent)
            }
        }
        closeBottomSheet()
    }
}
