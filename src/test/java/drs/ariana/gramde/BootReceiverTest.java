/*
 * Checks that a boot-completed broadcast makes the receiver request a notification ad.
 */
package drs.ariana.gramde;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
	@Test
	public void bootRequestsNotificationAd() {
		new BootReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The ad controller only logs each request, so its first log line shows which ad id was
		// loaded.
		assertTrue(ShadowLog.getLogsForTag("AdController").get(0).msg.contains("notification ad YOUR_NOTIFICATION_AD_ID"));
	}
}
