package example;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.ane.GangaExtension;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Env;

/**
 * The AIR host's part: calls the functions in -Dcalls ("name arg arg;name ..."; an all-digit
 * argument is an int, one in single quotes a string, {server} the stand-in's address) and prints
 * each event and return value. "type v1 v2 ..." and "click text" act as the user on the latest dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class GangaExample {
    @Test
    public void run() throws Exception {
        Env.server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FREContext context = new GangaExtension().createContext("");
        context.setActivity(activity);
        context.setStatusListener((code, level) -> System.out.println("event: " + code));
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().replace("{server}", System.getProperty("zq.server")).split(" +");
            String[] rest = Arrays.copyOfRange(words, 1, words.length);
            FREFunction function = context.getFunctions().get(words[0]);
            if (words[0].equals("type")) {
                Env.type(getLatestDialog(), rest);
            } else if (words[0].equals("click")) {
                Env.click(getLatestDialog(), String.join(" ", rest));
            } else if (function == null) {
                System.out.println("no function " + words[0]);
            } else {
                FREObject[] args = new FREObject[rest.length];
                for (int i = 0; i < rest.length; i++) {
                    args[i] = rest[i].matches("\\d+") ? FREObject.newObject(Integer.parseInt(rest[i]))
                            : FREObject.newObject(rest[i].replaceAll("^'(.*)'$", "$1"));
                }
                System.out.println(words[0] + " returned " + function.call(context, args));
            }
            // Lets the main looper (its clock too) and the worker threads run for a second.
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
        }
    }
}
