/* Stand-in for the date picker (com.codbking.widget), which no registry serves: only the members this app calls, written from its callers. */
package com.codbking.widget.bean;

public enum DateType {
    /** year, month, day */
    TYPE_YMD
}
