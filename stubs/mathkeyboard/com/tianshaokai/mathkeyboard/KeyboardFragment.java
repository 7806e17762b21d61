/* Stand-in for the math keyboard (com.tianshaokai.mathkeyboard), which no registry serves: only the members this app calls, written from its callers. */
package com.tianshaokai.mathkeyboard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * A bottom keyboard built in code: the answer line above a grid of keys. 确定 writes the answer
 * (plain LaTeX-like text, e.g. "x^2+1") into the target's tag, shows the subject with the answer
 * in its blank, and dismisses.
 */
public class KeyboardFragment extends DialogFragment {
    public static final String TAG = "KeyboardFragment";

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "+", "-", "=", "x", "^", "(", ")", "删除", "确定"};

    private TextView target;
    private String subjectHtml;
    private final StringBuilder answer = new StringBuilder();
    private TextView answerTxt;

    public KeyboardFragment() {
    }

    public void setOutSide(TextView target, String subjectHtml) {
        this.target = target;
        this.subjectHtml = subjectHtml;
        if (target.getTag() != null) {
            answer.append(target.getTag().toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        answerTxt = new TextView(getContext());
        answerTxt.setTextColor(Color.BLACK);
        answerTxt.setTextSize(20);
        answerTxt.setPadding(24, 16, 24, 16);
        answerTxt.setText(answer);
        root.addView(answerTxt);
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(5);
        for (final String key : KEYS) {
            Button button = new Button(getContext());
            button.setText(key);
            button.setAllCaps(false);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = 0;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            grid.addView(button, params);
        }
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void onKey(String key) {
        if ("删除".equals(key)) {
            if (answer.length() > 0) {
                answer.deleteCharAt(answer.length() - 1);
            }
        } else if ("确定".equals(key)) {
            confirm();
            return;
        } else {
            answer.append(key);
        }
        answerTxt.setText(answer);
    }

    private void confirm() {
        String text = answer.toString();
        target.setTag(text);
        String shown = "<u>&nbsp;" + TextUtils.htmlEncode(text) + "&nbsp;</u>";
        String html = subjectHtml == null ? "" : subjectHtml;
        // The subject's blank is an underlined run of &emsp; (from "####"); the answer goes there.
        String filled = html.replaceFirst("<u>(&emsp;)+</u>", Matcher.quoteReplacement(shown));
        target.setText(Html.fromHtml(filled.equals(html) ? html + shown : filled));
        dismiss();
    }
}
