/*
 * Checks AppProxy.listAddons against StandInBrowser. Before any bind it answers an empty array;
 * after bind and idle it names the bound addon's package.
 */
package net.calmeno.crypto;

import static org.junit.Assert.assertArrayEquals;

import net.calmeno.uc.AndroidSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.browser.StandInBrowser;

@RunWith(RobolectricTestRunner.class)
public class AppProxyTest {

    @Before
    public void setUp() throws Exception {
        AndroidSide.newProcess();
    }

    @Test
    public void listAddonsNamesTheConnectedAddon() throws Exception {
        AndroidSide.addonService();
        StandInBrowser browser = new StandInBrowser();
        // Each assertion builds its own AppProxy, so the second result does not rest on the first
        // proxy.
        assertArrayEquals(new String[0], new AppProxy(browser).listAddons());
        browser.bind(AndroidSide.app(), AndroidSide.app().getPackageName());
        AndroidSide.idle();
        assertArrayEquals(new String[] {"net.calmeno.uc"}, new AppProxy(browser).listAddons());
    }
}
