/* Stand-in for the date picker (com.codbking.widget), which no registry serves: only the members this app calls, written from its callers. */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A dialog built in code: the title, the picked date in the message format, an
 * android.widget.DatePicker limited to yearLimit years either side of the start date, and 确定,
 * which calls onSure with the picked day. Only TYPE_YMD is offered.
 */
public class DatePickDialog extends Dialog {
    private int yearLimit = 10;
    private String title;
    private Date startDate = new Date();
    /**
     * The type is stored but never read: this stub always shows a year-month-day picker, whereas
     * the library's dialog also offers other DateType values, such as TYPE_ALL, and lays out its
     * pickers to match the chosen type.
     */
    private DateType type = DateType.TYPE_YMD;
    private String messageFormat = "yyyy-MM-dd";
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;
    private DatePicker picker;
    private TextView messageTxt;

    public DatePickDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(24, 24, 24, 24);
        TextView titleTxt = new TextView(context);
        titleTxt.setText(title);
        titleTxt.setTextColor(Color.BLACK);
        titleTxt.setTextSize(18);
        layout.addView(titleTxt);
        messageTxt = new TextView(context);
        messageTxt.setTextColor(Color.DKGRAY);
        layout.addView(messageTxt);
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        picker = new DatePicker(context);
        Calendar limit = Calendar.getInstance();
        limit.setTime(startDate);
        limit.add(Calendar.YEAR, -yearLimit);
        picker.setMinDate(limit.getTimeInMillis());
        limit.add(Calendar.YEAR, 2 * yearLimit);
        picker.setMaxDate(limit.getTimeInMillis());
        picker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                showMessage();
                if (onChangeLisener != null) {
                    onChangeLisener.onChanged(getSelectDate());
                }
            }
        });
        layout.addView(picker);
        Button sureBtn = new Button(context);
        sureBtn.setText("确定");
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSureLisener != null) {
                    onSureLisener.onSure(getSelectDate());
                }
            }
        });
        layout.addView(sureBtn);
        setContentView(layout);
        showMessage();
    }

    private void showMessage() {
        messageTxt.setText(new SimpleDateFormat(messageFormat).format(getSelectDate()));
    }

    private Date getSelectDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTime();
    }
}
