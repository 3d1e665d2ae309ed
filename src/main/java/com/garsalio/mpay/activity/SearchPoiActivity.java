/*
 * Lets the user choose a search point, a radius and a multicard flag, and hands them back to the
 * caller through setResult. The point comes either from the device's current location, by tapping
 * the details row, or from typed text. Text longer than 3 characters loads place predictions into
 * the list, and the search button geocodes the text and returns the first result's coordinates.
 * readIntentExtras seeds the fields and setupViews wires the views. onNewIntent runs both again
 * after emptying the search text.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.adapters.HighlightingPredictionAdapter;
import app.session2.AppSession;
import app.databinding.EditProfileBinding;
import app.geo.GeoPoint;
import app.geo.lookup.GeocodeTask;
import app.geo.lookup.PlacePredictionTask;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.AddressPrediction;
import com.garsalio.mpay.api.model.Prediction;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.GoogleFormattedAddressResponse;
import com.garsalio.mpay.library.network.message.model.Result;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiActivity extends LocationAwareActivity implements GeocodeTask.GeocodeListener,
		PlacePredictionTask.PredictionListener, HighlightingPredictionAdapter.PredictionSelectListener, OnClickListener {

	private EditProfileBinding binding;
	
	/**
	 * Null until the session's fresh location or a location fix fills it. The details row is shown
	 * only once this is set.
	 */
	private Location currentLocation;
	
	private List<Prediction> predictions;
	
	private HighlightingPredictionAdapter predictionAdapter;
	
	private String searchText;

	/**
	 * Longitude and latitude are boxed and stay null until just before each returnResult call,
	 * when either the current location or a geocode result sets them.
	 */
	private Double longitude;

	private Double latitude;

	/**
	 * Stays 0 unless the intent gives a radius. After that it follows the slider.
	 */
	private int searchRadius;
	
	private boolean multicardAvailable;

	/**
	 * "RECHARGE" triggers page tracking and "PARKING" hides the multicard option. Any other value,
	 * or null, has no special effect.
	 */
	private String serviceMap;

	/**
	 * Turns the GeoPoint into an android Location labelled as the GPS provider, so the click
	 * handler can read its coordinates. A null fix or an unavailable location leaves the row
	 * hidden.
	 */
	private void requestCurrentLocation() {
		requestCurrentLocation(new LocationFixCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onLocationReceived(GeoPoint location) {
				if (location != null) {
					Location androidLoc = new Location(LocationManager.GPS_PROVIDER);
					androidLoc.setLatitude(location.latitude);
					androidLoc.setLongitude(location.longitude);
					currentLocation = androidLoc;
					binding.detailsLayout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onLocationUnavailable() {

			}
		});
	}
	
	private void setupViews() {
		// Pads the footer's top by the status bar height so it sits below the status bar. The
		// insets are returned unchanged, so they still reach other views.
		ViewCompat.setOnApplyWindowInsetsListener(binding.footerLayout, (v, insets) -> {
			int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
			v.setPadding(0,top,0,0);
			return insets;
		});

		if(serviceMap != null && serviceMap.equals("RECHARGE")){
			onPageTracked("EC_005_ENTER");
		}

		binding.submitButton.setOnClickListener(this);
		binding.avatarImage.setOnClickListener(this);
		
		binding.nameText.setText(Html.fromHtml(getString(R.string.multicard_payment_available)));
		
		// If no location is known yet, the row starts hidden and a fix is requested; the callback
		// reveals the row when a fix arrives.
		if (currentLocation != null) {
			binding.detailsLayout.setVisibility(View.VISIBLE);
		}else {
			binding.detailsLayout.setVisibility(View.GONE);
			requestCurrentLocation();
		}
		
		binding.detailsLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps are ignored until a location exists. The my_location label is sent back as
				// the search text, and setupViews checks for that label when the screen is shown
				// again.
				if (currentLocation != null) {
					searchText = getString(R.string.my_location);
					longitude = currentLocation.getLongitude();
					latitude = currentLocation.getLatitude();
					returnResult();
				}
			}
		});
		
		predictionAdapter = new HighlightingPredictionAdapter();
		predictionAdapter.setListener(this);
		binding.itemList.setAdapter(predictionAdapter);
		
		binding.inputField.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence text, int arg1, int arg2, int arg3) {
				// Any non-empty text goes to fetchPredictions, which itself clears the list for 1
				// to 3 characters. searchText is updated after the fetch starts, and the reply
				// filter in fetchPredictions compares against this updated value.
				if (text.length()>0) {
					fetchPredictions(text.toString());
				}
				searchText = text.toString();
				if (searchText.isEmpty()) {
					clearPredictions();
				}
				
				updateSearchButtonState();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		// Text passed in is put back into the field, which fires the watcher and its fetch. The
		// my_location label is not shown as text; instead it is reset to empty and any list is
		// cleared.
		if (searchText != null) {
			if (!searchText.equals(getString(R.string.my_location))) {
				binding.inputField.setText(searchText);
			}else {
				searchText="";
				if (predictions != null) {
					predictions.clear();
					if (predictionAdapter != null) {
						predictionAdapter.setPredictionsWithQuery(predictions, searchText);
					}
				}
			}
			
		}
		
		// The maximum is set before the progress so that SeekBar limits the starting radius to the
		// range from settings. For example, a radius of 50 with a maximum of 30 shows 30 on the
		// slider. The field keeps 50 until the user moves the slider.
		if (AppSession.getInstance().getApplicationSettings()!= null) {
			binding.progressSeekBar.setMax(AppSession.getInstance().getApplicationSettings().getMaxRadSlider());	
		}
		binding.progressSeekBar.setProgress(searchRadius);
		binding.valueText.setText(AppUtils.formatDistance(searchRadius));
		
		binding.progressSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				binding.valueText.setText(AppUtils.formatDistance(progress));
				searchRadius = progress;
				
			}
		});
		//Multicard advice visibility
		UserData userData = SessionManager.getInstance().getUserData();
		// The multicard row appears only when the user has at least one multicard payment method
		// and the service is not parking. The check box starts from the flag given in the intent.
		if (userData != null && userData.getPaymentData() != null &&  userData.getPaymentData().getMulticardPaymentMethods() != null && !userData.getPaymentData().getMulticardPaymentMethods().isEmpty()) {
			if (serviceMap == null || !serviceMap.equals("PARKING")) {//Shown only for services other than parking
				binding.nameLayout.setVisibility(View.VISIBLE);
				binding.agreeCheckBox.setChecked(multicardAvailable);
				binding.agreeCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						
						multicardAvailable = isChecked;
					}
				});
			}else {
				binding.nameLayout.setVisibility(View.GONE);
			}
		}else {
			binding.nameLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Assigns a new empty list instead of clearing the current one, so a list taken from a
	 * prediction reply is left as it is.
	 */
	private void clearPredictions() {
		predictions = new ArrayList<>();
		predictionAdapter.setPredictionsWithQuery(predictions, searchText);
	}
	
	private void showNoPoiError() {
		MessageDialog dialog = new MessageDialog()
		.withImageResource(R.drawable.alert_warning)
		.withMessage(getString(R.string.no_poi_retrieved))
		.withCancelable(true)
		.withPositiveText(getString(R.string.close));
		showDialogFragment(dialog);
	}

	@Override
	protected String getScreenTitle() {
		return null;
	}

	/**
	 * An extra overwrites its field only when it is present. After onNewIntent, any field without
	 * a new extra keeps its earlier value; searchText is the exception, because it was emptied
	 * first.
	 */
	private void readIntentExtras(Intent intent) {
		
		if(intent.hasExtra("com.garsalio.mpay.ADDRESS_SEARCH_TEXT")) {
			searchText = (String) intent.getStringExtra("com.garsalio.mpay.ADDRESS_SEARCH_TEXT");
		}
		
		if (intent.hasExtra("com.garsalio.mpay.SEARCH_RADIUS")) {
			searchRadius = intent.getIntExtra("com.garsalio.mpay.SEARCH_RADIUS", 0);
		}
		if (intent.hasExtra("com.garsalio.mpay.IS_MULTICARD_AVAILABLE_SEARCH")) {
			multicardAvailable = intent.getBooleanExtra("com.garsalio.mpay.IS_MULTICARD_AVAILABLE_SEARCH", false);
		}

		if(intent.hasExtra("SERVICE_MAP_MANDATORY")){
			this.serviceMap = intent.getStringExtra("SERVICE_MAP_MANDATORY");
		}
	}
			   
	/**
	 * The button needs at least 4 characters, the same threshold fetchPredictions uses. For
	 * example, "Roma" enables it and "Rom" does not.
	 */
	private void updateSearchButtonState() {
        
        if (searchText != null && !searchText.isEmpty() && searchText.length()>3) {
        	binding.submitButton.setEnabled(true);
		}else {
			binding.submitButton.setEnabled(false);
		}
	}
	
	/**
	 * The text, radius and multicard flag go back under the same keys this screen reads as input,
	 * so the caller can pass them in again later. The coordinates use their own keys.
	 */
	private void returnResult() {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("LONGITUDE_EXTRA", longitude);
		returnIntent.putExtra("LATITUDE_EXTRA", latitude);
		returnIntent.putExtra("com.garsalio.mpay.ADDRESS_SEARCH_TEXT", searchText);
		returnIntent.putExtra("com.garsalio.mpay.SEARCH_RADIUS", searchRadius);
		returnIntent.putExtra("com.garsalio.mpay.IS_MULTICARD_AVAILABLE_SEARCH", multicardAvailable);
		setResult(RESULT_OK, returnIntent);
		finish();
	}

	private void fetchPredictions(String addr) {

		// Requests start only above 3 characters. Each one runs in parallel on the thread pool, so
		// a reply is passed on only while its text is still the search text.
		if (addr != null && addr.length() > 3) {
			PlacePredictionTask task = new PlacePredictionTask();
			// Each request gets its own listener that holds its own addr, so every reply is
			// checked against the text that started it.
			task.setListener(new PlacePredictionTask.PredictionListener() {
				@Override
				public void onPredictionsLoaded(AddressPrediction prediction) {
					if (addr.equals(searchText)) SearchPoiActivity.this.onPredictionsLoaded(prediction);
				}

				@Override
				public void onPredictionsFailed() {
					if (addr.equals(searchText)) SearchPoiActivity.this.onPredictionsFailed();
				}
			});
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, addr);
		} else {
			clearPredictions();
		}
	}

	/**
	 * Null or empty text is silently ignored. The result comes back through onAddressFound or
	 * onAddressNotFound. Unlike predictions, there is no check that the text is still current.
	 */
	private void geocodeAddress(String addr) {
		
		if (addr != null && !addr.isEmpty()) {
			
			GeocodeTask task = new GeocodeTask();
			task.setListener(this);
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, addr);
		}
	}

	/**
	 * Only the first result is used. An empty result list or a missing location shows the no-POI
	 * dialog. On success the coordinates are returned and the screen closes.
	 */
	@Override
	public void onAddressFound(GoogleFormattedAddressResponse.ResponseBody addressResponse) {
		
		if (addressResponse.getResults() != null && addressResponse.getResults().size() > 0) {
			if (((Result) addressResponse.getResults().get(0)).getGeometry().getLocation() != null) {
				Double lat = ((Result) addressResponse.getResults().get(0)).getGeometry().getLocation().getLat();
				lat.doubleValue();
				 
				Double lng = ((Result) addressResponse.getResults().get(0)).getGeometry().getLocation().getLng();
				lng.doubleValue();
				
				longitude = lng;
				latitude = lat;
				returnResult();
			}else {
				showNoPoiError();
			}
			
		}else {
			showNoPoiError();
		}
	}

	/**
	 * setText fires the text watcher, which fetches predictions again for the chosen description.
	 * searchText ends up as that description, ready for the search button.
	 */
	@Override
	public void onPredictionSelected(Prediction prediction) {
		binding.inputField.setText(prediction.getDescription());
		searchText = prediction.getDescription(); 
		BaseLoyaltyActivity.hideKeyboard(this);
	}

	@Override
	public void onAddressNotFound() {
		showNoPoiError();
	}

	/**
	 * A null or empty list clears the view. Any exception while updating the adapter is logged and
	 * also clears the list.
	 */
	@Override
	public void onPredictionsLoaded(AddressPrediction addressPrediction) {
		
		predictions=addressPrediction.getPredictions();
		try {
			if (predictions != null && predictions.size()>0) {
				predictionAdapter.setPredictionsWithQuery(predictions, searchText);	
			}else {
				clearPredictions();
			}
		} catch (Exception e) {
			clearPredictions();
			Log.logException(e);
		}
	}

	@Override
	public void onPredictionsFailed() {
		clearPredictions();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Closing goes back without setting a result. Searching geocodes whatever searchText holds at
	 * that moment.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.activity_search_poi_close_icon) {
			onBackPressed();
		} else if (id == R.id.activity_search_poi_search_button) {
			geocodeAddress(searchText);
			BaseLoyaltyActivity.hideKeyboard(this);
		}
	}

	/**
	 * The order matters: the binding, intent extras and starting location must all be ready before
	 * setupViews reads them. The session's fresh location is copied into a new Location object.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = (EditProfileBinding) inflateWithBase(R.layout.activity_search_poi);

		readIntentExtras(getIntent());

		if (SessionManager.getInstance().getFreshLocation() != null) {
    		currentLocation = new Location(SessionManager.getInstance().getFreshLocation());
    	}else {
    		currentLocation = null;
    	}
		setupViews();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
		// Emptied first so that an intent without a text extra does not keep the previous search.
		searchText = "";
		readIntentExtras(intent);

		setupViews();
	}
}
