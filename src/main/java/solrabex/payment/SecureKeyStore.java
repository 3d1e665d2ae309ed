/*
 * Persists the device's keys, secret and UUID, together with device details and an activation
 * flag, for the payment flow. Keys, secret and UUID sit in an UBER KeyStore file in the app's
 * files directory. Each one is stored as the extension payload of a self-signed certificate from
 * PaymentUtils.createCertificate, and the getters read that extension back and strip a fixed-size
 * header. Until the first save, loads read a bundled asset instead of the file. Device details and
 * the activation flag live in private SharedPreferences under a matching name.
 */
package solrabex.payment;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Calendar;

import model.DeviceInfo;
import security.codec.TextCodec;

import org.spongycastle.asn1.x509.Extension;

/**
 * Archiviazione persistente e protetta delle chiavi e dei riferimenti necessari alle operazioni di pagamento
 * 
 */
public class SecureKeyStore {

	/**
	 * Used to load and store the file copy; the bundled asset is read with a null password.
	 */
	public static final char[] keystorePassword = new char[] { 'C', 'H', 'A', 'N', 'G', 'E', '_', 'M', 'E' };

	/**
	 * Set from the passed context's getApplicationContext in the constructor.
	 */
	public Context appContext;

	/**
	 * A null context throws here, so the other methods use appContext without a check.
	 */
	public SecureKeyStore(Context context) throws Exception {
		if (context != null) {
			this.appContext = context.getApplicationContext();
		} else
			throw new Exception("Contesto non valido!");
	}

