/*
 * Builds the home screen of an English-to-Punjabi word app. It opens the bundled word database,
 * shows its first word and a random fact, runs a live search box with voice input, wires feature
 * cards that open other screens (most followed by an interstitial ad), and schedules two daily
 * reminder notifications. onCreate fixes the order: SDKs and ads are initialised, views are bound,
 * the launch counter is bumped, and loadSelectedWord opens wordDatabase before setupSearch and
 * setupCardClicks read it. A launch counter kept in RatePreferences decides when the rate dialog
 * appears; that dialog leads to the Play in-app review flow, and ReviewCompleteListener then
 * resets the counter. The exit dialog is built once at the end of onCreate and shown from
 * onBackPressed.
 */
package com.ac.englishtopanjabitranslator.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.ac.englishtopanjabitranslator.R;
import com.ac.englishtopanjabitranslator.customads.adtrack.CustomAdsClass;
import com.ac.englishtopanjabitranslator.model.FactJson;
import com.ac.englishtopanjabitranslator.model.ListItem;
import com.ac.englishtopanjabitranslator.utils.AlarmReceiver;
import com.ac.englishtopanjabitranslator.utils.AppPromoHelper;
import com.ac.englishtopanjabitranslator.utils.AssetReader;
import com.ac.englishtopanjabitranslator.utils.DebugLogger;
import com.ac.englishtopanjabitranslator.utils.NotificationScheduler;
import com.ac.englishtopanjabitranslator.utils.PanAllInOneAdsUtils;
import com.ac.englishtopanjabitranslator.utils.ShareHelper;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import adapter.WordListAdapter;
import helpers.LogUtil;
import helpers.RatePreferences;
import database.WordDatabase;

public class PunjabiMainActivity_New extends AppCompatActivity {


    CardView idiomsCard, translateCard, favouritesCard, phrasesCard, sentencesCard, learnQuoteCard, pronounceCard;
    CardView learnConversationCard, gamesCard, exploreWordCard, missingWordCard, idiomsPhrasesCard, settingsCard;
    TextView quoteShareText, selectedWordText, factShareText, hindiSelectedWordText, todayFactText;
    FrameLayout bannerAdContainer;
    LinearLayout shareCard, rateCard, moreCard;

    CardView nativeAdCard;

    EditText searchEdit;
    ImageView clearIcon, micIcon;
    LinearLayout searchResultsLayout;
    ScrollView selectionScrollView;
    ListView wordListView;


    WordListAdapter wordAdapter;
    /**
     * Holds the current search hits. Each keystroke replaces it with a new list from wordDatabase
     * rather than filling it in place, which is why the adapter is rebuilt in afterTextChanged.
     */
    List searchResults = new ArrayList<ListItem>();
    /**
     * Opened in loadSelectedWord, queried by the search watcher and the reminder setup, and closed
     * in onDestroy, so it is only usable between onCreate and onDestroy.
     */
    WordDatabase wordDatabase;

    LinearLayout privacyLayout, shareLayout, rateLayout, moreAppsLayout;

    /**
     * A private final int set from a constant is a compile-time constant, which lets
     * onActivityResult use it as a switch case label; it must match the code passed to
     * startActivityForResult in startVoiceSearch.
     */
    private final int speechRequestCode = 100;

    /**
     * Built once by buildExitDialog at the end of onCreate and reused for every back press that
     * reaches showExitDialog.
     */
    Dialog exitDialog;

    private FirebaseAnalytics firebaseAnalytics;

    Dialog notifyDialog;
    /**
     * Result of the POST_NOTIFICATIONS check in onCreate; anything other than PERMISSION_GRANTED
     * makes the settings prompt appear.
     */
    private int notificationPermissionState;


    /**
     * Created and initialised in onCreate before any listener or the exit dialog uses it, so every
     * showInterstitial and loadExitAd call depends on that step having run first.
     */
    PanAllInOneAdsUtils adsUtils;


