package org.syroto.mobile.android.m2ppay;

import response.RegisterInitResponse;
import response.RegisterResponse;
import response.ServiceResponse;
import response.UpdateResponse;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import model.DeviceInfo;
import model.LibConfig;
import model.OperationResult;

import com.nimbusds.jose.JOSEObjectType;

import provider.AppContextProvider;

import exceptions.RequestException;

import java.security.KeyPair;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import core.ApiClient;
import solrabex.payment.OrderService;
import solrabex.payment.PaymentUtils;
import solrabex.payment.SecureKeyStore;

import resources.StringResources;

/**
 * Simple Wrapper class to the API. This class allows you to get a reference to
 * JOD once and the Activation of JOD on the device
 */
public final class M2PPayLibrary {

    /**
     * Defines the M2PPayLibrary environment.
     *
     */
    public enum Environment2 {
        /**
         * Development environment.
         */
        DEV,

        /**
         * Staging environment.
         */
        STAGE,

        /**
         * Production (Live) environment.
         */
        PROD
    };

	
	public AppContextProvider settings;
	public static M2PPayLibrary instance;
	/**
	 * These static fields are filled by init(). Operations return an error or null until
	 * initialized is true.
	 */
	public static boolean initialized = false;
	public static String clientId;
	public static String apiKey;
	public static String serverUrl;
	public static String appKey;
	public static String productName = "m2ppay";
	
	public static String libVersion = "0";
	
	public M2PPayLibrary(Context ctx) throws Exception{
		if(ctx == null){
			throw new Exception("Il Contesto deve essere valido!");
		}
		settings = AppContextProvider.getInstance();
		// Only the application context is kept, so the singleton does not hold an Activity.
		settings.setContext(ctx.getApplicationContext());
		readLibVersion(ctx);
	}
	
	/**
	 * The first context wins; later calls return the same instance and ignore ctx. The method is
	 * synchronized so that concurrent first calls create only one instance.
	 */
	public static final synchronized M2PPayLibrary getInstance(Context ctx) throws Exception{
		if (instance == null){
			instance = new M2PPayLibrary(ctx);
		}
		return instance;
	}
	
	/**
	 * Same envelope as activate, with purpose "update" and the device string under "x-device". A00
	 * means uninitialized, U01 a null or non-zero reply, and U00 any exception.
	 */
	private final synchronized OperationResult sendUpdate(String extendedDevice){
		OperationResult ret = new OperationResult();
		
		//La libreria non è stata inizializzata
    	if(!initialized){
    		ret.setCode(-1);
    		ret.setMessage("CODE_A00");
    		return ret;
    	}

		try {
			SecureKeyStore secureStore = new SecureKeyStore(settings.getContext());
		
			// Recupero la public key del server
			byte[] pubKeyServer = secureStore.getServerPublicKey();
			
			// Recupera la chiave segreta HMAC [KeyStore]
			String secret = secureStore.getSecretKey();
				
			//Recupero UUID [KeyStore]
			String uuid = secureStore.getUuid();
				
			// Calcolo l'hash SHA-256 dell'UUID
			byte[] sha256UUID = PaymentUtils.sha256(uuid.getBytes());
				
			//Genero un intero casuale (moving factor)
			int movingFactor = new SecureRandom().nextInt();
				
			//Genero l'OTP utilizzando la chiave segreta e l'intero
			String otp = PaymentUtils.generateOtp(secret, movingFactor);
				
			//Genero un UUID (jti della richiesta)
			String jti = UUID.randomUUID().toString();

		    Map<String, Object> fields = new HashMap<String, Object>();
		    fields.put("x-device", extendedDevice);
		    // Costruiamo il JWT con i claims richiesti
		    Map<String, Object> otp_specs = new HashMap<String, Object>();
			otp_specs.put("movingFactor", movingFactor);
		    otp_specs.put("otp", otp);
		    otp_specs.put("type", "HMAC-SHA1");
		    Map<String, Object> payload = new HashMap<String, Object>();
		    payload.put("data", fields);
		    payload.put("otp-specs", otp_specs);
		    Map<String, String> extraHeader = new HashMap<String, String>();
		    // NO_WRAP keeps the header value on one line; 32 hash bytes become 44 Base64
		    // characters.
		    extraHeader.put("kid-sha256", Base64.encodeToString(sha256UUID, Base64.NO_WRAP));

		    // Costruiamo il content (signed) & associated metadata (header)
		    String signed = PaymentUtils.encryptJwe(uuid,PaymentUtils.buildJwtClaims(M2PPayLibrary.clientId, "update", jti, payload, extraHeader).toString(),pubKeyServer, JOSEObjectType.JWT);

		    // Ora invio la richiesta al server
			UpdateResponse jwtResponse = ApiClient.sendUpdate(M2PPayLibrary.serverUrl, signed);

			if(jwtResponse == null || !"0".equals(jwtResponse.getResultCode())){
	    		ret.setCode(-1);
	    		ret.setMessage("CODE_U01");
	    		return ret;	
			}	
			
			ret.setCode(0);
			
		} catch (Exception e) {
			ret.setCode(-1);
    		ret.setMessage("CODE_U00");
		}
		return ret;
	}
		    
