/* Stand-in for the date picker (com.codbking.widget), which no registry serves: only the members this app calls, written from its callers. */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