    /**
     * Binds an adapter over the still-empty result list, then lets the text watcher swap between
     * the card scroll view and the result list as the query changes.
     */
    private void setupSearch() {
        wordAdapter = new WordListAdapter(searchResults, this);
        wordListView.setAdapter(wordAdapter);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The clear icon is shown only while the box holds at least one character.
                if (charSequence.length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Every non-empty change re-queries the whole current text: typing "c", "ca",
                // "cat" runs three searches, for "c", "ca" and "cat", and the results replace the
                // card area.
                if (editable.length() > 0) {
                    Log.d("data", "s:" + editable);
                    searchResultsLayout.setVisibility(View.VISIBLE);
                    selectionScrollView.setVisibility(View.GONE);
                    searchResults = wordDatabase.searchWords(editable.toString());
                    // A new adapter is bound because searchResults now points to a new list; the
                    // item-click listener reads from wordAdapter, so it must always hold the
                    // adapter that is on screen.
                    wordAdapter = new WordListAdapter(searchResults, PunjabiMainActivity_New.this);
                    wordListView.setAdapter(wordAdapter);
                    wordAdapter.notifyDataSetChanged();

                } else {
                    // An empty box, whether from deleting, the clear icon or a back press, hides
                    // the results and brings the cards back.
                    searchResultsLayout.setVisibility(View.GONE);
                    selectionScrollView.setVisibility(View.VISIBLE);
                }
            }

        });
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text triggers afterTextChanged with length 0, which restores the
                // card view.
                searchEdit.setText("");
            }
        });
        wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the adapter currently bound, and the chosen ListItem is
                // handed to the detail screen under the key "word".
                ListItem listItem = (ListItem) wordAdapter.getItem(i);
                Log.i("selectedItem", "=>" + listItem.EnglishWord);
                startActivity(new Intent(PunjabiMainActivity_New.this, PunjabiDetailActivity.class).putExtra("word", listItem));
            }
        });
    }

    /**
     * Attaches a click listener to each card and link. Navigation cards start their screen and
     * then request an interstitial; the share, rate and more-apps entries show no ad. The method
     * ends by scheduling the daily reminders, so it needs wordDatabase already open.
     */
    private void setupCardClicks() {
        quoteShareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPromoHelper.shareApp(PunjabiMainActivity_New.this);
            }
        });
        settingsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PunjabiMainActivity_New.this, SettingActivity.class));
                // The target screen is started first and the interstitial is requested afterwards,
                // the same order used by every navigation card below.
                adsUtils.showInterstitial();
            }
        });
        micIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVoiceSearch();
            }
        });
        factShareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppPromoHelper.shareText(PunjabiMainActivity_New.this, todayFactText.getText().toString());
            }
        });
        translateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent translation = new Intent(PunjabiMainActivity_New.this, PunjabiOnlineTranslatorActivity.class);
                // Whatever is typed in the search box is carried into the translator under
                // "headtranslation", and it is an empty string when nothing has been typed.
                translation.putExtra("headtranslation", searchEdit.getText().toString());
                startActivity(translation);
                adsUtils.showInterstitial();
            }
        });
        favouritesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(PunjabiMainActivity_New.this, FavouritListActivity.class));
                adsUtils.showInterstitial();
            }
        });
        idiomsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(PunjabiMainActivity_New.this, IdiomsListActivity.class));
                adsUtils.showInterstitial();
            }
        });
        phrasesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(PunjabiMainActivity_New.this, PharsesListActivity.class));
                adsUtils.showInterstitial();
            }
        });

        sentencesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(PunjabiMainActivity_New.this, SentencesActivity.class));
                adsUtils.showInterstitial();
            }
        });

        shareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareHelper(PunjabiMainActivity_New.this).shareApp();

            }
        });
        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareHelper(PunjabiMainActivity_New.this).openShortAppLink();

            }
        });
        moreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareHelper(PunjabiMainActivity_New.this).openAllDictionaryStore();

            }
        });
        exploreWordCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(PunjabiMainActivity_New.this, LearnSpellActivity.class));
                adsUtils.showInterstitial();
            }
        });
        learnQuoteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(PunjabiMainActivity_New.this, InspireActivity.class));
                adsUtils.showInterstitial();
            }
        });

        learnConversationCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(PunjabiMainActivity_New.this, ConversationActivity.class));
                adsUtils.showInterstitial();
            }
        });

        pronounceCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(PunjabiMainActivity_New.this, PronounceActivity.class));
                adsUtils.showInterstitial();
            }
        });

        gamesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(PunjabiMainActivity_New.this, QuizActivity.class));
                adsUtils.showInterstitial();
            }
        });

        missingWordCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(PunjabiMainActivity_New.this, MissingWordActivity.class));
                adsUtils.showInterstitial();
            }
        });


        idiomsPhrasesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(PunjabiMainActivity_New.this, LearnIdiomsPhrasesList.class));
                // This card is the only one that uses the learn-specific interstitial call instead
                // of showInterstitial.
                adsUtils.showInterstitialForLearn();
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a web Uri hands the privacy policy page to whichever app
                // handles links.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-policy.example/privacy-policy.html"));
                startActivity(intent);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPromoHelper.shareApp(PunjabiMainActivity_New.this);
            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPromoHelper.rateApp(PunjabiMainActivity_New.this);
            }
        });
        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPromoHelper.openMoreApps(PunjabiMainActivity_New.this);
            }
        });


        // Each call to getAllWords queries again, and the reminder uses the first three rows. With
        // rows E1/H1, E2/H2 and E3/H3 the text becomes "E1 : H1 ,\n E2 : H2 ,\n E3 : H3".
        ListItem item = wordDatabase.getAllWords().get(0);
        ListItem item1 = wordDatabase.getAllWords().get(1);
        ListItem item2 = wordDatabase.getAllWords().get(2);
        String reminderText = item.EnglishWord + " : " + item.HindiWord + " ,\n " + item1.EnglishWord + " : " + item1.HindiWord
                + " ,\n " + item2.EnglishWord + " : " + item2.HindiWord;
        // Daily word reminders at 11:40 and 22:30
        NotificationScheduler.scheduleNotification(this, AlarmReceiver.class, reminderText, 11, 40);
        // The same text is scheduled a second time; hours are on a 24-hour clock, so 22, 30 means
        // 10:30 in the evening.
        NotificationScheduler.scheduleNotification(this, AlarmReceiver.class, reminderText, 22, 30);
    }

    /**
     * Runs once per onCreate. It adds one to the stored counter and stores the result back. At a
     * stored value of 2 the rate dialog opens, at 5 checkVersionCode runs, and any other value
     * does nothing. ReviewCompleteListener puts the counter back to 0, so the cycle starts again
     * after a review flow completes. Example: stored 1 becomes 2, which shows the dialog.
     */
    public void countRateAndShowDialog(Activity activity) {

        RatePreferences.rateCount = RatePreferences.getInt(RatePreferences.rateKey) + 1;
        DebugLogger.log("Rate Counter : " + RatePreferences.rateCount);

        RatePreferences.setInt(RatePreferences.rateKey, RatePreferences.rateCount);

        // Checks the value just written rather than the static field, so the branch follows what
        // was stored.
        if (RatePreferences.getInt(RatePreferences.rateKey) == 2) {

            showRateDialog(activity);

        } else if (RatePreferences.getInt(RatePreferences.rateKey) == 5) {

            CustomAdsClass.checkVersionCode(activity);
        }
    }


    /**
     * Needs adsUtils to be initialised, because the exit ad is loaded into the dialog's frame
     * here, while the dialog is built, so it is ready when the dialog is shown. Yes calls
     * finishAffinity, which closes this activity and those below it in the task; No only dismisses
     * the dialog.
     */
    public void buildExitDialog() {
        exitDialog = new Dialog(this);
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // requestWindowFeature has to run before setContentView, because the platform rejects
        // feature requests once content has been added.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(true);

        exitDialog.setContentView(R.layout.dialog_layout);
        TextView feedbackTextview = exitDialog.findViewById(R.id.dialog_feedback);

        // Underlining the paint makes the feedback text look like a link; tapping it opens the
        // app's store link.
        feedbackTextview.getPaint().setUnderlineText(true);
        FrameLayout adsExitLayout = exitDialog.findViewById(R.id.dialog_adsExit);
        exitDialog.findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        exitDialog.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });
        feedbackTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareHelper(PunjabiMainActivity_New.this).openShortAppLink();
            }
        });
        adsUtils.loadExitAd(adsExitLayout);
    }

    /**
     * Reads facts.json from assets, lets Gson map it onto FactJson, and shows one entry chosen at
     * random. With 50 facts, nextInt(50) returns 0 to 49, so any fact can appear on each launch.
     */
    public void showTodayFact() {
        String json = AssetReader.readAsset(this, "facts.json");
        FactJson factJson = new Gson().fromJson(json, FactJson.class);
        String random = factJson.getFacts().get(new Random().nextInt(factJson.getFacts().size())).getData();
        todayFactText.setText(random);
        Log.e("data", "==>" + factJson.getFacts().size() + "  ::: " + random);
    }

    /**
     * Shows the dialog only if the activity is not finishing, and ignores BadTokenException, which
     * the window manager throws when the activity's window token is no longer valid.
     */
    public void showExitDialog() {
        try{
            if (!isFinishing())
                exitDialog.show();
        }catch (WindowManager.BadTokenException e){}
    }

    /**
     * Opens a full-screen, cancelable rate prompt. "Rate now" and "no way" both dismiss it and
     * start the in-app review, the share button shares the app, and the rate_ad view only
     * dismisses it.
     */
    public void showRateDialog(Activity activity) {
        final Dialog rate_dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        rate_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rate_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rate_dialog.setCancelable(true);
        rate_dialog.setContentView(R.layout.rate_dialog);

        TextView iv_rate_now = rate_dialog.findViewById(R.id.iv_rate_now);
        View rate_ad = rate_dialog.findViewById(R.id.rate_ad);

        rate_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate_dialog.dismiss();
            }
        });
        iv_rate_now.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rate_dialog.dismiss();
                requestInAppReview(activity);
            }
        });

        rate_dialog.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rate_dialog.dismiss();
                AppPromoHelper.shareApp(activity);
            }
        });
        rate_dialog.findViewById(R.id.iv_noway).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rate_dialog.dismiss();
                requestInAppReview(activity);
            }
        });
        rate_dialog.show();

    }

    /**
     * Handles only the voice search request. When the result is OK and data is present, the first
     * entry of the recognition list goes into the search box, and the cursor is moved to its end.
     * Setting the text triggers the search watcher, so results appear right away.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case speechRequestCode: {
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    searchEdit.setText(results.get(0));
                    searchEdit.setSelection(results.get(0).length());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A back press with text in the box only clears the search; the next one, with an empty
        // box, shows the exit dialog.
        if (searchEdit.getText().toString().length() > 0) {
            searchEdit.setText("");
        } else {
            showExitDialog();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is switched on only from API 35 upward, and before super.onCreate so that
        // it applies before the content view is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_main_new);
        // The completion callback is empty, so nothing on this screen waits for the mobile ads SDK
        // to finish initialising.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(PunjabiMainActivity_New.this);

        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);

        adsUtils = new PanAllInOneAdsUtils(this);
        adsUtils.init();
        AudienceNetworkAds.initialize(getApplicationContext());

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        searchEdit = findViewById(R.id.searchEdt);
        selectedWordText = findViewById(R.id.selected_word_txt);
        hindiSelectedWordText = findViewById(R.id.hindi_selected_word_txt);
        favouritesCard = findViewById(R.id.favritescard);
        translateCard = findViewById(R.id.translatecard);
        idiomsCard = findViewById(R.id.idiomscard);
        phrasesCard = findViewById(R.id.phrasescard);
        sentencesCard = findViewById(R.id.sentensecard);
        shareCard = findViewById(R.id.sharecard);
        rateCard = findViewById(R.id.ratecard);
        moreCard = findViewById(R.id.morecard);
        learnQuoteCard = findViewById(R.id.learnquote);
        learnConversationCard = findViewById(R.id.learnconversation);
        pronounceCard = findViewById(R.id.cardPronounces);
        gamesCard = findViewById(R.id.cardGames);
        exploreWordCard = findViewById(R.id.explorewordcard);
        missingWordCard = findViewById(R.id.cardMissingWord);
        idiomsPhrasesCard = findViewById(R.id.idimsphrasescard);
        quoteShareText = findViewById(R.id.txtQuoteShare);
        settingsCard = findViewById(R.id.settingcard);
        searchResultsLayout = findViewById(R.id.listLayout);
        wordListView = findViewById(R.id.wordList);
        micIcon = findViewById(R.id.ic_mike);
        clearIcon = findViewById(R.id.ic_clear);
        factShareText = findViewById(R.id.txtsharefact);
        selectionScrollView = findViewById(R.id.scrollview_selection);
        todayFactText = findViewById(R.id.todayFacts);
        nativeAdCard = findViewById(R.id.nativeAds);

        bannerAdContainer = findViewById(R.id.bannerAdNewMain);

        privacyLayout = findViewById(R.id.privacyll);
        shareLayout = findViewById(R.id.sharell);
        rateLayout = findViewById(R.id.ratell);
        moreAppsLayout = findViewById(R.id.moreappll);

        // Runs on every launch; countRateAndShowDialog calls it again when the counter reaches 5.
        CustomAdsClass.checkVersionCode(this);
        countRateAndShowDialog(this);
        // loadSelectedWord creates and opens wordDatabase, so it must come before setupSearch and
        // setupCardClicks, which both read from it.
        loadSelectedWord();

        setupSearch();
        setupCardClicks();
        showTodayFact();
        // Each topic subscription shows its own toast when it completes, so a launch can show two
        // toasts, each reporting either "Subscribed" or "Subscribe failed".
        FirebaseMessaging.getInstance().subscribeToTopic("icapppunjabi").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                String msg = "Subscribed";
                if (!task.isSuccessful()) {
                    msg = "Subscribe failed";
                }
                Toast.makeText(PunjabiMainActivity_New.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        FirebaseMessaging.getInstance().subscribeToTopic("allariseapps").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                String msg = "Subscribed";
                if (!task.isSuccessful()) {
                    msg = "Subscribe failed";
                }
                Toast.makeText(PunjabiMainActivity_New.this, msg, Toast.LENGTH_SHORT).show();
            }
        });


        // If notification posting is not granted, a dialog points the user to the app settings
        // instead of asking at runtime.
        notificationPermissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
        if (notificationPermissionState != PackageManager.PERMISSION_GRANTED) {
            showNotifyPermissionDialog();
        }

        // The ad loads are wrapped so that an exception from any of them is only printed and
        // onCreate still goes on to build the exit dialog.
        try {
            adsUtils.loadAd(bannerAdContainer);
            adsUtils.loadAd(nativeAdCard);
            adsUtils.loadInterstitial();
            adsUtils.loadAppOpen();
            adsUtils.loadRewardedAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        buildExitDialog();
    }

    /**
     * On success, the ReviewInfo from requestReviewFlow is used to launch the review flow, and its
     * completion goes to ReviewCompleteListener, which resets the rate counter. On failure, only
     * the ReviewException error code is logged and the counter stays as it is.
     */
    private void onReviewTaskComplete(ReviewManager manager, Activity activity, Task task) {
        if (task.isSuccessful()) {
            // We can get the ReviewInfo object
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            LogUtil.debug("googleReviewDialog", "reviewInfo :: " + reviewInfo);
            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
            flow.addOnCompleteListener(new ReviewCompleteListener(this));
        } else {
            // There was some problem, only the error code is logged.
            ReviewException r = (ReviewException) task.getException();
            LogUtil.debug("googleReviewDialog", "reviewErrorCode :: " + r.getErrorCode());
        }
    }

    /**
     * Shows a dialog whose text opens this app's system details page, where the user can grant
     * notifications; BadTokenException from show is only printed.
     */
    private void showNotifyPermissionDialog() {
        try {
            notifyDialog = new Dialog(this);
            notifyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            notifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            notifyDialog.setCancelable(true);
            notifyDialog.setContentView(R.layout.notifydialog);

            notifyDialog.findViewById(R.id.txtnotify).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getApplicationContext(), "Please Provide Notification permision \uD83D\uDD75\uD83D\uDD75\uD83D\uDD75", Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent();
                    // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the
                    // application context rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    getApplicationContext().startActivity(intent);
                    notifyDialog.dismiss();
                }
            });
            notifyDialog.show();

        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in loadSelectedWord when the screen is destroyed.
        wordDatabase.close();
    }


    /**
     * Asks a speech recognizer for free-form input in the device's default language tag, with the
     * app's prompt string. If no app can handle the intent, a "not supported" toast is shown
     * instead; the result comes back through onActivityResult.
     */
    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, speechRequestCode);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * requestReviewFlow is asynchronous, and its task is passed to onReviewTaskComplete together
     * with the manager, which must be the one that later launches the flow.
     */
    public void requestInAppReview(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        LogUtil.debug("googleReviewDialog", "ReviewManager :: ");
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            onReviewTaskComplete(manager, activity, task);
        });
    }

    /**
     * createDatabase runs before openDatabase, and then the first row is shown as the featured
     * English and Hindi word. An IOException from these steps is only printed.
     */
    public void loadSelectedWord()
    {
        try {
            wordDatabase = new WordDatabase(getApplicationContext());
            wordDatabase.createDatabase();
            wordDatabase.openDatabase();
            ListItem item = wordDatabase.getAllWords().get(0);
            selectedWordText.setText(item.EnglishWord);
            hindiSelectedWordText.setText(item.HindiWord);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
