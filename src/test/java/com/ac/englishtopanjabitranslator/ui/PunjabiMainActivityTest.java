/*
 * Drives PunjabiMainActivity_New under Robolectric with a fresh launch per test, checking it
 * against the bundled words database and facts.json. Started activities are read back in order
 * from the application's shadow queue through next(), so each call consumes one started intent.
 * Toasts, dialogs and alarms come from Robolectric's shadows. Without the notification permission
 * a launch shows a permission dialog, so tests whose dialog checks must not see it grant
 * POST_NOTIFICATIONS first.
 */
package com.ac.englishtopanjabitranslator.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ac.englishtopanjabitranslator.R;
import com.ac.englishtopanjabitranslator.model.ListItem;
import com.ac.englishtopanjabitranslator.utils.AssetReader;
import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import helpers.RatePreferences;

@RunWith(RobolectricTestRunner.class)
public class PunjabiMainActivityTest {

    /**
     * The app's store page: the store_page string followed by the package name. Rate, feedback and
     * update all open it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.ac.englishtopanjabitranslator";

    /**
     * setup takes the activity through create, start and resume, so its views, dialogs and alarms
     * are all in place.
     */
    private PunjabiMainActivity_New launch() {
        return Robolectric.buildActivity(PunjabiMainActivity_New.class).setup().get();
    }

