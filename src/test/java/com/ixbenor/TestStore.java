package com.ixbenor;

import com.ixbenor.tables.EntityBoxes;

/**
 * Robolectric makes a new App for each test, but the static boxes of EntityBoxes stay bound to the
 * first store of the JVM: each test starts by emptying them.
 */
public final class TestStore {
    public static void reset() {
        EntityBoxes.apiStatusBox.removeAll();
        EntityBoxes.chatBox.removeAll();
        EntityBoxes.configBox.removeAll();
        EntityBoxes.contactBox.removeAll();
        EntityBoxes.responseBox.removeAll();
        EntityBoxes.paymentBox.removeAll();
        EntityBoxes.planBox.removeAll();
        EntityBoxes.statusBox.removeAll();
    }
}
