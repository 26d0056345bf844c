/*
 * Process-wide registry of in-flight calls keyed by tag, created lazily through a holder class.
 * HttpUtils adds a call before enqueueing it, and RequestCallbacks removes it on completion.
 * cancel(tag) stops and drops every registered call whose tag contains the given text.
 */
package com.android.lhcore.net;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import retrofit2.Call;

public class RetrofitManager {

    private Map<String, Call> maps = new HashMap<>();

    private RetrofitManager() {

    }

    public static RetrofitManager getInstance() {
        return RetrofitManagerHolder.INSTANCE;
    }

    private static class RetrofitManagerHolder {

        final private static RetrofitManager INSTANCE = new RetrofitManager();
    }

    public void add(String tag, Call call) {
        // Null or empty tags are never stored, so such calls cannot be cancelled by tag; adding a
        // repeated tag replaces the earlier entry.
        if (tag != null && !"".equals(tag)) {
            maps.put(tag, call);
        }
    }

    /**
     * Removes the tag only while it still holds this call, not a later call sent with the same tag.
     */
    public void remove(String tag, Call call) {
        if (tag != null && !"".equals(tag) && maps.get(tag) == call) {
            maps.remove(tag);
        }
    }

    public void cancel(String tag) {
        if (tag != null && !"".equals(tag)) {
            Iterator<Map.Entry<String, Call>> iterator = maps.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Call> next = iterator.next();
                String key = next.getKey();
                // Substring match: cancel with "home" also cancels a call tagged "home_list".
                if (key.contains(tag)) {
                    Call value = next.getValue();
                    if (value != null) {
                        value.cancel();
                        iterator.remove();
                    }
                }
            }
        }
    }
}