	/**
	 * Same envelope as sendUpdate, but with an empty purpose and string values. Exceptions
	 * propagate to the caller.
	 */
	private String buildSignedRequest(Map<String,String> fields) throws Exception{
		SecureKeyStore secureStore = new SecureKeyStore(settings.getContext());
	
		// Recupero la public key del server
		byte[] pubKeyServer = secureStore.getServerPublicKey();
		
		// Recupera la chiave segreta HMAC [KeyStore]
		String secret = secureStore.getSecretKey();
			
		//Recupero UUID [KeyStore]
		String uuid = secureStore.getUuid();
			
		// Calcolo l'hash SHA-256 dell'UUID
		byte[] sha256UUID = PaymentUtils.sha256(uuid.getBytes());
			
		//Genero un intero casuale (moving factor)
		int movingFactor = new SecureRandom().nextInt();
			
		//Genero l'OTP utilizzando la chiave segreta e l'intero
		String otp = PaymentUtils.generateOtp(secret, movingFactor);
			
		//Genero un UUID (jti della richiesta)
		String jti = UUID.randomUUID().toString();

	    // Costruiamo il JWT con i claims richiesti
	    Map<String, Object> otp_specs = new HashMap<String, Object>();
		otp_specs.put("movingFactor", movingFactor);
	    otp_specs.put("otp", otp);
	    otp_specs.put("type", "HMAC-SHA1");
	    Map<String, Object> payload = new HashMap<String, Object>();
	    payload.put("data", fields);
	    payload.put("otp-specs", otp_specs);
	    Map<String, String> extraHeader = new HashMap<String, String>();
	    extraHeader.put("kid-sha256", Base64.encodeToString(sha256UUID, Base64.NO_WRAP));

	    // Costruiamo il content (signed) & associated metadata (header)
	    return PaymentUtils.encryptJwe(uuid,PaymentUtils.buildJwtClaims(M2PPayLibrary.clientId, "", jti, payload, extraHeader).toString(),pubKeyServer, JOSEObjectType.JWT);
	}

	/**
	 * A JSONException from here ends as CODE_J04 in startTransaction.
	 */
	private Map<String,String> toStringMap(JSONObject json) throws JSONException{
		HashMap<String, String> map = new HashMap<String, String>();
		for(Iterator<String> it = json.keys();it.hasNext();){
			String key = it.next();
			map.put(key, json.getString(key));
		}
		return map;
		
	}
	
	/**
	 * Bundle getters return 0 or null for a key of another type, so the float, string and int
	 * forms are tried in turn. Manifest value 1.5 gives "1.5" and 2 gives "2". With no meta-data,
	 * the NullPointerException is caught and libVersion stays "0".
	 */
	private void readLibVersion(Context ctx){
		try{
			Bundle metaData = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
			float libVer = metaData.getFloat("m2ppayLibVersionName");
			if(libVer > 0){
				libVersion = String.valueOf(libVer);
				return;
			}
			String stringVer = metaData.getString("m2ppayLibVersionName");
			if(stringVer != null){
				libVersion = stringVer;
				return;
			}
			int intVer = metaData.getInt("m2ppayLibVersionName");
			if(intVer > 0){
				libVersion = String.valueOf(intVer);
				return;
			}

		}catch (PackageManager.NameNotFoundException e) {
			e.getMessage();
		}catch (NullPointerException npe) {
			npe.getMessage();
		}
	}
    

