package ir.velvalor.varan.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.homePage.HomeViewActivity;
import ir.velvalor.varan.ui.auth.AuthActivity;
import ir.velvalor.varan.ui.auth.signin.FragmentSignIn;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the home tests: the splash into the home screen, and the sign-in form. */
abstract class HomeFlow extends WithBackend {

    /** Runs the splash and opens the home screen it starts. */
    static ActivityController<HomeViewActivity> home() {
        return Robolectric.buildActivity(HomeViewActivity.class, splash(false)).setup();
    }

    /** Signs the demo user in on the sign-in screen the activity started, and waits until it closes. */
    static void signIn(Activity from) {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View form = null;
        for (Fragment f : auth.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentSignIn) form = f.getView();
        ((EditText) form.findViewById(R.id.edt_mobile)).setText("9120000001");
        ((EditText) form.findViewById(R.id.edt_password)).setText("123456");
        form.findViewById(R.id.btn_sign_in).performClick();
        waitFor(auth::isFinishing);
    }
}