	/**
	 * Rewrites the whole file. Every checked failure is printed and rethrown unchecked, and the
	 * public store methods catch it and return false.
	 */
	private void saveKeyStore(KeyStore ks) {
		try {
			File keyStoreFile = new File(appContext.getFilesDir(), "M2PP_HOLDER.ubr");
			FileOutputStream fos = new FileOutputStream(keyStoreFile);
			try {
				ks.store(fos, keystorePassword);
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException fne) {
			fne.printStackTrace();
			throw new RuntimeException(fne);
		} catch (CertificateException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (KeyStoreException ke) {
			ke.printStackTrace();
			throw new RuntimeException(ke);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	private SharedPreferences getPreferences() {
		SharedPreferences prefs = appContext.getSharedPreferences("M2PP_HOLDER", Context.MODE_PRIVATE);
		return prefs;
	}

	private KeyStore loadKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException,
			IOException {
		// UBER is a keystore type from the Bouncy Castle family of providers, which PaymentUtils
		// registers in its static block.
		KeyStore keyStore = KeyStore.getInstance("UBER");
		File f = new File(appContext.getFilesDir(), "M2PP_HOLDER.ubr");
		// Once a save has created the file, only the file is read, so entries from the asset
		// survive only through the copy written by that first save.
		if (!f.exists()) {
			// primo avvio: keystore iniziale dagli asset
			InputStream is = appContext.getAssets().open("M2PP_HOLDER.ubr", 0);
			try {
				keyStore.load(is, null);
			} finally {
				is.close();
			}
		} else {
			FileInputStream fis = new FileInputStream(f);
			try {
				keyStore.load(fis, keystorePassword);
			} finally {
				fis.close();
			}
		}
		return keyStore;
	}

	/**
	 * verifica se l'attivazione è stata registrata
	 * 
	 * @return true se il flag ACTIVATED è impostato, false altrimenti o in
	 *         caso di errore
	 */
	public boolean isActivated() {
		boolean activated = false;

		try {
			SharedPreferences prefs = getPreferences();
			activated = prefs.getBoolean("ACTIVATED", false);
		} catch (Exception ke) {
			ke.printStackTrace();
		}

		return activated;
	}

	/**
	 * Salva le informazioni del device
	 * 
	 * @return true se il salvataggio è andato a buon fine, false altrimenti
	 */
	public boolean saveDeviceInfo(DeviceInfo deviceInfo) {
		// TSTAMP records when the info was saved, not when it was collected. The result of commit
		// is ignored, so true means only that no exception occurred; a null deviceInfo returns
		// false.
		try {
			if (deviceInfo != null) {
				SharedPreferences prefs = getPreferences();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putLong("TSTAMP", Calendar.getInstance().getTimeInMillis());
				editor.putString("APPVERSION",deviceInfo.getAppVersion());
				editor.putString("OSVERSION",deviceInfo.getOsVersion());
				editor.putString("MODEL",deviceInfo.getModel());
				editor.putBoolean("ROOTED",deviceInfo.isRooted());
				editor.commit();
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Salvataggio della secret key e dello UUID del dispositivo
	 */
	public boolean storeSecretKeyAndUuid(String sk, String uuid) {

		// sk is decoded with TextCodec before storage and uuid is stored as its default-charset
		// bytes. That is why getSecretKey re-encodes with TextCodec and getUuid decodes as UTF-8.
		if (sk == null || "".equals(sk) || uuid == null || "".equals(uuid)) {
			return false;
		}

		try {
			KeyStore keyStore = loadKeyStore();

			// SK and UUID go out in a single save, so an exception before saveKeyStore leaves both
			// entries as they were.
			X509Certificate certSk = PaymentUtils.createCertificate(TextCodec.decode(sk), "skName");
			keyStore.setCertificateEntry("SK", certSk);

			X509Certificate certUuid = PaymentUtils.createCertificate(uuid.getBytes(), "uidName");
			keyStore.setCertificateEntry("UUID", certUuid);

			saveKeyStore(keyStore);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Salvataggio della chiave pubblica del server Solrabex destinata ai
	 * messaggi in JWE
	 */
	public boolean storeServerPublicKey(byte[] serverPublicKey) {
		// Replaces any earlier SERVER_PUBKEY entry. The bytes are kept as given, and
		// PaymentUtils.parsePublicKey later reads them as an X.509 key.
		if (serverPublicKey != null) {
			try {
				KeyStore keyStore = loadKeyStore();
				X509Certificate cert = PaymentUtils.createCertificate(serverPublicKey, "servPubkName");
				keyStore.setCertificateEntry("SERVER_PUBKEY", cert);
				saveKeyStore(keyStore);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Salvataggio delle chiavi del dispositivo. La chiave privata
	 * è fornita in formato DER
	 */
	public boolean storeAppKeyPair(byte[] appPublicKey, byte[] appPrivateKey) {
		// Both arrays must be non-null, and both entries are written in one save.
		if (appPublicKey != null && appPrivateKey != null) {
			try {
				KeyStore keyStore = loadKeyStore();

				X509Certificate certPubkey = PaymentUtils.createCertificate(appPublicKey, "appPubkName");
				keyStore.setCertificateEntry("APP_PUBKEY", certPubkey);

				X509Certificate certPrivkey = PaymentUtils.createCertificate(appPrivateKey, "appPrivkName");
				keyStore.setCertificateEntry("APP_PRIVKEY", certPrivkey);

				saveKeyStore(keyStore);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Recupera la chiave privata del dispositivo, in formato DER
	 */
	public byte[] getAppPrivateKeyBytes() {
		try {
			// A missing entry returns null. A certificate without the extension makes
			// initialPrivKey null, and that exception path also returns null.
			KeyStore keyStore = loadKeyStore();
			X509Certificate cert = (X509Certificate) keyStore.getCertificate("APP_PRIVKEY");
			// scarta i byte di intestazione dell'extensionValue
			if (cert != null) {
				byte[] initialPrivKey = cert.getExtensionValue(Extension.cRLNumber.getId());
				// Drops a fixed 4-byte prefix, e.g. a 1220-byte extension value gives a 1216-byte
				// key for PaymentUtils.parsePrivateKey.
				byte[] privKeyBytes = new byte[initialPrivKey.length - 4];
				int i = 4;
				while (i < initialPrivKey.length) {
					privKeyBytes[i - 4] = initialPrivKey[i];
					i++;
				}
				return privKeyBytes;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Restituisce le informazioni raccolte sul dispositivo
	 */
	public DeviceInfo getDeviceInfo() {
		// Missing keys fall back to 0, empty strings and false, so a store that never saved device
		// info returns a blank DeviceInfo; null comes only from an exception.
		DeviceInfo deviceInfo = new DeviceInfo();
		try {
			SharedPreferences prefs = getPreferences();
			deviceInfo.setTimestamp(prefs.getLong("TSTAMP", 0L));
			deviceInfo.setAppVersion(prefs.getString("APPVERSION", ""));
			deviceInfo.setOsVersion(prefs.getString("OSVERSION", ""));
			deviceInfo.setModel(prefs.getString("MODEL", ""));
			deviceInfo.setRooted(prefs.getBoolean("ROOTED", false));
			return deviceInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Restituisce la secret key del dispositivo
	 */
	public String getSecretKey() {
		String sk = null;
		try {
			KeyStore keyStore = loadKeyStore();
			X509Certificate skCert = (X509Certificate) keyStore.getCertificate("SK");
			// scarta i byte di intestazione dell'extensionValue
			if (skCert != null) {
				byte[] initialPubKey = skCert.getExtensionValue(Extension.cRLNumber.getId());
				// Drops a fixed 2-byte prefix, so an n-byte extension value gives n - 2 bytes for
				// TextCodec.encode. Any failure leaves sk null.
				byte[] skB64 = new byte[initialPubKey.length - 2];
				int i = 2;
				while (i < initialPubKey.length) {
					skB64[i - 2] = initialPubKey[i];
					i++;
				}
				sk = TextCodec.encode(skB64);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sk;
	}

	/**
	 * Restituisce la chiave pubblica del server per i messaggi Json/JWE
	 */
	public byte[] getServerPublicKey() {
		try {
			KeyStore keyStore = loadKeyStore();
			X509Certificate cert = (X509Certificate) keyStore.getCertificate("SERVER_PUBKEY");

			if (cert != null) {
				// scarta i byte di intestazione dell'extensionValue
				byte[] initialPubKey = cert.getExtensionValue(Extension.cRLNumber.getId());
				// Drops a fixed 4-byte prefix, so an n-byte value gives n - 4 bytes.
				byte[] servPubKeyBytes = new byte[initialPubKey.length - 4];
				int i = 4;
				while (i < initialPubKey.length) {
					servPubKeyBytes[i - 4] = initialPubKey[i];
					i++;
				}
				return servPubKeyBytes;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Restituisce lo UUID del device
	 */
	public String getUuid() {
		try {
			KeyStore keyStore = loadKeyStore();
			X509Certificate cert = (X509Certificate) keyStore.getCertificate("UUID");

			if (cert != null) {
				// scarta i byte di intestazione dell'extensionValue
				byte[] initialUuidKey = cert.getExtensionValue(Extension.cRLNumber.getId());
				// Drops a fixed 2-byte prefix, e.g. a 38-byte value gives 36 bytes, the length of
				// a textual UUID.
				byte[] uuidBytes = new byte[initialUuidKey.length - 2];
				int i = 2;
				while (i < initialUuidKey.length) {
					uuidBytes[i - 2] = initialUuidKey[i];
					i++;
				}
				return new String(uuidBytes, "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sets the flag that isActivated reads. commit writes it synchronously, and any failure is
	 * only printed.
	 */
	public void markActivated() {
		try {
			SharedPreferences prefs = getPreferences();
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("ACTIVATED", true);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
