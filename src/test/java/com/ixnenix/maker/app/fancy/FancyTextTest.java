/*
 * Robolectric tests that drive the fancy-text features end to end: the style generator, the home
 * screen with its styles, repeat and settings tabs, the text-selection picker, the floating
 * overlay shortcut and service, the repeater, the settings actions and theme choice. Each test
 * launches a screen with the inherited launch helper, acts on views by clicks or text changes, and
 * then reads the results. Results come from the system clipboard, from the Robolectric shadow's
 * queue of started activities and services, or from adapter contents. Adapter lists are compared
 * with a fresh FancyTextGenerator result, so only the first test pins the exact styled strings.
 */
package com.ixnenix.maker.app.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;
import com.ixnenix.maker.app.fancy.floating.stylish.FloatingStylishOpenShortCutActivity;
import com.ixnenix.maker.app.fancy.floating.stylish.FloatingStylishService;
import com.ixnenix.maker.app.fancy.menu.StylishProcessTextActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;

import app.FancyTextGenerator;
import app.ui.fragment.RepeatFragment;
import app.ui.fragment.SettingsFragment;
import testsupport.AppTestBase;

/**
 * Relies on AppTestBase for app, PACKAGE, launch, laidOut and storeConfig.
 */
public class FancyTextTest extends AppTestBase {

