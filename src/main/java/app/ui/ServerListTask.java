/*
 * Fills AppConfig's server lists from an encrypted remote list. onPreExecute clears both lists.
 * doInBackground then uses the decryption key saved under "Key"; if none is saved, it decodes a
 * bundled drawable and hands it to ImageUploadTask, which reports back through onKeyFound or
 * onKeyNotFound. fetchServerList requests the data with Retrofit, decrypts it with AesDecryptor,
 * orders the parsed servers by country into allServers and puts one randomly chosen server in
 * serverList. It signals completion with what=1 on AppConfig.mainHandler and, when notifyConnected
 * is set, with what=2 on connectHandler.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;

import com.calvirex.freevpn.api.APIClient;
import com.calvirex.freevpn.api.APIInterface;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import n.AesDecryptor;
import r7.ImagePayload;
import r7.ImageUploadTask;
import s7.KeyCallback;
import model.Server;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ServerListTask extends AsyncTask<String, Void, String> implements KeyCallback {

    /**
     * This is static, so a key set by one task is seen by every ServerListTask for the rest of the
     * process. fetchServerList decrypts with whatever value it holds at that moment.
     */
    public static String key = "";
    /**
     * Used for preferences, the package manager, the content resolver and the resource URI.
     */
    public final Context context;

    public ServerListTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        // onPreExecute runs on the UI thread before doInBackground. The lists are therefore empty
        // while the fetch is in flight, and a failed fetch leaves them empty.
        super.onPreExecute();
        AppConfig.serverList.clear();
        AppConfig.allServers.clear();
    }

    /**
     * Runs on a worker thread and always returns null. The outcome reaches the app later through
     * AppConfig's handlers, not through this return value.
     */
    @Override
    protected String doInBackground(String... strings) {

        // Load saved key
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(context);
        String savedKey = prefs.getString("Key", "");
        // A missing key reads as "" and sends the task down the image path. Once onKeyFound has
        // saved a key, later runs go straight to fetchServerList.
        if (savedKey.isEmpty()) {
            String signatureHash = "";
            try {
                // Get package signature
                Context appContext = context;
                // GET_SIGNATURES yields the signing certificates; the first one is hashed with SHA
                // and Base64-encoded. Any failure here is swallowed and signatureHash keeps its
                // initial value.
                android.content.pm.PackageInfo info =
                        appContext
                                .getPackageManager()
                                .getPackageInfo(
                                        appContext.getPackageName(),
                                        android.content.pm.PackageManager.GET_SIGNATURES
                                );

                if (info.signatures.length > 0) {
                    android.content.pm.Signature signature = info.signatures[0];
                    MessageDigest digest =
                            MessageDigest.getInstance("SHA");

                    digest.update(signature.toByteArray());

                    signatureHash =
                            Base64.encodeToString(digest.digest(), 0);
                }
            } catch (Exception ignored) {
            }
            signatureHash.substring(0, 6);

            Bitmap image = null;
            try {
                // The drawable is addressed by an android.resource URI and decoded to a Bitmap
                // through MediaStore. On an IOException the trace is printed, image stays null,
                // and null is still placed in the payload.
                Uri uri =
                        Uri.parse(
                                "android.resource://" +
                                        context.getPackageName() +
                                        "/drawable/enc"
                        );

                image =
                        MediaStore.Images.Media.getBitmap(
                                context.getContentResolver(),
                                uri
                        );
            } catch (IOException e) {
                e.printStackTrace();
            }

            ImagePayload payload =
                    new ImagePayload("IMAGE_KEY_PLACEHOLDER", image);

            // ImageUploadTask runs as its own AsyncTask with this object as the KeyCallback. On
            // that path the fetch happens later, in onKeyFound, not in this method.
            new ImageUploadTask(this)
                    .execute(payload);
        } else {
            // With a stored key the image step is skipped and the fetch is started from this
            // worker thread. enqueue returns at once, so doInBackground ends right away.
            key = savedKey;
            fetchServerList();
        }

        return null;
    }

    /**
     * The key read from the image is saved under "Key" and the list fetched with it.
     */
    @Override
    public void onKeyFound(String foundKey) {
        // commit stores the key before the fetch starts. The static key is assigned before
        // fetchServerList because that method reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Key", foundKey).commit();
        key = foundKey;
        fetchServerList();
    }

    /**
     * Without a key the list cannot be decrypted, so it stays empty.
     */
    @Override
    public void onKeyNotFound() {
    }

    /**
     * Fetch encrypted server list from API
     */
    public final void fetchServerList() {

        // A new Retrofit service is built from AppConfig.serverListUrl on each call, so a changed
        // URL takes effect on the next fetch.
        APIInterface apiInterface =
                APIClient
                        .getClient(AppConfig.serverListUrl)
                        .create(APIInterface.class);

        Call<ResponseBody> call =
                apiInterface.getEncryptData();

        // enqueue runs the request in the background and returns immediately; the result arrives
        // in one of the two callbacks below.
        call.enqueue(
                new Callback<ResponseBody>() {

                    @Override
                    public void onFailure(
                            Call<ResponseBody> call,
                            Throwable t
                    ) {
                        // The lists stay empty; what=1 lets the waiting screen show that.
                        AppConfig.mainHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onResponse(
                            Call<ResponseBody> call,
                            Response<ResponseBody> response
                    ) {

                        // With no body, such as on an HTTP error where Retrofit's body() is null,
                        // the fetch also ends with what=1 and empty lists.
                        if (response.body() != null) {

                            String encryptedData = null;
                            // If reading the body throws, encryptedData stays null and is still
                            // passed to decrypt.
                            try {
                                encryptedData =
                                        response.body().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Starts as a single space. If decryption throws, this value reaches
                            // JSONObject, fails to parse and lands in the JSONException handler
                            // with the lists left empty.
                            String decryptedData = " ";
                            try {
                                decryptedData =
                                        AesDecryptor.decrypt(
                                                encryptedData,
                                                key
                                        );
                            } catch (
                                    NoSuchAlgorithmException
                                            | InvalidKeySpecException
                                            | InvalidKeyException
                                            | InvalidAlgorithmParameterException
                                            | IllegalBlockSizeException
                                            | BadPaddingException
                                            | NoSuchPaddingException e
                            ) {
                                e.printStackTrace();
                            }

                            try {
                                // Cleared again so that lists filled by any earlier response are
                                // replaced, not appended to.
                                AppConfig.serverList.clear();
                                AppConfig.allServers.clear();

                                JSONObject jsonObject =
                                        new JSONObject(decryptedData);

                                // The payload must be an object with a "Data" array. Each entry
                                // needs the string fields ID, Name, Ovpn, Image, Username and
                                // Password, and getString throws JSONException when any is
                                // missing.
                                JSONArray serversArray =
                                        jsonObject.getJSONArray("Data");

                                // Servers go into three local lists first, so a bad entry part-way
                                // through aborts the loop before anything reaches allServers.
                                ArrayList<Server> usaServers =
                                        new ArrayList<>();
                                ArrayList<Server> canadaAndSingaporeServers =
                                        new ArrayList<>();
                                ArrayList<Server> otherServers =
                                        new ArrayList<>();

                                for (
                                        int i = 0;
                                        i <
                                                serversArray.length();
                                        i++
                                ) {

                                    JSONObject server =
                                            serversArray.getJSONObject(i);

                                    String id =
                                            server.getString("ID");
                                    String name =
                                            server.getString("Name");
                                    String config =
                                            server.getString("Ovpn");
                                    String image =
                                            server.getString("Image");
                                    String username =
                                            server.getString("Username");
                                    String password =
                                            server.getString("Password");

                                    // Names match exactly and case-sensitively, so "usa" would
                                    // fall into otherServers.
                                    if (name.equals("USA")) {
                                        usaServers.add(
                                                new Server(
                                                        id,
                                                        name,
                                                        config,
                                                        image,
                                                        username,
                                                        password
                                                )
                                        );
                                    } else if (
                                            name.equals("Canada") ||
                                                    name.equals("Singapore")
                                    ) {
                                        canadaAndSingaporeServers.add(
                                                new Server(
                                                        id,
                                                        name,
                                                        config,
                                                        image,
                                                        username,
                                                        password
                                                )
                                        );
                                    } else {
                                        otherServers.add(
                                                new Server(
                                                        id,
                                                        name,
                                                        config,
                                                        image,
                                                        username,
                                                        password
                                                )
                                        );
                                    }
                                }

                                // The groups are appended in a fixed order, and each keeps its
                                // response order. Example: names Germany, USA, Canada, USA give
                                // allServers USA, USA, Canada, Germany.
                                AppConfig.allServers.addAll(usaServers);
                                AppConfig.allServers.addAll(
                                        canadaAndSingaporeServers
                                );
                                AppConfig.allServers.addAll(otherServers);

                                // An empty "Data" array leaves nothing to pick: the waiting
                                // screen hears what=1 and no connect is asked for.
                                if (AppConfig.allServers.isEmpty()) {
                                    AppConfig.mainHandler.sendEmptyMessage(1);
                                    return;
                                }
                                // nextInt(size) gives 0 to size-1 uniformly, so every server has
                                // the same chance whatever its group. With 4 servers the index is
                                // 0, 1, 2 or 3.
                                int randomIndex =
                                        new Random()
                                                .nextInt(
                                                        AppConfig.allServers.size()
                                                );

                                // The chosen entry is copied field by field into a new Server, so
                                // serverList does not hold the same object as allServers.
                                Server bestServer =
                                        new Server(
                                                AppConfig.allServers
                                                        .get(randomIndex)
                                                        .id,
                                                AppConfig.allServers
                                                        .get(randomIndex)
                                                        .name,
                                                AppConfig.allServers
                                                        .get(randomIndex)
                                                        .ovpn,
                                                AppConfig.allServers
                                                        .get(randomIndex)
                                                        .image,
                                                AppConfig.allServers
                                                        .get(randomIndex)
                                                        .username,
                                                AppConfig.allServers
                                                        .get(randomIndex)
                                                        .password
                                        );

                                ArrayList<Server> finalList =
                                        new ArrayList<>();
                                // serverList ends with exactly this one server.
                                finalList.add(bestServer);
                                AppConfig.serverList
                                        .addAll(finalList);

                                // what=1 is sent after serverList is filled, so a handler reacting
                                // to it already sees the chosen server.
                                Message completeMsg = new Message();
                                completeMsg.what = 1;
                                AppConfig.mainHandler.sendMessage(
                                        completeMsg
                                );

                                // what=2 goes to connectHandler only if notifyConnected is true at
                                // this moment.
                                if (AppConfig.notifyConnected) {
                                    Message connectMsg =
                                            new Message();
                                    connectMsg.what = 2;
                                    AppConfig.connectHandler.sendMessage(
                                            connectMsg
                                    );
                                }

                            } catch (JSONException e) {
                                // A JSONException is only printed. Unlike the other failure paths,
                                // no message is sent to mainHandler here.
                                e.printStackTrace();
                            }
                        } else {
                            AppConfig.mainHandler.sendEmptyMessage(1);
                        }
                    }
                }
        );
    }
}
