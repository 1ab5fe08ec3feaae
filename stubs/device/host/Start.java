// The program's start on this machine: MainActivity under Robolectric with the stand-ins, frames
// running until the menu shows; it prints what shows. Run: mvn -q test -Dtest=Start
package host;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Launcher phone = Launcher.launch();
        phone.device.frames(60);
        System.out.println("screen: " + phone.game().screen);
        System.out.println("game view: " + visibility(phone.activity.findViewById(com.zenralio.rotateme.R.id.main_gamelayout)));
        System.out.println("banner: " + visibility(phone.activity.findViewById(com.zenralio.rotateme.R.id.main_adlayout)));
    }

    private static String visibility(View view) {
        return view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
    }
}
