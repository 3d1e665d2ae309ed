/*
 * Runs the personal-data step of user registration. It fills the form from userData, lets the user
 * pick birth date, birth city, sex, residence address and phone prefix, checks the fields, and
 * writes them back to userData in collectInput. Birth city and residence come from a bottom-sheet
 * search: typed text queries a city service or a place-autocomplete fetcher, and a picked place is
 * split into street, house number, zip code, city and region fields. A dataChanged flag marks
 * edits to sex, birth date or birth city; isInputValid sees it and asks the service to generate
 * the fiscal code, and the reply fills the fiscal code field. The continue button checks the
 * fiscal code and the address, then opens a confirm dialog whose negative callback submits the
 * step.
 */
package com.garsalio.mpay.fragment;

import android.text.Html;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.AddPromoCodeActivity;
import com.garsalio.mpay.api.model.AddressPrediction;
import com.garsalio.mpay.api.model.Prediction;
import com.garsalio.mpay.api.model.ReferenceDetail;
import com.garsalio.mpay.library.network.message.GenerateFiscalCodeRequest;
import com.garsalio.mpay.library.network.message.GenerateFiscalCodeResponse;
import com.garsalio.mpay.library.network.message.GoogleFormattedAddressResponse;
import com.garsalio.mpay.library.network.message.RetrieveCitiesRequest;
import com.garsalio.mpay.library.network.message.RetrieveCitiesResponse;
import com.garsalio.mpay.library.network.message.model.AutocompleteCity;
import com.garsalio.mpay.library.network.message.model.BillingAddressData;
import com.garsalio.mpay.library.network.message.model.DateDay;
import com.garsalio.mpay.library.network.message.model.MobilePhone;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ScrollUtils;
import com.garsalio.mpay.utility.TextSpanUtils;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapters.AddressPredictionAdapter;
import app.adapters.CityPredictionAdapter;
import app.databinding.UserRegistrationPersonalDataBinding;
import app.geo.lookup.PlaceAutocompleteFetcher;
import app.geo.lookup.PlaceDetailsFetcher;
import app.geo.lookup.ReverseGeocodeFetcher;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;
import format.Formatters;
import validation.DigitsValidator;
import validation.InputValidator;
import validation.LengthValidator;
import contract.StartActivityContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the listener for several sources: the date picker reports through onDateSet, the input
 * watchers through onValidationChanged, the search-sheet adapters through onPredictionSelected and
 * onCityPicked, and the place fetchers through onPredictionsLoaded and onDetailsLoaded. The sheet,
 * the adapters and the form all share the fields below.
 */
