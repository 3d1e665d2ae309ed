package app.session;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.network.NetworkApiClient;

/**
 * Gives each activity its own NetworkApiClient, created in onCreate.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    private NetworkApiClient helper;

    public NetworkApiClient getHelper() {
        return helper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getHelper returns null until super.onCreate has run and this line has executed.
        helper = new NetworkApiClient(this);
    }
}
