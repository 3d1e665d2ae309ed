/*
 * Full-screen dialog for adding, editing or completing a vehicle: its description, plate,
 * nationality, type and style. A factory method packs the vehicle, the country list and flags into
 * the arguments, and onCreate reads them and picks a mode: 0 add, 1 edit, 2 light, 3 stamp
 * payment. onCreateView inflates the form and runs setupViews, which wires the shared widgets and
 * then the mode-specific ones. Type, style and nationality live in fields changed by taps, card
 * selection and the spinner, and text or spinner changes re-check isFormValid to enable the submit
 * button. Submitting writes the fields into the vehicle and passes it with a mode to the callback.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Country;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.garsalio.mpay.model.VehicleStyleAdapterModel;
import com.garsalio.mpay.utility.TextSpanUtils;
import com.garsalio.mpay.utility.VehicleStyleUtils;

import app.adapters.CardImageAdapter;
import app.databinding.FormLayoutBinding;
import app.session2.AppSession;

import validation.InputValidator;
import validation.LengthValidator;

import java.util.ArrayList;
import java.util.List;

public class AddEditVehicleDialog extends BaseDialogFragment implements View.OnClickListener,
        CardImageAdapter.Listener, InputValidator.ValidationListener {

    private FormLayoutBinding binding;
    private AddEditVehicleDialogCallback callback;
    private List<Country> countries;
    /**
     * Taken from the arguments, or created on submit when none was given; the submit path writes
     * the form values into this object.
     */
    private Vehicle vehicle;
    /**
     * type is "CAR", "MOTORCYCLE", or null or empty while no type is picked; style holds the id of
     * the selected style card.
     */
    private String type, style;
    /**
     * Filled from the selected spinner country; a null or empty code keeps isFormValid false.
     */
    private String nationalityCode, nationalityLabel;
    private boolean isExistingPlate = false;
    private boolean isLight = false;
    private boolean isStampPayment = false;
    /**
     * Set only in onCreate, from which arguments are present.
     */
    private int mode;

    /**
     * Needs countries and mode from onCreate and the inflated binding, so it can only run from
     * onCreateView after inflation.
     */
    private void setupViews() {
        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitConfirmation();
            }
        });
        binding.submitButton.setOnClickListener(this);
        binding.firstContainer.setOnClickListener(this);
        binding.seventhContainer.setOnClickListener(this);

        // Both text fields report changes to onValidationChanged, which sets the submit button's
        // enabled state.
        InputValidator.addValidation(binding.firstEditText, new LengthValidator(), this);
        InputValidator.addValidation(binding.secondEditText, new LengthValidator(), this);

        // The light variant of the footer text is used when the light flag was passed; the privacy
        // substring inside it is underlined, made bold when a host activity exists, and made
        // clickable.
        String footerInfoText = getString(R.string.another_plate_owner_info_text);
        if (isLight) {
            footerInfoText = getString(R.string.another_plate_owner_info_text_v2);
        }
        String privacyPolicyHyperlink = getString(R.string.enilive_privacy_policy_substring);

        SpannableStringBuilder builder = new SpannableStringBuilder(footerInfoText);
        TextSpanUtils.underlineText(builder, footerInfoText, privacyPolicyHyperlink);

        if (getHostActivity() != null) {
            TextSpanUtils.applyBoldFont(getHostActivity(), builder, footerInfoText, privacyPolicyHyperlink);
        }

        // The tap opens the privacy document whose key comes from the session's application
        // settings; the span is drawn grey instead of the default link colour.
        TextSpanUtils.setClickSpan(builder, footerInfoText, privacyPolicyHyperlink, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (getHostActivity() != null) {
                    getHostActivity().openDocument(
                            AppSession.getInstance().getApplicationSettings().getPrivacyDocumentInfo().getPrivacy().getDocumentKey()
                    );
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getHostActivity().getResources().getColor(R.color.ds_default_grey, null));
            }
        });

        binding.titleText.setText(builder);
        // Without LinkMovementMethod the clickable span would not receive taps.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());

        ArrayAdapter arrayAdapter =
                new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, countries);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.countrySpinner.setAdapter(arrayAdapter);

        // Each selection copies that country's label and code into the fields and re-checks the
        // form.
        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                nationalityLabel = countries.get(position).getLabel();
                nationalityCode = countries.get(position).getCode();
                binding.submitButton.setEnabled(isFormValid(false));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The mode only chooses which texts and widgets change; the type cards and the style grid
        // are then drawn from the current type and style in every mode.
        if (mode == 1) {
            setupEditMode();
        } else if (mode == 2) {
            setupLightMode();
        } else if (mode == 3) {
            setupStampMode();
        } else {
            setupAddMode();
        }

        updateTypeSelection();
        setupStyleList();
    }

    /**
     * The country spinner is disabled and greyed out, and the style grid is kept hidden by
     * setupStyleList.
     */
    private void setupLightMode() {
        binding.messageText.setText(R.string.add_a_new_vehicle);
        binding.footerText.setText(R.string.add_light_vehicle_title);
        binding.ninthContainer.setVisibility(View.GONE);
        binding.countrySpinner.setEnabled(false);
        binding.countrySpinner.setBackground(null);
        binding.countrySpinner.setAlpha(0.4f);
        binding.divider.setBackgroundColor(getResources().getColor(R.color.font_hint, null));
        binding.labelText.setTextColor(getResources().getColor(R.color.font_hint, null));
        binding.submitButton.setText(R.string.go_on);

        binding.headerText.setText(R.string.payment_service_not_available_foreign_vehicle);
    }

    private void setupAddMode() {
        binding.messageText.setText(R.string.add_vehicle);
    }

    /**
     * Reached only with a vehicle, since onCreate picks mode 3 only when one is present; its plate
     * is prefilled and locked, and the spinner is disabled, so the user fills in the rest.
     */
    private void setupStampMode() {
        binding.messageText.setText(R.string.add_vehicle);
        binding.footerText.setText(R.string.add_vehicle_info_text);
        binding.countrySpinner.setEnabled(false);
        binding.countrySpinner.setBackground(null);
        binding.countrySpinner.setAlpha(0.4f);
        binding.divider.setBackgroundColor(getResources().getColor(R.color.font_hint, null));
        binding.labelText.setTextColor(getResources().getColor(R.color.font_hint, null));
        binding.submitButton.setText(R.string.insert);

        binding.fifthContainer.setVisibility(View.GONE);
        binding.secondEditText.setText(vehicle.getPlateNumber());
        binding.secondEditText.setEnabled(false);
        ColorStateList grayColor = ColorStateList.valueOf(getResources().getColor(R.color.font_hint, null));
        binding.secondEditText.setBackgroundTintList(grayColor);
        binding.valueText.setTextColor(getResources().getColor(R.color.font_hint, null));
    }

    /**
     * Instances made with the existing-plate flag also run here but show the add title.
     * Description and plate come from the vehicle, and the first country whose code matches its
     * nationality, ignoring case, is selected.
     */
    private void setupEditMode() {
        binding.messageText.setText(R.string.edit_data);

        if (isExistingPlate) {
            binding.messageText.setText(R.string.add_vehicle);
        }

        if (vehicle != null) {
            binding.firstEditText.setText(vehicle.getDescription());
            binding.secondEditText.setText(vehicle.getPlateNumber());

            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getCode().equalsIgnoreCase(vehicle.getNationality())) {
                    binding.countrySpinner.setSelection(i);
                    nationalityCode = vehicle.getNationality();
                    nationalityLabel = countries.get(i).getLabel();
                    break;
                }
            }
            // Checked without highlighting, so a prefilled form can be submitted straight away.
            binding.submitButton.setEnabled(isFormValid(false));
        }
    }

    /**
     * Every factory passes the country list, cast to ArrayList, so callers must hand in an
     * ArrayList or the cast fails; the vehicle and flags added alongside decide the mode in
     * onCreate.
     */
    public static AddEditVehicleDialog newEditInstance(Vehicle vehicle, List<Country> countries) {
        AddEditVehicleDialog fragment = new AddEditVehicleDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.GARAGE_VEHICLE", vehicle);
        bundle.putParcelableArrayList("com.garsalio.mpay.NATIONALITY_LIST", (ArrayList<Country>) countries);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs in mode 1 like the edit instance, but shows the add title and reports mode 0 on submit.
     */
    public static AddEditVehicleDialog newExistingPlateInstance(Vehicle vehicle, List<Country> countries, boolean isExistingPlate) {
        AddEditVehicleDialog fragment = new AddEditVehicleDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.GARAGE_VEHICLE", vehicle);
        bundle.putParcelableArrayList("com.garsalio.mpay.NATIONALITY_LIST", (ArrayList<Country>) countries);
        bundle.putBoolean("com.garsalio.mpay.IS_EXISTING_PLATE", isExistingPlate);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AddEditVehicleDialog newInstance(List<Country> countries) {
        AddEditVehicleDialog fragment = new AddEditVehicleDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.garsalio.mpay.NATIONALITY_LIST", (ArrayList<Country>) countries);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With isLight false this behaves like newInstance, because mode 2 is chosen only when the
     * flag is true and no vehicle was given.
     */
    public static AddEditVehicleDialog newLightInstance(List<Country> countries, boolean isLight) {
        AddEditVehicleDialog fragment = new AddEditVehicleDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.garsalio.mpay.NATIONALITY_LIST", (ArrayList<Country>) countries);
        bundle.putBoolean("com.garsalio.mpay.IS_LIGHT", isLight);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With isStampPayment false this gives edit mode, because a present vehicle otherwise selects
     * mode 1.
     */
    public static AddEditVehicleDialog newStampInstance(boolean isStampPayment, Vehicle vehicle, List<Country> countries) {
        AddEditVehicleDialog fragment = new AddEditVehicleDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.GARAGE_VEHICLE", vehicle);
        bundle.putParcelableArrayList("com.garsalio.mpay.NATIONALITY_LIST", (ArrayList<Country>) countries);
        bundle.putBoolean("com.garsalio.mpay.IS_ADD_VEHICLE_FOR_STAMP_PAYMENT", isStampPayment);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no type the grid is hidden, and light mode keeps it hidden even when a type is set. The
     * grid is rebuilt with a new two-column adapter on every call: car styles for "CAR",
     * motorcycle styles for any other type. The current style is passed in so its card can be
     * marked.
     */
    private void setupStyleList() {
        if (type == null || type.isEmpty()) {
            binding.secondContainer.setVisibility(View.GONE);
            return;
        }
        if (mode != 2) {
            binding.secondContainer.setVisibility(View.VISIBLE);
        } else {
            binding.secondContainer.setVisibility(View.GONE);
        }
        List<VehicleStyleAdapterModel> vehicleStyleAdapterModelList = new ArrayList<>();
        if (type.equalsIgnoreCase("CAR")) {
            vehicleStyleAdapterModelList = VehicleStyleUtils.getCarStyleModels(style);
        } else {
            vehicleStyleAdapterModelList = VehicleStyleUtils.getMotoStyleModels(style);
        }

        CardImageAdapter cardImageAdapter = new CardImageAdapter(vehicleStyleAdapterModelList, getActivity(), this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.itemList.setLayoutManager(gridLayoutManager);
        binding.itemList.setAdapter(cardImageAdapter);
    }

    /**
     * The chosen type's card gets the yellow stroke and zero elevation, while the other card is
     * raised to 4 and loses its background; with no type the whole selector is hidden.
     */
    private void updateTypeSelection() {
        if (type == null || type.isEmpty()) {
            binding.thirdContainer.setVisibility(View.GONE);
            return;
        }
        binding.thirdContainer.setVisibility(View.VISIBLE);

        if (type.equalsIgnoreCase("CAR")) {
            binding.firstCard.setCardElevation(0);
            binding.firstContainer.setBackgroundResource(R.drawable.yellow_stroke_card_shape_8r);
            binding.secondCard.setCardElevation(4);
            binding.seventhContainer.setBackground(null);
        } else {
            binding.secondCard.setCardElevation(0);
            binding.seventhContainer.setBackgroundResource(R.drawable.yellow_stroke_card_shape_8r);
            binding.firstCard.setCardElevation(4);
            binding.firstContainer.setBackground(null);
        }
    }

    /**
     * The positive button only logs a cancel event and leaves this dialog open; the negative
     * button logs a confirm event and dismisses it. A page-enter event is logged when the prompt
     * appears.
     */
    private void showExitConfirmation() {
        if (getHostActivity() != null) {
            getHostActivity().createActionDialog(R.drawable.alert_question,
                    getString(R.string.confirm_exit_question_message), getString(R.string.confirm), getString(R.string.cancel), new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cta_key", "GRG_010_B_CANCEL");
                            getHostActivity().trackEvent("tap_cta", bundle);
                            return true;
                        }

                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cta_key", "GRG_010_A_CONFIRM");
                            getHostActivity().trackEvent("tap_cta", bundle);
                            dismiss();
                            return true;
                        }
                    });
            Bundle bundle = new Bundle();
            bundle.putString("cta_enter", "GRG_010_ENTER");
            getHostActivity().trackEvent("page_enter", bundle);
        }
    }


    /**
     * Checks the description (skipped in light mode), then the plate, then the nationality, and
     * stops at the first failure. With highlight true, the failing field is marked. A new
     * LengthValidator is made for each check.
     */
    public boolean isFormValid(boolean highlight) {
        // The description is not required in light mode
        if (mode != 2) {
            if (!InputValidator.isValid(binding.firstEditText, new LengthValidator())) {
                if (highlight) {
                    InputValidator.showError(binding.firstEditText, binding.thirdContainer);
                }
                return false;
            }
        }
        if (!InputValidator.isValid(binding.secondEditText, new LengthValidator())) {
            if (highlight) {
                InputValidator.showError(binding.secondEditText, binding.thirdContainer);
            }
            return false;
        }
        if (nationalityCode != null && !nationalityCode.isEmpty()) {
            return true;
        }
        return false;
    }


    public void hideProgress() {
        binding.sixthContainer.setVisibility(View.GONE);
    }

    @Override
    public void onValidationChanged(View view, String text, boolean isValid) {
        // The button reflects whether the whole form is valid, not only the field that changed.
        boolean fullKnownSpeed = isFormValid(false);
        boolean isEnable = fullKnownSpeed;
        binding.submitButton.setEnabled(isEnable);

    }

    public void setCallback(AddEditVehicleDialogCallback callback) {
        this.callback = callback;
    }

    public void showProgress() {
        binding.sixthContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The chosen card's id becomes the style, and the grid is rebuilt so the new selection shows.
     */
    @Override
    public void onCardSelected(VehicleStyleAdapterModel selectedModel) {
        style = selectedModel.getId();
        setupStyleList();
    }

    @Override
    public void onClick(View v) {
        // Tapping the type already chosen changes nothing; switching type resets the style to that
        // type's default, "CITYCAR" or "SCOOTER".
        switch (v.getId()) {
            case R.id.dialog_add_edit_vehicle_car_type_container:
                if (type == null || !type.equalsIgnoreCase("CAR")) {
                    type = "CAR";
                    style = "CITYCAR";
                    updateTypeSelection();
                    setupStyleList();
                    break;
                }
                break;
            case R.id.dialog_add_edit_vehicle_moto_type_container:
                if (type == null || !type.equalsIgnoreCase("MOTORCYCLE")) {
                    type = "MOTORCYCLE";
                    style = "SCOOTER";
                    updateTypeSelection();
                    setupStyleList();
                    break;
                }
                break;

            case R.id.dialog_add_edit_vehicle_insert_button:
                // With no callback nothing happens; otherwise a vehicle is created first in add
                // and light modes, where none was passed, and type, style, plate, description and
                // nationality code are copied into it.
                if (callback != null) {
                    if (vehicle == null) {
                        vehicle = new Vehicle();
                    }
                    vehicle.setType(type);
                    vehicle.setStyle(style);
                    vehicle.setPlateNumber(binding.secondEditText.getText().toString());
                    vehicle.setDescription(binding.firstEditText.getText().toString());
                    vehicle.setNationality(nationalityCode);
                    // An existing plate is reported as a plain add
                    callback.onVehicleSaved(vehicle, isExistingPlate ? 0 : mode);
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vehicle = (Vehicle) getArguments().getSerializable("com.garsalio.mpay.GARAGE_VEHICLE");
            countries = getArguments().getParcelableArrayList("com.garsalio.mpay.NATIONALITY_LIST");
            // Each label is rewritten in place with its first letter upper case and the rest lower
            // case, e.g. "FRANCE" becomes "France"; labels must be non-empty for substring(0, 1).
            for (Country country : countries) {
                String label = country.getLabel().substring(0, 1).toUpperCase() +
                        country.getLabel().substring(1).toLowerCase();
                country.setLabel(label);
            }
            isExistingPlate = getArguments().getBoolean("com.garsalio.mpay.IS_EXISTING_PLATE");
            // Flags that are absent read as false.
            isLight = getArguments().getBoolean("com.garsalio.mpay.IS_LIGHT", false);
            isStampPayment = getArguments().getBoolean("com.garsalio.mpay.IS_ADD_VEHICLE_FOR_STAMP_PAYMENT", false);
        }
        // A vehicle with the stamp flag gives mode 3, with a missing type defaulting to "CAR" and
        // the style set to that type's default; e.g. type "MOTORCYCLE" gives "SCOOTER". A vehicle
        // without the flag gives mode 1 with its stored style. No vehicle gives mode 2 when light,
        // otherwise 0.
        if (vehicle != null) {
            type = vehicle.getType();
            if(isStampPayment) {
                mode = 3;
                if (type == null) {
                    type = "CAR";
                }
                style = type.equalsIgnoreCase("MOTORCYCLE") ? "SCOOTER" : "CITYCAR";
            } else {
                mode = 1;
                style = vehicle.getStyle();
            }

        } else if (isLight) {
            mode = 2;
        } else {
            mode = 0;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain title-less Dialog whose window fills the screen.
        RelativeLayout mRoot = new RelativeLayout(getActivity());
        mRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mRoot);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window is stretched
        // full-screen, dimmed behind and given a transparent background before the form is
        // inflated.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_edit_vehicle, container, false);
        setCancelable(true);

        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public interface AddEditVehicleDialogCallback {
        void onVehicleSaved(Vehicle vehicle, int mode);
    }
}