	/**
	 * Returns "uuid:otp:movingFactor", or null when the library is uninitialized or the key or
	 * uuid is missing or empty. Any exception is rethrown with a CODE_X01 prefix, including one
	 * from building the store before the initialized check.
	 */
	private final synchronized String generateOtpToken() throws Exception {
		
		try{
			SecureKeyStore secureStore = new SecureKeyStore(settings.getContext());
			
	    	//La libreria non è stata inizializzata
	    	if(!initialized){
	    		return null;
	    	}
	    		               	
	    	String sharedKey = secureStore.getSecretKey();    	
	    	if(sharedKey == null || "".equals(sharedKey)){
	    		return null;
	    	}
	    		    	
	    	String uuid = secureStore.getUuid();
	    	if(uuid == null || "".equals(uuid)){
	    		return null;
	    	}		
	        
	    	int movingFactor = new SecureRandom().nextInt();
	        	        
	    	// Viene generata l'otp                    
			return uuid+":"+PaymentUtils.generateOtp(sharedKey,movingFactor)+":"+movingFactor;
			
		}catch (Exception ex) {
			throw new Exception("CODE_X01:Fallita la generazione dell'OTP. Necessaria registrazione dell'app - "+ex.getLocalizedMessage());
		} 
    	
    }

    
    
    /**
     * Returns null on any failure, which init reports as CODE_I01. env must be exactly DEV, STAGE
     * or PROD, or valueOf throws. skipSSL is true only for "true", in any letter case.
     */
    private LibConfig loadConfig() {
    	LibConfig libConfig = new LibConfig();
    	try {
    		AppContextProvider settings = AppContextProvider.getInstance();
			Context context = settings.getContext();
			
			Environment2 env = Environment2.valueOf(context.getResources().getString(StringResources.org_syroto_mobile_android_m2ppay_env));
			String skipSSL = context.getResources().getString(StringResources.org_syroto_mobile_android_m2ppay_skipSSL);
			String appName = context.getResources().getString(StringResources.org_syroto_mobile_android_m2ppay_appName);
			String appId = context.getResources().getString(StringResources.org_syroto_mobile_android_m2ppay_appId);
	        String appRegisterURL = context.getResources().getString(StringResources.org_syroto_mobile_android_m2ppay_registryUrl);
	        String ppayPaymentURL = context.getResources().getString(StringResources.org_syroto_mobile_android_m2ppay_ppayServiceUrl);
			
			libConfig.setAppName(appName);
			libConfig.setAppId(appId);
	        libConfig.setRegistryUrl(appRegisterURL);
	        libConfig.setPpayServiceUrl(ppayPaymentURL);
			    	    			
			// PREPARAZIONE DELL'APPLICATION CONTEXT
			AppContextProvider.getInstance().setContext(context.getApplicationContext());
			AppContextProvider.getInstance().setSkipSsl(new Boolean(skipSSL));
			AppContextProvider.getInstance().setEnvironment(env);
				
			return libConfig;
		} catch (Exception e) {
			e.getLocalizedMessage();
			return null;
		}
		
    }
    
