/*
 * Robolectric tests of the invite-a-friend flow in the loyalty section, run with native graphics
 * so that text layout, spans and view positions are real. setUp starts a stub backend, adds an
 * account with the new loyalty enabled, starts an invite campaign, signs in and loads the
 * backend's settings into the session. inviteDetail walks from the loyalty home's banner through
 * the tutorial to the invite detail. From there the tests check the generated code and its share
 * intent, the regulation PDF, the invitations and points screens, and a second account joining
 * with the code. tap and tapWords idle the main looper before they send touches, so pending layout
 * and callbacks have already run.
 */
package com.garsalio.mpay;

import static com.garsalio.mpay.LoyaltyScreensTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.loyalty.LoyaltyMgmDetailActivity;
import com.garsalio.mpay.activity.loyalty.LoyaltyMgmPointsDetailActivity;
import com.garsalio.mpay.activity.loyalty.LoyaltyMgmTutorialActivity;
import com.garsalio.mpay.library.network.message.model.ApplicationSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.session2.AppSession;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * Invite a friend: from the loyalty home's banner, through the MGM tutorial, to the invite detail,
 * whose invite button generates a code and shares it, and whose note opens the regulation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoyaltyMgmTest {

    BackendServer backend;
    /**
     * Kept so that the referral codes the backend generated for this account can be looked up.
     */
    Account account;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // Registers Picasso's content provider in the test environment before any loyalty screen
        // loads images.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        account = backend.state().addAccount(StartTest.EMAIL, StartTest.PASSWORD);
        // Set before signing in, so the signed-in user data already carries the new loyalty.
        account.userData.getAsJsonObject("userStatus").addProperty("newLoyaltyEnabled", true);
        // The first argument matches the target in the sent counter, which is checked as 0 out of
        // 5 below.
        backend.loyalty().startMgm(5, true);
        AppHost.signIn(StartTest.EMAIL, StartTest.PASSWORD);
        // The settings as the splash loads them.
        AppSession.getInstance().setApplicationSettings(format.GsonProvider.createGson()
                .fromJson(backend.state().settings, ApplicationSettings.class));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The invite detail, from the loyalty home's banner through the MGM tutorial's Continue. */
    static Activity inviteDetail() throws Exception {
        Activity home = LoyaltyScreensTest.openLoyaltyHome();
        View banner = home.findViewById(R.id.activity_home_loyalty_mgm_cta);
        // The banner is tapped only after a click listener is attached; an earlier tap would do
        // nothing.
        await(banner::hasOnClickListeners);
        tap(banner);
        Intent open = AppHost.nextStarted(home, 5000);
        assertEquals(LoyaltyMgmTutorialActivity.class.getName(), open.getComponent().getClassName());
        Activity tutorial = AppHost.start(open);
        // the loyalty tutorial's own steps and buttons stay hidden here
        assertTrue(!tutorial.findViewById(R.id.activity_loyalty_tutorial_yellow_button).isShown());
        TextView next = tutorial.findViewById(R.id.secondary_button);
        // In the invite tutorial, Continue is the secondary button, while the loyalty tutorial's
        // yellow button stays hidden.
        assertEquals(tutorial.getString(R.string.continue_), next.getText().toString());
        tap(next);
        Activity detail = AppHost.start(AppHost.nextStarted(tutorial, 5000));
        assertEquals(LoyaltyMgmDetailActivity.class, detail.getClass());
        return detail;
    }

    @Test
    public void aFriendIsInvitedWithTheCodeTheDetailGenerates() throws Exception {
        Activity detail = inviteDetail();

        TextView sent = detail.findViewById(R.id.activity_loyalty_mgm_detail_invites_card_sent_text);
        // The counter string takes the sent count and the target, here 0 and 5.
        String none = detail.getString(R.string.step_cunter_string, "0", "5");
        await(() -> none.equals(sent.getText().toString()));
        AbsoluteSizeSpan[] count = ((Spanned) sent.getText()).getSpans(0, none.length(), AbsoluteSizeSpan.class);
        // The first size span must end exactly at the slash; for a text of "0/5", it ends at index
        // 1, covering only the sent count.
        assertEquals(none.indexOf('/'), ((Spanned) sent.getText()).getSpanEnd(count[0]));
        // The completed counter shows 0 of 10, and the banner subtitle the values 100 and 50 that
        // the campaign supplies.
        assertEquals(detail.getString(R.string.step_cunter_string, "0", "10"),
                ((TextView) detail.findViewById(R.id.activity_loyalty_mgm_detail_invites_card_completed_text)).getText().toString());
        assertEquals(detail.getString(R.string.earn_punti_live_by_invites_banner_subtitle, "100", "50"),
                ((TextView) detail.findViewById(R.id.activity_loyalty_mgm_special_banner_subtitle)).getText().toString());

        // the invites card and the invite button both on the screen, each where a finger meets it
        View infoImage = detail.findViewById(R.id.activity_loyalty_mgm_detail_invites_card_info_image);
        View invite = detail.findViewById(R.id.activity_loyalty_mgm_detail_invite_button);
        // Each view must be the one underFinger finds at its position, so no other view covers it.
        assertSame(infoImage, LoyaltyScreensTest.underFinger(infoImage));
        assertSame(invite, LoyaltyScreensTest.underFinger(invite));
        tap(infoImage);
        // The info icon opens a popup, which is taken as the latest dialog.
        android.app.Dialog info = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.mgm_popup_info_subtitle_2, "5", "10"),
                ((TextView) info.findViewById(R.id.tv_dialog_catalogo_2)).getText().toString());
        tap(info.findViewById(R.id.tv_dialog_catalogo_close));
        // The close control must dismiss the popup.
        assertTrue(!info.isShowing());

        assertEquals(detail.getString(R.string.generate_friend_code), ((TextView) invite).getText().toString());
        // The invite button asks the backend for a code, then starts a share chooser.
        tap(invite);
        Intent share = AppHost.nextStarted(detail, 5000);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; its text and subject must embed
        // the first code the backend stored for the account.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        String code = backend.loyalty().referralCodes(account).get(0);
        assertEquals("Usa il mio codice " + code + " nell'app: https://play.google.com/store/apps/details?id=com.garsalio.enilive",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Il mio codice invito " + code, send.getStringExtra(Intent.EXTRA_SUBJECT));
        String one = detail.getString(R.string.step_cunter_string, "1", "5");
        // Sharing raises the sent counter to 1 out of 5.
        await(() -> one.equals(sent.getText().toString()));

        TextView note = detail.findViewById(R.id.activity_loyalty_mgm_special_detail_info_text);
        assertEquals(detail.getString(R.string.mgm_special_detail_info_text), note.getText().toString());
        // The regulation placeholder's words in the note act as a link, so the tap lands in their
        // middle.
        tapWords(note, detail.getString(R.string.regulation_point_ph));
        Intent regulation = AppHost.nextStarted(detail, 5000);
        assertEquals(Intent.ACTION_VIEW, regulation.getAction());
        assertEquals("application/pdf", regulation.getType());
        // Shared with the viewer through the app's file provider.
        assertEquals("content", regulation.getData().getScheme());
        // ISO-8859-1 maps each byte to one character, so the plain title inside the PDF can be
        // searched despite its binary parts.
        String pdf = new String(detail.getContentResolver().openInputStream(regulation.getData()).readAllBytes(),
                java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("Regolamento dell'iniziativa Invita un amico"));
    }

    @Test
    public void theInviteDetailOpensTheInvitationsAndThePointsRules() throws Exception {
        Activity detail = inviteDetail();
        View invitations = detail.findViewById(R.id.activity_loyalty_mgm_detail_go_to_history_cta);
        // The invitations button is tapped only after its click listener is attached.
        await(invitations::hasOnClickListeners);
        tap(invitations);
        Activity invited = AppHost.start(AppHost.nextStarted(detail, 5000));
        String none = invited.getString(R.string.no_invites_history_label);
        // With no invites yet, the invitations screen shows its empty label.
        await(() -> LoyaltyScreensTest.withText(invited.getWindow().getDecorView(), none) != null);

        // The detail screen is still alive after the invitations screen starts, so its banner's
        // detail link can be tapped next.
        tap(detail.findViewById(R.id.activity_loyalty_mgm_special_banner_view_detail_cta));
        Activity rules = AppHost.start(AppHost.nextStarted(detail, 5000));
        assertEquals(LoyaltyMgmPointsDetailActivity.class, rules.getClass());
        TextView points = rules.findViewById(R.id.activity_loyalty_mgm_detail_invite_info_text);
        TextView conditions = rules.findViewById(R.id.activity_loyalty_mgm_detail_step_3_info_text);
        TextView close = rules.findViewById(R.id.activity_loyalty_mgm_detail_button);
        assertEquals(rules.getString(R.string.mgm_points_details_earn_punti_live_by_invites_subtitle, "100", "50"), points.getText().toString());
        // Idling runs the pending layout passes before the view positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        // each below the one before it, none under another
        assertTrue(onScreen(points)[1] + points.getHeight() <= onScreen(conditions)[1]);
        assertTrue(onScreen(conditions)[1] + conditions.getHeight() <= onScreen(close)[1]);
        assertEquals(rules.getString(R.string.close), close.getText().toString());
        tap(close);
        // Close must finish the rules screen.
        assertTrue(rules.isFinishing());
    }

    @Test
    public void aFriendJoinsWithTheCodeAndStandsAmongTheInvites() throws Exception {
        Activity detail = inviteDetail();
        // The generate button is found by its label here, not by its id.
        ShopTest.tapLabelled(detail.getWindow().getDecorView(), detail.getString(R.string.generate_friend_code));
        assertEquals(Intent.ACTION_CHOOSER, AppHost.nextStarted(detail, 5000).getAction());
        String code = backend.loyalty().referralCodes(account).get(0);

        // the friend joins the programme from the loyalty home, through the tutorial's steps
        Account friend = backend.state().addAccount("luigi.verdi@example.com", StartTest.PASSWORD);
        friend.userData.addProperty("firstName", "Luigi");
        // The friend has the new loyalty only available, not enabled, so the home offers the join
        // entry.
        friend.userData.getAsJsonObject("userStatus").addProperty("newLoyaltyAvailable", true);
        // Signing in as the friend replaces the session user, while the backend keeps both
        // accounts.
        AppHost.signIn("luigi.verdi@example.com", StartTest.PASSWORD);
        Activity home = LoyaltyScreensTest.openLoyaltyHome();
        String join = home.getString(R.string.join_enilive_insieme);
        await(() -> ShopTest.labelled(home.getWindow().getDecorView(), join) != null
                && ShopTest.labelled(home.getWindow().getDecorView(), join).hasOnClickListeners());
        ShopTest.tapLabelled(home.getWindow().getDecorView(), join);
        Activity tutorial = AppHost.start(AppHost.nextStarted(home, 5000));
        TextView next = tutorial.findViewById(R.id.activity_loyalty_tutorial_yellow_button);
        assertEquals(tutorial.getString(R.string.continue_), next.getText().toString());
        // Three taps on Continue pass the first steps; the terms box must be ticked before the
        // fourth tap reaches the code field.
        for (int step = 1; step < 4; step++) tap(next);
        tap(tutorial.findViewById(R.id.terms_check_box));
        tap(next);
        TextView typed = tutorial.findViewById(R.id.referral_code_input);
        await(typed::isShown);
        // a made-up code is refused
        typed.setText("MGM99999");
        tap(next);
        TextView error = tutorial.findViewById(R.id.referral_code_error);
        await(() -> error.isShown() && tutorial.getString(R.string.not_valid_code).equals(error.getText().toString()));
        // the friend's code, once the progress is gone
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The inviter's real code completes the join and returns to the loyalty home.
        typed.setText(code);
        tap(next);
        assertEquals(LoyaltyScreensTest.LOYALTY_HOME, AppHost.nextStarted(tutorial, 5000).getComponent().getClassName());

        // the inviter's history: the friend among the invites, and in its banner
        AppHost.signIn(StartTest.EMAIL, StartTest.PASSWORD);
        // Signed in again as the inviter, the same home leads to the history.
        Activity inviter = LoyaltyScreensTest.openLoyaltyHome();
        View historyCta = inviter.findViewById(R.id.activity_home_loyalty_go_to_history_cta);
        await(historyCta::hasOnClickListeners);
        tap(historyCta);
        Activity history = AppHost.start(AppHost.nextStarted(inviter, 5000));
        // Built from the first name set on the friend and the code they used.
        String joined = "Luigi si è iscritto con il tuo codice " + code;
        androidx.recyclerview.widget.RecyclerView invites = history.findViewById(R.id.loyalty_storico_recyclreview);
        androidx.recyclerview.widget.RecyclerView banners = history.findViewById(R.id.loyalty_storico_banners_recycler);
        // The join message must appear both in the invites list and in the banners list.
        await(() -> LoyaltyScreensTest.withText(invites, joined) != null && LoyaltyScreensTest.withText(banners, joined) != null);
        // the invite's row shows its status and its code
        View status = LoyaltyScreensTest.withText(invites, history.getString(R.string.in_progress));
        assertTrue("no status", status != null && status.isShown() && LoyaltyScreensTest.withText(invites, code) != null);
    }

    /**
     * Returns the view's absolute position as {x, y}; the layout checks above compare index 1, the
     * top edge.
     */
    static int[] onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }

    /** Taps the view as a finger does, once it is shown and has a size. */
    static void tap(View view) {
        // Idling first lets pending layout and posted callbacks run, so the view has its final
        // size and listeners.
        shadowOf(Looper.getMainLooper()).idle();
        StartTest.tap(view);
    }

    /** Taps the text view where it shows the words (a link among them). */
    static void tapWords(TextView view, String words) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // Aims at the middle character of the words; for example, words starting at index 10 with
        // length 8 give offset 14.
        int offset = view.getText().toString().indexOf(words) + words.length() / 2;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(offset);
        // x is the horizontal position of that character and y the middle of its line, both
        // shifted by the total padding into the view's own coordinates.
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, form a single tap on those words.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
