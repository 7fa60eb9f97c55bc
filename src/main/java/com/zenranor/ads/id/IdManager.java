/*
 * Fetches ad unit IDs and timing settings from a remote server and stores them in preferences.
 * fetchAdIds posts a JSON body holding the app's package name on a worker thread, and the shared
 * callback parses the reply. Two optional integers are saved as they are. The optional "new" and
 * "old" sections each carry ID sets for each network, which saveAdIds writes under keys built from
 * user group, network and ad format. Missing or null fields are skipped.
 */
package com.zenranor.ads.id;

import android.content.Context;

import com.zenranor.ads.util.DebugLogger;
import com.zenranor.ads.util.HttpUtils;
import com.zenranor.ads.util.PrefsStore;
import com.zenranor.ads.util.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IdManager {

    /**
     * Set before the request starts, so the callback, which has no context of its own, can write
     * preferences.
     */
    private static Context appContext;

    /**
     * Get ad id file
     */
    public static void fetchAdIds(final Context context) {
        DebugLogger.log("IdManager", "getIdFileThread");

        appContext = context;

        ThreadUtils.execute(new Runnable() {

            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    // The request body is {"pkg": package name}; if the put failed, the empty
                    // object {} is still sent.
                    jsonObject.put("pkg", context.getPackageName());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The system property nutunion.idserver.url points the fetch at another server.
                String url = System.getProperty("nutunion.idserver.url", "https://ads.example/ad/v1/fetch");
                // The reply is handled by the shared callback below, not by anything in this
                // method.
                HttpUtils.post(url, jsonObject.toString(), callback);
            }
        }, null, 3);
    }

    /**
     * Parsing runs top to bottom: a JSONException at any field, for example "new" holding a number
     * instead of an object, ends onSuccess and skips every later field, while values saved before
     * it stay stored.
     */
    static HttpUtils.Callback callback = new HttpUtils.Callback() {

        @Override
        public void onSuccess(String content) {
            DebugLogger.log("IdManager", "onSuccess: " + content);

            try {
                JSONObject jsonObject = new JSONObject(content);

                if (!jsonObject.isNull("interval")) {
                    int requestIdInterval = jsonObject.getInt("interval");
                    // Save
                    PrefsStore.put(appContext, "request_id_interval", requestIdInterval);
                }

                if (!jsonObject.isNull("newuser")) {
                    int newUser = jsonObject.getInt("newuser");
                    // Save
                    PrefsStore.put(appContext, "user_new_time", newUser);
                }

                // "new" and "old" become key prefixes N and O; inside each, "fb" and "gp" become
                // FB and GP.
                if (!jsonObject.isNull("new")) {
                    JSONObject adNew = jsonObject.getJSONObject("new");
                    if (!adNew.isNull("fb")) {
                        JSONObject adNewFb = adNew.getJSONObject("fb");
                        saveAdIds(adNewFb, "N", "FB");
                    }

                    if (!adNew.isNull("gp")) {
                        JSONObject adNewGp = adNew.getJSONObject("gp");
                        saveAdIds(adNewGp, "N", "GP");
                    }
                }

                if (!jsonObject.isNull("old")) {
                    JSONObject adOld = jsonObject.getJSONObject("old");
                    if (!adOld.isNull("fb")) {
                        JSONObject adOldFb = adOld.getJSONObject("fb");
                        saveAdIds(adOldFb, "O", "FB");
                    }

                    if (!adOld.isNull("gp")) {
                        JSONObject adOldGp = adOld.getJSONObject("gp");
                        saveAdIds(adOldGp, "O", "GP");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Keys follow group_network_format. Example: a reply of {"new":{"gp":{"banner":"x"}}} stores
     * "x" under N_GP_BN; interstitial, native and rewarded use IN, NT and RW. A failing field
     * stops the rest of this set only.
     */
    private static void saveAdIds(JSONObject jsonObject, String user, String adNet) {
        DebugLogger.log("IdManager", "getAdId: user = " + user + ", type = " + adNet);
        if (jsonObject != null) {
            try {
                if (!jsonObject.isNull("banner")) {
                    PrefsStore.put(appContext, user + "_" + adNet + "_BN", jsonObject.getString("banner"));
                }
                if (!jsonObject.isNull("interstitial")) {
                    PrefsStore.put(appContext, user + "_" + adNet + "_IN", jsonObject.getString("interstitial"));
                }
                if (!jsonObject.isNull("native")) {
                    PrefsStore.put(appContext, user + "_" + adNet + "_NT", jsonObject.getString("native"));
                }
                if (!jsonObject.isNull("rewarded")) {
                    PrefsStore.put(appContext, user + "_" + adNet + "_RW", jsonObject.getString("rewarded"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
