package com.garsalio.mpay.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.geo.GeoPoint;
import app.network.ResponseListener;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.RetrievePoPStationDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationDetailResponse;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.ReverseGeocodeTask;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

/**
 * Base activity that keeps fused location updates running while resumed, shows an alert when the
 * user turns location off, and routes a station lookup to the next screen.
 */
public abstract class LocationAwareActivity extends BaseComposeActivity
{

	/**
	 * Receives one-shot fixes from requestCurrentLocation. onStart comes first, then either onLocationReceived
	 * with a non-null position or onLocationUnavailable when permission is missing or the task fails, is
	 * cancelled or returns no location.
	 */
	public interface LocationFixCallback
	{
		void onStart();

		void onLocationReceived( GeoPoint geoPoint );

		void onLocationUnavailable();
	}

	/**
	 * Registered in onResume and removed in onPause, so it only alerts while the activity is in
	 * the foreground.
	 */
	public class ProviderChangeReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive( Context context, Intent intent )
		{
			// getAction can be null, so it is checked first. The literal equals
			// LocationManager.PROVIDERS_CHANGED_ACTION, the only action in the filter.
			if( intent.getAction() != null && intent.getAction().equals( "android.location.PROVIDERS_CHANGED" ) )
			{
				// Observamos la activacion o desactivacion de la ubicación por parte del usuario
				if( !hasLocationPermission2() || !isGpsEnabled() )
				{
					showSlideDownMessage( getString( R.string.gps_error_alert ) );
				}
			}
		}
	}


	protected class StationDetailCallback extends ResponseListener<RetrieveStationDetailResponse>
	{
		@Override
		public void hideProgress()
		{
			LocationAwareActivity.this.hideProgress();
		}

		@Override
		public void onRequestQueued()
		{
			LocationAwareActivity.this.showProgressIndicator();
		}

		@Override
		public void deliverResult( RetrieveStationDetailResponse response, String errorCode )
		{
			handleErrorResponse( response, errorCode );
		}

		@Override
		public void onSuccess( RetrieveStationDetailResponse response )
		{

			// A missing or empty station list ends the flow without opening a screen or showing an
			// error.
			if( response.getBody().getStationList() != null && !response.getBody().getStationList().isEmpty() )
			{
				// Only "REFUEL" goes to the source list; any other flowType, including null, opens
				// the station flow.
				if( flowType != null && !flowType.isEmpty() && flowType.equals( "REFUEL" ) )
				{
					// Take the first station and continue the flow based on their details
					Bundle b = new Bundle();
					// The receiving screen must read the station under this same key.
					b.putSerializable( "com.garsalio.mpay.station", response.getBody().getStationList().get( 0 ) );
					launchActivity( RefuelCommonSourceListActivity.class, b );
				}
				else
				{
					// Take the first station and continue the flow based on their details
					openStationFlow( response.getBody().getStationList().get( 0 ), null, null, false );
				}
			}
		}
	}


	/**
	 * Built once in the static block and shared by every instance.
	 */
	private static final IntentFilter providersChangedFilter;
	protected String flowType;

	// Location Services Class Data
	/**
	 * Track whether the user has requested location updates, used to restore the state a
	 * {@link Bundle}
	 */
	protected Boolean requestingUpdates = Boolean.TRUE;
	/**
	 * The location calls test the system permission directly, not this flag.
	 */
	protected boolean permissionGranted;
	/**
	 * Provides access to the Fused Location Provider API.
	 */
	protected FusedLocationProviderClient fusedClient;
	/**
	 * Provides access to the Location Settings API
	 */
	private SettingsClient settingsClient;
	/**
	 * Stores parameters for requests to the FusedLocationProviderApi.
	 */
	protected LocationRequest locationRequest;
	/**
	 * Receives the location updates.
	 */
	protected LocationCallback locationCallback;
	/**
	 * Represents the last geographical location received.
	 */
	protected Location lastLocation;
	/**
	 * Read only in onStart; the provider-change receiver alerts regardless of it.
	 */
	protected boolean gpsAlertSuppressed;
	private LocationAwareActivity.ProviderChangeReceiver providerReceiver;
	/**
	 * Set when the settings dialog returns OK or cancelled; never reset here.
	 */
	protected boolean settingsDialogAnswered;

	static
	{
		providersChangedFilter = createPushFilter();
	}


	private static IntentFilter createPushFilter()
	{
		IntentFilter viewFilter = new IntentFilter();
		viewFilter.addAction( LocationManager.PROVIDERS_CHANGED_ACTION );
		return viewFilter;
	}


	/**
	 * Overwrites the field, so any previous receiver must already have been unregistered; onResume
	 * and onPause keep the calls paired.
	 */
	private void registerLogoutReceiver()
	{
		providerReceiver = new LocationAwareActivity.ProviderChangeReceiver();
		ContextCompat.registerReceiver( this, providerReceiver, providersChangedFilter, 4 );
	}


	/**
	 * Clearing the field makes a second call a no-op.
	 */
	private void unregisterPushReceiver()
	{
		if( providerReceiver != null )
		{
			unregisterReceiver( providerReceiver );
			providerReceiver = null;
		}
	}


	/**
	 * Updates start here, but startLocationUpdates still checks the permission itself.
	 */
	private void onLocationSettingsSatisfied( LocationSettingsResponse response )
	{
		Log.logDebug( "All location settings are satisfied." );
		startLocationUpdates();
	}


	private void onLocationSettingsFailure( Exception e )
	{
		Log.logDebug( "onFailure checkLocationSettings: " + e.getMessage() );
		// Precondition: the settings task fails with an ApiException, otherwise this cast throws.
		int statusCode = ( (ApiException) e ).getStatusCode();
		// 6: resolution required
		if( statusCode == 6 )
		{
			Log.logDebug( "Location settings are not satisfied. Show the user a dialog to upgrade location settings." );
			// Request code 1 must match the branch in onActivityResult.
			if( e instanceof ResolvableApiException )
			{
				try
				{
					// Show the settings dialog, the result is handled in onActivityResult
					( (ResolvableApiException) e ).startResolutionForResult( this, 1 );
				}
				catch( IntentSender.SendIntentException sendException )
				{
					Log.logDebug( "PendingIntent unable to execute request." );
				}
				// Return whether or not the dialog was shown. Only a non-resolvable exception
				// reaches the log below, and any other status code just leaves updates stopped.
				return;
			}
			Log.logDebug( "RESOLUTION_REQUIRED but exception is not resolvable: " + e.getClass().getName() );
		}
		// 8502: settings change unavailable
		else if( statusCode == 8502 )
		{
			Log.logDebug( "Location settings are inadequate, and cannot be fixed here. Dialog not created." );
		}
	}


	/**
	 * Reads the session's fresh location, not lastLocation. When there is none, onAddressError
	 * fires synchronously and no task runs.
	 */
	public void reverseGeocodeCurrent( ReverseGeocodeTask.AddressCallback _callback )
	{
		Location currentLocation;
		if( ( currentLocation = SessionManager.getInstance().getFreshLocation() ) != null )
		{
			ReverseGeocodeTask task = new ReverseGeocodeTask( this );
			task.setCallback( _callback );
			task.execute( currentLocation );
		}
		else
		{
			_callback.onAddressError();
		}
	}

	/**
	 * Returns true if GPS is enabled
	 */
	public boolean isGpsEnabled()
	{

		// Only the GPS provider is tested, so network-only location counts as disabled.
		LocationManager lm = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
		return lm.isProviderEnabled( LocationManager.GPS_PROVIDER );
	}

	/**
	 * Returns true if the fine or the coarse location permission is granted
	 */
	public boolean hasLocationPermission2()
	{
		// Fine or coarse both count. startLocationUpdates and requestCurrentLocation repeat the
		// same test inline.
		return ContextCompat.checkSelfPermission( this,
				android.Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission( this,
				android.Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED;
	}

	public boolean hasLocationPermission()
	{
		return hasLocationPermission2();
	}

	/**
	 * Called from onActivityResult after the settings dialog. These default hooks do nothing.
	 */
	public void onLocationSettingsDeclined()
	{
		// To be implemented by subclasses
	}

	public void onLocationSettingsAccepted()
	{
		// To be implemented by subclasses
	}

	public void setPermissionGranted( boolean granted )
	{
		permissionGranted = granted;
	}

	public void markPermissionGranted()
	{
		permissionGranted = true;
	}

	public void requestLocationPermissions()
	{
		// Request code 11 must match onRequestPermissionsResult.
		requestPermissions( new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION }, 11 );
	}

	/**
	 * Updates fields based on data stored in the bundle.
	 *
	 * @param savedInstanceState The activity state saved in the Bundle.
	 */
	private void restoreValuesFromBundle( Bundle savedInstanceState )
	{
		Log.logDebug( "Updating values from bundle" );
		// The bundle is null on first launch. Missing keys keep the defaults, and the keys must
		// match onSaveInstanceState.
		if( savedInstanceState != null )
		{
			// Update the value of requestingUpdates from the Bundle.
			if( savedInstanceState.keySet().contains( "requesting-location-updates-key" ) )
			{
				requestingUpdates = savedInstanceState
						.getBoolean( "requesting-location-updates-key" );
			}
			// Update the value of lastLocation from the Bundle.
			if( savedInstanceState.keySet().contains( "location-key" ) )
			{
				lastLocation = savedInstanceState.getParcelable( "location-key" );
			}
		}
	}

	/**
	 * Requests location updates from the FusedLocationApi.
	 */
	protected void startLocationUpdates()
	{
		// Exception thrown if we don't have permission - already handled
		//noinspection MissingPermission
		if( ContextCompat.checkSelfPermission( this,
				android.Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission( this,
				android.Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED )
		{
			// Results arrive on the main looper. Without permission nothing is requested and no
			// error is raised.
			fusedClient.requestLocationUpdates( locationRequest, locationCallback, Looper.getMainLooper() );
		}
	}

	/**
	 * Removes location updates from the FusedLocationApi.
	 */
	protected void stopLocationUpdates()
	{
		// It is a good practice to remove location requests when the activity is in a paused or
		// stopped state. Doing so helps battery performance and is especially
		// recommended in applications that request frequent location updates.
		fusedClient.removeLocationUpdates( locationCallback );
	}

	public void requestCurrentLocation( final LocationFixCallback callback )
	{
		callback.onStart();
		// Exception thrown if we don't have permission - already handled
		//noinspection MissingPermission
		if( ContextCompat.checkSelfPermission( this,
				android.Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission( this,
				android.Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED )
		{

			// The token source is not kept, so this request is never cancelled from here.
			final Task<Location> currentLocationTask = fusedClient.getCurrentLocation(
					LocationRequest.PRIORITY_HIGH_ACCURACY, new CancellationTokenSource().getToken() );
			currentLocationTask.addOnSuccessListener( location -> deliverLocation( callback, location ) ).addOnFailureListener(
					e ->
					{
						callback.onLocationUnavailable();
					} ).addOnCanceledListener( () ->
			{
				callback.onLocationUnavailable();
			} );
		}
		else
		{
			callback.onLocationUnavailable();
		}
	}


	private void deliverLocation( LocationAwareActivity.LocationFixCallback callback, Location location )
	{
		// A null location means no fix and becomes onLocationUnavailable. lastLocation is stored before onLocationReceived
		// runs.
		if( location != null )
		{

			final LatLng latLng = new LatLng( location.getLatitude(), location.getLongitude() );
			lastLocation = location;
			callback.onLocationReceived( new GeoPoint( latLng ) );
		}
		else
		{
			callback.onLocationUnavailable();
		}

	}

	/**
	 * Creates the fused location provider client
	 */
	protected synchronized void buildGoogleApiClient()
	{
		Log.logDebug( "Building GoogleApiClient" );
		// Create an instance of FusedLocationProviderClient.
		fusedClient = LocationServices.getFusedLocationProviderClient( this );

	}

	protected void createSettingsClient()
	{
		// Create an instance of SettingsClient.
		settingsClient = LocationServices.getSettingsClient( this );
	}

	/**
	 * Checks whether the current location settings satisfy the location request.
	 */
	protected void checkLocationSettings()
	{
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest( locationRequest ).setAlwaysShow( true );
		Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings( builder.build() );
		// Activity-scoped listeners are removed when the activity stops, so late results are not
		// handled.
		task.addOnSuccessListener( this, response -> onLocationSettingsSatisfied( response ) );
		task.addOnFailureListener( this, e -> onLocationSettingsFailure( e ) );
	}


	protected void createLocationCallback()
	{
		locationCallback = new LocationCallback()
		{
			@Override
			public void onLocationResult( @NonNull LocationResult locationResult )
			{
				Log.logDebug( "LOCATION CHANGED " + locationResult );
				// The activity and the session both get the newest location, so other screens can
				// read it.
				lastLocation = locationResult.getLastLocation();
				SessionManager.getInstance().setLocation( locationResult.getLastLocation() );
				super.onLocationResult( locationResult );

			}
		};
	}

	/**
	 * Creates a {@link LocationRequest} to be used in a
	 * {@link FusedLocationProviderClient#requestLocationUpdates(LocationRequest, LocationCallback, Looper)}
	 * request.
	 */
	protected void createLocationRequest()
	{
		// High accuracy with a 10000 ms (10 s) interval.
		locationRequest = new LocationRequest.Builder( LocationRequest.PRIORITY_HIGH_ACCURACY, 10000L )
				.setWaitForAccurateLocation( false )
				.setMinUpdateIntervalMillis( 5000L )
				.setMaxUpdateDelayMillis( 10000L ).build();
	}

	/**
	 * Retrieves the station data
	 *
	 * @param stationId the station to retrieve
	 */
	protected void requestStationDetail( String stationId )
	{
		// Request the station detail
		RetrievePoPStationDetailRequest request = new RetrievePoPStationDetailRequest();
		request.getBody().setStationID( stationId );
		request.getBody().setClearTransaction( false );
		request.getBody().setRefresh( true );

		getHelper().retrievePoPStationDetail( request, new LocationAwareActivity.StationDetailCallback() );
	}


	/**
	 * Only RESULT_OK and RESULT_CANCELED are acted on. Every result is still passed to super.
	 */
	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		// 1: location settings resolution request
		if( requestCode == 1 )
		{
			switch( resultCode )
			{
				case Activity.RESULT_OK:
					Log.logDebug( "User agreed to make required location settings changes." );
					settingsDialogAnswered = true;
					onLocationSettingsAccepted();
					break;
				case Activity.RESULT_CANCELED:
					Log.logDebug( "User chose not to make required location settings changes." );
					settingsDialogAnswered = true;
					onLocationSettingsDeclined();
					break;
			}
		}
		// Pass the result to the super class.
		super.onActivityResult( requestCode, resultCode, data );
	}

	/**
	 * Order matters. State is restored first so requestingUpdates is right, and the client,
	 * request, callback and settings client must exist before onResume or checkLocationSettings
	 * use them.
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		// Attivazione geolocalizzazione
		restoreValuesFromBundle( savedInstanceState );
		buildGoogleApiClient();
		createLocationRequest();
		createLocationCallback();
		createSettingsClient();
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		return super.onCreateOptionsMenu( menu );
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		// Unregister the location provider broadcast receiver
		unregisterPushReceiver();

		// Updates are removed only once the client exists.
		if( fusedClient != null )
		{
			stopLocationUpdates();
		}
	}

	/**
	 * One granted entry is enough. Empty grantResults means the request was interrupted and
	 * records no grant.
	 */
	@Override
	public void onRequestPermissionsResult(
			int requestCode, String[] permissions, int[] grantResults )
	{
		super.onRequestPermissionsResult( requestCode, permissions, grantResults );
		boolean granted = false;
		if( requestCode == 11 )
		{
			// Received permission result for location permission.
			if( grantResults.length > 0 )
			{
				for( int result : grantResults )
				{
					if( result == PackageManager.PERMISSION_GRANTED )
					{
						markPermissionGranted();
						granted = true;
					}
				}
				if( !granted )
				{
					setPermissionGranted( false );
				}
			}
			else
			{
				setPermissionGranted( false );
			}
			if( granted )
			{
				onLocationPermissionGranted();
			}
			else
			{
				onLocationPermissionDenied( permissions.length > 0 && !shouldShowRequestPermissionRationale( permissions[0] ) );
			}
		}
	}

	protected void onLocationPermissionGranted()
	{
	}

	protected void onLocationPermissionDenied( boolean neverAskAgain )
	{
	}

	/**
	 * requestingUpdates is unboxed below, so it must never be null. Updates restart on every
	 * resume while it is true.
	 */
	@Override
	public void onResume()
	{
		super.onResume();

		// Register for location provider changes
		registerLogoutReceiver();

		// Rileva cambiamenti fatti a mano per la localizzazione
		if( requestingUpdates )
		{
			startLocationUpdates();
		}

	}

	/**
	 * Keys are read back by restoreValuesFromBundle. lastLocation may be null.
	 */
	@Override
	public void onSaveInstanceState( Bundle savedInstanceState )
	{
		savedInstanceState.putBoolean( "requesting-location-updates-key",
				requestingUpdates );
		savedInstanceState.putParcelable( "location-key", lastLocation );
		super.onSaveInstanceState( savedInstanceState );
	}


	@Override
	public void onStart()
	{
		super.onStart();

		// Shown on every start unless gpsAlertSuppressed is set.
		if( ( !hasLocationPermission2() || !isGpsEnabled() ) && !gpsAlertSuppressed )
		{
			showSlideDownMessage( getString( R.string.gps_error_alert ) );
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}
}
