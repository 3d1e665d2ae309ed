package app.response;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Reader;

public abstract class LogResponse {

    static LogResponse fromWaitMillis(long waitMillis) {
        return new WaitMillisResponse(waitMillis);
    }


    /**
     * Get the 'next log request wait' time extracted from the <code>nextRequestWaitMillis</code> field of the JSON
     * response body.
     *
     * @return the 'next log request wait' time extracted from the <code>nextRequestWaitMillis</code> field
     */
    public abstract long getNextRequestWaitMillis();

    @NonNull
    public static LogResponse parse(@NonNull Reader reader) throws IOException {
        JsonReader jr = new JsonReader(reader);
        try {
            jr.beginObject();
            while (jr.hasNext()) {
                if (jr.nextName().equals("nextRequestWaitMillis")) {
                    // Accepts the value both as a JSON string and as a number. A non-numeric
                    // string throws NumberFormatException, not IOException.
                    if(jr.peek() == JsonToken.STRING) {
                        return fromWaitMillis(Long.parseLong(jr.nextString()));
                    } else {
                        return fromWaitMillis(jr.nextLong());
                    }
                }
                // Values of unrelated fields are skipped whole, including nested objects.
                jr.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jr.close();
        }
    }
}