    /**
     * Activates the device
     * 
     * @return the result of the operation: code <b>0</b> if successful, <b>-1</b> with an error code if it fails.
     */
     public final synchronized OperationResult activate () {
    	OperationResult ret = new OperationResult();
    	
    	//La libreria non è stata inizializzata
    	if(!initialized){
    		ret.setCode(-1);
    		ret.setMessage("CODE_A00");
    		return ret;
    	}

		try {
			SecureKeyStore secureStore = new SecureKeyStore(settings.getContext());
	
			// Recupero la public key del server
			byte[] pubKeyServer = secureStore.getServerPublicKey();
				
			// Recupera la chiave segreta HMAC (generata precedentemente)
			String secret = secureStore.getSecretKey();
				
			//Recupero UUID (generato precedentemente)
			String uuid = secureStore.getUuid();
				
			// Calcolo l'hash SHA-256 dell'UUID
			byte[] sha256UUID = PaymentUtils.sha256(uuid.getBytes());
				
			//Genero un intero casuale (moving factor)
			int movingFactor = new SecureRandom().nextInt();
				
			//Genero l'OTP utilizzando la chiave segreta e l'intero
			String otp = PaymentUtils.generateOtp(secret, movingFactor);
				
			//Genero un UUID (solo per l'ACTIVATION)
			String jti = UUID.randomUUID().toString();

		    // Costruiamo il JWT con i claims richiesti
			Map<String, Object> fields = new HashMap<String, Object>();
		    Map<String, Object> otp_specs = new HashMap<String, Object>();
			otp_specs.put("movingFactor", movingFactor);
		    otp_specs.put("otp", otp);
		    otp_specs.put("type", "HMAC-SHA1");
		    Map<String, Object> payload = new HashMap<String, Object>();
		    payload.put("data", fields);
		    payload.put("otp-specs", otp_specs);
		    Map<String, String> extraHeader = new HashMap<String, String>();
		    extraHeader.put("kid-sha256", Base64.encodeToString(sha256UUID, Base64.NO_WRAP));

		    // Costruiamo il content (signed) & associated metadata (header)
		    String signed = PaymentUtils.encryptJwe(uuid,PaymentUtils.buildJwtClaims(M2PPayLibrary.clientId, "activation", jti, payload, extraHeader).toString(),pubKeyServer, JOSEObjectType.JWT);

		    // Ora invio la richiesta al server
			UpdateResponse jwtResponse = ApiClient.sendActivation(M2PPayLibrary.serverUrl, signed);

			if(jwtResponse == null){
	    		ret.setCode(-1);
	    		ret.setMessage("CODE_A02");
	    		return ret;	
			}
			if(!"0".equals(jwtResponse.getResultCode())){
				ret.setCode(-1);
	    		ret.setMessage("CODE_A01");
	    		return ret;
			}
						
			//SE RITORNA SUCCESSO SETTO L'FLAG NELLA STORE COME ATTIVATO
			secureStore.markActivated();
			ret.setCode(0);
			
		} catch (Exception e) {
			ret.setCode(-1);
    		ret.setMessage("CODE_A09");
		}
		
		return ret;
	}
     
     
     /**
 	 * Method for request the secret key necessary to generate the token 
     * for the OTP authentication.
     *  
     * 
     */
     public final synchronized OperationResult register(byte[] verifierBytes) {
 		OperationResult ret = new OperationResult();
    	
    	//La libreria non è stata inizializzata
    	if(!M2PPayLibrary.initialized){
    		ret.setCode(-1);
    		ret.setMessage("CODE_RR0");
    		return ret;
    	}

    			try {
    				String body = null;
    				SecureKeyStore secureStore = new SecureKeyStore(settings.getContext());
    				
    				// Recupero la public key del server
        			byte[] pubKeyServer = secureStore.getServerPublicKey();
        			
        			//Genero la coppia di chiavi dell'app
        			KeyPair keyPair = PaymentUtils.generateRsaKeyPair();	
        			byte[] pubAppKey = keyPair.getPublic().getEncoded();
        			byte[] privAppKey = keyPair.getPrivate().getEncoded();
        			
        			String jti = UUID.randomUUID().toString();
        			Map<String, Object> fields = new HashMap<String, Object>();
        			// new String uses the default charset, which is UTF-8 on Android.
        			fields.put("initCodeVerifier", new String(verifierBytes));
        			String hashedAndroidId = PaymentUtils.getHashedAndroidId();
        			// The format is "<hashed id>::<payment session>", the same string init builds
        			// for updates.
        			String extendedDevice = hashedAndroidId+"::"+PaymentUtils.createPaymentSession(settings.getContext()).toString();
        			fields.put("xdevice", extendedDevice);
        			String encodedPubAppKey = Base64.encodeToString(pubAppKey, Base64.NO_WRAP);
        			fields.put("pubAppKey",encodedPubAppKey);
        			Map<String, Object> payload = new HashMap<String, Object>();
        			payload.put("data", fields);
        			
        			// No uuid or kid header exists before registration, hence the null arguments.
        			body = PaymentUtils.encryptJwe(null,PaymentUtils.buildJwtClaims(M2PPayLibrary.clientId, "register", 
        					jti, payload, null).toString(),pubKeyServer, JOSEObjectType.JWT);
        			
        			RegisterResponse jwtResponse = ApiClient.sendRegistration(M2PPayLibrary.serverUrl, body);

    				// Devo controllare la validità della firma!
    				
    				if(jwtResponse == null){
    		    		ret.setCode(-1);
    		    		ret.setMessage("CODE_RR2");
    		    		return ret;	
    				}
    				
    				if(!"0".equals(jwtResponse.getResultCode())){
    					ret.setCode(-1);
    					if(jwtResponse.getError()!=null){
    						ret.setMessage(jwtResponse.getError().getMessage());
    					}else{
    						ret.setMessage("CODE_RR1");
    					}
    					
    		    		return ret;
    				}

    				//Decrypt JWE
    				String responseEnvelope = jwtResponse.getPayload();
    				
    				if(responseEnvelope == null || "".equals(responseEnvelope)){
    					ret.setCode(-1);
    		    		ret.setMessage("CODE_RR1");
    		    		return ret;
    				}
    				
    				//Recupero l'UUID di questa registrazione
    			    JSONObject jweJSonObject = PaymentUtils.decryptJweToJson(responseEnvelope, privAppKey);

    			    if(jweJSonObject == null){
    			    	ret.setCode(-1);
    		    		ret.setMessage("CODE_RR3");
    		    		return ret;
    			    }
    			    
    					
    			    // On Android, getString throws on a missing key, which ends in CODE_RR9. This
    			    // check therefore catches empty values.
    			    String otpSecretKey = jweJSonObject.getString("otpSecretKey");
    			    String libUuid = jweJSonObject.getString("lib-uuid");
    			    
    			    if(otpSecretKey == null || "".equals(otpSecretKey) || libUuid == null || "".equals(libUuid)){
    			    	ret.setCode(-1);
    		    		ret.setMessage("CODE_RR4");
    		    		return ret;
    			    }
    			        			    
    			    boolean bStoreUuid = secureStore.storeSecretKeyAndUuid(otpSecretKey, libUuid);
    			    boolean bStoreKeyPair = secureStore.storeAppKeyPair(pubAppKey, privAppKey);
    			    
    			    //Try to store deviceInfo
        			DeviceInfo deviceInfo = PaymentUtils.collectDeviceInfo(settings.getContext());
    				// Salvataggio della latestDeviceInfo
        			secureStore.saveDeviceInfo(deviceInfo);
    			    
    			    if(!bStoreUuid || !bStoreKeyPair){
    			    	ret.setCode(-1);
    		    		ret.setMessage("CODE_RR5");
    		    		return ret;
    			    }
    			    
    			    ret.setCode(0);
    					
    			} catch (Exception e) {
    				ret.setCode(-1);
    				ret.setMessage("CODE_RR9");
    			}
    			
    			return ret;
	}
   	 
