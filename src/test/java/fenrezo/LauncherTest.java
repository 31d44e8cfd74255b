/*
 * Robolectric tests of the launcher sponser_Activity and of two screens that nothing starts. With
 * no stored profile, tapping home1 leads to OTPActivity. A launcher left by back and a recreated
 * launcher must together start exactly one screen. LaunchScreen and demo1 must inflate their main
 * views when built directly.
 */
package fenrezo;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.belvatix.R;

import fenrezo.MenuScreen.LaunchScreen;
import fenrezo.Profile.OTPActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherGoesOnToSignInWithNoStoredProfile() {
        sponser_Activity launcher = Robolectric.buildActivity(sponser_Activity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        launcher.findViewById(R.id.home1).performClick();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launcherLeftByBackOrRotationMovesOnOnlyFromTheScreenShown() throws Exception {
        ActivityController<sponser_Activity> left = Robolectric.buildActivity(sponser_Activity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // recreate destroys this launcher and builds a new one in its place.
        Robolectric.buildActivity(sponser_Activity.class).setup().recreate();

        // The sleep gives any delayed start from either launcher time to happen.
        Thread.sleep(9000);
        // The application's shadow records starts from every activity, so a second start from the
        // left launcher would show up here.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void screensThatNothingStartsOpenWhenStartedDirectly() {
        assertNotNull(Robolectric.buildActivity(LaunchScreen.class).setup().get().findViewById(R.id.pager_events));
        assertNotNull(Robolectric.buildActivity(demo1.class).setup().get().findViewById(R.id.list_dir));
    }
}
