/*
 * Lists servers from AppConfig.allServers in a RecyclerView through a CountryAdapter, and narrows
 * them by the text typed into the search box via CountryFilter. When no servers are loaded, a
 * no-data panel with a retry action replaces the list, and retry starts a ServerListTask when
 * online. While resumed, the activity installs AppConfig.mainHandler with a callback that rebuilds
 * the list when a message's what is 1; onDestroy swaps that handler out. The search box's focus
 * drives back handling: back first clears focus, which hides the keyboard, and only a later back
 * leaves the screen.
 */
package com.calvirex.freevpn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import base.BaseActivity;

import java.util.Objects;

import app.ui.AnalyticsLogger;
import app.ui.AppConfig;
import app.ui.CountryAdapter;
import app.ui.CountryFilter;
import app.ui.InterstitialAdManager;
import app.ui.ServerListTask;

public class SelectContryActivity extends BaseActivity {
    public RecyclerView countryList;
    public CustomEditText searchBox;
    public LinearLayout noDataLayout;
    public ImageView backButton;
    /**
     * Mirrors the search box's focus and is written only by its focus listener. Back handling
     * reads it to choose between clearing focus and leaving.
     */
    public boolean searchFocused;
    public TextView retryText;
    /**
     * Created by setupCountryList; the search filter works on whichever adapter was created last.
     */
    public CountryAdapter countryAdapter;
    public LinearLayout nativeBannerLayout;
    public CardView smallBannerCard;
    /**
     * Limits the fallback native request to one per activity instance.
     */
    public boolean extraAdTried = false;
    public NativeAd nativeAd;


