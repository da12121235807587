/*
 * Tests of sharing the referral invite, from the refer screen (tile 5) and from the drawer's share
 * entry. Sharing first asks for storage permissions, and the test answers through
 * onRequestPermissionsResult. On grant, the activity starts a chooser wrapping a SEND intent that
 * carries a banner image stored in MediaStore and a text. The text holds the user's referral code,
 * or ends with the app's store link when no user data is loaded.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.ReferandEarnActivity_sb;

import org.junit.Test;

public class ReferAndEarnTest extends AppHost {

    /**
     * Both storage permissions are answered together, in this order, with one result per
     * permission.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    // The share the activity started: the chooser's SEND intent, with the banner from MediaStore and the text.
    private static Intent shared(Activity activity) {
        // The chooser is read and removed from the started-activity queue, so each share is
        // checked against its own intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The banner's URI lies under the external images content URI, so the image was written to
        // MediaStore before sharing.
        assertTrue(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        return send;
    }

    private void answerStorageRequest(Activity activity, int result) {
        // The test answers with the request code the activity used, so the activity's own result
        // handling runs.
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The permissions are granted on the shadow application before the callback, so any
            // later permission check also sees them granted; a denial grants nothing.
            shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        }
        activity.onRequestPermissionsResult(112, STORAGE, new int[]{result, result});
        idle();
    }

    @Test
    public void inviteSharesTheBannerAndTheReferralCode() {
        MainActivity_sb main = dashboard("asha@example.com");
        ReferandEarnActivity_sb refer = openTile(main, 5);
        assertEquals("ASHA2024", text(refer.findViewById(R.id.txt_refCode)));

        click(refer.findViewById(R.id.ll_invite));
        // A denial gives a toast and shares nothing; the second tap asks again and is granted.
        answerStorageRequest(refer, PackageManager.PERMISSION_DENIED);
        assertToast("Please allow permission and try again");
        click(refer.findViewById(R.id.ll_invite));
        answerStorageRequest(refer, PackageManager.PERMISSION_GRANTED);
        assertTrue(shared(refer).getStringExtra(Intent.EXTRA_TEXT).contains("My Referral Code : ASHA2024"));
    }

    @Test
    public void inviteSharesTheAppLinkWhileTheUsersDataIsNotLoaded() {
        // The screen brought back after the system ended the app's process: no user data is held yet.
        ReferandEarnActivity_sb refer = start(new Intent(context, ReferandEarnActivity_sb.class));
        click(refer.findViewById(R.id.ll_invite));
        answerStorageRequest(refer, PackageManager.PERMISSION_GRANTED);
        assertTrue(shared(refer).getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + context.getPackageName()));
    }

    @Test
    public void theDrawersShareSendsTheBannerAndTheReferralCode() {
        MainActivity_sb main = dashboard("ravi@example.com");
        click(main.findViewById(R.id.ll_share));
        // The drawer's share asks for storage in the same way and shares the signed-in user's
        // referral code.
        answerStorageRequest(main, PackageManager.PERMISSION_GRANTED);
        assertTrue(shared(main).getStringExtra(Intent.EXTRA_TEXT).contains("use my referral code : RAVI7788 to register"));
    }
}
