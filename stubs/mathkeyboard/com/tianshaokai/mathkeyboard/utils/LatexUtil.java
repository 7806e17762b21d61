/* Stand-in for the math keyboard (com.tianshaokai.mathkeyboard), which no registry serves: only the members this app calls, written from its callers. */
package com.tianshaokai.mathkeyboard.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formulas between $$...$$ or $...$ become local PNG images in <filesDir>/latex, named by the
 * MD5 of the formula, and the HTML gets <img src='<abs path>'/> in their place. The renderer is
 * simple: it draws the formula text as it is, on a bitmap sized to the text.
 */
public class LatexUtil {
    private static final Pattern FORMULA = Pattern.compile("\\$\\$(.*?)\\$\\$|\\$(.*?)\\$", Pattern.DOTALL);
    private static File latexDir;

    public static void init(Context context) {
        latexDir = new File(context.getFilesDir(), "latex");
        latexDir.mkdirs();
    }

    public static String analysisLatex(Context context, String html, int margin) {
        if (html == null) {
            return "";
        }
        init(context);
        Matcher matcher = FORMULA.matcher(html);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String formula = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
            String img = "";
            if (formula.trim().length() > 0) {
                img = "<img src='" + render(formula, margin).getAbsolutePath() + "'/>";
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(img));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    public static void clearData() {
        if (latexDir == null) {
            return;
        }
        File[] files = latexDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static File render(String formula, int margin) {
        File file = new File(latexDir, md5(formula) + ".png");
        if (file.exists()) {
            return file;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int width = (int) Math.ceil(paint.measureText(formula)) + 2 * margin;
        int height = metrics.descent - metrics.ascent + 2 * margin;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(formula, margin, margin - metrics.ascent, paint);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new RuntimeException(e);
        }
    }
}
