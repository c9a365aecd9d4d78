package unnamed;

import android.app.Activity;

/**
 * Base activity of the app's screens, on the platform Activity.
 */
public class CompatActivity extends Activity {
}