    /**
 	 * Starts the registration of the device.
     *  
     * @param input contiene il codeChallenge per la registrazione
     * @param token token dell'utente
     * @return the result of the operation: code <b>0</b> if successful, <b>-1</b> with an error code if it fails.
     */
     public final synchronized OperationResult registerInit(byte[] input, String token) {
 		OperationResult ret = new OperationResult();

    	//La libreria non è stata inizializzata
    	if(!initialized){
    		ret.setCode(-1);
    		ret.setMessage("CODE_R00");
    		return ret;
    	}

    			try {
    				SecureKeyStore secureStore = new SecureKeyStore(settings.getContext());		
    				
    				RegisterInitResponse jwtResponse = ApiClient.sendRegisterInit(M2PPayLibrary.serverUrl, clientId, M2PPayLibrary.apiKey, M2PPayLibrary.productName, input, token);	

    				// Devo controllare la validità della firma!
    				
    				if(jwtResponse == null){
    		    		ret.setCode(-1);
    		    		ret.setMessage("CODE_R02");
    		    		return ret;	
    				}
    				if(!"0".equals(jwtResponse.getResultCode())){
    					ret.setCode(-1);
    					if(jwtResponse.getError()!=null){
    						ret.setMessage(jwtResponse.getError().getMessage());
    					}else{
    						ret.setMessage("CODE_R01");
    					}
    		    		return ret;
    				}
    				try {
    					boolean bStore = secureStore.storeServerPublicKey(Base64.decode(jwtResponse.getPayload(), Base64.NO_WRAP));
    					if(!bStore){
    						throw new Exception("RegisterInit : Impossibile eseguire il salvataggio dei dati ottenuti.");
    					}
						ret.setCode(Integer.parseInt(jwtResponse.getResultCode()));
						
					} catch (Exception e) {
						e.printStackTrace();
						ret.setCode(-1);
	    				ret.setMessage("CODE_H01");
	    				return ret;
					}
    					
    			} catch (Exception e) {
    				ret.setCode(-1);
    				ret.setMessage("CODE_R09");
    			}
    			
    			return ret;
	}

	
    /** 
     * api doPayment  
     *   
     */
	public final synchronized OperationResult startTransaction(HashMap<String,String> fields) {
 		OperationResult ret = new OperationResult();
    	//La libreria non è stata inizializzata
    	if(!initialized){
    		ret.setCode(-1);
    		ret.setMessage("CODE_P00");
    		return ret;
    	}
		// Valutare la presenza del post-android
    	if(!PaymentUtils.isMasterpassAvailable(AppContextProvider.getInstance().getContext())) {
	        ret.setCode(-1);
	        ret.setMessage("CODE_P01");
    		return ret;
    	}

    	try {
			ServiceResponse jwtResponse = OrderService.executeOrderRequest(M2PPayLibrary.appKey, fields, clientId);
			if(jwtResponse == null) {
		        ret.setCode(-1);
		        ret.setMessage("CODE_P02");
	    		return ret;
			}
			if(!"0".equals(jwtResponse.getResultCode())) {
		        ret.setCode(-1);
		        ret.setMessage("CODE_P02");
	    		return ret;
			}
			Context ctx = AppContextProvider.getInstance().getContext();
			JSONObject rJson = jwtResponse.getPayload();
			if(rJson == null){
		        ret.setCode(-1);
		        ret.setMessage("CODE_P04");
	    		return ret;
			}
			// The order payload is flattened to strings and wrapped in an encrypted request, and
			// that string is what the extra carries as transactionId.
			String transactionId = buildSignedRequest(toStringMap(rJson));

			Intent intent = new Intent();
			intent.setClass(ctx, NoShowAct.class);
			// The context here is the application context. From API 28, starting an Activity from
			// a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws, which would end in
			// CODE_J03.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("transactionId", transactionId);
			ctx.startActivity(intent);
				
		} catch (JSONException e) {
			ret.setCode(-1);
			ret.setMessage("CODE_J04");
    		return ret;
		} catch (RequestException e) {
			ret.setCode(-1);
    		ret.setMessage("CODE_J01");
    		return ret;
		} catch (Exception e) {
			ret.setCode(-1);
    		ret.setMessage("CODE_J03");
    		return ret;
		}
    	ret.setCode(0);
		return ret;
	}

	
	 /**
     * Method for init
     *  
     * 
     * @return the result of the operation: code <b>0</b> if successful, <b>-1</b> with an error code if it fails.
     */
    public final synchronized OperationResult init() {
    	OperationResult reg = new OperationResult();
    	
	    	try {
				LibConfig props = loadConfig();
				
				if(props == null){
					throw new Exception("ERROR READING PROPERTIES FILE!");
				}
				
				M2PPayLibrary.clientId = props.getAppId();
				M2PPayLibrary.apiKey = props.getAppName();
				M2PPayLibrary.serverUrl = props.getRegistryUrl();
				M2PPayLibrary.appKey = props.getPpayServiceUrl();
				
				// initialized is set before the certificates and the activation check, so a result
				// of CODE_I02 still leaves the library usable for ensureRegistered, which needs
				// initialization but not activation.
				initialized = true;
					
				// Aggiungere il certificato Root CA (delle chiamate REST) all'application context
		        settings.addRootCertificate("certificates/globalsign_rsa_ov_ssl_ca_2018.cer");	
		        settings.addAppCertificate("certificates/appregistry_mobile_poste_it.cer");
				
		        // A missing payment app is only a warning here; startTransaction is where it
		        // becomes a CODE_P01 failure.
		        if(!PaymentUtils.isMasterpassAvailable(settings.getContext()))
	    			reg.setWarning("CODE_P01");
		        
		        SecureKeyStore secureStore = new SecureKeyStore(settings.getContext());

		       	if(!secureStore.isActivated())  {
		        	reg.setCode(-1);
        		    reg.setMessage("CODE_I02");
        		    return reg;
		        } 	
		       	   
				//RECUPERO LE INFO DEL DEVICE SALVATE
		       		DeviceInfo storedDeviceInfo = secureStore.getDeviceInfo();					

	                DeviceInfo latestDeviceInfo = PaymentUtils.collectDeviceInfo(settings.getContext());
	                    
	                // No update is sent when no device info is stored yet or nothing changed. The
	                // stored info is replaced only after the update succeeds, so a failed update
	                // is retried on the next init.
	                if(storedDeviceInfo != null && !latestDeviceInfo.equals(storedDeviceInfo)){
	                	//GENERATE A TOKEN
	                    generateOtpToken();
					    // UPDATE HERE
						String hashedAndroidId = PaymentUtils.getHashedAndroidId();
						String extendedDevice = hashedAndroidId+"::"+PaymentUtils.createPaymentSession(settings.getContext()).toString();
					    OperationResult resport = sendUpdate(extendedDevice);
						
						if(resport == null){
			        		reg.setCode(-1);
			        		return reg;
						}
						
						if(resport.getCode() != 0){
			        		reg.setCode(-1);
			        		if(resport.getMessage()!=null){
			        			reg.setMessage(resport.getMessage());
			        		}
							return reg;
						}
						secureStore.saveDeviceInfo(latestDeviceInfo);
	                }
		        
			}catch (Exception e) {
				e.getLocalizedMessage();
				reg.setCode(-1);
				reg.setMessage("CODE_I01");
				return reg;
			}

	        
			reg.setCode(0);
        return reg;
    }
    
