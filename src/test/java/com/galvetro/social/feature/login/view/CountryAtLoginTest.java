package com.galvetro.social.feature.login.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.galvetro.social.AppJobTest;
import com.galvetro.social.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class CountryAtLoginTest extends AppJobTest {
  /**
   * The en-GB locale adds Britain's locale vote.
   */
  @Config(qualifiers = "en-rGB")
  @Test public void theSimAndTheLocaleOutvoteTheNetworkAndTheScreensFollowTheDetectedCountry() {
    // SIM 3 and locale 1 for Britain against the network's 2 for the US; the IP lookup can't
    // reach its host and abstains.
    TelephonyManager telephony =
        (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    shadowOf(telephony).setSimCountryIso("gb");
    shadowOf(telephony).setNetworkCountryIso("us");

    // No account is known yet, so the reset link below follows the detected country's website.
    GalveTroLoginActivity login = Robolectric.buildActivity(GalveTroLoginActivity.class).setup().get();
    login.findViewById(R.id.login_forgot_password).performClick();
    // Detection runs in the background, so the link opens only after it finishes.
    waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertEquals("https://web.uk.distributor.example/reset_password/new",
        shadowOf(login).getNextStartedActivity().getDataString());

    // The stand-in's account has no country website, so the login detects the country.
    paidAccountWithArtist("Ann");
    Activity main = mainScreen();
    main.findViewById(R.id.tab_account).performClick();
    // The balance appears after loading, and its pound sign follows the detected country.
    waitUntil(() -> main.findViewById(R.id.account_balance) != null
        && ((TextView) main.findViewById(R.id.account_balance)).getText().toString().startsWith("£"));
  }
}