    /**
     * Returns the text of the first item of the primary clip; if nothing was copied the primary
     * clip is null and the call throws, so a test fails there instead of comparing stale text.
     */
    String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }


    @Test
    public void generatorMakesOneStringPerStyleKeepingSpaces() {
        // The order of the thirteen styles is part of the contract, because other tests tap list
        // positions 4 and 5 by index. Each style decorates every non-space character on its own
        // and leaves the space between the words in place, as in "[a] [b]". The final style
        // replaces each letter with a surrogate pair followed by a space. For "a b" that gives two
        // spaces in the middle and one at the end.
        assertEquals(Arrays.asList("\u2605a\u2605 \u2605b\u2605", "\u2022a\u2022 \u2022b\u2022", "\u2665a\u2665 \u2665b\u2665", "~a~ ~b~",
                "[a] [b]", "(a) (b)", "\u3010a\u3011 \u3010b\u3011", "\u300ea\u300f \u300eb\u300f",
                "a\u0336 b\u0336", "a\u0332 b\u0332", "a\u0334 b\u0334", "a\u2661 b\u2661", "\uD83C\uDDE6  \uD83C\uDDE7 "),
                new FancyTextGenerator(app).generate("a b"));
    }

    @Test
    public void homeShowsTypedTextInEveryStyleCopiesAndSwitchesTabs() throws Exception {
        // The config is stored before the launch so the screen starts with it; the test then
        // expects a showing dialog and exactly one view in the banner container.
        storeConfig();
        HomeActivity home = launch(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("my_boolean_key", true));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((android.view.ViewGroup) home.findViewById(R.id.banner_container)).getChildCount());
        // Before anything is typed the list shows the styles of the default text "Fancy Text".
        assertEquals(new FancyTextGenerator(app).generate("Fancy Text"), home.adapter.items);
        // The list is checked right after setText with no looper idle, so the restyling must
        // happen synchronously from the text change.
        home.inputText.setText("hi");
        assertEquals(new FancyTextGenerator(app).generate("hi"), home.adapter.items);
        // A RecyclerView binds view holders only after layout, hence laidOut. Position 4 is the
        // bracket style, so "hi" is copied as "[h][i]", with no space because the input has none.
        laidOut(home.stylesList).findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("[h][i]", clipboard());

        // Opening the repeat tab puts a RepeatFragment in home_fragment and hides the styles tab.
        // Going back to styles removes any fragment, so the lookup returns null, and the styles
        // tab becomes visible again.
        home.findViewById(R.id.tab_repeat).performClick();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment) instanceof RepeatFragment);
        assertEquals(View.GONE, home.stylesTab.getVisibility());
        home.findViewById(R.id.tab_settings).performClick();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment) instanceof SettingsFragment);
        home.findViewById(R.id.tab_styles).performClick();
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment));
        assertEquals(View.VISIBLE, home.stylesTab.getVisibility());
    }

    @Test
    public void processTextListsTheSelectionAndClosesOnATap() {
        // An ACTION_PROCESS_TEXT intent without EXTRA_PROCESS_TEXT has nothing to style, and the
        // activity finishes at once.
        StylishProcessTextActivity none = launch(StylishProcessTextActivity.class, new Intent(Intent.ACTION_PROCESS_TEXT));
        assertTrue(none.isFinishing());

        StylishProcessTextActivity process = launch(StylishProcessTextActivity.class,
                new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, "ok"));
        assertEquals("Fancy Text", ((TextView) process.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = laidOut(process.findViewById(R.id.recycleggr_view));
        // 13 matches the number of styles the generator returns.
        assertEquals(13, list.getAdapter().getItemCount());
        // Position 5 is the parenthesis style, so "ok" becomes "(o)(k)". One tap both copies the
        // text and finishes the picker.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("(o)(k)", clipboard());
        assertTrue(process.isFinishing());
    }

    @Test
    public void floatingShortcutAsksForTheOverlayAndTheOverlayRestylesEachKeystroke() {
        // With overlay permission denied, the shortcut starts the overlay-permission settings
        // screen for a result, aimed at this package, and stays open to wait for it.
        ShadowSettings.setCanDrawOverlays(false);
        FloatingStylishOpenShortCutActivity ask = Robolectric.buildActivity(FloatingStylishOpenShortCutActivity.class).setup().get();
        Intent settings = shadowOf(ask).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + PACKAGE, settings.getDataString());
        assertFalse(ask.isFinishing());
        ShadowSettings.setCanDrawOverlays(true);
        // The result is delivered with request code 10001. Permission is granted before the
        // callback, and the activity then starts the floating service.
        ask.onActivityResult(10001, Activity.RESULT_OK, null);
        assertEquals(FloatingStylishService.class.getName(), shadowOf(ask).getNextStartedService().getComponent().getClassName());

        // When permission is already granted, the shortcut starts the service straight away.
        FloatingStylishOpenShortCutActivity granted = Robolectric.buildActivity(FloatingStylishOpenShortCutActivity.class).setup().get();
        assertEquals(FloatingStylishService.class.getName(), shadowOf(granted).getNextStartedService().getComponent().getClassName());

        ServiceController<FloatingStylishService> controller = Robolectric.buildService(FloatingStylishService.class).create();
        FloatingStylishService service = controller.get();
        // The shadow of the service's window manager records the views added to it, which shows
        // whether the overlay is attached.
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(service.windowManager);
        View overlay = service.overlayView;
        assertTrue(windows.getViews().contains(overlay));
        assertEquals(new FancyTextGenerator(app).generate("Fancy Text"), service.adapter.items);
        // Each text change on the overlay's input restyles the list, checked here with a single
        // keystroke.
        service.inputEditText.setText("y");
        assertEquals(new FancyTextGenerator(app).generate("y"), service.adapter.items);
        // The close button makes the service stop itself. The overlay's removal is checked only
        // after controller.destroy() has run onDestroy.
        service.overlayView.findViewById(R.id.floating_close).performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertFalse(windows.getViews().contains(overlay));
    }

    @Test
    public void repeaterRepeatsCopiesSharesAndEdits() {
        // No config is stored here; the repeater works without it.
        HomeActivity home = launch(HomeActivity.class, new Intent(app, HomeActivity.class));
        home.findViewById(R.id.tab_repeat).performClick();
        RepeatFragment repeat = (RepeatFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        View view = repeat.getView();

        // Pressing the button with empty input shows the R.string.toast message instead of a
        // preview.
        view.findViewById(R.id.button).performClick();
        assertEquals(app.getString(R.string.toast), ShadowToast.getTextOfLatestToast());

        repeat.inputText.setText("ab");
        repeat.countInput.setText("3");
        view.findViewById(R.id.button).performClick();
        assertEquals("ababab", repeat.previewText.getText().toString());
        ((SwitchCompat) view.findViewById(R.id.nLine)).setChecked(true);
        assertEquals("ab\nab\nab\n", repeat.previewText.getText().toString());
        // An empty count, and then an overlarge count, both leave the previous preview untouched
        // rather than clearing it.
        repeat.countInput.setText("");
        view.findViewById(R.id.button).performClick();
        assertEquals("ab\nab\nab\n", repeat.previewText.getText().toString());
        repeat.countInput.setText("99999999999");
        view.findViewById(R.id.button).performClick();
        assertEquals("ab\nab\nab\n", repeat.previewText.getText().toString());
        // A count of zero yields an empty preview.
        repeat.countInput.setText("0");
        view.findViewById(R.id.button).performClick();
        assertEquals("", repeat.previewText.getText().toString());

        // The newline switch is still on, so two copies give "ab\nab\n", the same text the copy
        // and share actions then use.
        repeat.countInput.setText("2");
        view.findViewById(R.id.button).performClick();
        view.findViewById(R.id.copy).performClick();
        assertEquals("ab\nab\n", clipboard());
        // Share starts a chooser, and the text sits in EXTRA_TEXT of the wrapped inner intent, not
        // on the chooser itself.
        view.findViewById(R.id.share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("ab\nab\n", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // A tap on close22 deletes only the last character; a long press clears the whole input.
        view.findViewById(R.id.close22).performClick();
        assertEquals("a", repeat.inputText.getText().toString());
        view.findViewById(R.id.close22).performLongClick();
        assertEquals("", repeat.inputText.getText().toString());
    }

    @Test
    public void settingsOpenThemesShareRateAboutAndPolicy() {
        HomeActivity home = launch(HomeActivity.class, new Intent(app, HomeActivity.class));
        home.findViewById(R.id.tab_settings).performClick();
        View view = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment).getView();

        view.findViewById(R.id.theme).performClick();
        assertEquals(ThemesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        view.findViewById(R.id.share).performClick();
        // The share text is R.string.share_msg followed directly by the package name.
        assertEquals(app.getString(R.string.share_msg) + PACKAGE, shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        view.findViewById(R.id.policy).performClick();
        assertEquals(app.getString(R.string.privacypolicy), shadowOf(home).getNextStartedActivity().getDataString());

        // The about dialog's tv_notnow opens the store page through a market URI, while btn_agree
        // only dismisses the dialog.
        view.findViewById(R.id.about).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.tv_notnow).performClick();
        assertEquals("market://details?id=" + PACKAGE, shadowOf(home).getNextStartedActivity().getDataString());
        about.findViewById(R.id.btn_agree).performClick();
        assertFalse(about.isShowing());

        // With no store app, rate opens the store's web page.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, only intents that resolve can start. The market intent has no
        // resolver, so rate falls back to this web intent, which is given a resolver below.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        view.findViewById(R.id.rate).performClick();
        assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aChosenThemeIsStoredAndAppliedOnReturnToHome() {
        // setup() runs the home screen through create, start and resume. The settings tab is
        // selected, and then the activity is paused and stopped as if the user had left for the
        // themes screen.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.tab_settings).performClick();
        controller.pause().stop();
        ThemesActivity themes = launch(ThemesActivity.class, new Intent(app, ThemesActivity.class));
        ListView list = themes.findViewById(R.id.themes_list);
        // Four themes are offered.
        assertEquals(4, list.getAdapter().getCount());
        // Picking entry 1 stores the choice and closes the themes screen.
        shadowOf(list).performItemClick(1);
        assertTrue(themes.isFinishing());
        // Bringing home back through restart lets it pick up the stored theme. Idling the main
        // looper then runs any work posted during the restart before the theme is read.
        controller.restart().start().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        HomeActivity home = controller.get();
        TypedValue primary = new TypedValue();
        // colorPrimary now resolves to the ocean colour, so entry 1 maps to that colour both in
        // the theme and in the tab background.
        home.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(app.getColor(R.color.ocean), primary.data);
        assertEquals(app.getColor(R.color.ocean), ((ColorDrawable) home.findViewById(R.id.tab_styles).getBackground()).getColor());
        // The styles tab is still hidden, because the settings tab chosen before leaving is still
        // in effect after the return.
        assertEquals(View.GONE, home.stylesTab.getVisibility());
    }
}
