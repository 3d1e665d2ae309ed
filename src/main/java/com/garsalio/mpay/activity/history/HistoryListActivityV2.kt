/*
 * Shows the user's transaction history as a Compose list, with a filter sheet for payment method,
 * transaction type and period. The applied choice lives in selectedFilters and in
 * startDate/endDate. requestTransactionHistory turns it into type flags and a date range for the
 * request. RetrieveHistoryCallback splits the reply into multicard and other transactions and
 * keeps the part that matches the payment filter. The sheet edits separate remembered draft
 * states: refreshFilters loads them from the applied selection, and applyFilters writes them back
 * and sends a new request.
 */
package com.garsalio.mpay.activity.history

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.designsystem.model.FilterUiModel
import app.network.ResponseListener
import app.resources.startOfDayMillis
import app.session.SessionManager
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.activity.common.TransactionReceiptV2Activity
import navigation.BottomBarState as LoaderEvent
import model.ProgressState
import com.garsalio.mpay.designsystem.ui.composable.backButton
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsTagStyle
import com.garsalio.mpay.library.network.message.RetrieveNewTransactionHistoryRequest
import com.garsalio.mpay.library.network.message.RetrieveNewTransactionHistoryResponse
import com.garsalio.mpay.library.network.message.model.DateDay
import com.garsalio.mpay.library.network.message.model.Filter
import com.garsalio.mpay.library.network.message.model.PaymentMethod
import com.garsalio.mpay.library.network.message.model.TransactionHistory
import com.garsalio.mpay.library.util.LibConstants
import com.garsalio.mpay.ui.composable.history.HistoryListComposable
import format.Formatters
import historyitem.HistoryItemUi
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

/**
 * Relies on BaseComposeActivity for helper, loaders, page state, toolbar and launching. The state
 * fields are Compose snapshot objects, so writes from the network callback or the filter actions
 * recompose the screen.
 */
class HistoryListActivityV2 : BaseComposeActivity() {
    /**
     * Transactions currently shown, already narrowed by payment method. The callback clears and
     * refills it on every response, whether success or error.
     */
    private val transactionItems = mutableStateListOf<TransactionHistory>()
    /**
     * Applied filter selection, which drives the request, the chips and the sheet presets. Entries
     * are matched by Filter.name everywhere, and removeFilterByName drops every entry with that
     * name.
     */
    private val selectedFilters = mutableStateOf<List<Filter>>(emptyList())
    /**
     * Applied start of the period; null makes requestTransactionHistory fall back to
     * epochStartDate.
     */
    private val startDate = mutableStateOf<DateDay?>(null)
    /**
     * Applied end of the period; null makes the request use the current time.
     */
    private val endDate = mutableStateOf<DateDay?>(null)

    /**
     * Lower bound used when no start date is set: the start of 1970-01-01 from DateUtils,
     * computed once per instance.
     */
    private val epochStartDate: Long = run {
        val date = LocalDate.of(1970, 1, 1)
        date.startOfDayMillis()
    }