    /**
     * Each call removes one intent from the queue and gives null when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Sharing starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT; this unwraps it
     * and returns the shared text.
     */
    private static String nextShared() {
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static String shownText(Class<? extends Activity> screen) {
        // Builds the target screen from the intent the main screen just started, so extras travel
        // as in a real launch. Those screens set a single view as content, read here as child 0.
        Activity activity = Robolectric.buildActivity(screen, next()).setup().get();
        return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    private static void grantNotifications() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void launchShowsTheFirstWordOfTheDatabase() {
        PunjabiMainActivity_New a = launch();
        // Expects the database's first entry in both fields.
        assertEquals("water", a.selectedWordText.getText().toString());
        assertEquals("ਪਾਣੀ", a.hindiSelectedWordText.getText().toString());
    }

    @Test
    public void factOfTheDayComesFromFactsJsonAndIsShared() {
        PunjabiMainActivity_New a = launch();
        String fact = a.todayFactText.getText().toString();
        // The fact must be a whole quoted string in facts.json, not just part of one.
        assertTrue(AssetReader.readAsset(a, "facts.json").contains("\"" + fact + "\""));
        a.factShareText.performClick();
        assertEquals(fact, nextShared());
    }

    @Test
    public void typingListsWordsStartingWithTheTextAndClearBringsCardsBack() {
        PunjabiMainActivity_New a = launch();
        // setText runs the search at once, so no wait is needed before asserting.
        a.searchEdit.setText("wa");
        assertEquals(View.VISIBLE, a.searchResultsLayout.getVisibility());
        assertEquals(View.GONE, a.selectionScrollView.getVisibility());
        List<String> words = new ArrayList<>();
        for (int i = 0; i < a.wordListView.getAdapter().getCount(); i++) {
            words.add(((ListItem) a.wordListView.getAdapter().getItem(i)).EnglishWord);
        }
        // The order is the database's _id order, not alphabetical.
        assertEquals(Arrays.asList("water", "watch", "way", "war", "warm"), words);
        a.clearIcon.performClick();
        assertEquals("", a.searchEdit.getText().toString());
        assertEquals(View.GONE, a.clearIcon.getVisibility());
        assertEquals(View.VISIBLE, a.selectionScrollView.getVisibility());
    }

    @Test
    public void searchMatchesOnlyTheStartAndBackClearsTheBox() {
        PunjabiMainActivity_New a = launch();
        // Matching is by prefix, so this list is empty, yet the clear icon still shows because it
        // follows the text, not the results.
        a.searchEdit.setText("in");
        assertEquals(View.VISIBLE, a.clearIcon.getVisibility());
        assertEquals(0, a.wordListView.getAdapter().getCount());
        // With text in the box, back clears it instead of opening the exit dialog.
        a.onBackPressed();
        assertEquals("", a.searchEdit.getText().toString());
        assertFalse(a.exitDialog.isShowing());
    }

    @Test
    public void tappingAResultOpensItsDetail() {
        PunjabiMainActivity_New a = launch();
        a.searchEdit.setText("bo");
        // Position 1 is the second result for bo, which is boy.
        a.wordListView.performItemClick(null, 1, 1);
        assertEquals("boy\nਮੁੰਡਾ", shownText(PunjabiDetailActivity.class));
    }

    @Test
    public void voiceSearchFillsTheBoxWithTheFirstResult() {
        PunjabiMainActivity_New a = launch();
        a.micIcon.performClick();
        Intent speech = next();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        assertEquals(a.getString(R.string.speech_prompt), speech.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("sun", "son")));
        // Of several recognised phrases only the first, sun, is used, and it runs the search just
        // like typed text.
        shadowOf(a).receiveResult(speech, Activity.RESULT_OK, result);
        assertEquals("sun", a.searchEdit.getText().toString());
        assertEquals(1, a.wordListView.getAdapter().getCount());
    }

    @Test
    public void voiceSearchWithoutARecogniserSaysSo() {
        // checkActivities(true) makes startActivity throw when nothing resolves the speech intent,
        // which sends the mic click down its toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PunjabiMainActivity_New a = launch();
        a.micIcon.performClick();
        assertEquals(a.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachCardOpensItsScreenAndShowsANewInterstitial() {
        PunjabiMainActivity_New a = launch();
        // cards and screens pair up by index, so both arrays must keep the same order.
        View[] cards = {a.settingsCard, a.translateCard, a.favouritesCard, a.idiomsCard, a.phrasesCard, a.sentencesCard,
                a.exploreWordCard, a.learnQuoteCard, a.learnConversationCard, a.pronounceCard, a.gamesCard,
                a.missingWordCard, a.idiomsPhrasesCard};
        List<Class<? extends Activity>> screens = Arrays.asList(SettingActivity.class, PunjabiOnlineTranslatorActivity.class,
                FavouritListActivity.class, IdiomsListActivity.class, PharsesListActivity.class, SentencesActivity.class,
                LearnSpellActivity.class, InspireActivity.class, ConversationActivity.class, PronounceActivity.class,
                QuizActivity.class, MissingWordActivity.class, LearnIdiomsPhrasesList.class);
        for (int i = 0; i < cards.length; i++) {
            // A different latest dialog after the click is taken as the new interstitial.
            Dialog before = ShadowDialog.getLatestDialog();
            cards[i].performClick();
            Intent intent = next();
            assertEquals(screens.get(i).getName(), intent.getComponent().getClassName());
            // Setting the target up checks that each screen can be created from the intent it
            // receives.
            Robolectric.buildActivity(screens.get(i), intent).setup();
            assertNotSame(before, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void translateCardHandsTheTypedTextToTheTranslator() {
        PunjabiMainActivity_New a = launch();
        a.searchEdit.setText("water");
        // The typed text travels as the headtranslation extra into the translator's box.
        a.translateCard.performClick();
        assertEquals("water", shownText(PunjabiOnlineTranslatorActivity.class));
    }

    @Test
    public void shareRateMoreAppsAndPrivacyStartTheirIntents() {
        PunjabiMainActivity_New a = launch();
        // Each share view shares a text that ends with the store page.
        for (View share : new View[]{a.quoteShareText, a.shareCard, a.shareLayout}) {
            share.performClick();
            assertTrue(nextShared().endsWith(STORE));
        }
        for (View rate : new View[]{a.rateCard, a.rateLayout}) {
            rate.performClick();
            assertEquals(STORE, next().getDataString());
        }
        // Both more-apps views open the more_apps_page address.
        for (View more : new View[]{a.moreCard, a.moreAppsLayout}) {
            more.performClick();
            assertEquals("https://app-policy.example/apps", next().getDataString());
        }
        a.privacyLayout.performClick();
        assertEquals("https://app-policy.example/privacy-policy.html", next().getDataString());
    }

    @Test
    public void twoDailyRemindersCarryTheFirstThreeWords() throws Exception {
        PunjabiMainActivity_New a = launch();
        List<ScheduledAlarm> alarms = shadowOf(a.getSystemService(AlarmManager.class)).getScheduledAlarms();
        HashSet<String> times = new HashSet<>();
        for (ScheduledAlarm alarm : alarms) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            // Keys are hour:minute without zero padding, such as 11:40.
            times.add(at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        }
        // The times are compared as a set, so two alarms at the same time would collapse into one
        // entry and fail; the reminders run at 11:40 and 22:30.
        assertEquals(new HashSet<>(Arrays.asList("11:40", "22:30")), times);
        // Firing the first alarm sends its broadcast, and idling the main looper lets the receiver
        // post the notification.
        alarms.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(a.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The text lists the first three words as English : Punjabi, separated by a comma, a
        // newline and a space.
        assertEquals("water : ਪਾਣੀ ,\n book : ਕਿਤਾਬ ,\n sun : ਸੂਰਜ", reminder.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    @Test
    public void onlyTheSecondLaunchAsksForARatingAndTheReviewResetsTheCount() {
        // Granting first keeps the permission dialog away, so the latest dialog can only be the
        // rate dialog.
        grantNotifications();
        launch();
        // The first launch shows no dialog, the second shows the rate dialog, and the third adds
        // none.
        assertNull(ShadowDialog.getLatestDialog());
        launch();
        Dialog rate = ShadowDialog.getLatestDialog();
        launch();
        assertSame(rate, ShadowDialog.getLatestDialog());
        // Tapping rate now sets the stored launch count back to 0 and shows a thank-you toast.
        rate.findViewById(R.id.iv_rate_now).performClick();
        assertEquals(0, RatePreferences.getInt(RatePreferences.rateKey));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you"));
    }

    @Test
    public void updateIsOfferedOnlyWhenTheFeedHasANewerVersion() throws Exception {
        grantNotifications();
        // Index 0 is the versionCode served and index 1 counts finished responses; an array lets
        // the server thread and the test share both.
        int[] versionCodeAndRequests = {1, 0};
        HttpServer feed = HttpServer.create(new InetSocketAddress("localhost", 8000), 0);
        feed.createContext("/custom_ads.json", exchange -> {
            // The body is built per request, so changing index 0 between launches changes what the
            // next check reads.
            byte[] body = ("{\"versionCode\": " + versionCodeAndRequests[0] + "}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counted after close, so the count only rises once a response is fully sent.
            versionCodeAndRequests[1]++;
        });
        feed.start();
        try {
            launch();
            // Serving 1 offers nothing while serving 2 offers the update, so the installed
            // versionCode is 1.
            assertNull(awaitFeedRead(versionCodeAndRequests, 1));
            versionCodeAndRequests[0] = 2;
            launch();
            // The Update button opens the store page through AppPromoHelper.
            awaitFeedRead(versionCodeAndRequests, 2).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(STORE, next().getDataString());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            feed.stop(0);
        }
    }

    /**
     * Polls up to 100 times at 50 ms, 5 seconds in all, for the request count, then waits 300 ms
     * more for the worker to post to the main thread. Idling then runs that post, and the latest
     * alert dialog is returned, or null if there is none.
     */
    private static android.app.AlertDialog awaitFeedRead(int[] versionCodeAndRequests, int requests) throws InterruptedException {
        for (int i = 0; i < 100 && versionCodeAndRequests[1] < requests; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backWithAnEmptyBoxShowsTheExitDialog() {
        PunjabiMainActivity_New a = launch();
        // With an empty box, back opens the exit dialog. No hides it, feedback opens the store
        // page and yes finishes the activity.
        a.onBackPressed();
        assertTrue(a.exitDialog.isShowing());
        a.exitDialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(a.exitDialog.isShowing());
        a.exitDialog.findViewById(R.id.dialog_feedback).performClick();
        assertEquals(STORE, next().getDataString());
        a.onBackPressed();
        a.exitDialog.findViewById(R.id.dialog_yes).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutNotificationPermissionTheDialogOpensTheAppSettings() {
        PunjabiMainActivity_New a = launch();
        // Without the grant, the latest dialog after launch is the notification permission dialog.
        Dialog notify = ShadowDialog.getLatestDialog();
        notify.findViewById(R.id.txtnotify).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Provide Notification"));
        Intent settings = next();
        // The tap opens this app's details page in system settings, addressed as package: followed
        // by the package name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
    }

    @Test
    public void adsArePlacedInTheBannerNativeAndExitContainers() {
        PunjabiMainActivity_New a = launch();
        // Each of the three containers gets an AdView as its first child.
        assertTrue(a.bannerAdContainer.getChildAt(0) instanceof AdView);
        assertTrue(a.nativeAdCard.getChildAt(0) instanceof AdView);
        assertTrue(((FrameLayout) a.exitDialog.findViewById(R.id.dialog_adsExit)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void launchSubscribesToBothTopics() {
        launch();
        // One Subscribed toast per topic, hence two.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Subscribed", ShadowToast.getTextOfLatestToast());
    }
}
