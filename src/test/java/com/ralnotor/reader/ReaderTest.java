/*
 * Checks that launching Reader loads the configured default link: setup() runs the activity
 * through its start-up, and the WebView's Robolectric shadow reports the last URL loaded.
 */
package com.ralnotor.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.ralnotor.reader.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Test
    public void startShowsTheDefaultLink() {
        Reader reader = Robolectric.buildActivity(Reader.class).setup().get();
        assertEquals(Config.getDefaultLink(), shadowOf(reader.browser).getLastLoadedUrl());
    }
}