    /**
     * This method all-in-one activate and register the library
     *  
     * @param inputCodechallenge token passed to the registration init
     * @return <b>-1</b> if operation fails, <b>0</b> if activation has been successful 
     */
     public final synchronized OperationResult ensureRegistered (String inputCodechallenge) {
    	OperationResult ret = new OperationResult();
    	
    	//La libreria non è stata inizializzata
    	if(!initialized){
    		ret.setCode(-1);
    		ret.setMessage("CODE_R00");
    		return ret;
    	}

    	if(inputCodechallenge == null || "".equals(inputCodechallenge)){
    		ret.setCode(-1);
    		ret.setMessage("CODE_R09");
    		return ret;
    	}

		try {
			SecureKeyStore secureStore = new SecureKeyStore(settings.getContext());				
		    if(secureStore.isActivated()) {
				ret.setCode(0);
		    	return ret;
			}
			
			// registerInit gets the Base64 of the SHA-256 of this nonce, and register later sends
			// the nonce itself, so both calls must use the same nonce. SHA-256 gives 32 bytes,
			// which Base64 without wrapping turns into 44 characters.
			byte[] nonce = PaymentUtils.generateUuidBytes();
			
			byte[] codehallenge = PaymentUtils.sha256(nonce);
			byte[] codeVerifier = Base64.encode(codehallenge, Base64.NO_WRAP);
			final String token = UUID.randomUUID().toString();
			
			OperationResult initResult = registerInit(codeVerifier, inputCodechallenge);
			if(initResult.getCode() != 0) 
				return initResult;
			
			new OperationResult();
			OperationResult registerResult = register(nonce);
			if(registerResult.getCode() != 0) 
				return registerResult;
			
			ret =  activate();
			
		} catch (Exception e) {
			ret.setCode(-1);
			ret.setMessage("CODE_G00");
			e.printStackTrace();
		}
		
		return ret;
	}
    
}