    /**
     * Hides the soft keyboard for whichever view has focus; onDestroy calls it when the screen is
     * left.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Back works in two steps. With the search box focused, back only clears focus, and the
        // focus listener then hides the keyboard. The next back shows the interstitial and
        // finishes.
        if (searchFocused) {
            searchBox.clearFocus();
        } else {
            SplashOpenAds.appOpenAd = null;
            InterstitialAdManager.showAd(SelectContryActivity.this, "SelectContryAct_back");
            super.onBackPressed();
        }
        // Logged on both branches, so the event also counts presses that only cleared focus.
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SelectContryAct_onBackPressed");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contry);
        InterstitialAdManager.showAd(SelectContryActivity.this, "SelectContryAct");
        App.mFirebaseAnalytics.logEvent("SelectContryAct_onCreate", new Bundle());
        countryList = findViewById(R.id.recycler_view);
        searchBox = findViewById(R.id.tv_search);
        noDataLayout = findViewById(R.id.ll_no_data);
        backButton = findViewById(R.id.iv_back);
        retryText = findViewById(R.id.tv_retry);
        nativeBannerLayout = findViewById(R.id.native_banner);
        smallBannerCard = findViewById(R.id.banner_small);
        // When offline, the ad request is skipped and the small banner card is shown.
        if (AppConfig.isNetworkAvailable(this)) {
            loadNativeBanner(nativeBannerLayout, smallBannerCard, AppConfig.nativeAltUnitPath);
        } else {
            nativeBannerLayout.setVisibility(View.GONE);
            smallBannerCard.setVisibility(View.VISIBLE);
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the same two-step rule as onBackPressed. When the box is not focused it
                // goes through onBackPressed, so the interstitial and logging run.
                if (searchFocused) {
                    searchBox.clearFocus();
                } else {
                    onBackPressed();
                }
            }
        });
        // Initial state: a null or empty server list shows the no-data panel and leaves
        // countryAdapter unset.
        if (AppConfig.allServers == null || AppConfig.allServers.isEmpty()) {
            countryList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            countryList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            setupCountryList();
        }
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three outcomes: offline shows a toast, online with no servers starts a fetch,
                // and online with servers already present just shows the list.
                if (AppConfig.isNetworkAvailable(SelectContryActivity.this)) {
                    if (AppConfig.allServers == null || AppConfig.allServers.isEmpty()) {
                        ServerListTask serverListTask = new ServerListTask(SelectContryActivity.this);
                        // Nothing here waits for the task. This screen rebuilds the list when a
                        // message with what 1 reaches the handler installed in onResume, or on a
                        // later retry tap.
                        serverListTask.execute();
                    } else {
                        countryList.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        setupCountryList();
                    }
                } else {
                    Toast.makeText(SelectContryActivity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Keeps searchFocused in step with the view; losing focus also hides the keyboard.
                searchFocused = hasFocus;
                if (!searchFocused) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    //Use the view that lost focus to grab a window token from it.
                    View view1 = view;
                    //If there is no view, create a new one, just so we can grab a window token from it
                    if (view == null) {
                        view1 = new View(SelectContryActivity.this);
                    }
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
            }
        });
        searchBox.setOnEditTextImeBackListener(new CustomEditText.OnImeBackListener() {
            @Override
            public void onImeBack(CustomEditText editText, String text) {
                // Pressing back while the keyboard is up clears focus, which makes the focus
                // listener hide the keyboard and reset searchFocused.
                searchBox.clearFocus();
            }
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, including the setText("") in onPause, requests focus on the box first.
                searchBox.requestFocus();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs only once servers are loaded.
                if (AppConfig.allServers != null && !AppConfig.allServers.isEmpty()) {
                    // A leading space is rejected: " us" shows the toast and leaves the current
                    // filter unchanged, while "us " still filters.
                    if (String.valueOf(charSequence).startsWith(" ")) {
                        Toast.makeText(SelectContryActivity.this, "White Space Not allow !!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Throws NullPointerException when setupCountryList never created the adapter.
                    Objects.requireNonNull(countryAdapter);
                    new CountryFilter(countryAdapter).filter(charSequence);
                } else if (charSequence.length() > 0) {
                    Toast.makeText(SelectContryActivity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    /**
     * Each call attaches a fresh layout manager and a new adapter over the current
     * AppConfig.allServers, replacing any earlier adapter.
     */
    public final void setupCountryList() {
        countryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        countryAdapter = new CountryAdapter(this, AppConfig.allServers);
        countryList.setAdapter(countryAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard(this);
        // Replaces the callback handler set in onResume with a bare one, so messages sent through
        // AppConfig.mainHandler afterwards no longer reach this activity's callback.
        AppConfig.mainHandler = new Handler();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SelectContryAct_onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the query when the screen is left. clearFocus must come after it, because the
        // text change requests focus again.
        try {
            searchBox.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchBox.clearFocus();
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SelectContryAct_onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        App.mFirebaseAnalytics.logEvent("SelectContryAct_onResume", new Bundle());
        // Created on the main thread in onResume, so the callback runs on the main looper and may
        // touch views. Only what == 1 acts: with network and servers it rebuilds the list, and
        // otherwise it shows the no-data panel. Returning false lets the handler's own
        // handleMessage run as well.
        AppConfig.mainHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 1) {
                    message.what = 0;
                    if (AppConfig.isNetworkAvailable(SelectContryActivity.this)) {
                        if (AppConfig.allServers != null && !AppConfig.allServers.isEmpty()) {
                            countryList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            setupCountryList();
                        } else {
                            countryList.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        countryList.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
    }
    /**
     * A successful load inflates and binds the native layout in place of the small card. A failed
     * load shows the small card and retries once with AppConfig.nativeAltAdId.
     */
    public void loadNativeBanner(final LinearLayout adContainer, final CardView smallBannerCard, String adNetworkId) {
        AdLoader.Builder nativeAdBuilder = new AdLoader.Builder(this, adNetworkId);
        nativeAdBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                adContainer.setVisibility(View.VISIBLE);
                smallBannerCard.setVisibility(View.GONE);
                LayoutInflater inflate = getLayoutInflater();
                @SuppressLint("InflateParams")
                View view = inflate.inflate(R.layout.google_native_banner_start, null);
                NativeAdView nativeAdView = view.findViewById(R.id.ad_view);
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                TextView adText = nativeAdView.findViewById(R.id.ad_notification_view);
                TextView bodyText = nativeAdView.findViewById(R.id.ad_body);
                Button callToActionButton = nativeAdView.findViewById(R.id.ad_call_to_action);
                if (nativeAd.getIcon() != null) {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                }
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(bodyText);
                nativeAdView.setCallToActionView(callToActionButton);
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                nativeAdView.setNativeAd(nativeAd);
                // Stored so that onDestroy can destroy it.
                SelectContryActivity.this.nativeAd = nativeAd;
                // Clearing first keeps only the latest banner in the container.
                adContainer.removeAllViews();
                adContainer.addView(view);
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SelectContryAct_NativeBanner_Load");
            }
        });

        nativeAdBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adContainer.setVisibility(View.GONE);
                smallBannerCard.setVisibility(View.VISIBLE);
                // Trace: the first failure sets the flag and requests nativeAltAdId; a second
                // failure finds the flag set and only logs.
                if (!extraAdTried) {
                    extraAdTried = true;
                    loadNativeBanner(nativeBannerLayout, SelectContryActivity.this.smallBannerCard, AppConfig.nativeAltAdId);
                }
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SelectContryAct_NativeBanner_Failed__" + adError.getCode());
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

}
