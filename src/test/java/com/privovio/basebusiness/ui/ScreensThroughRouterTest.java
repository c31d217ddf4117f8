/*
 * Opens basebusiness screens through Router paths and drives them under Robolectric. A bare caller
 * Activity navigates, its shadow yields the started intent, and that same intent builds the target
 * activity, whose views are then filled and clicked. The input-content tests check the prefilled
 * text, the length limits and the result handed back. The browser tests check the loaded URL, the
 * title in the toolbar and closing. One further test recreates a plan-limit sheet after signing in
 * against the StandInRule backend. The last tests call smaller view pieces directly: shimmer
 * binding, image placeholders and text watchers.
 */
package com.privovio.basebusiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.basebusiness.R;
import com.privovio.basebusiness.StringResources;
import com.privovio.basebusiness.epoxy.ShimmerLoadingView;
import com.privovio.basebusiness.epoxy.ShimmerLoadingViewModel;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.basebusiness.result.EditTextUtilsKtKt;
import com.privovio.basebusiness.ui.browser.WebBrowserActivity;
import com.privovio.basebusiness.ui.expire.PlanLimitDialog;
import com.privovio.user.UserTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.args.InputContentArgs;
import app.core.router.Router;
import kotlin.Unit;

/**
 * The two screens of basebusiness, opened the way the app opens them: through the router paths
 * "/input/content" and "/browser", which the program's start registers (BrowserUriRouteInit).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensThroughRouterTest {

    /**
     * Starts the backend with the accounts and workspace from UserTestSupport for each test. Only
     * the plan-limit test signs in against it.
     */
    @org.junit.Rule
    public final stubs.backend.StandInRule backend = new stubs.backend.StandInRule(UserTestSupport.ACCOUNTS, UserTestSupport.WORKSPACE);

    /**
     * Each call builds a new plain Activity taken through setup, so it can start other activities
     * and its shadow records them.
     */
    private static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void inputContentTakesTextAndHandsItBackToTheCaller() {
        Activity from = caller();
        // The args go under "mvrx:arg": two string resources, the starting text "Old name", a
        // limit of 30 and a text input type. Request code 17 makes the router start the screen for
        // a result.
        Router.build("/input/content")
                .with("mvrx:arg", new InputContentArgs(StringResources.uum_save, StringResources.uum_save,
                        "Old name", 30, InputType.TYPE_CLASS_TEXT))
                .withRequestCode(17)
                .navigate(from);

        // The shadow reports both the intent and the request code, so the test can check that 17
        // came through unchanged.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(InputContentActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(17, started.requestCode);

        // The screen is built from the exact intent the router made, so it reads the args just as
        // it would in the app.
        InputContentActivity screen = Robolectric.buildActivity(InputContentActivity.class, started.intent)
                .setup().get();
        EditText content = screen.findViewById(BaseBusinessIds.etContent);
        TextView save = screen.findViewById(BaseBusinessIds.tvSave);
        assertEquals("Old name", content.getText().toString());
        // Filling in the caller's text is not an edit: saving stays off until the user types.
        assertFalse(save.isEnabled());

        content.setText("   ");
        // Blank text fails the screen's own minimum-length rule.
        assertFalse(save.isEnabled());

        // Spaces around the text still enable saving. The result checked below holds the trimmed
        // "Front door".
        content.setText("  Front door ");
        assertTrue(save.isEnabled());
        // Saving finishes the screen with RESULT_OK and puts the text under EXTRA_CONTENT.
        save.performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Front door", result.getStringExtra("EXTRA_CONTENT"));
    }

    @Test
    public void inputContentRefusesTextLongerThanTheCallersLimit() {
        Activity from = caller();
        // The text starts empty with a limit of 5. No request code is given, so
        // getNextStartedActivity is used instead of the for-result variant.
        Router.build("/input/content")
                .with("mvrx:arg", new InputContentArgs(StringResources.uum_save, StringResources.uum_save,
                        "", 5, InputType.TYPE_CLASS_TEXT))
                .navigate(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        InputContentActivity screen = Robolectric.buildActivity(InputContentActivity.class, intent).setup().get();
        EditText content = screen.findViewById(BaseBusinessIds.etContent);
        TextView save = screen.findViewById(BaseBusinessIds.tvSave);

        // Six characters exceed the limit of 5 and disable saving. Exactly five enable it, so the
        // limit is inclusive.
        content.setText("abcdef");
        assertFalse(save.isEnabled());
        content.setText("abcde");
        assertTrue(save.isEnabled());
    }

    @Test
    public void browserOpensItsPageInItsWebView() {
        Activity from = caller();
        // The page address travels as the string extra EXTRA_URL.
        Router.build("/browser").withString("EXTRA_URL", "https://help.example.com/doors").navigate(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), intent.getComponent().getClassName());

        WebBrowserActivity screen = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        WebView webView = screen.findViewById(BaseBusinessIds.webView);
        // The WebView shadow keeps the last URL passed to loadUrl.
        assertEquals("https://help.example.com/doors", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void browserShowsThePagesTitleInItsToolbarAndItsWayBackClosesIt() {
        Activity from = caller();
        Router.build("/browser").withString("EXTRA_URL", "https://help.example.com/doors").navigate(from);
        WebBrowserActivity screen = Robolectric.buildActivity(WebBrowserActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        WebView webView = screen.findViewById(BaseBusinessIds.webView);
        // The screen's own chrome client is called directly with a title, as a loaded page would
        // trigger it.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Door help");
        android.view.View bar = screen.findViewById(com.ui.uid.manager.R.id.toolbar);
        // The decor view is laid out before the toolbar is searched for the title. The back
        // control on that toolbar is then expected to finish the screen.
        com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
        org.junit.Assert.assertNotNull(com.ui.uid.manager.Screens.shown(bar, "Door help"));
        com.ui.uid.manager.Screens.touchBack(bar);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPlanLimitSheetRecreatedWithItsScreenStillShowsItsTip() {
        // Signs in first, so the sheet loads with a session in place.
        UserTestSupport.signIn();
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> screen =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        PlanLimitDialog.Companion.show("ud.user", screen.get().getSupportFragmentManager());
        // recreate destroys and rebuilds the activity. The sheet is therefore looked up by its tag
        // in the new activity's fragment manager, not through a reference kept from before.
        screen.recreate();
        androidx.fragment.app.Fragment sheet = screen.get().getSupportFragmentManager().findFragmentByTag("PlanLimitDialog");
        // Polls until the restored sheet has a view and its content block is visible, because the
        // content appears only after loading.
        UserTestSupport.waitUntil("the sheet loaded", () -> sheet.getView() != null
                && sheet.requireView().findViewById(BaseBusinessIds.llContent).getVisibility() == android.view.View.VISIBLE);
        String tip = ((TextView) sheet.requireView().findViewById(BaseBusinessIds.tvTip)).getText().toString();
        assertTrue(tip, tip.startsWith("Users: "));
    }

    // The pieces the app's rows and fields are built from, called as the app calls them.

    @Test
    public void aRecycledShimmerHoldsOnlyTheLayoutItIsBoundWith() {
        // The same view is bound twice, as happens when a row is recycled. A child count of 2
        // shows that the second bind did not add a second content layout.
        ShimmerLoadingView view = new ShimmerLoadingView(caller());
        new ShimmerLoadingViewModel().withLoadLayout(R.layout.layout_shimmer).bind(view);
        new ShimmerLoadingViewModel().withLoadLayout(R.layout.layout_shimmer).bind(view);
        assertEquals(2, view.getChildCount()); // its base layout and one content layout
    }

    @Test
    public void anImageShowsTheCallersPlaceholderWhileItLoads() {
        ImageView view = new ImageView(caller());
        // The path points at no file, so the load cannot finish at once. Right after loadImage the
        // view shows the placeholder resource the caller gave.
        ImageRequests.Companion.getInstance().fromPath("file:///nowhere.png").placeholderResId(R.drawable.ic_img_loading_bg)
                .errorResId(R.drawable.ic_img_load_error).loadImage(view, null);
        // The drawable's shadow reports which resource it was created from.
        assertEquals(R.drawable.ic_img_loading_bg, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFieldsClearedWatchersNoLongerHearItsEdits() {
        EditText field = new EditText(caller());
        field.setId(BaseBusinessIds.etContent);
        List<String> heard = new ArrayList<>();
        // The watcher appends every text it hears. Unit.INSTANCE is returned because the Kotlin
        // callback expects Unit.
        EditTextUtilsKtKt.onChange(field, text -> { heard.add(text); return Unit.INSTANCE; });
        // Clearing the watchers before the edit means setText should reach no listener, so heard
        // stays empty.
        EditTextUtilsKtKt.clearWatchers(field);
        field.setText("Front door");
        assertTrue(heard.isEmpty());
    }
}
