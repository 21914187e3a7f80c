package com.sytelor.app.charsoogh.activity;

import com.paginate.Paginate;

/** A list's Paginate under the name its callers use: disabled, it shows no loading row. */
class PaginationSwitch {
    final Paginate paginate;

    PaginationSwitch(Paginate paginate) {
        this.paginate = paginate;
    }

    void setEnabled(boolean enabled) {
        paginate.setHasMoreDataToLoad(enabled);
    }
}
