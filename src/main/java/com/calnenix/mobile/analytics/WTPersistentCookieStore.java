/*
 * Wraps java.net.HttpCookie in SerializableCookie, which adds an absolute expiry time in
 * milliseconds and two ways to persist a cookie. toString writes every field as a JSON object that
 * the String constructor reads back. writeObject and readObject carry the same fields through Java
 * serialization in a fixed order. Expiry is decided by the added expire field alone: hasExpired
 * compares it with the current time, and setExpire keeps the cookie's maxAge in step with it.
 */
package com.calnenix.mobile.analytics;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class WTPersistentCookieStore {
    protected class SerializableCookie implements Serializable {
        // fields should match HttpCookie class
        private final String NAME = "name";
        private final String VALUE = "value";
        private final String COMMENT = "comment";
        private final String COMMENT_URL = "commentURL";
        private final String DISCARD = "discard";
        private final String DOMAIN = "domain";
        private final String MAX_AGE = "maxAge";
        private final String PATH = "path";
        private final String PORT_LIST = "portList";
        private final String SECURE = "secure";
        private final String VERSION = "version";
        /**
         * This key stores the wrapper's own expire value rather than a property of HttpCookie.
         */
        private final String EXPIRE = "expire";

        /**
         * Stays null when the JSON text cannot be parsed at all; writeObject refuses to serialize
         * a wrapper in that state.
         */
        private HttpCookie realCookie = null;
        /**
         * Absolute time in milliseconds since the epoch, compared against Date.getTime(); -1 means
         * never set and reads as expired.
         */
        private long expire = -1;

        /**
         * expire stays -1 here, so the wrapped cookie counts as expired until setExpire is called.
         */
        protected SerializableCookie(HttpCookie cookie) {
            realCookie = cookie;
        }

        /**
         * Name, value, comment, comment URL and port list may be absent, but every other field is
         * required. A missing one throws
         * JSONException, which is logged. The cookie then keeps only the fields set before it, and
         * expire stays -1, so it reads as expired.
         */
        protected SerializableCookie(String objectString) {
            try {
                JSONObject cookie = new JSONObject(objectString);
                String name = cookie.optString(NAME);
                String value = cookie.optString(VALUE);
                realCookie = new HttpCookie(name, value);
                // toString puts null comment, comment URL and port list, and JSONObject.put drops
                // keys with null values, so these null fallbacks restore the absent keys as null.
                realCookie.setComment(cookie.optString(COMMENT, null));
                realCookie.setCommentURL(cookie.optString(COMMENT_URL, null));
                realCookie.setDiscard(cookie.getBoolean(DISCARD));
                realCookie.setDomain(cookie.getString(DOMAIN));
                // maxAge comes back exactly as saved rather than recomputed from expire and the
                // current time; only expire decides hasExpired.
                realCookie.setMaxAge(cookie.getLong(MAX_AGE));
                realCookie.setPath(cookie.getString(PATH));
                realCookie.setPortlist(cookie.optString(PORT_LIST, null));
                realCookie.setSecure(cookie.getBoolean(SECURE));
                realCookie.setVersion(cookie.getInt(VERSION));
                expire = cookie.getLong(EXPIRE);
            } catch (JSONException e) {
                Logger.warn("SerializableCookie exception:" + e.getMessage());
            }
        }

        protected SerializableCookie(String name, String value) {
            realCookie = new HttpCookie(name, value);
        }

        protected String getComment() {
            return realCookie.getComment();
        }

        protected String getCommentURL() {
            return realCookie.getCommentURL();
        }

        /**
         * Returns the wrapped instance itself, so changes made through it show up in this wrapper
         * and in what it serializes.
         */
        protected HttpCookie getCookie() {
            return realCookie;
        }

        protected boolean getDiscard() {
            return realCookie.getDiscard();

        }

        protected String getDomain() {
            return realCookie.getDomain();

        }

        protected long getExpire() {
            return expire;
        }

        protected String getName() {
            return realCookie.getName();
        }

        protected String getPath() {
            return realCookie.getPath();

        }

        protected String getPortlist() {
            return realCookie.getPortlist();
        }

        protected boolean getSecure() {
            return realCookie.getSecure();

        }

        protected String getValue() {
            return realCookie.getValue();
        }

        protected int getVersion() {
            return realCookie.getVersion();
        }

        /**
         * Expired unless expire is strictly later than now: with now at 1,000, an expire of 1,001
         * is live, while 1,000 and the unset -1 are expired.
         */
        protected boolean hasExpired() {
            boolean hasExpired = true;

            long currTime = new Date().getTime();
            if(expire > currTime) {
                hasExpired = false;
            }

            return hasExpired;
        }

        protected void setComment(String comment) {
            realCookie.setComment(comment);
        }

        protected void setCommentURL(String commentUrl) {
            realCookie.setCommentURL(commentUrl);
        }

        protected void setDiscard(boolean discard) {
            realCookie.setDiscard(discard);
        }

        protected void setDomain(String domain) {
            realCookie.setDomain(domain);
        }

        /**
         * maxAge is the remaining time in whole seconds, truncated toward zero: 90,500 ms ahead
         * gives 90, and 1,500 ms in the past gives -1.
         */
        protected void setExpire(long expires) {
            expire = expires;

            long currTime = new Date().getTime();
            long diff = expire - currTime;

            realCookie.setMaxAge(diff/1000);
        }

        protected void setPath(String path) {
            realCookie.setPath(path);
        }

        protected void setPortlist(String portList) {
            realCookie.setPortlist(portList);
        }

        protected void setSecure(boolean secure) {
            realCookie.setSecure(secure);
        }

        protected void setValue(String value) {
            realCookie.setValue(value);
        }

        /**
         * The int overload passes its value to HttpCookie.setVersion; the boolean overload above
         * sets the secure flag.
         */
        protected void setSecure(int version) {
            realCookie.setVersion(version);
        }

        /**
         * Writes every field under the key constants, in the form the String constructor reads
         * back; it returns null if building the JSON throws.
         */
        @Override
        public String toString() {
            JSONObject objAsString = new JSONObject();

            try {
                objAsString.put(NAME, realCookie.getName());
                objAsString.put(VALUE, realCookie.getValue());
                objAsString.put(COMMENT, realCookie.getComment());
                objAsString.put(COMMENT_URL, realCookie.getCommentURL());
                objAsString.put(DISCARD, realCookie.getDiscard());
                objAsString.put(DOMAIN, realCookie.getDomain());
                objAsString.put(MAX_AGE, realCookie.getMaxAge());
                objAsString.put(PATH, realCookie.getPath());
                objAsString.put(PORT_LIST, realCookie.getPortlist());
                objAsString.put(SECURE, realCookie.getSecure());
                objAsString.put(VERSION, realCookie.getVersion());
                objAsString.put(EXPIRE, expire);

                return objAsString.toString();
            } catch (JSONException e) {
                Logger.warn("SerializableCookie.toString exception:" + e.getMessage());
                return null;
            }
        }

        /**
         * Reads fields in exactly the order writeObject writes them, with name and value first
         * because HttpCookie needs them at construction; changing the order in either method needs
         * the same change in the other.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            String name = (String) in.readObject();
            String value = (String) in.readObject();

            realCookie = new HttpCookie(name, value);

            realCookie.setComment((String) in.readObject());
            realCookie.setCommentURL((String) in.readObject());
            realCookie.setDiscard(in.readBoolean());
            realCookie.setDomain((String) in.readObject());
            realCookie.setMaxAge(in.readLong());
            realCookie.setPath((String) in.readObject());
            realCookie.setPortlist((String) in.readObject());
            realCookie.setSecure(in.readBoolean());
            realCookie.setVersion(in.readInt());

            expire = in.readLong();
        }

        /**
         * Throwing here keeps a wrapper without a cookie out of the stream, since readObject
         * expects the full field sequence.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            if(realCookie == null) {
                Logger.warn("Serialize cookie exception: cookie is null");
                throw new IOException("The cookie is null!");
            }

            out.writeObject(realCookie.getName());
            out.writeObject(realCookie.getValue());
            out.writeObject(realCookie.getComment());
            out.writeObject(realCookie.getCommentURL());
            out.writeBoolean(realCookie.getDiscard());
            out.writeObject(realCookie.getDomain());
            out.writeLong(realCookie.getMaxAge());
            out.writeObject(realCookie.getPath());
            out.writeObject(realCookie.getPortlist());
            out.writeBoolean(realCookie.getSecure());
            out.writeInt(realCookie.getVersion());
            out.writeLong(expire);
        }
    }
}
