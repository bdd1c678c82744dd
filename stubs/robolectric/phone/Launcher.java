/*
 * The start: Robolectric plays the phone and its launcher opens the app, then this prints what
 * the opening screen shows. Not a test: run it with the README's start command.
 */
package phone;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws IOException {
        Activity activity = Phone.start();
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("== " + activity.getTitle() + " ==");
        for (int i = 0; i < screen.getChildCount(); i++) {
            View part = screen.getChildAt(i);
            if (part instanceof AdapterView) {
                for (int row = 0; row < ((ViewGroup) part).getChildCount(); row++) {
                    System.out.println(shown(((ViewGroup) part).getChildAt(row)));
                }
            } else if (part.getVisibility() == View.VISIBLE) {
                System.out.println(shown(part));
            }
        }
    }

    /** The texts a view shows, in order. */
    private static String shown(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
