/*
 * Holds the helpers the UI tests share. create builds a vault through the real set-up screens: it
 * locks, picks the default algorithm on the begin screen, then types the same password twice. The
 * rest act as the user: start a screen, follow the intent a screen started, type, click a view by
 * its text, pick a menu item, and read or press the latest dialog. Each click is followed by
 * running the main looper so that posted work completes. The session, lock and sync singletons are
 * shared between tests, so create locks first and tearDown returns them to a locked, unsynced
 * state.
 */
package org.elbetra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import org.elbetra.R;
import org.elbetra.data.Category;
import org.elbetra.data.FieldDefinition;
import org.elbetra.data.cloud.DataSynchronizationService;
import org.elbetra.data.settings.LockManager;
import org.elbetra.data.settings.SessionManager;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The tests' vault, made through the set-up screens, and the user's hands on the screens. */
final class TestVault {

    /**
     * create and choosePassword set this password, and the tests unlock with it.
     */
    static final String PASSWORD = "open sesame";

    private TestVault() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new vault with the default algorithm and the sample categories; it stays unlocked. */
    static void create() {
        // Locks first so that set-up begins from a locked session whatever the previous test left
        // open.
        SessionManager.getInstance().lock(app(), false);
        ChooseAlgorithmBeginActivity begin = start(ChooseAlgorithmBeginActivity.class, null);
        clickText(begin, R.string.lbl_choose_default_algorithm);
        // The label click must have started the password screen; next asserts that. The empty loop
        // after this line then clears every intent still recorded as started.
        choosePassword(next(begin, ChoosePasswordActivity.class));
        // the screens that the set-up opens next are not the tests' concern
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
    }

    /**
     * Types the same password into both fields, then presses OK.
     */
    static void choosePassword(ChoosePasswordActivity screen) {
        type(screen, R.id.txtPassword1, PASSWORD);
        type(screen, R.id.txtPassword2, PASSWORD);
        screen.findViewById(R.id.btnOk).performClick();
    }

    static void tearDown() {
        SessionManager.getInstance().lock(app(), false);
        // Turns sync off with a null second argument, then clears the lock manager's
        // ignore-timeout flag.
        DataSynchronizationService.setEnabled(false, null);
        LockManager.getInstance().setIgnoreTimeout(false);
    }

    /** The first category with a hidden field. */
    static Category categoryWithHiddenField() {
        // Walks categories and fields in vault order, so the result is the first match found.
        for (Category category : SessionManager.getInstance().getVault().getCategories()) {
            for (FieldDefinition field : category.getFieldDefinitions()) {
                if (field.isHidden()) {
                    return category;
                }
            }
        }
        // With no match the test fails here instead of going on with a null category.
        throw new AssertionError("no sample category has a hidden field");
    }

    /**
     * setup takes the screen through create, start and resume.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent, checks that it exists and targets the expected class,
        // then builds a new screen from it so that its extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Hands a finished screen's result to the screen that started it. */
    static void returnTo(Activity parent, Activity child) {
        // The child must have finished. Its result code and data are then delivered to the parent
        // as the result of the child's intent.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /**
     * Sets the text directly. The cast fails if the view is not an EditText.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view that shows the given text. */
    static void clickText(Activity screen, int textId) {
        // Searches from the window's decor view. A missing view fails with the searched text as
        // the message.
        View view = findText(screen.getWindow().getDecorView(), screen.getString(textId));
        assertNotNull(screen.getString(textId), view);
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        // Matches any TextView, buttons included, by content, so styled text compares equal to the
        // plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first in child order, so the first match in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the options menu item with the given title: its onClick handler, else the activity's. */
    static void menu(Activity screen, int titleId) {
        // Builds a fresh menu and lets the screen fill it, which must succeed, then prepare it so
        // that its visibility and enabled states apply.
        RoboMenu menu = new RoboMenu(screen);
        assertTrue(screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
        screen.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        for (int i = 0; i < menu.size(); i++) {
            RoboMenuItem item = (RoboMenuItem) menu.getItem(i);
            if (screen.getString(titleId).contentEquals(item.getTitle())) {
                // The item must be visible and enabled, as a user could only pick it then.
                assertTrue(item.isVisible() && item.isEnabled());
                // Reads the item's listener field by reflection. If it is set, the click goes
                // there; otherwise the screen's menu selection handles it.
                if (ReflectionHelpers.getField(item, "menuItemClickListener") != null) {
                    item.click();
                } else {
                    screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                }
                idle();
                // Stops at the first item with that title.
                return;
            }
        }
        // No item had the title, so the test fails.
        fail("no menu item " + screen.getString(titleId));
    }

    static AlertDialog dialog() {
        // The dialog shown last; null if none has been shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    static void press(AlertDialog dialog, int button) {
        // The button is one of AlertDialog's constants, such as BUTTON_POSITIVE.
        dialog.getButton(button).performClick();
        idle();
    }

    static void idle() {
        // Runs the tasks pending on the main looper, which clicks and dialogs post.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