public class UserRegistrationPersonalDataFragment extends UserRegistrationFragment implements View.OnClickListener,
    DatePickerDialog.OnDateSetListener,
    InputValidator.ValidationListener,
    AddressPredictionAdapter.PredictionClickListener, CityPredictionAdapter.CityListener,
    PlaceAutocompleteFetcher.PredictionListener, PlaceDetailsFetcher.PlaceDetailsListener {

    /**
     * Null until onCreateView inflates it, so every method that reads a view from it must run
     * after that point.
     */
    private UserRegistrationPersonalDataBinding binding;

    /**
     * Holds the mode of the most recently opened search sheet. Only showAddressSearch sets it.
     */
    int currentMode;
    /**
     * Mode values passed to showAddressSearch and its listeners. A value other than these two
     * leaves the title, the analytics and the search behaviour unset.
     */
    private final int birthCityMode = 1;
    private final int residenceMode = 2;

    /**
     * Only the latest sheet is held here; each showAddressSearch replaces it. The close icon, a
     * picked city or loaded place details dismiss it.
     */
    private BottomSheetDialog bottomSheet;
    /**
     * Receives address predictions in onPredictionsLoaded. It is rebuilt empty each time the
     * residence sheet opens or its search is cleared.
     */
    private AddressPredictionAdapter predictionAdapter;
    /**
     * Lists city results for the birth-city sheet. RetrieveCitiesResponseListener creates it if it
     * is null and otherwise refills it in place.
     */
    private CityPredictionAdapter cityAdapter;
    /**
     * Points at the list inside the current sheet, so it is repointed whenever a new sheet is
     * built.
     */
    private RecyclerView predictionList;
    /**
     * Created on the first residence search of at least four characters and reused after that. Its
     * listener is set again before every request.
     */
    private PlaceAutocompleteFetcher addressPresenter;
    /**
     * Created on the first "my location" tap and reused; each tap replaces its listener.
     */
    private ReverseGeocodeFetcher addressLookup;

    /**
     * Gates the "my location" lookup: without a callback, or when canProceed returns false, the
     * tap does nothing.
     */
    private PersonalDataStepCallback stepCallback;

    /**
     * Strings shown in countrySpinner. setCities looks up the user's phone prefix among them with
     * indexOf.
     */
    private List<String> cities;

    /**
     * Set only from the promo-code screen result and cleared by removePromoCode; read from outside
     * through getPromoCode.
     */
    private String promoCode;
    /**
     * Birth municipality and province as picked or loaded. Both must be non-empty for isInputValid
     * to pass and for a fiscal code request to be sent.
     */
    private String birthMunicipality;
    private String birthProvince;
    /**
     * True after the user edits sex, birth date or birth city. isInputValid then sends one fiscal
     * code request and clears the flag, so each edit asks at most once. Many paths, such as
     * validation callbacks and fiscal code typing, reset it to false.
     */
    private boolean dataChanged;

    /**
     * Set to the current moment in onSetupViews. Birth dates must fall before it.
     */
    private Calendar maxBirthDate;

    /**
     * Address parts filled by applyReferenceDetail or populateFields. collectInput copies them
     * into the billing address, and isAddressComplete requires all five to be non-empty.
     */
    private String street;
    private String houseNumber;
    private String city;
    private String region;
    private String zipCode;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. The code comes back in the "com.garsalio.mpay.CODE" extra and is ignored
     * unless the result is RESULT_OK with data.
     */
    ActivityResultLauncher<Intent> promoCodeLauncher = registerForActivityResult(
        new StartActivityContract(),
        new ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        promoCode = data.getStringExtra("com.garsalio.mpay.CODE");
                        showPromoCodeAdded(promoCode);
                    }
                }
            }
        }
    );

    /**
     * Sets the step index on the inherited registrationStep field; this screen is step 1.
     */
    public UserRegistrationPersonalDataFragment() {
        registrationStep = 1;
    }

    /**
     * Returns a fragment with an empty arguments bundle; all data arrives later through inherited
     * fields such as userData and lockedFields.
     */
    public static UserRegistrationPersonalDataFragment newInstance() {
        UserRegistrationPersonalDataFragment fragment = new UserRegistrationPersonalDataFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Checks the five parsed address parts, not the text shown in the address field. When any part
     * is null or empty it also puts the incomplete-address error on that field, so calling it has
     * a visible side effect even though it reads like a plain check.
     */
    private boolean isAddressComplete() {
        if (street == null || street.isEmpty()
                || houseNumber == null || houseNumber.isEmpty()
                || zipCode == null || zipCode.isEmpty()
                || city == null || city.isEmpty()
                || region == null || region.isEmpty()
        ) {
            binding.lastNameField.showErrorMessage(getLocalizedString(R.string.incomplete_address_error_label), R.drawable.ic_picker_arrow_down, true);

            return false;
        }

        return true;
    }

    /**
     * Counts the raw fiscal code text, untrimmed, and accepts exactly 16 characters; isInputValid
     * trims before it checks the same length. When showAlerts is false, a failure leaves the view
     * untouched but a success still resets the style, so silent calls from the text watcher can
     * clear an error but never set one.
     */
    private boolean validateFiscalCode(boolean showAlerts) {
        if (binding.phoneField.getInputText().length() != 16) {
            if (showAlerts) {
                Bundle bundle = new Bundle();
                // Logs the failure analytics event only on calls that show alerts, that is, focus
                // loss, the continue button and a filled-in server reply.
                bundle.putString("cta_enter", "DTACS_007_ENTER");

                getHostActivity().logAnalyticsEvent("page_enter", bundle);

                binding.phoneField.showErrorText(getLocalizedString(R.string.fiscal_code_length_error), true);
                // Hides dateLabel while the fiscal code error is visible; the valid branch below
                // shows it again.
                binding.dateLabel.setVisibility(View.GONE);
            }

            return false;
        }
        else {
            binding.phoneField.setNormalStyle();
            binding.dateLabel.setVisibility(View.VISIBLE);

            return true;
        }
    }

    /**
     * Sends the personal data to the fiscal code service. The reply goes to
     * GenerateFiscalCodeListener, which writes the code into the field.
     */
    private void requestFiscalCode(String name, String surname, DateDay birthDate, String birthCity, String birthProvince, String sex) {
        GenerateFiscalCodeRequest request = new GenerateFiscalCodeRequest();
        request.getBody().setFirstName(name);
        request.getBody().setLastName(surname);
        request.getBody().setDateOfBirth(birthDate);
        request.getBody().setBirthMunicipality(birthCity);
        request.getBody().setBirthProvince(birthProvince);
        request.getBody().setSex(sex);

        getService().generateFiscalCode(request, new GenerateFiscalCodeListener());
    }

    private void onPromoCodeClick(View v) {
        openPromoCodeScreen();
    }

    private void onDeleteCodeClick(View v) {
        showDeleteCodeDialog();
    }

    private void onBirthDateClick(View v) {
        showDatePicker();
    }

    private void onBirthCityClick(View v) {
        showAddressSearch(birthCityMode);
    }

    private void onResidenceClick(View v) {
        showAddressSearch(residenceMode);
    }

    /**
     * Opens the sex list directly, because the typing threshold set in onSetupViews keeps it from
     * opening on its own.
     */
    private void onSexClick(View v) {
        binding.cityField.showDropDown();
    }

    /**
     * Writes the chosen label into the sex field, then flags the data as changed so the
     * isInputValid call below may request a new fiscal code.
     */
    private void onSexItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = (String) parent.getItemAtPosition(position);
        binding.cityField.setText(selectedItem);

        dataChanged = true;
        isInputValid(false);
    }

    /**
     * Checks the fiscal code, with alerts, only when focus leaves the field, not on every
     * keystroke.
     */
    private void onFiscalCodeFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            validateFiscalCode(true);
        }
    }

    /**
     * Closing the confirm dialog without choosing a button clears the flag, so no fiscal code
     * request is left pending.
     */
    private void onConfirmDialogDismissed(MessageDialog dialog) {
        dataChanged = false;
    }

    /**
     * Thickens the search bar border while it has focus and thins it again on blur. Gaining focus
     * also logs a mode-specific search event.
     */
    private void onSearchFocusChange(LinearLayout searchMainContainer, int mode, View v, boolean hasFocus) {

        if (searchMainContainer != null) {
            if (hasFocus) {
                searchMainContainer.setBackgroundResource(R.drawable.white_black_stroke_3_r28);


                Bundle bundle = new Bundle();
                if (mode == birthCityMode) {
                    bundle.putString("cta_key", "DTACS_008_A_SEARCH");

                    getHostActivity().logAnalyticsEvent("page_enter", bundle);
                } else if (mode == residenceMode) {
                    bundle.putString("cta_key", "DTACS_010_A_SEARCH");

                    getHostActivity().logAnalyticsEvent("page_enter", bundle);
                }

            } else {
                searchMainContainer.setBackgroundResource(R.drawable.white_black_stroke_1_r28);
            }
        }
    }

    private void onSearchClearClick(AppCompatEditText searchBar, int mode, View v) {
        // Clearing the text fires afterTextChanged with length 0, which starts no search in either
        // mode.
        searchBar.setText("");

        // Swaps in an empty adapter so results from the cleared query disappear from the list.
        if (mode == birthCityMode) {
            cityAdapter = new CityPredictionAdapter(getAppContext(), new ArrayList<>(), this);

            if (predictionList != null) {
                predictionList.setAdapter(cityAdapter);
            }
        }
        else if (mode == residenceMode) {
            predictionAdapter = new AddressPredictionAdapter(getAppContext(), new ArrayList<>(), this);

            if (predictionList != null) {
                predictionList.setLayoutManager(new LinearLayoutManager(getAppContext(), RecyclerView.VERTICAL, false));
                predictionList.setAdapter(predictionAdapter);
            }
        }
    }

    /**
     * Fills the search bar with the street address of the device's current location, but only when
     * stepCallback allows it.
     */
    private void onMyLocationClick(AppCompatEditText searchBar, View v) {
        if (stepCallback != null && stepCallback.canProceed()) {
            if (addressLookup == null) {
                addressLookup = new ReverseGeocodeFetcher();
            }

            // A fresh listener on every tap means the result is written into the search bar passed
            // in by the latest tap.
            addressLookup.setListener(new ReverseGeocodeFetcher.ReverseGeocodeListener() {

                @Override
                public void onAddressFound(GoogleFormattedAddressResponse.ResponseBody result) {
                    if (result != null && searchBar != null) {
                        // Only the first geocoding result is used. Setting the text fires the
                        // sheet's text watcher, which in residence mode requests address
                        // predictions once the text exceeds three characters.
                        searchBar.setText(result.getResults().get(0).getFormattedAddress());
                    }

                }

                @Override
                public void onNotFound() {

                }
            });

            // With no fresh location available, no request is sent and the search bar stays as it
            // is.
            Location location = SessionManager.getInstance().getFreshLocation();
            if (location != null) {
                addressLookup.requestAddress(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            }
        }
    }

    /**
     * Dismisses the sheet without changing any field.
     */
    private void dismissSearchSheet(View v) {
        bottomSheet.dismiss();
    }

    /**
     * Asks the host's helper for cities matching the query; results reach
     * RetrieveCitiesResponseListener.
     */
    private void searchCities(String searchQuery) {
        RetrieveCitiesRequest retrieveCitiesRequest = new RetrieveCitiesRequest();
        retrieveCitiesRequest.getBody().setSearchKey(searchQuery);

        getHostActivity().getHelper().retrieveCities(retrieveCitiesRequest, new RetrieveCitiesResponseListener());
    }

    /**
     * Ignores a null or empty code. Otherwise it shows a success dialog, hides the promo entry
     * container and shows formLayout with the code in genderLabel; removePromoCode reverses these
     * visibility changes.
     */
    private void showPromoCodeAdded(String code) {
        if (code != null && !code.isEmpty()) {
            getHostActivity().showStringMessageDialog(
                    R.drawable.ic_circular_success_dialog,
                    getLocalizedString(R.string.code_added),
                    getLocalizedString(R.string.code_added_correctly_label),
                    getString(R.string.close).toUpperCase(),
                    null,
                    null
            );

            binding.genderContainer.setVisibility(View.GONE);

            binding.formLayout.setVisibility(View.VISIBLE);
            binding.genderLabel.setText(code);
        }
    }

    /**
     * Copies a resolved place into the form. The formatted address becomes the visible text, and
     * each address part is set from its component or to null, so no value from an earlier pick
     * survives.
     */
    private void applyReferenceDetail(ReferenceDetail referenceDetail) {
        // Clears the flag because an address change has no effect on the fiscal code.
        dataChanged = false;

        binding.lastNameField.setInputText(referenceDetail.getFormattedAddress());

        if (referenceDetail.getAddressComponent("route", false) != null) {
            street = referenceDetail.getAddressComponent("route", false);
        } else {
            street = null;
        }

        if (referenceDetail.getAddressComponent("street_number", false) != null) {
            houseNumber = referenceDetail.getAddressComponent("street_number", false);
        } else {
            houseNumber = null;
        }

        if (referenceDetail.getAddressComponent("postal_code", false) != null) {
            zipCode = referenceDetail.getAddressComponent("postal_code", false);
        } else {
            zipCode = null;
        }

        // City comes from "locality" when present, otherwise from "administrative_area_level_3",
        // otherwise it is null. For example, a place with no locality but a level-3 area takes
        // that area's name.
        if (referenceDetail.getAddressComponent("locality", false) != null) {
            city = referenceDetail.getAddressComponent("locality", false);
        }
        else if (referenceDetail.getAddressComponent("administrative_area_level_3", false) != null) {
            city = referenceDetail.getAddressComponent("administrative_area_level_3", false);
        }
        else {
            city = null;
        }

        // Region alone is read with the second argument true, unlike the other parts.
        if (referenceDetail.getAddressComponent("administrative_area_level_2", true) != null) {
            region = referenceDetail.getAddressComponent("administrative_area_level_2", true);
        } else {
            region = null;
        }

        // Resets the error style first, so the check below shows an error only when a part is
        // still missing.
        binding.lastNameField.setNormalStyleWithIcon(R.drawable.ic_picker_arrow_down);

        // An incomplete address greys the submit button; a complete one leaves the button's style
        // as it was.
        if (!isAddressComplete()) {
            styleYellowButton(binding.submitButton, false);
        }
    }

    /**
     * Confirms promo code removal. The positive button carries the cancel label and the negative
     * the delete label, and only the negative callback calls removePromoCode.
     */
    private void showDeleteCodeDialog() {
        showChildDialog(new MessageDialog()
                .withTitle(getLocalizedString(R.string.delete_code_question_title))
                .withMessage(getLocalizedString(R.string.delete_code_subtitle_label))
                .withCancelable(false)
                .withPositiveText(getLocalizedString(R.string.cancel).toUpperCase())
                .withNegativeText(getLocalizedString(R.string.delete).toUpperCase())
                .withTypographyStyle(true)
                .withSwappedButtonStyle()
                .withCloseCallback(md -> md.dismiss())
                .withButtonCallback(new MessageDialog.ButtonCallback() {

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        removePromoCode();
                        return true;
                    }
                }));
    }

    /**
     * Shows the fiscal code in bold and asks the user to confirm the data. The positive callback
     * only clears dataChanged. The negative callback logs the confirm event and passes control to
     * submitIfValid.
     */
    private void showConfirmDialog() {
        MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                dataChanged = false;
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                Bundle bundle = new Bundle();
                bundle.putString("cta_key", "DTACS_003_A_CONFIRM");
                getHostActivity().logAnalyticsEvent("tap_cta", bundle);

                dataChanged = false;
                // Clearing dataChanged first means any isInputValid run during submission cannot
                // send another fiscal code request.
                submitIfValid();
                return true;
            }
        };

        // The uppercased fiscal code is both inserted into the message and passed as the text to
        // make bold, so the bold span finds it in the formatted message.
        String text = getString(R.string.registration_personal_data_fiscal_code_dialog_text, binding.phoneField.getInputText().toUpperCase());
        String boldString = binding.phoneField.getInputText().toUpperCase();

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);

        TextSpanUtils.applyOpenSansBoldFont(getAppContext(), strBuilder, text, boldString);

        getHostActivity().showSpannedMessageDialog(
                R.drawable.ic_circular_warning_yellow,
                getLocalizedString(R.string.verify_and_confirm_your_data),
                strBuilder,
                getLocalizedString(R.string.confirm).toUpperCase(),
                getLocalizedString(R.string.cancel).toUpperCase(),
                callback).withCloseCallback(md -> onConfirmDialogDismissed(md));

        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "DTACS_003_ENTER");
        getHostActivity().logAnalyticsEvent("page_enter", bundle);
    }

    /**
     * Builds a new full-height search sheet for the given mode. Birth-city mode hides the location
     * row and shows a hint. Residence mode shows the location row and hides the hint. Listeners
     * capture the local views, so each sheet works only with its own search bar.
     */
    private void showAddressSearch(int mode) {
        Bundle bundle = new Bundle();

        if (mode == birthCityMode) {
            bundle.putString("cta_key", "DTACS_008_ENTER");

            getHostActivity().logAnalyticsEvent("page_enter", bundle);
        }
        else if (mode == residenceMode) {
            bundle.putString("cta_key", "DTACS_010_ENTER");

            getHostActivity().logAnalyticsEvent("page_enter", bundle);
        }

        currentMode = mode;

        // A new dialog on every call; the field keeps only the latest one for the dismiss calls
        // elsewhere.
        bottomSheet = new BottomSheetDialog(getAppContext());
        bottomSheet.setContentView(R.layout.layout_bottom_sheet_search_address);

        FrameLayout bottomSheetInternal = bottomSheet.findViewById(it.evroza.xpay.R.id.design_bottom_sheet);

        // The sheet is sized to the screen height minus 65 dp. For example, a 2000 px screen at
        // density 2.0 gives 2000 − 130 = 1870 px. The peek height equals the full screen and the
        // state is set to expanded, so the sheet opens fully.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        if (bottomSheetInternal != null) {
            ViewGroup.LayoutParams layoutParams = bottomSheetInternal.getLayoutParams();
            layoutParams.height = screenHeight - AppUtils.dipToPx(getAppContext(), 65.0f);
            bottomSheetInternal.setLayoutParams(layoutParams);

            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetInternal);
            behavior.setPeekHeight(screenHeight);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        AppCompatImageView iconClose = bottomSheet.findViewById(R.id.layout_icon_close);
        LinearLayout searchMainContainer = bottomSheet.findViewById(R.id.layout_searchbar_main_container);
        AppCompatEditText searchBar = bottomSheet.findViewById(R.id.layout_searchbar_edit_text);
        AppCompatImageView searchClear = bottomSheet.findViewById(R.id.layout_searchbar_right_image);
        LinearLayout myLocationContainer = bottomSheet.findViewById(R.id.layout_my_location_container);
        // The list from this sheet replaces any earlier reference, so adapters set later land in
        // the visible sheet.
        predictionList = bottomSheet.findViewById(R.id.layout_address_prediction_list);
        AppCompatTextView modalTitle = bottomSheet.findViewById(R.id.layout_title);
        AppCompatTextView modalInfoText = bottomSheet.findViewById(R.id.layout_bottom_sheet_info_text);
        View dividerView = bottomSheet.findViewById(R.id.layout_my_location_divider);

        if (modalTitle != null) {
            if (mode == birthCityMode) {
                modalTitle.setText(R.string.birth_city);

                if (myLocationContainer != null) {
                    myLocationContainer.setVisibility(View.GONE);
                }

                if (dividerView != null) {
                    dividerView.setVisibility(View.GONE);
                }

                if (modalInfoText != null) {
                    modalInfoText.setVisibility(View.VISIBLE);
                    modalInfoText.setText(R.string.registration_personal_data_birth_city_specification);
                }
            }
            else if (mode == residenceMode) {
                modalTitle.setText(R.string.residence_address);

                if (myLocationContainer != null) {
                    myLocationContainer.setVisibility(View.VISIBLE);
                }

                if (dividerView != null) {
                    dividerView.setVisibility(View.VISIBLE);
                }

                if (modalInfoText != null) {
                    modalInfoText.setVisibility(View.GONE);
                }
            }
        }

        if (iconClose != null) {
            iconClose.setOnClickListener(v -> dismissSearchSheet(v));
        }

        if (searchBar != null) {
            searchBar.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChange(searchMainContainer, mode, view, hasFocus));
            searchBar.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the clear icon only while the search bar holds text.
                    if (searchClear != null) {
                        if (s != null && s.length() > 0) {
                            searchClear.setVisibility(View.VISIBLE);
                        }
                        else {
                            searchClear.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Birth-city search starts at two characters, residence search only above
                    // three. For example, "abc" queries cities but not addresses, and "abcd"
                    // queries both kinds depending on the mode.
                    if (mode == birthCityMode) {
                        if (s != null && s.length() >= 2) {
                            searchCities(s.toString());
                        }
                    }
                    else if (mode == residenceMode) {
                        if (s != null && s.length() > 3) {
                            if (addressPresenter == null) {
                                addressPresenter = new PlaceAutocompleteFetcher();
                            }

                            // Points the fetcher's listener at this fragment before each request;
                            // onPredictionsLoaded then fills whichever predictionAdapter is
                            // current at reply time.
                            addressPresenter.setListener(UserRegistrationPersonalDataFragment.this);
                            // predictions in Italian
                            addressPresenter.requestPredictions(s.toString(), "it");
                        }
                    }

                }
            });

            // Opening the birth-city sheet with a city already chosen installs an empty adapter
            // and puts the name in the search bar. That text change starts a city search, so the
            // list refills with matches.
            if (mode == birthCityMode) {
                if (birthMunicipality != null && !birthMunicipality.isEmpty()) {
                    cityAdapter = new CityPredictionAdapter(getAppContext(), new ArrayList<>(), this);

                    if (predictionList != null) {
                        predictionList.setLayoutManager(new LinearLayoutManager(getAppContext(), RecyclerView.VERTICAL, false));
                        predictionList.setAdapter(cityAdapter);
                    }

                    searchBar.setText(birthMunicipality);
                }
            }
            else if (mode == residenceMode) {
                // Pre-fills the residence search with the current address text. The prediction
                // request this triggers is answered into the empty adapter created just below,
                // because it replaces predictionAdapter before any reply can be handled on this
                // thread.
                if (!binding.lastNameField.getInputText().isEmpty()) {
                    searchBar.setText(binding.lastNameField.getInputText());
                }

                predictionAdapter = new AddressPredictionAdapter(getAppContext(), new ArrayList<>(), this);

                if (predictionList != null) {
                    predictionList.setLayoutManager(new LinearLayoutManager(getAppContext(), RecyclerView.VERTICAL, false));
                    predictionList.setAdapter(predictionAdapter);
                }
            }

            if (searchClear != null) {
                searchClear.setOnClickListener(v -> onSearchClearClick(searchBar, mode, v));
            }

        }

        // The location row is wired in both modes but is hidden in birth-city mode, so only
        // residence mode can use it.
        if (myLocationContainer != null) {
            myLocationContainer.setOnClickListener(v -> onMyLocationClick(searchBar, v));
        }

        bottomSheet.show();
    }

    /**
     * Opens the date picker on the date already entered, read as day/month/year text, or on the
     * epoch when the field is empty or the text cannot be parsed.
     */
    private void showDatePicker() {
        Calendar initialDate;

        try {
            if (binding.emailField.getInputText() != null && !binding.emailField.getInputText().isEmpty()) {
                // Splits "dd/MM/yyyy" text and converts the month to Calendar's zero-based index.
                // For example, "05/03/1990" gives day 5, month 2 and year 1990.
                String[] date = binding.emailField.getInputText().split("/");
                int day = Integer.parseInt(date[0]);
                int month = Integer.parseInt(date[1]) - 1;
                int year = Integer.parseInt(date[2]);

                initialDate = Calendar.getInstance();
                initialDate.set(year, month, day);
            }
            else {
                initialDate = Calendar.getInstance();
                initialDate.setTimeInMillis(0);
            }
        }
        catch (Exception e) {
            // Text that cannot be parsed, with too few parts or non-numeric pieces, falls back to
            // the epoch instead of failing.
            Log.logException(e);
            initialDate = Calendar.getInstance();
            initialDate.setTimeInMillis(0);
        }

        Calendar now = Calendar.getInstance();

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                initialDate.get(Calendar.YEAR),
                initialDate.get(Calendar.MONTH),
                initialDate.get(Calendar.DAY_OF_MONTH)
        );

        // Allows years from 1920 to the current year. A date later in the current year can still
        // be picked; onDateSet rejects it.
        datePickerDialog.setYearRange(1920, now.get(Calendar.YEAR));
        datePickerDialog.show(getParentFragmentManager(), "datePicker");
    }

    /**
     * Resets the error styling of the five text fields. onSetupViews calls it before
     * populateFields fills them.
     */
    public void clearFields() {
        binding.emailField.setNormalStyle();
        binding.firstNameField.setNormalStyle();
        binding.phoneField.setNormalStyle();
        binding.addressField.setNormalStyle();
        binding.lastNameField.setNormalStyle();
    }

    public String getPromoCode() {
        return promoCode;
    }

    /**
     * Resolves the tapped prediction's reference into full place details with a new fetcher per
     * tap. The result arrives at onDetailsLoaded.
     */
    @Override
    public void onPredictionSelected(Prediction prediction) {
        PlaceDetailsFetcher detailsFetcher = new PlaceDetailsFetcher();
        detailsFetcher.setListener(this);
        detailsFetcher.requestDetails(prediction.getReference());
    }

    /**
     * Closes the search sheet before applying the place, so the form shows the new address as the
     * sheet disappears.
     */
    @Override
    public void onDetailsLoaded(ReferenceDetail referenceDetail) {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }

        applyReferenceDetail(referenceDetail);
    }

    /**
     * On failure the sheet stays open and no field changes.
     */
    @Override
    public void onDetailsFailed() {
    }

    /**
     * Ignores the isValid value from the watcher and re-runs the full form check, so the button
     * reflects every field. Clearing dataChanged first stops this path from sending a fiscal code
     * request.
     */
    @Override
    public void onValidationChanged(View view, String text, boolean isValid) {
        dataChanged = false;

        isValid = isInputValid(false);

        styleYellowButton(binding.submitButton, isValid);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure: sex, birth date, birth
     * place, fiscal code length, phone digits, address text. With visualFeedback it marks only
     * that first failing field and scrolls to it. Between the birth-place and fiscal code checks,
     * a pending dataChanged sends one fiscal code request, so calling this method can trigger
     * network work.
     */
    @Override
    public boolean isInputValid(boolean visualFeedback) {
        // Stays null when the date text is empty or cannot be parsed, and the birth-date check
        // below then fails.
        Calendar birthDate = null;
        try {
            if (binding.emailField.getInputText() != null && !binding.emailField.getInputText().isEmpty()) {
                String[] date = binding.emailField.getInputText().split("/");
                int day = Integer.parseInt(date[0]);
                int month = Integer.parseInt(date[1]) - 1;
                int year = Integer.parseInt(date[2]);

                birthDate = Calendar.getInstance();
                birthDate.set(year, month, day);
            }
        }
        catch (Exception e) {
            Log.logException(e);
        }

        // The sex field must hold between 1 and 255 characters, so an empty selection fails.
        if (!InputValidator.isViewValid(binding.cityField, new LengthValidator(1, 255))) {
            if (visualFeedback) {
                binding.cityField.setBackgroundResource(R.drawable.light_red_bg_stroke_r4);
                binding.cityLabel.setTextColor(ContextCompat.getColor(getAppContext(), R.color.red_warning));
                binding.cityField.setTextColor(ContextCompat.getColor(getAppContext(), R.color.red_warning));


                ScrollUtils.scrollToView(binding.scrollView, binding.emailField);
            }

            return false;
        }


        // A date later than the moment onSetupViews ran fails, as does a missing date. Because
        // maxBirthDate holds a time of day, today's date passes here only if its time is not
        // later, while onDateSet already rejects today.
        if (birthDate == null || birthDate.after(maxBirthDate)) {
            if (visualFeedback) {

                binding.emailField.showErrorText(null, false);

                ScrollUtils.scrollToView(binding.scrollView, binding.emailField);
            }

            return false;
        }


        // Both municipality and province must be non-empty; a city picked without a province fails
        // here.
        if (birthMunicipality == null || birthProvince == null || birthMunicipality.isEmpty() || birthProvince.isEmpty()) {
            if (visualFeedback) {

                binding.firstNameField.showErrorText(null, false);

                ScrollUtils.scrollToView(binding.scrollView, binding.firstNameField);
            }

            return false;
        }

        // Reaching this point guarantees birthDate is not null, because the earlier check returned
        // otherwise. The flag is cleared before the request, so later calls do not repeat it.
        if (dataChanged && birthMunicipality != null && birthProvince != null) {
            dataChanged = false;

            // When "fiscalCode" is a locked field, no request is sent and the existing code stays.
            if (lockedFields == null || !lockedFields.contains("fiscalCode")) {
                if (userData != null) {
                    requestFiscalCode(userData.getFirstName(),
                            userData.getLastName(),
                            new DateDay(birthDate),
                            birthMunicipality,
                            birthProvince,
                            binding.cityField.getText().toString().equalsIgnoreCase(getAppContext().getString(R.string.registration_personal_data_male)) ? "M" : "F");

                }
            }
        }

        // After trimming, the fiscal code must be exactly 16 characters.
        if (!InputValidator.isTextValid(binding.phoneField.getInputText().trim(), new LengthValidator(16, 16))) {
            if (visualFeedback) {

                binding.phoneField.showErrorText(null, false);

                ScrollUtils.scrollToView(binding.scrollView, binding.phoneField);
            }

            return false;
        }

        // Checks the phone number with the digits validator using bounds 1 and 100.
        if (!InputValidator.isTextValid(binding.addressField.getInputText().trim(), new DigitsValidator(1, 100))) {
            if (visualFeedback) {

                binding.addressField.showErrorText(null, false);

                ScrollUtils.scrollToView(binding.scrollView, binding.addressField);
            }

            return false;
        }

        // Checks only the visible address text here; the parsed address parts are checked
        // separately by isAddressComplete.
        if (!InputValidator.isViewValid(binding.lastNameField.getEditText(), new LengthValidator(1, 255))) {
            if (visualFeedback) {

                binding.lastNameField.showErrorMessage(getLocalizedString(R.string.incomplete_address_error_label), R.drawable.ic_picker_arrow_down, true);

                ScrollUtils.scrollToView(binding.scrollView, binding.lastNameField);
            }

            return false;
        }


        return true;
    }

    /**
     * Wires every view once the binding exists. It fills the fields from userData, attaches
     * validators, applies locked-field rules, makes the picker fields click-only, sets up the sex
     * list and phone-prefix spinner, and styles the submit button from an initial silent
     * validation.
     */
    @Override
    public void onSetupViews() {
        final Integer SPINNER_DROPDOWN_ACTIVE_ICON = R.drawable.ic_picker_arrow_down;
        final Integer SPINNER_DROPDOWN_DISABLED_ICON = R.drawable.ic_picker_arrow_down_grey;

        binding.dateText.setText(Html.fromHtml(getString(R.string.mandatory_fields_half_bold), Html.FROM_HTML_MODE_COMPACT));
        binding.hintText.setText(Html.fromHtml(getString(R.string.have_promo_code_question_text_html), Html.FROM_HTML_MODE_COMPACT));

        // The promo-code entry and its delete action are wired only when the application settings
        // enable the promo feature; otherwise the entry is hidden.
        if (AppSession.getInstance().getApplicationSettings().isPromoGestoreActive()) {
            binding.genderContainer.setVisibility(View.VISIBLE);

            binding.genderContainer.setOnClickListener(this::onPromoCodeClick);

            binding.nameLabel.setOnClickListener(this::onDeleteCodeClick);
        } else {
            binding.genderContainer.setVisibility(View.GONE);
        }


        // clear fields
        clearFields();

        // populate fields
        populateFields();


        // These watchers report through onValidationChanged, which restyles the submit button on
        // every edit.
        InputValidator.watchView(binding.phoneField.getEditText(), new LengthValidator(16, 16), this);
        InputValidator.watchView(binding.addressField.getEditText(), new DigitsValidator(1, 100), this);
        InputValidator.watchView(binding.lastNameField.getEditText(), new LengthValidator(1, 255), this);

        InputValidator.applyFieldRules(binding.countrySpinner, "phoneNumber", lockedFields);

        // Each locked key disables its field: "dateOfBirth", "fiscalCode", "birthCity",
        // "phoneNumber" and "address". Fields whose key is not in the list stay editable.
        if (lockedFields != null && !lockedFields.isEmpty()) {
            binding.emailField.setEnabledState(!lockedFields.contains("dateOfBirth"), R.drawable.ic_calendar_v2, R.drawable.ic_calendar_v2_grey);
            binding.phoneField.setCustomEnabled(!lockedFields.contains("fiscalCode"));
            binding.firstNameField.setEnabledState(!lockedFields.contains("birthCity"), SPINNER_DROPDOWN_ACTIVE_ICON, SPINNER_DROPDOWN_DISABLED_ICON);
            binding.addressField.setCustomEnabled(!lockedFields.contains("phoneNumber"));
            binding.lastNameField.setEnabledState(!lockedFields.contains("address"), SPINNER_DROPDOWN_ACTIVE_ICON, SPINNER_DROPDOWN_DISABLED_ICON);
        }

        // Taken at setup time, so the upper limit stays fixed for as long as this view lives.
        maxBirthDate = Calendar.getInstance();

        // The birth date, birth city and address fields cannot take typed input; a tap opens the
        // date picker or the matching search sheet instead.
        binding.emailField.getEditText().setClickable(true);
        binding.emailField.getEditText().setFocusableInTouchMode(false);
        binding.emailField.getEditText().setOnClickListener(this::onBirthDateClick);

        binding.firstNameField.getEditText().setClickable(true);
        binding.firstNameField.getEditText().setFocusableInTouchMode(false);
        binding.firstNameField.getEditText().setOnClickListener(this::onBirthCityClick);

        binding.lastNameField.getEditText().setClickable(true);
        binding.lastNameField.getEditText().setFocusableInTouchMode(false);
        binding.lastNameField.getEditText().setOnClickListener(this::onResidenceClick);

        String[] sexStrings = { getLocalizedString(R.string.registration_personal_data_male), getLocalizedString(R.string.registration_personal_data_female) };
        ArrayAdapter<String> sexAdapter = new ArrayAdapter(getAppContext(), R.layout.custom_simple_spinner_dropdown_item, sexStrings);

        // A typing threshold of 100 keeps the list from opening while typing; onSexClick opens it
        // on a tap.
        binding.cityField.setThreshold(100);
        binding.cityField.setAdapter(sexAdapter);
        binding.cityField.setOnClickListener(this::onSexClick);
        binding.cityField.setOnItemClickListener((adapterView, view, position, id) -> {
            onSexItemSelected(adapterView, view, position, id);
        });

        // A locked "sex" greys the field and removes its click listener, so the list no longer
        // opens on a tap.
        if (lockedFields != null && !lockedFields.isEmpty()) {
            if (lockedFields.contains("sex")) {
                binding.cityField.setBackgroundResource(R.drawable.grey_dark_grey_stroke_1_r4);
                binding.cityField.setTextColor(ContextCompat.getColor(getAppContext(), R.color.ds_dark_grey));

                binding.cityLabel.setTextColor(ContextCompat.getColor(getAppContext(), R.color.ds_dark_grey));

                binding.cityField.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getAppContext(), SPINNER_DROPDOWN_DISABLED_ICON), null);

                binding.cityField.setOnClickListener(null);
            }
        }

        // A locked "phoneNumber" greys the prefix container and disables the spinner.
        if (lockedFields != null && !lockedFields.isEmpty()) {
            if (lockedFields.contains("phoneNumber")) {
                binding.addressContainer.setBackgroundResource(R.drawable.grey_dark_grey_stroke_1_r4);
                binding.countryLabel.setTextColor(ContextCompat.getColor(getAppContext(), R.color.ds_dark_grey));

                binding.countrySpinner.setEnabled(false);
                binding.countrySpinner.setClickable(false);
                binding.countrySpinner.setFocusable(false);
            }
        }

        binding.phoneField.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            onFiscalCodeFocusChange(v, hasFocus);
        });

        // Any typing in the fiscal code field clears dataChanged. A silent check clears a shown
        // error once the length reaches 16, and the text set by GenerateFiscalCodeListener passes
        // through here as well.
        binding.phoneField.addTextWatcher(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateFiscalCode(false)) {
                    binding.phoneField.setNormalStyle();
                }

                dataChanged = false;
            }
        });

        // Runs a silent validation so the button starts in the right state. With dataChanged still
        // false, this cannot send a fiscal code request.
        styleYellowButton(binding.submitButton, isInputValid(false));

        binding.submitButton.setOnClickListener(this);

        // Covers setCities having been called before the view existed. Otherwise setCities
        // installs the adapter itself once the context is available.
        if (cities != null) {

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getAppContext(), R.layout.custom_simple_spinner_selected_item, cities) {
                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    if (convertView == null) {
                        LayoutInflater inflater = LayoutInflater.from(getContext());
                        convertView = inflater.inflate(R.layout.custom_simple_spinner_selected_item, parent, false);
                    }

                    TextView text1 = convertView.findViewById(R.id.spinnerText);
                    text1.setText(getItem(position));

                    ImageView iconImage = convertView.findViewById(R.id.spinnerIcon);
                    iconImage.setImageResource(SPINNER_DROPDOWN_ACTIVE_ICON);

                    return convertView;
                }
            };

            adapter.setDropDownViewResource(R.layout.custom_simple_spinner_dropdown_item);
            binding.countrySpinner.setAdapter(adapter);
        }
    }

    /**
     * Writes the form back into userData; nothing happens when userData is null. The date text is
     * parsed without a guard here, so it relies on the dd/MM/yyyy form written by onDateSet or
     * populateFields.
     */
    @Override
    public void collectInput() {
        if (userData != null) {
            // Stores the fiscal code uppercased and trimmed.
            userData.setFiscalCode(binding.phoneField.getInputText().toUpperCase().trim());

            Calendar birthDate;
            // An empty date field leaves the stored date of birth unchanged.
            if (binding.emailField.getInputText() != null && !binding.emailField.getInputText().isEmpty()) {
                String[] date = binding.emailField.getInputText().split("/");
                int day = Integer.parseInt(date[0]);
                int month = Integer.parseInt(date[1]) - 1;
                int year = Integer.parseInt(date[2]);

                birthDate = Calendar.getInstance();
                birthDate.set(year, month, day);

                userData.setDateOfBirth(new DateDay(birthDate));
            }

            userData.setBirthMunicipality(birthMunicipality);
            userData.setBirthProvince(birthProvince);

            // An empty sex field leaves the stored sex unchanged; any text other than the male
            // label becomes "F".
            if (binding.cityField.getText() != null && !binding.cityField.getText().toString().isEmpty()) {
                String value = binding.cityField.getText().toString();

                userData.setSex(value.equalsIgnoreCase(getAppContext().getString(R.string.registration_personal_data_male)) ? "M" : "F");
            }


            // Builds a single phone entry from the selected prefix and the typed number, replacing
            // any earlier list.
            MobilePhone mobilePhone = new MobilePhone(binding.countrySpinner.getSelectedItem().toString(), binding.addressField.getInputText());
            List<MobilePhone> mobilePhoneList = new ArrayList<>();
            mobilePhoneList.add(mobilePhone);

            userData.getContactData().setMobilePhoneList(mobilePhoneList);

            // The billing address is built from the parsed parts, which may be null if no complete
            // place was chosen.
            BillingAddressData addressData = new BillingAddressData();
            addressData.setStreet(street);
            addressData.setHouseNumber(houseNumber);
            addressData.setCity(city);
            addressData.setZipCode(zipCode);
            addressData.setRegion(region);

            userData.setAddressData(addressData);
        }
    }

    /**
     * Opens the promo-code screen; the result comes back through promoCodeLauncher.
     */
    public void openPromoCodeScreen() {
        Intent intent = new Intent(getContext(), AddPromoCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        promoCodeLauncher.launch(intent);
    }

    /**
     * Forgets the code, hides the code display and shows the entry container again.
     */
    public void removePromoCode() {
        promoCode = null;

        binding.formLayout.setVisibility(View.GONE);

        binding.genderContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Copies userData into the fields and the address and birth-place state; it does nothing when
     * userData is null. The birth place shows as "municipality - province". The date shows as
     * day/month/year, the active phone wins over the pending one, and the sex label comes from "M"
     * or "F".
     */
    public void populateFields() {
        if (userData != null) {
            binding.phoneField.setInputText(userData.getFiscalCode());
            birthMunicipality = userData.getBirthMunicipality();
            birthProvince = userData.getBirthProvince();

            // Joins the two birth-place parts with " - " only when both are present. For example,
            // "A" and "B" give "A - B", a province alone gives "B", and a null province leaves
            // just the municipality.
            String birthCity = birthMunicipality != null ? birthMunicipality : "";

            if (birthProvince != null) {
                if (!birthCity.isEmpty()) {
                    birthCity = birthCity + " - ";
                }

                birthCity = birthCity + birthProvince;
            }
            binding.firstNameField.setInputText(birthCity);

            if (userData.getDateOfBirth() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(userData.getDateOfBirth().getCalendar().getTime());

                // Calendar months are zero-based, so the month is shown plus one.
                binding.emailField.setInputText(Formatters.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + Formatters.padTwoDigits(calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
            }

            if (userData.getContactData() != null && userData.getContactData().getActivePhoneNumber() != null) {
                binding.addressField.setInputText(userData.getContactData().getActivePhoneNumber().getNumber());
            } else if (userData.getContactData() != null && userData.getContactData().getPendingPhoneNumber() != null) {
                binding.addressField.setInputText(userData.getContactData().getPendingPhoneNumber().getNumber());
            }

            if (userData.getSex() != null && userData.getSex().equals("M")) {
                binding.cityField.setText(getAppContext().getString(R.string.registration_personal_data_male));
            } else if (userData.getSex() != null && userData.getSex().equals("F")) {
                binding.cityField.setText(getAppContext().getString(R.string.registration_personal_data_female));
            } else {
                // Any stored sex other than "M" or "F" leaves the field empty, which fails
                // isInputValid.
                binding.cityField.setText("");
            }

            if (userData.getAddressData() != null) {
                street = userData.getAddressData().getStreet();
                houseNumber = userData.getAddressData().getHouseNumber();
                city = userData.getAddressData().getCity();
                region = userData.getAddressData().getRegion();
                zipCode = userData.getAddressData().getZipCode();

                // Joins the address parts with ", ". A street is skipped when empty, while the
                // other parts are added whenever they are non-null. For example, street "S",
                // number "5", zip "Z", city "C" and region "R" give "S, 5, Z, C, R", and without a
                // street the result is "5, Z, C, R".
                String finalAddress = "";

                if (street != null && !street.isEmpty()) {
                    finalAddress = finalAddress + street;
                }

                if (houseNumber != null) {
                    if (!finalAddress.isEmpty()) {
                        finalAddress = finalAddress + ", ";
                    }

                    finalAddress = finalAddress + houseNumber;
                }

                if (zipCode != null) {
                    if (!finalAddress.isEmpty()) {
                        finalAddress = finalAddress + ", ";
                    }

                    finalAddress = finalAddress + zipCode;
                }

                if (city != null) {
                    if (!finalAddress.isEmpty()) {
                        finalAddress = finalAddress + ", ";
                    }

                    finalAddress = finalAddress + city;
                }

                if (region != null) {
                    if (!finalAddress.isEmpty()) {
                        finalAddress = finalAddress + ", ";
                    }

                    finalAddress = finalAddress + region;
                }

                binding.lastNameField.setInputText(finalAddress);
            }
        }
    }

    /**
     * Stores the prefix list. Once a context exists, it also installs the spinner adapter at once
     * and, when "phoneNumber" is locked, selects the user's saved prefix.
     */
    public void setCities(List<String> countries) {
        cities = countries;
        // Before the step is shown, onSetupViews builds the list from cities.
        if (getAppContext() == null) return;

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getAppContext(), R.layout.custom_simple_spinner_selected_item, cities) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    convertView = inflater.inflate(R.layout.custom_simple_spinner_selected_item, parent, false);
                }

                TextView text1 = convertView.findViewById(R.id.spinnerText);
                text1.setText(getItem(position));

                ImageView iconImage = convertView.findViewById(R.id.spinnerIcon);
                iconImage.setImageResource(R.drawable.ic_picker_arrow_down);

                // A locked phone number greys every shown item and its arrow icon.
                if (lockedFields != null
                        && !lockedFields.isEmpty()) {
                    if (lockedFields.contains("phoneNumber")) {
                        text1.setTextColor(ContextCompat.getColor(getAppContext(), R.color.ds_dark_grey));
                        iconImage.setImageResource(R.drawable.ic_picker_arrow_down_grey);
                    }
                }

                return convertView;
            }
        };

        adapter.setDropDownViewResource(R.layout.custom_simple_spinner_dropdown_item);
        binding.countrySpinner.setAdapter(adapter);

        if (cities != null
                && !cities.isEmpty()) {

            if (lockedFields != null
                    && !lockedFields.isEmpty()) {
                if (lockedFields.contains("phoneNumber")) {

                    String prefix = null;

                    // Takes the prefix from the active phone number, or from the pending one if
                    // there is no active number. The selection changes only when the exact prefix
                    // string is among the cities.
                    if (userData.getContactData() != null && userData.getContactData().getActivePhoneNumber() != null) {
                        prefix = userData.getContactData().getActivePhoneNumber().getPrefix();
                    } else if (userData.getContactData() != null && userData.getContactData().getPendingPhoneNumber() != null) {
                        prefix = userData.getContactData().getPendingPhoneNumber().getPrefix();
                    }

                    if (prefix != null) {

                        int pos = cities.indexOf(prefix);

                        if (pos != -1) {
                            binding.countrySpinner.setSelection(pos);
                        }

                    }

                }
            }

        }
    }

    /**
     * Supplies the gate checked before a location lookup.
     */
    public void setStepCallback(PersonalDataStepCallback callback) {
        stepCallback = callback;
    }

    /**
     * Fills the current address adapter with the fetched predictions. A reply that comes before
     * any residence sheet has been opened is dropped, because predictionAdapter is still null.
     */
    @Override
    public void onPredictionsLoaded(AddressPrediction predictions) {
        if (predictionAdapter != null && predictions != null) {
            predictionAdapter.setPredictions(predictions.getPredictions());
        }
    }

    /**
     * A failed prediction request leaves the list as it was.
     */
    @Override
    public void onPredictionsFailed() {
    }

    /**
     * Takes the birth municipality and province from the picked city and shows them uppercased as
     * "NAME - PROVINCE". A complete pair marks the data changed, so the isInputValid call below
     * requests a fiscal code. An incomplete pair shows an error instead, and the sheet then
     * closes.
     */
    @Override
    public void onCityPicked(AutocompleteCity city) {
        birthMunicipality = city.getCityName();
        birthProvince = city.getCityProvince();

        // A missing or empty name with province "B" shows just "B"; a name "a" with province "b"
        // shows "A - B" after uppercasing.
        String birthCity = city.getCityName() != null && !city.getCityName().isEmpty() ? city.getCityName() : "";

        if (city.getCityProvince() != null && !city.getCityProvince().isEmpty()) {
            if (!birthCity.isEmpty()) {
                birthCity = birthCity + " - ";
            }

            birthCity = birthCity + city.getCityProvince();
        }

        binding.firstNameField.setInputText(birthCity.toUpperCase());

        if (birthMunicipality != null && !birthMunicipality.isEmpty() && birthProvince != null && !birthProvince.isEmpty()) {
            dataChanged = true;
            binding.firstNameField.setNormalStyle();
        }
        else {
            dataChanged = false;
            binding.firstNameField.showErrorText(null, false);
        }

        isInputValid(false);

        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    /**
     * Accepts a picked date only if it lies before maxBirthDate. Otherwise it shows an alert and
     * marks the field, keeping the old text. Both branches set dataChanged and re-validate.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        Calendar selectedDate = null;

        try {
            selectedDate = Calendar.getInstance();
            selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            selectedDate.set(Calendar.MONTH, monthOfYear);
            selectedDate.set(Calendar.YEAR, year);
        }
        catch (Exception e) {
            Log.logException(e);
            selectedDate = null;
        }

        // The picked calendar keeps the current time of day, so picking today lands after
        // maxBirthDate, which was set earlier, and is rejected.
        if (selectedDate == null || !selectedDate.before(maxBirthDate)) {
            getHostActivity().showAlertDialog(R.drawable.alert_warning, getString(R.string.registration_personal_data_birth_date_error), getString(R.string.close), null, null);
            binding.emailField.showErrorText(null, false);
        }
        else {
            // Writes the date zero-padded as day/month/year. For example, year 1990, monthOfYear 2
            // and day 5 give "05/03/1990", the form every parser in this class expects.
            binding.emailField.setInputText(String.format(Locale.ITALY, "%02d/%02d/%04d", dayOfMonth, monthOfYear + 1, year));
            binding.emailField.setNormalStyle();
        }

        // Set even when the date was rejected, so the following check may still request a fiscal
        // code if an older valid date remains in the field.
        dataChanged = true;
        isInputValid(false);
    }

    /**
     * Handles only the next-step button. It logs the tap, then requires a 16-character fiscal code
     * and a complete parsed address before opening the confirm dialog; a bad fiscal code scrolls
     * to that field instead.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.fragment_user_registration_next_step_button) {
            if (getHostActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("cta_key", "DTACS_002_A_CONTINUE");
                getHostActivity().logAnalyticsEvent("tap_cta", bundle);
            }

            if (validateFiscalCode(true)) {
                if (isAddressComplete()) {
                    showConfirmDialog();
                }
            }
            else {
                ScrollUtils.scrollToView(binding.scrollView, binding.phoneField);
            }
        }
    }

    /**
     * Records the screen view and the user action on the host activity as soon as the fragment is
     * created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getHostActivity().trackScreen("Registration-Personal-Data");

        getHostActivity().putBlueKaiData("user_action", "register_step2");
    }

    /**
     * The binding must be assigned before onSetupViews, because setup reads every view through it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UserRegistrationPersonalDataBinding.inflate(inflater, container, false);

        onSetupViews();

        return binding.getRoot();
    }

    /**
     * Handles the fiscal code service reply. Both deliverResult and onSuccess re-enable the fiscal
     * code field.
     */
    public class GenerateFiscalCodeListener extends ResponseListener<GenerateFiscalCodeResponse> {

        @Override
        public void hideProgress() {}

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void deliverResult(GenerateFiscalCodeResponse response, String info) {
            binding.phoneField.setCustomEnabled(true);

        }

        /**
         * Writes the generated code into the field, which fires the field's text watcher, and then
         * checks it with alerts. A reply without a body leaves the field unchanged.
         */
        @Override
        public void onSuccess(GenerateFiscalCodeResponse response) {

            if (response != null && response.getBody() != null) {
                binding.phoneField.setInputText(response.getBody().getFiscalCode());
                validateFiscalCode(true);
            }

            binding.phoneField.setCustomEnabled(true);

        }

    }

    /**
     * Handles the city search reply and shows the cities in the current sheet's list.
     */
    public class RetrieveCitiesResponseListener extends ResponseListener<RetrieveCitiesResponse> {

        @Override
        public void hideProgress() {}

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void deliverResult(RetrieveCitiesResponse response, String info) {

        }

        /**
         * Refills the existing adapter when there is one, so results appear without rebuilding the
         * list. A missing body swaps in an empty adapter.
         */
        @Override
        public void onSuccess(RetrieveCitiesResponse response) {

            if (response != null && response.getBody() != null) {
                if (cityAdapter == null) {
                    cityAdapter = new CityPredictionAdapter(getAppContext(), response.getBody().getCitiesList(), UserRegistrationPersonalDataFragment.this);
                }
                else {
                    cityAdapter.setCities(response.getBody().getCitiesList());
                }

                // Attaches the adapter only when the list has none yet; an existing adapter was
                // either just refilled or was set by showAddressSearch or onSearchClearClick.
                if (predictionList != null && predictionList.getAdapter() == null) {
                    predictionList.setLayoutManager(new LinearLayoutManager(getAppContext(), RecyclerView.VERTICAL, false));
                    predictionList.setAdapter(cityAdapter);
                }
            }
            else {
                cityAdapter = new CityPredictionAdapter(getAppContext(), new ArrayList<>(), UserRegistrationPersonalDataFragment.this);

                if (predictionList != null) {
                    predictionList.setLayoutManager(new LinearLayoutManager(getAppContext(), RecyclerView.VERTICAL, false));
                    predictionList.setAdapter(cityAdapter);
                }
            }

        }
    }


    /**
     * Implemented by the host to decide whether the location lookup may run.
     */
    public interface PersonalDataStepCallback {
        boolean canProceed();
    }
}
