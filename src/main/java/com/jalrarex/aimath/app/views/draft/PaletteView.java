package com.jalrarex.aimath.app.views.draft;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿纸: a finger-drawing pad with undo and redo.
 * <p>
 * Every finished stroke (its Path and a copy of the Paint it was drawn with) goes on the drawn
 * list; undo moves the last one to the redo list and redo moves it back. A new stroke empties the
 * redo list. The strokes are painted into a bitmap buffer, so an eraser stroke (PorterDuff CLEAR)
 * wipes what lies under it and is undone like any other stroke. The callback hears of every change
 * that can alter canUndo/canRedo: a finished stroke, undo, redo and clear.
 */
public class PaletteView extends View {

    public enum Mode {
        DRAW,
        ERASER
    }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    private Paint mPaint;
    private Path mPath;
    private float mLastX;
    private float mLastY;
    private Bitmap mBufferBitmap;
    private Canvas mBufferCanvas;

    private List<DrawingInfo> mDrawingList = new ArrayList<>();
    private List<DrawingInfo> mRemovedList = new ArrayList<>();

    private Mode mMode = Mode.DRAW;
    private float mDrawSize;
    private float mEraserSize;
    private Callback mCallback;

    private static class DrawingInfo {
        Path path;
        Paint paint;

        void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mDrawSize = 3 * density;
        mEraserSize = 20 * density;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mDrawSize);
        mPaint.setColor(Color.BLACK);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setMode(Mode mode) {
        if (mode != mMode) {
            mMode = mode;
            if (mMode == Mode.DRAW) {
                mPaint.setXfermode(null);
                mPaint.setStrokeWidth(mDrawSize);
            } else {
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                mPaint.setStrokeWidth(mEraserSize);
            }
        }
    }

    public boolean canUndo() {
        return mDrawingList.size() > 0;
    }

    public boolean canRedo() {
        return mRemovedList.size() > 0;
    }

    public void undo() {
        if (canUndo()) {
            mRemovedList.add(mDrawingList.remove(mDrawingList.size() - 1));
            reDraw();
            notifyStatusChanged();
        }
    }

    public void redo() {
        if (canRedo()) {
            mDrawingList.add(mRemovedList.remove(mRemovedList.size() - 1));
            reDraw();
            notifyStatusChanged();
        }
    }

    /**
     * Wipes the pad and both lists, so neither undo nor redo is possible afterwards.
     */
    public void clear() {
        mDrawingList.clear();
        mRemovedList.clear();
        reDraw();
        notifyStatusChanged();
    }

    private void notifyStatusChanged() {
        if (mCallback != null) {
            mCallback.onUndoRedoStatusChanged();
        }
    }

    private void initBuffer() {
        mBufferBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mBufferCanvas = new Canvas(mBufferBitmap);
    }

    /**
     * Paints the buffer again from the drawn list.
     */
    private void reDraw() {
        if (mBufferBitmap != null) {
            mBufferBitmap.eraseColor(Color.TRANSPARENT);
            for (DrawingInfo info : mDrawingList) {
                info.draw(mBufferCanvas);
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            initBuffer();
            reDraw();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBufferBitmap != null) {
            canvas.drawBitmap(mBufferBitmap, 0, 0, null);
        }
        // The pen stroke under the finger is shown on top until it is finished; an eraser stroke
        // works on the buffer straight away.
        if (mPath != null && mMode == Mode.DRAW) {
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                mPath = new Path();
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPath == null) {
                    break;
                }
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                if (mMode == Mode.ERASER && mBufferCanvas != null) {
                    mBufferCanvas.drawPath(mPath, mPaint);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (mPath == null) {
                    break;
                }
                mPath.lineTo(x, y);
                saveDrawingPath();
                mPath = null;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                mPath = null;
                reDraw();
                break;
        }
        return true;
    }

    private void saveDrawingPath() {
        DrawingInfo info = new DrawingInfo();
        info.path = mPath;
        info.paint = new Paint(mPaint);
        mDrawingList.add(info);
        mRemovedList.clear();
        if (mBufferCanvas != null) {
            info.draw(mBufferCanvas);
        }
        notifyStatusChanged();
    }
}