    /**
     * Full option lists for each sheet section, in display order, filled by initFilters. They are
     * empty until it runs, so buildFilterItems yields no options before then.
     */
    private var paymentMethodFilters: List<Filter> = emptyList()
    private var typeFilters: List<Filter> = emptyList()
    private var dateFilters: List<Filter> = emptyList()
    /**
     * Set to true by the callback when a response holds any multicard transaction; no code here
     * sets it back to false.
     */
    private val hasSecondaryTransactions = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun ComposableContent() {
        // Reading transactionItems here subscribes this composition to it, so each refill by the
        // callback rebuilds the row models.
        val transactions = buildHistoryItems(transactionItems)

        // Chips leave out the two 'all' defaults. A period filter gets a from–to label only when
        // both applied dates exist; otherwise it falls to the else branch and keeps its plain
        // label. Example: MONTH_YEAR with a range of 1 to 31 March shows the formatted range,
        // while PERIOD_ALL shows no chip.
        val selectedFiltersWithDate = mutableListOf<Filter>()
        for (filter in selectedFilters.value) {
            if (filter.name == FILTER_CATEGORY_MONTH_YEAR && startDate.value != null && endDate.value != null) {
                val updatedFilterLabel =
                    getString(
                        R.string.from_to_date_placeholder_string,
                        Formatters.formatDate(startDate.value?.calendar?.time),
                        Formatters.formatDate(endDate.value?.calendar?.time)
                    )
                val updatedFilter =
                    Filter(
                        filter.icon,
                        filter.name,
                        updatedFilterLabel, filter.category, filter.isValue
                    )
                selectedFiltersWithDate.add(updatedFilter)
            } else if (filter.name != FILTER_CATEGORY_ALL_DATE && filter.name != FILTER_CATEGORY_PAYMENT_ALL) {
                selectedFiltersWithDate.add(filter)
            }
        }

        // True when the session user has at least one multicard payment method or any multicard
        // data; with no user it is false.
        val user = SessionManager.getInstance().userData
        val multicardPaymentMethods: List<PaymentMethod>? = user?.paymentData?.multicardPaymentMethods
        val shouldHavePreselect =
            !multicardPaymentMethods.isNullOrEmpty() || SessionManager.getInstance().userData?.multicardData != null
        // These local names shadow the fields of the same name, so inside the lambdas below they
        // mean the remembered draft states, while the helper methods still read the fields. A
        // remembered value survives recomposition, so refreshFilters reloads these drafts from the
        // applied selection each time the sheet opens.
        val paymentMethodFilters = remember {
            mutableStateOf(buildFilterItems(paymentMethodFilters, selectedFilters.value))
        }
        val typeFilters =
            remember { mutableStateOf(buildFilterItems(typeFilters, selectedFilters.value)) }
        val dateFilters =
            remember { mutableStateOf(buildFilterItems(dateFilters, selectedFilters.value)) }

        // Draft dates, which also shadow the applied fields; the sheet edits these, and
        // applyFilters copies them into the applied range.
        val startDate = remember { mutableStateOf(startDate.value) }
        val endDate = remember { mutableStateOf(endDate.value) }

        // Each callback maps one list or sheet event to a helper; only onRemoveFilter and
        // onApplyClick lead to a new request.
        HistoryListComposable(
            transactions = transactions,
            selectedFilters = toFilterItems(selectedFiltersWithDate),

            onHistoryItemClick = { clicked ->
                openReceipt(clicked)
            },

            onPaymentMethodClick = {
                refreshFilters(paymentMethodFilters, typeFilters, dateFilters, startDate, endDate)
            },

            onRemoveFilter = { clicked ->
                removeFilterByName(clicked)
            },

            shouldHavePreselect = shouldHavePreselect,
            availablePaymentMethods = paymentMethodFilters.value,
            availableTypes = typeFilters.value,
            availableDates = dateFilters.value,
            startDate = startDate.value,
            endDate = endDate.value,

            onSelectPaymentFilter = { index ->
                setSingleSelection(paymentMethodFilters, index)
            },

            onToggleTypeFilter = { clickedFilter ->
                toggleFilterItem(typeFilters, clickedFilter)
            },

            onSelectDateFilter = { index ->
                selectFilterIndex(dateFilters, index)
            },

            onStartDateSelected = { start, end ->
                setDateRange(startDate, endDate, start, end)
            },

            onReset = {
                resetFilters(paymentMethodFilters, typeFilters, dateFilters, startDate, endDate)
            },

            onResetClick = { onResetClicked() },

            onApplyClick = {
                applyFilters(
                    paymentMethodFilters,
                    typeFilters,
                    dateFilters,
                    startDate,
                    endDate
                )
            }
        )
    }

    /**
     * Order matters: readFiltersFromIntent replaces the whole selection, so it must run before
     * initFilters appends the 'all' defaults.
     */
    override fun onContentReady() {
        readFiltersFromIntent(intent)
        initToolbar()
        showLoader()
        initFilters()
    }

    /**
     * Returns the activity's class name relative to its package, not a localized title.
     */
    override fun getScreenTitle(): String {
        return localClassName
    }

    /**
     * Fetches with the applied selection on every resume, so returning from a receipt reloads the
     * list.
     */
    override fun onResume() {
        super.onResume()
        requestTransactionHistory()
    }

    override fun handleBack() {
        finish()
    }

    /**
     * Paired with dismissLoader, which sends the same event with the flag false. The network
     * callback uses the base class's showLoader and hideLoader instead.
     */
    private fun showLoader() {
        setPageState(LoaderEvent(5, true))
    }

    private fun dismissLoader() {
        setPageState(LoaderEvent(5, false))
    }

    /**
     * Builds the request from applied state only: missing dates become epoch and now, and type
     * filters become boolean flags. Payment-method filters are not sent; RetrieveHistoryCallback
     * applies them to the response. Example: selection [PAYMENT_ALL, REFUEL, PERIOD_ALL] with null
     * dates sends isRefuel=true, every other flag false, and a range from epochStartDate to the
     * current time.
     */
    private fun requestTransactionHistory() {
        val request = RetrieveNewTransactionHistoryRequest()
        if (startDate.value != null) {
            request.body.startDate = startDate.value!!
        } else {
            request.body.startDate = DateDay(epochStartDate)
        }
        if (endDate.value != null) {
            request.body.endDate = endDate.value!!
        } else {
            request.body.endDate = DateDay(Calendar.getInstance())
        }

        var hasFuel = false
        var hasRecharge = false
        var hasStrisceBlu = false
        var hasParkingEGP = false
        var hasEmporium = false
        var hasGarage = false
        var hasPagoPA = false
        var hasALT = false

        // Names are upper-cased before comparing, so a lowercase name from the intent still sets
        // its flag; names that match no type constant set nothing.
        for (filter: Filter in selectedFilters.value) {
            if (filter.name.uppercase(Locale.getDefault()) == FILTER_CATEGORY_REFUEL) {
                hasFuel = true
            }

            if (filter.name.uppercase(Locale.getDefault()) == FILTER_CATEGORY_RECHARGE) {
                hasRecharge = true
            }

            if (filter.name.uppercase(Locale.getDefault()) == FILTER_CATEGORY_PARKING) {
                hasStrisceBlu = true
            }

            if (filter.name.uppercase(Locale.getDefault()) == FILTER_CATEGORY_ENI_PARKING) {
                hasParkingEGP = true
            }

            if (filter.name.uppercase(Locale.getDefault()) == FILTER_CATEGORY_EMPORIUM) {
                hasEmporium = true
            }

            if (filter.name.uppercase(Locale.getDefault()) == FILTER_CATEGORY_GARAGE) {
                hasGarage = true
            }

            if (filter.name.uppercase(Locale.getDefault()) == FILTER_CATEGORY_PAGOPA) {
                hasPagoPA = true
            }

            if (filter.name.uppercase(Locale.getDefault()) == FILTER_CATEGORY_ALT) {
                hasALT = true
            }

        }

        request.body.isRefuel = hasFuel
        request.body.isRecharge = hasRecharge
        request.body.isParking = hasStrisceBlu
        request.body.isParkingGpg = hasParkingEGP
        request.body.emporium = hasEmporium
        request.body.garage = hasGarage
        request.body.pagopa = hasPagoPA
        request.body.alt = hasALT

        // The callback runs on the response and replaces transactionItems.
        helper.retrieveNewTransactionHistory(request, RetrieveHistoryCallback())
    }

