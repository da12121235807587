/*
 * Goes from the dashboard to the settings screen. There, the help item leads to the support form,
 * which is sent or refused according to what is typed. The terms and privacy items each open a
 * page with its own title and address. The `submit` helper only fills the form and clicks, so each
 * test waits for the outcome itself.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.SettingActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.SupportActivity_sb;

import org.junit.Test;

public class SettingsTest extends AppHost {

    @Test
    public void settingsHelpSendsTheUsersMessageToSupport() {
        // The help click made in `settings()` started the support screen; `next` takes it.
        SupportActivity_sb support = next(settings());
        submit(support, "asha@example.com", "My coins did not arrive");
        // A sent message closes the support screen, and its toast follows.
        waitFor(support::isFinishing);
        assertToast("Your message has been sent");
    }

    @Test
    public void supportRefusesAnInvalidEmailOrAnEmptyMessage() {
        SupportActivity_sb support = next(settings());
        // An address without "@" is refused before anything is sent.
        submit(support, "asha.example.com", "My coins did not arrive");
        assertToast("Please enter a valid email");
        // A message of a single space counts as empty.
        submit(support, "asha@example.com", " ");
        assertToast("Please enter your message");
        idle();
        // Neither refusal closes the form.
        assertFalse(support.isFinishing());
    }

    @Test
    public void settingsOpenTheTermsAndPrivacyPages() {
        MainActivity_sb main = dashboard("asha@example.com");
        click(main.findViewById(R.id.ll_setting));
        SettingActivity_sb settings = next(main);
        click(settings.findViewById(R.id.ll_terms));
        assertPage(next(settings), "Terms and Conditions", "http://127.0.0.1:8765/terms.html");
        // Lets the terms launch settle before the privacy item is clicked, so the second `next`
        // finds the privacy page.
        idle();
        click(settings.findViewById(R.id.ll_privacy));
        assertPage(next(settings), "Privacy Policy", "http://127.0.0.1:8765/privacy.html");
    }

    // The settings screen of a signed-in user, its help item clicked.
    private SettingActivity_sb settings() {
        MainActivity_sb main = dashboard("asha@example.com");
        click(main.findViewById(R.id.ll_setting));
        SettingActivity_sb settings = next(main);
        click(settings.findViewById(R.id.ll_help));
        return settings;
    }

    private void submit(SupportActivity_sb support, String email, String message) {
        ((EditText) support.findViewById(R.id.et_email)).setText(email);
        ((EditText) support.findViewById(R.id.et_message)).setText(message);
        // There is no waiting here: each caller waits for its own outcome.
        click(support.findViewById(R.id.txt_submit));
    }
}
