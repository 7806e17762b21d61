/* Stand-in for the math keyboard (com.tianshaokai.mathkeyboard), which no registry serves: only the members this app calls, written from its callers. */
package com.tianshaokai.mathkeyboard.utils;

/** Told when RichText has set its text. */
public interface AFCallback {
    void onFinish();
}
