/*
 * Tests CDSUtil's progress dialog, its recorded update state and its expired-subscription dialog
 * under Robolectric. Each test first launches a Reader so that Manager holds a context. Dialog
 * texts are compared against the en section of the configuration.
 */
package com.ralnotor.reader.cds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.ralnotor.reader.Defines;
import com.ralnotor.reader.Reader;
import com.ralnotor.reader.utils.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CDSUtilTest {

    private int clicked;

    @Before
    public void launch() {
        Robolectric.buildActivity(Reader.class).setup();
    }

    /**
     * createGUI can throw InterruptedException, so it runs on a worker thread while the test
     * thread drains the main looper between 10 ms joins until the worker ends; tasks queued on the
     * main looper would otherwise not run.
     */
    private CDSUtil.ForcedProgressDialog createGUI() throws InterruptedException {
        Thread worker = new Thread(() -> {
            try {
                CDSUtil.getInstance().createGUI((dialog, which) -> clicked = which);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        worker.start();
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        return CDSUtil.getInstance().getProgressDialog();
    }

    @Test
    public void createGUIShowsTheDownloadProgress() throws InterruptedException {
        CDSUtil.ForcedProgressDialog progress = createGUI();
        assertTrue(progress.isShowing());
        progress.setProgress(40);
        // The same dialog object is kept after the reset, so its progress of 40 must read back as
        // 0.
        CDSUtil.getInstance().resetProgressDialog();
        assertEquals(0, progress.getProgress());

        assertEquals(Config.getString(Defines.LANG, "label.cancel"), progress.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the click reach the listener, which stores the button id in clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, clicked);
    }

    @Test
    public void progressDialogClosesOnlyWhenForcedOrCancelled() throws InterruptedException {
        CDSUtil.ForcedProgressDialog progress = createGUI();
        // A plain dismiss must leave the dialog open; only forceDismiss or cancel close it.
        progress.dismiss();
        assertTrue(progress.isShowing());
        progress.forceDismiss();
        assertFalse(progress.isShowing());
        progress.show();
        progress.cancel();
        assertFalse(progress.isShowing());
    }

    @Test
    public void aFinishedUpdateIsRecorded() {
        // A status of -2 must leave a marker that Reader.isUpdated sees; -1 in the next test must
        // leave none.
        CDSUtil.saveState(-2);
        assertTrue(Reader.isUpdated());
    }

    @Test
    public void otherStatusesRecordNothing() {
        CDSUtil.saveState(-1);
        assertFalse(Reader.isUpdated());
    }

    @Test
    public void badSubscriptionDialogTellsTheSubscriptionExpired() {
        CDSUtil.getInstance().showBadSubscriptionDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Config.getString(Defines.LANG, "text.update_available_subscription_expired"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
