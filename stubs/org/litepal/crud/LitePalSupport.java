// Stand-in for LitePal's model base class (org.litepal, not served by the registries).
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /**
     * Always inserts a new row; LitePal updates a model already saved.
     */
    public boolean save() {
        return LitePal.insert(this) != -1;
    }
}