    /**
     * Takes a Parcelable Filter list under the FILTER_LIST key as the starting applied selection.
     * If the extra is absent, the selection stays as it is; if the list is null, the selection
     * becomes empty.
     */
    private fun readFiltersFromIntent(intent: Intent) {
        if (intent.hasExtra("com.garsalio.mpay.FILTER_LIST")) {
            var filterList: List<Filter>? = null
            // API 33 added the typed getParcelableArrayListExtra overload; older releases need the
            // deprecated untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                filterList = intent.getParcelableArrayListExtra(
                    "com.garsalio.mpay.FILTER_LIST",
                    Filter::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                filterList =
                    intent.getParcelableArrayListExtra<Filter>("com.garsalio.mpay.FILTER_LIST")
            }
            selectedFilters.value = filterList ?: emptyList()

            // Tracks the page event only when the screen opens with exactly one filter and that
            // filter is recharge, compared ignoring case.
            if (selectedFilters.value.size == 1 && selectedFilters.value[0].name.equals(
                    FILTER_CATEGORY_RECHARGE,
                    ignoreCase = true
                )
            ) {
                onPageTracked("EC_003_ENTER")
            }
        }
    }

    /**
     * Also called by onResetClicked and applyFilters, which rebuild the toolbar with the same
     * title and back action.
     */
    override fun initToolbar() {
        val title = getString(R.string.menu_history)

        setProgressState(
            ProgressState(
                leadingContent = {
                    backButton(onClick = { finish() })
                },
                title = title
            )
        )
    }

    /**
     * Builds the 16 options once and splits them by category, keeping list order. It then makes
     * sure the applied selection holds the payment 'all' and period 'all' defaults. The order in
     * allFilters sets display order and makes each 'all' entry the first of its category, which
     * resetFilters relies on.
     */
    private fun initFilters() {
        val defaultPaymentFilter =
            Filter(
                null,
                FILTER_CATEGORY_PAYMENT_ALL,
                getString(R.string.filter_all),
                FILTER_CATEGORY_PAYMENT,
                true
            )
        val multicardFilter =
            Filter(
                null,
                FILTER_CATEGORY_MULTICARD,
                getString(R.string.multicard),
                FILTER_CATEGORY_PAYMENT,
                false
            )
        val cardsFilter =
            Filter(
                null,
                FILTER_CATEGORY_CARDS,
                getString(R.string.cards_and_other_methods),
                FILTER_CATEGORY_PAYMENT,
                false
            )

        val fuelFilter =
            Filter(
                R.drawable.ds_refuel_blue_icon_32,
                FILTER_CATEGORY_REFUEL,
                getString(R.string.fuel_service),
                FILTER_CATEGORY_TYPE,
                false
            )
        val rechargeFilter =
            Filter(
                R.drawable.ds_charge_blue_icon_32,

                FILTER_CATEGORY_RECHARGE,
                getString(R.string.charge),
                FILTER_CATEGORY_TYPE,
                false
            )
        val othersFilter =
            Filter(
                R.drawable.ds_parking_blue_icon_32,

                FILTER_CATEGORY_ENI_PARKING,
                getString(R.string.parking_service),
                FILTER_CATEGORY_TYPE,
                false
            )
        val pagopaFilter =
            Filter(
                R.drawable.ds_pagopa_blue_icon_32,

                FILTER_CATEGORY_PAGOPA,
                getString(R.string.pagopa_and_car_tax),
                FILTER_CATEGORY_TYPE,
                false
            )
        val garageFilter =
            Filter(
                R.drawable.ds_garage_icon_black_32,

                FILTER_CATEGORY_GARAGE,
                getString(R.string.garage),
                FILTER_CATEGORY_TYPE,
                false
            )
        val strisceBluFilter =
            Filter(
                R.drawable.ds_sosta_blue_icon_32,

                FILTER_CATEGORY_PARKING,
                getString(R.string.park),
                FILTER_CATEGORY_TYPE,
                false
            )
        val emporiumFilter =
            Filter(
                R.drawable.ds_shop_blue_icon_32,

                FILTER_CATEGORY_EMPORIUM,
                getString(R.string.enilive_cafe_and_shop),
                FILTER_CATEGORY_TYPE,
                false
            )
        val altFilter =
            Filter(
                R.drawable.ds_alt_blue_icon,
                FILTER_CATEGORY_ALT,
                getString(R.string.alt_taste_station),
                FILTER_CATEGORY_TYPE,
                false
            )


        val dateAllFilter =
            Filter(
                null,
                FILTER_CATEGORY_ALL_DATE,
                getString(R.string.all),
                FILTER_CATEGORY_DATE,
                true
            )
        val n90Filter =
            Filter(
                null,
                FILTER_CATEGORY_NINETY,
                getString(R.string.last_90_days),
                FILTER_CATEGORY_DATE,
                false
            )
        val hexFilter =
            Filter(
                null,
                FILTER_CATEGORY_HEX,
                getString(R.string.last_6_months),
                FILTER_CATEGORY_DATE,
                false
            )
        val yearFilter =
            Filter(
                null,
                FILTER_CATEGORY_YEAR,
                getString(R.string.last_year),
                FILTER_CATEGORY_DATE,
                false
            )
        val datesFilter =
            Filter(
                null,
                FILTER_CATEGORY_MONTH_YEAR,
                getString(R.string.period),
                FILTER_CATEGORY_DATE,
                false
            )


        val allFilters =
            listOf(
                defaultPaymentFilter,
                multicardFilter,
                cardsFilter,
                fuelFilter,
                rechargeFilter,
                othersFilter,
                pagopaFilter,
                garageFilter,
                strisceBluFilter,
                emporiumFilter,
                altFilter,
                dateAllFilter,
                n90Filter,
                hexFilter,
                yearFilter,
                datesFilter
            )


        paymentMethodFilters = allFilters.filter {
            it.category == FILTER_CATEGORY_PAYMENT
        }

        typeFilters = allFilters.filter {
            it.category == FILTER_CATEGORY_TYPE
        }

        dateFilters = allFilters.filter {
            it.category == FILTER_CATEGORY_DATE
        }


        // Each default is appended only when no entry of that name is present, so intent filters
        // are kept. Example: intent [RECHARGE] becomes [RECHARGE, PAYMENT_ALL, PERIOD_ALL].
        val currentFilters = selectedFilters.value.toMutableList()

        val defaultPayment =
            paymentMethodFilters.firstOrNull { it.name == FILTER_CATEGORY_PAYMENT_ALL }
        val defaultDate = dateFilters.firstOrNull { it.name == FILTER_CATEGORY_ALL_DATE }


        if (defaultPayment != null && currentFilters.none { it.name == defaultPayment.name }) {
            currentFilters.add(defaultPayment)
        }

        if (defaultDate != null && currentFilters.none { it.name == defaultDate.name }) {
            currentFilters.add(defaultDate)
        }

        selectedFilters.value = currentFilters
    }


    /**
     * Handles a chip's remove action by name, then sends a new request. Removing a period filter
     * clears the applied range and restores PERIOD_ALL; removing MULTICARD or CARDS restores
     * PAYMENT_ALL; removing a type filter only drops it.
     */
    private fun removeFilterByName(name: String) {
        val updatedFilters = selectedFilters.value.toMutableList()
        updatedFilters.removeAll { it.name == name }

        val resetDateNames =
            setOf(FILTER_CATEGORY_NINETY, FILTER_CATEGORY_HEX, FILTER_CATEGORY_YEAR, FILTER_CATEGORY_MONTH_YEAR)

        if (resetDateNames.contains(name)) {
            startDate.value = null
            endDate.value = null

            val defaultDate =
                dateFilters.firstOrNull { it.name == FILTER_CATEGORY_ALL_DATE }

            if (defaultDate != null && updatedFilters.none { it.name == defaultDate.name }) {
                updatedFilters.add(defaultDate)
            }
        }

        val paymentResetNames =
            setOf(FILTER_CATEGORY_MULTICARD, FILTER_CATEGORY_CARDS)

        if (paymentResetNames.contains(name)) {
            val defaultPayment =
                paymentMethodFilters.firstOrNull { it.name == FILTER_CATEGORY_PAYMENT_ALL }

            if (defaultPayment != null && updatedFilters.none { it.name == defaultPayment.name }) {
                updatedFilters.add(defaultPayment)
            }
        }

        selectedFilters.value = updatedFilters
        requestTransactionHistory()
    }


    /**
     * Multi-select for types: flips only the item whose id matches and leaves the others as they
     * are.
     */
    private fun toggleFilterItem(
        state: MutableState<List<FilterUiModel<String>>>,
        clickedFilter: FilterUiModel<String>
    ) {
        state.value = state.value.map { filter ->
            if (filter.id == clickedFilter.id) {
                filter.copy(isSelected = !filter.isSelected)
            } else {
                filter
            }
        }
    }

    /**
     * Single-select for payment: selects the item at index and deselects all others; an index out
     * of range deselects every item.
     */
    private fun setSingleSelection(
        state: MutableState<List<FilterUiModel<String>>>,
        index: Int
    ) {
        state.value = state.value.mapIndexed { i, filter ->
            filter.copy(isSelected = i == index)
        }
    }


    /**
     * Single-select for periods, with the same rule as setSingleSelection.
     */
    private fun selectFilterIndex(
        state: MutableState<List<FilterUiModel<String>>>,
        index: Int
    ) {
        state.value = state.value.mapIndexed { i, filter ->
            filter.copy(isSelected = i == index)
        }
    }

    /**
     * Writes only the draft date states; the applied range changes when applyFilters runs.
     */
    private fun setDateRange(
        startDateState: MutableState<DateDay?>,
        endDateState: MutableState<DateDay?>,
        start: DateDay?,
        end: DateDay?
    ) {
        startDateState.value = start
        endDateState.value = end
    }

    /**
     * Marks an option selected when any applied filter has the same name, whatever that filter's
     * isValue is. Example: applied [PAYMENT_ALL, REFUEL] over the type list selects only the
     * refuel item.
     */
    private fun buildFilterItems(
        allFilters: List<Filter>,
        selectedFilters: List<Filter>
    ): List<FilterUiModel<String>> {
        val selectedNames = selectedFilters.map { it.name }.toSet()

        return allFilters.map { filter ->
            FilterUiModel(
                id = filter.name,
                icon = filter.icon,
                label = filter.label,
                name = filter.name,
                isSelected = selectedNames.contains(filter.name),
                category = filter.category
            )
        }
    }

    /**
     * Chip models take isSelected from isValue, unlike buildFilterItems, which uses name
     * membership.
     */
    private fun toFilterItems(filters: List<Filter>): List<FilterUiModel<String>> {
        val items = mutableStateListOf<FilterUiModel<String>>()
        for (filter in filters) {
            items.add(
                FilterUiModel(
                    id = filter.name,
                    icon = filter.icon,
                    label = filter.label,
                    name = filter.name,
                    isSelected = filter.isValue,
                    category = filter.category
                )
            )
        }
        return items
    }

    /**
     * Reverse mapping used when applying: the item's isSelected becomes the Filter's isValue.
     */
    private fun FilterUiModel<String>.toFilter(): Filter {
        return Filter(icon, name, label, category, isSelected)
    }

    // Loads the current selection into the sheet states and opens the filters
    private fun refreshFilters(
        paymentState: MutableState<List<FilterUiModel<String>>>,
        typeState: MutableState<List<FilterUiModel<String>>>,
        dateState: MutableState<List<FilterUiModel<String>>>,
        startDateState: MutableState<DateDay?>,
        endDateState: MutableState<DateDay?>
    ) {
        // Rebuilt from the field lists and the applied selection, which discards any unapplied
        // draft edits.
        paymentState.value = buildFilterItems(paymentMethodFilters, selectedFilters.value)
        typeState.value = buildFilterItems(typeFilters, selectedFilters.value)
        dateState.value = buildFilterItems(dateFilters, selectedFilters.value)

        startDateState.value = startDate.value
        endDateState.value = endDate.value

        dismissLoader()
        showFilters()
    }

    /**
     * Resets drafts only and sends no request. Because of the allFilters order, the first payment
     * and first date options are the 'all' entries; all types are cleared and the dates set to
     * null. The applied selection stays unchanged until the user applies.
     */
    private fun resetFilters(
        paymentState: MutableState<List<FilterUiModel<String>>>,
        typeState: MutableState<List<FilterUiModel<String>>>,
        dateState: MutableState<List<FilterUiModel<String>>>,
        startDateState: MutableState<DateDay?>,
        endDateState: MutableState<DateDay?>
    ) {

        val defaultSelected = listOfNotNull(
            paymentMethodFilters.firstOrNull(),
            dateFilters.firstOrNull()
        )

        paymentState.value = buildFilterItems(paymentMethodFilters, defaultSelected)
        typeState.value = buildFilterItems(typeFilters, defaultSelected)
        dateState.value = buildFilterItems(dateFilters, defaultSelected)

        startDateState.value = null
        endDateState.value = null
    }

    /**
     * Only shows the loader and rebuilds the toolbar; filter state is left as it is.
     */
    private fun onResetClicked() {
        showLoader()
        initToolbar()
    }

    /**
     * Collects the drafts: the first selected payment option, every selected type and the first
     * selected period. These are then applied and a request is sent.
     */
    private fun applyFilters(
        paymentState: MutableState<List<FilterUiModel<String>>>,
        typeState: MutableState<List<FilterUiModel<String>>>,
        dateState: MutableState<List<FilterUiModel<String>>>,
        startDateState: MutableState<DateDay?>,
        endDateState: MutableState<DateDay?>
    ) {
        showLoader()
        initToolbar()

        val selectedPayment = paymentState.value.firstOrNull { it.isSelected }
        val selectedTypes = typeState.value.filter { it.isSelected }
        val selectedDate = dateState.value.firstOrNull { it.isSelected }

        applyFilterSelection(
            selectedPayment,
            selectedTypes,
            selectedDate,
            startDateState.value,
            endDateState.value
        )
    }

    private fun applyFilterSelection(
        selectedPayment: FilterUiModel<String>?,
        selectedTypes: List<FilterUiModel<String>>,
        selectedDate: FilterUiModel<String>?,
        startDate: DateDay?,
        endDate: DateDay?
    ) {
        // Order is payment, then types, then period; applyDateFilter scans in this order and acts
        // on the first period name it meets.
        val selected = ArrayList<Filter>().apply {
            selectedPayment?.let { add(it.toFilter()) }
            selectedTypes.forEach { add(it.toFilter()) }
            selectedDate?.let { add(it.toFilter()) }
        }

        selectedFilters.value = selected
        // Must run after selectedFilters is set, since it reads the new selection, and before the
        // request, which reads the resulting dates.
        applyDateFilter(startDate, endDate)

        requestTransactionHistory()
    }

    /**
     * Sets the applied range from the selected period. Relative periods end now and start by
     * moving a Calendar back 90 days, 6 months or 1 year. Calendar clamps the day, so 31 August
     * minus 6 months gives the last day of February. An empty selection or PERIOD_ALL clears both
     * dates. For MONTH_YEAR, the draft dates are copied only if both are set; otherwise the
     * previous applied range stays.
     */
    private fun applyDateFilter(startDate: DateDay?, endDate: DateDay?) {

        if (selectedFilters.value.isEmpty()) {
            this.endDate.value = null
            this.startDate.value = null
            return
        }

        for (filter in selectedFilters.value) {
            when {
                filter.name.equals(
                    FILTER_CATEGORY_ALL_DATE,
                    ignoreCase = true
                ) -> {
                    this.endDate.value = null
                    this.startDate.value = null
                    return
                }

                filter.name.equals(
                    FILTER_CATEGORY_NINETY,
                    ignoreCase = true
                ) -> {
                    this.endDate.value = DateDay(Calendar.getInstance())
                    this.startDate.value =
                        DateDay(Calendar.getInstance().apply {
                            add(Calendar.DAY_OF_MONTH, -90)
                        })
                    return
                }

                filter.name.equals(
                    FILTER_CATEGORY_HEX,
                    ignoreCase = true
                ) -> {
                    this.endDate.value = DateDay(Calendar.getInstance())
                    this.startDate.value =
                        DateDay(Calendar.getInstance().apply {
                            add(Calendar.MONTH, -6)
                        })
                    return
                }

                filter.name.equals(
                    FILTER_CATEGORY_YEAR,
                    ignoreCase = true
                ) -> {
                    this.endDate.value = DateDay(Calendar.getInstance())
                    this.startDate.value =
                        DateDay(Calendar.getInstance().apply {
                            add(Calendar.YEAR, -1)
                        })
                    return
                }

                filter.name.equals(
                    FILTER_CATEGORY_MONTH_YEAR,
                    ignoreCase = true
                ) -> {
                    if (startDate != null && endDate != null) {
                        this.startDate.value = startDate
                        this.endDate.value = endDate
                    }
                }
            }
        }
    }


    /**
     * Passes the transaction id, its source type and a history flag as extras; the Bundle is named
     * intent but only carries extras for launchActivity.
     */
    private fun openReceipt(item: HistoryItemUi) {
        val intent = Bundle()
        intent.putString("com.garsalio.mpay.TRANSACTION_ID", item.transactionId)
        intent.putString("SERVICE_TYPE", item.sourceType)
        intent.putBoolean("com.garsalio.mpay.IS_HISTORY", true)

        launchActivity(TransactionReceiptV2Activity::class.java, intent)
    }

    /**
     * Maps each transaction to a row model in the given order. Icon, title and tag come from the
     * source type and, for loyalty and multicard, also from the transaction category.
     */
    private fun buildHistoryItems(
        items: List<TransactionHistory>
    ): List<HistoryItemUi> {
        // Amounts are treated as cents and formatted with the euro sign.
        val historyItems = mutableStateListOf<HistoryItemUi>()
        for (transaction in items) {
            historyItems.add(
                HistoryItemUi(
                    transactionId = transaction.transactionId,
                    icon = getIconRes(transaction),
                    title = getTitleText(transaction),
                    date = Formatters.formatDateTimeMinutes(transaction.date.date),
                    amount = Formatters.formatCentsWithUnitComma(transaction.amount, "\u20ac"),
                    tag = buildStatusTag(transaction),
                    dateDay = transaction.date,
                    sourceType = transaction.sourceType
                )
            )
        }
        return historyItems
    }

    // Status tag shown only for ALT and shop transactions
    private fun buildStatusTag(history: TransactionHistory): ContentItem? {
        // A null source type gives no tag. The source type is compared ignoring case, but
        // txCategory exactly, so a loyalty entry counts as ALT or shop only when its category
        // equals the constant in the same case.
        val sourceType = history.sourceType ?: return null
        val txCategory = history.txCategory

        val isAlt = sourceType.equals(LibConstants.serviceAlt, ignoreCase = true) ||
            (sourceType.equals(LibConstants.serviceLoyalty, ignoreCase = true) &&
                !txCategory.isNullOrEmpty() && history.txCategory == LibConstants.serviceAlt)

        if (isAlt) {
            if (history.status.isNullOrEmpty()) {
                return null
            }
            // ALT statuses: DELIVERED gives a success tag, ABORTED a reversed tag, and any other
            // non-empty status a cancelled tag.
            return when {
                history.status.equals("DELIVERED", ignoreCase = true) ->
                    ContentItem.TagItem(getString(R.string.delivered), DsTagStyle.SuccessFull)

                history.status.equals("ABORTED", ignoreCase = true) ->
                    ContentItem.TagItem(getString(R.string.reversed), DsTagStyle.DangerLight)

                else -> ContentItem.TagItem(getString(R.string.cancelled), DsTagStyle.DangerFull)
            }
        }

        // Shops have no reversed state: any non-empty status other than DELIVERED shows as
        // cancelled; other services get no tag.
        val isShop = sourceType.equals(LibConstants.serviceEmporium, ignoreCase = true) ||
            sourceType.equals(LibConstants.serviceEnicafe, ignoreCase = true) ||
            (sourceType.equals(LibConstants.serviceLoyalty, ignoreCase = true) &&
                !txCategory.isNullOrEmpty() &&
                (history.txCategory == LibConstants.serviceEmporium || history.txCategory == LibConstants.serviceEnicafe))

        if (!isShop || history.status.isNullOrEmpty()) {
            return null
        }
        if (history.status.equals("DELIVERED", ignoreCase = true)) {
            return ContentItem.TagItem(getString(R.string.delivered), DsTagStyle.SuccessFull)
        }
        return ContentItem.TagItem(getString(R.string.cancelled), DsTagStyle.DangerFull)
    }

    /**
     * Matches sourceType exactly, unlike buildStatusTag. Multicard picks the charge icon only for
     * a recharge category, and loyalty maps ALT and shop categories to their icons; both fall back
     * to the refuel icon. Any other source type gives null, so the row has no icon.
     */
    private fun getIconRes(history: TransactionHistory): Int? {
        return when (history.sourceType) {
            LibConstants.serviceRecharge -> R.drawable.ds_charge_blue_icon_32
            LibConstants.serviceRefuel -> R.drawable.ds_refuel_blue_icon_32
            LibConstants.serviceParking -> R.drawable.ds_sosta_blue_icon_32
            LibConstants.serviceParkingGpg -> R.drawable.ds_parking_blue_icon_32
            LibConstants.servicePagopa, LibConstants.servicePagopaAvviso -> R.drawable.ds_pagopa_blue_icon_32
            LibConstants.serviceEmporium, LibConstants.serviceEnicafe -> R.drawable.ds_shop_blue_icon_32
            LibConstants.serviceAlt -> R.drawable.ds_alt_blue_icon
            LibConstants.serviceMulticard -> {
                val txCategory = history.txCategory
                if (!txCategory.isNullOrEmpty() &&
                    txCategory.equals(LibConstants.serviceRecharge, ignoreCase = true)
                ) {
                    R.drawable.ds_charge_blue_icon_32
                } else {
                    R.drawable.ds_refuel_blue_icon_32
                }
            }

            LibConstants.serviceLoyalty -> {
                val txCategory = history.txCategory
                when {
                    txCategory.isNullOrEmpty() -> R.drawable.ds_refuel_blue_icon_32
                    txCategory.equals(LibConstants.serviceAlt, ignoreCase = true) -> R.drawable.ds_alt_blue_icon
                    txCategory.equals(LibConstants.serviceEmporium, ignoreCase = true) ||
                        txCategory.equals(LibConstants.serviceEnicafe, ignoreCase = true) -> R.drawable.ds_shop_blue_icon_32

                    else -> R.drawable.ds_refuel_blue_icon_32
                }
            }

            else -> null
        }
    }

    /**
     * Same branching as getIconRes. Only the PagoPA notice title inserts the transaction's own
     * title, and unknown source types give an empty string.
     */
    private fun getTitleText(history: TransactionHistory): String {
        return when (history.sourceType) {
            LibConstants.serviceRecharge -> getString(R.string.charge)
            LibConstants.serviceRefuel -> getString(R.string.fuel_service)
            LibConstants.serviceParking -> getString(R.string.strisce_blu_service)
            LibConstants.serviceParkingGpg -> getString(R.string.parking_service)
            LibConstants.servicePagopa -> getString(R.string.bollo)
            LibConstants.servicePagopaAvviso -> getString(R.string.pagopa_and_reason, history.title)
            LibConstants.serviceEmporium, LibConstants.serviceEnicafe ->
                getString(R.string.enilive_cafe_enilive_cafe_and_shop)

            LibConstants.serviceAlt -> getString(R.string.alt_taste_station)
            LibConstants.serviceMulticard -> {
                val txCategory = history.txCategory
                if (!txCategory.isNullOrEmpty() &&
                    txCategory.equals(LibConstants.serviceRecharge, ignoreCase = true)
                ) {
                    getString(R.string.eni_charge)
                } else {
                    getString(R.string.fuel_service)
                }
            }

            LibConstants.serviceLoyalty -> {
                val txCategory = history.txCategory
                when {
                    txCategory.isNullOrEmpty() -> getString(R.string.fuel_service)
                    txCategory.equals(LibConstants.serviceAlt, ignoreCase = true) ->
                        getString(R.string.alt_taste_station)

                    txCategory.equals(LibConstants.serviceEmporium, ignoreCase = true) ||
                        txCategory.equals(LibConstants.serviceEnicafe, ignoreCase = true) ->
                        getString(R.string.enilive_cafe_enilive_cafe_and_shop)

                    else -> getString(R.string.fuel_service)
                }
            }

            else -> ""
        }
    }

    /**
     * Handles one history request: it fills transactionItems from the reply and shows the content
     * on both the success and error paths.
     */
    inner class RetrieveHistoryCallback : ResponseListener<RetrieveNewTransactionHistoryResponse>() {
        override fun hideProgress() {
            hideLoader()
        }

        /**
         * Splits the reply into multicard and other transactions, then keeps them according to the
         * applied payment filter. An empty selection or PAYMENT_ALL shows the others followed by
         * multicard, appended rather than merged by date; MULTICARD shows only multicard; anything
         * else shows only the others. Example: [CARDS, REFUEL] shows only non-multicard rows. A
         * null response or body shows an empty list.
         */
        override fun onSuccess(response: RetrieveNewTransactionHistoryResponse?) {
            val transactions: List<TransactionHistory>? =
                response?.body?.transactionHistory
            val historyList: MutableList<TransactionHistory> = ArrayList()
            val multicardList: MutableList<TransactionHistory> = ArrayList()

            if (transactions != null) {
                for (transaction: TransactionHistory in transactions) {
                    if (transaction.sourceType == LibConstants.serviceMulticard) {
                        multicardList.add(transaction)
                    } else {
                        historyList.add(transaction)
                    }
                }
            }

            if (multicardList.isNotEmpty()) {
                hasSecondaryTransactions.value = true
            }

            val selectedFilterMulticard =
                selectedFilters.value.any { it.name == FILTER_CATEGORY_MULTICARD }
            val selectedFilterAll =
                selectedFilters.value.any { it.name == FILTER_CATEGORY_PAYMENT_ALL }

            transactionItems.clear()

            if (selectedFilters.value.isEmpty() || selectedFilterAll) {
                transactionItems.addAll(historyList)
                transactionItems.addAll(multicardList)
            } else {
                if (selectedFilterMulticard) {
                    transactionItems.addAll(multicardList)
                } else {
                    transactionItems.addAll(historyList)
                }
            }

            showComposableContent()

        }

        /**
         * Uses the base class's positioned loader, which is separate from this activity's own
         * showLoader.
         */
        override fun onRequestQueued() {
            showLoader(position = BaseComposeActivity.LoaderPosition.INTERNAL)
        }

        /**
         * On error the list is always emptied and the content shown; the error popup is skipped
         * only for status code RETRIEVE_PAYMENT_DETAIL_400.
         */
        override fun deliverResult(
            response: RetrieveNewTransactionHistoryResponse?,
            errorCode: String
        ) {
            if (response?.status?.statusCode == "RETRIEVE_PAYMENT_DETAIL_400") {
                transactionItems.clear()
                showComposableContent()
            } else {
                transactionItems.clear()
                showComposableContent()
                handleErrorResponsePopup(response, errorCode)
            }
        }
    }



    /**
     * Filter names are matched against Filter.name, and the *_CATEGORY constants group options
     * into the three sheet sections. All values are upper case, which the upper-casing in
     * requestTransactionHistory relies on.
     */
    companion object {

        private const val FILTER_CATEGORY_PAYMENT_ALL = "HISTORY_FILTER_PAYMENT_METHOD_ALL"
        private const val FILTER_CATEGORY_MULTICARD = "HISTORY_FILTER_PAYMENT_METHOD_MULTICARD"
        private const val FILTER_CATEGORY_CARDS = "HISTORY_FILTER_PAYMENT_METHOD_OTHERS"
        private const val FILTER_CATEGORY_PAYMENT = "HISTORY_FILTER_PAYMENT_METHOD_CATEGORY"

        private const val FILTER_CATEGORY_REFUEL = "HISTORY_FILTER_REFUEL"
        private const val FILTER_CATEGORY_RECHARGE = "HISTORY_FILTER_RECHARGE"
        private const val FILTER_CATEGORY_ENI_PARKING = "HISTORY_FILTER_ENI_PARKING"
        private const val FILTER_CATEGORY_PAGOPA = "HISTORY_FILTER_PAGOPA"
        private const val FILTER_CATEGORY_GARAGE = "HISTORY_FILTER_GARAGE"
        private const val FILTER_CATEGORY_PARKING = "HISTORY_FILTER_PARKING"
        private const val FILTER_CATEGORY_EMPORIUM = "HISTORY_FILTER_EMPORIUM"
        private const val FILTER_CATEGORY_ALT = "ALT"
        private const val FILTER_CATEGORY_TYPE = "HISTORY_FILTER_TYPE_CATEGORY"

        private const val FILTER_CATEGORY_ALL_DATE = "HISTORY_FILTER_PERIOD_ALL"
        private const val FILTER_CATEGORY_NINETY = "HISTORY_FILTER_90_DAYS"
        private const val FILTER_CATEGORY_HEX = "HISTORY_FILTER_6_MONTHS"
        private const val FILTER_CATEGORY_YEAR = "HISTORY_FILTER_LAST_YEAR"
        private const val FILTER_CATEGORY_MONTH_YEAR = "HISTORY_FILTER_MONTH_YEAR"
        private const val FILTER_CATEGORY_DATE = "HISTORY_DATE_CATEGORY"
    }
}
