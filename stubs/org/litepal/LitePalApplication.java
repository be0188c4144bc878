// Stand-in for the ORM library's Application base class: App extends it, and nothing here calls its members.
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
}
