/*
 * Builds a Volley cache entry whose lifetimes are fixed from the current time instead of taken
 * from the response's caching headers. It starts from Volley's own parse of the headers, or from a
 * blank entry when that parse returns null, as it does for no-cache or no-store responses. It then
 * overwrites the soft and hard expiry, the server date and the headers, and keeps the other fields
 * of the parsed entry.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class CacheHeaderParser {
    public Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.headers;
        // Stays 0 when the response carries no Date header.
        long serverDate = 0;
        String headerValue;

        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }

        final long cacheHitButRefreshed = 3 * 60 * 1000; // in 3 minutes cache will be hit, but also refreshed on background
        final long cacheExpired = 24 * 60 * 60 * 1000; // in 24 hours this cache entry expires completely

        // Example: now = 1,000,000 ms gives softTtl 1,180,000 and ttl 87,400,000.
        long softExpire = now + cacheHitButRefreshed;
        long ttl = now + cacheExpired;

        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        if (entry == null) {
            entry = new Cache.Entry();
        }
        entry.softTtl = softExpire;
        entry.ttl = ttl;
        entry.serverDate = serverDate;
        entry.responseHeaders = headers;

        return entry;
    }
}
